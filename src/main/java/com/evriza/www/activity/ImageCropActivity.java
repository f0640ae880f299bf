/*
 * Shows an image picked or captured elsewhere so the user can crop it, then saves the crop as a
 * JPEG in the app cache directory. onCreate reads the source Uri, file path, camera flag and image
 * type from the launching intent. It decodes a downscaled bitmap through loadBitmap and, for
 * camera images, rotates it by the angle from readExifRotation before handing it to the
 * ClipImageView. On confirm, onClick takes the clipped bitmap, writes it under a file name chosen
 * by the image type, and returns RESULT_OK with the cache directory path; cancel just finishes
 * with no result set.
 */
package com.evriza.www.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evriza.www.util.CacheDirUtil;
import com.evriza.www.util.ImageWriter;
import com.evriza.www.view.ClipImageView;
import com.evriza.yy.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片裁剪（头像界面）
 */
public class ImageCropActivity extends Activity implements View.OnClickListener {

	private Uri imageUri;
	private Bitmap bitmap;
	private ClipImageView clipImageView;
	private Button leftButton, rightButton;
	private String imgPath;
	/**
	 * Static, set to the current instance in onCreate and used in onClick to locate the cache
	 * directory.
	 */
	private static Context context;

	/**
	 * Only the value 1 triggers EXIF rotation in onCreate; the launching bundle overwrites this
	 * default.
	 */
	private int isCamera = 1;

	/**
	 * Selects the output file name in onClick: 1, 2 and 3 map to three fixed names; any other
	 * value writes nothing but still returns RESULT_OK.
	 */
	private int imgType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_crop);
		context = this;

		// The launcher must put a Bundle under "bundle"; without it getBundleExtra returns null
		// and the next line throws NullPointerException.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		imageUri = bundle.getParcelable("uri");
		imgPath = bundle.getString("path");
		isCamera = bundle.getInt("isCamera");
		imgType = bundle.getInt("imgType");

		clipImageView = (ClipImageView) findViewById(R.id.cropImg);
		leftButton = (Button) findViewById(R.id.imagefactory_btn_left);
		rightButton = (Button) findViewById(R.id.imagefactory_btn_right);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		// Decoding is sampled down toward about 921,600 pixels, so a large photo loads without
		// holding every pixel.
		bitmap = loadBitmap(imageUri);

		// An image that can't be decoded is shown as none, unrotated.
		if (isCamera == 1 && bitmap != null) {
			// 读取图片旋转角度
			int angle = readExifRotation(imgPath);
			// 旋转图片
			Matrix matrix = new Matrix();
			matrix.postRotate(angle);
			// The rotated copy is a new bitmap built with filtering; an angle of 0 keeps the
			// original orientation.
			Bitmap portraitBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			clipImageView.setImageBitmap(portraitBitmap);
		} else {
			clipImageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * 读取EXIF图片属性，旋转角度
	 * 
	 * @param path
	 * @return
	 */
	private static int readExifRotation(String path) {
		// A failure to open the EXIF data, or any orientation other than the three rotations
		// (normal, flipped, transposed, unknown), yields 0.
		int degree = 0;
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif != null) {
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		}
		return degree;
	}

	/**
	 * 加载图片
	 * 
	 * @param uri
	 * @return
	 */
	private Bitmap loadBitmap(Uri uri) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image dimensions into outWidth and outHeight and allocates
		// no pixels, so the stream is opened twice, once per pass.
		options.inJustDecodeBounds = true;
		decodeUri(uri, options);
		// No minimum side, and a budget of 1024 * 900 = 921,600 pixels.
		int size = computeSampleSize(options, -1, 1024 * 900);
		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = false;
		decodeOptions.inSampleSize = size;
		Bitmap decoded = null;
		try {
			decoded = decodeUri(uri, decodeOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decoded;
	}

	private Bitmap decodeUri(Uri uri, BitmapFactory.Options options) {
		Bitmap decoded = null;
		ContentResolver cr = getContentResolver();
		try {
			// A null Uri skips decoding and returns null; a missing file or read error is printed
			// and also yields null.
			if (uri != null) {
				InputStream in = cr.openInputStream(uri);
				decoded = BitmapFactory.decodeStream(in, null, options);
				in.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return decoded;
	}

	/**
	 * 根据目标大小计算图片采样率。
	 * 
	 * @param options
	 * @param minSideLength
	 * @param maxNumOfPixels
	 * @return
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		final double height = options.outHeight;
		final double width = options.outWidth;
		// Smallest integer factor whose square brings the pixel count within budget. Example: 4000
		// x 3000 = 12,000,000 pixels; 12,000,000 / 921,600 ≈ 13.02, its square root ≈ 3.61, ceil
		// gives 4.
		final int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math
				.sqrt(height * width / maxNumOfPixels));
		// With no minimum side, the upper bound is fixed at 128.
		final int upperBound = minSideLength == -1 ? 128 : (int) Math.min(
				Math.floor(height / minSideLength), Math.floor(width / minSideLength));
		int roundedSize;
		if (upperBound < lowerBound) {
			roundedSize = lowerBound;
		} else {
			// With both limits disabled the factor is 1; otherwise the pixel budget wins when no
			// side minimum is given, else the side bound.
			roundedSize = (maxNumOfPixels == -1 && minSideLength == -1) ? 1
					: (minSideLength == -1 ? lowerBound : upperBound);
		}
		// Factors up to 8 round up to a power of two: 3 becomes 4, 5 becomes 8, and the 4 from the
		// example above stays 4.
		if (roundedSize <= 8) {
			int power = 1;
			while (power < roundedSize) {
				power <<= 1;
			}
			return power;
		} else {
			// Larger factors round up to a multiple of 8: 10 becomes (10 + 7) / 8 * 8 = 16.
			return (roundedSize + 7) / 8 * 8;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imagefactory_btn_left:
			finish();
			break;
		case R.id.imagefactory_btn_right:
			// Clipping happens before the type switch, so it runs even when imgType leads to no
			// write.
			Bitmap bitmap = clipImageView.clip();
			switch (imgType) {
			case 1:
				ImageWriter.writeImage(bitmap, CacheDirUtil.getCacheDirectory(
						context).getAbsolutePath() + "/faceImage.jpg", 100);
				break;
			case 2:
				ImageWriter.writeImage(bitmap, CacheDirUtil.getCacheDirectory(
						context).getAbsolutePath() + "/avatar.jpg", 100);
				break;
			case 3:
				ImageWriter.writeImage(bitmap, CacheDirUtil.getCacheDirectory(
						context).getAbsolutePath() + "/albumphoto.jpg", 100);
				break;
			default:
				break;
			}

			Intent intent = new Intent();
			// The extra holds the directory, not the file; the full path is this directory plus
			// the name chosen by imgType above.
			intent.putExtra("cropImagePath", CacheDirUtil.getCacheDirectory(
					context).getAbsolutePath());
			setResult(Activity.RESULT_OK, intent);
			finish();
			break;
		}
	}
}
