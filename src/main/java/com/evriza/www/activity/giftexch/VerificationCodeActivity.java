/*
 * The verification step of a gift purchase: it shows a verification image on a button, and the
 * user types the code and sends it with VerificationCodeCommitTask. The image comes from the
 * verifyimgBitmap extra set by GiftPanicBuyingActivity; when that extra is absent,
 * VerificationImageLoadTask is started instead. Every onResume shows the progress dialog and
 * starts VerificationGoodsLoadTask. The tasks and the VerificationCodeHandler are given this
 * activity and reach its package-visible fields, and loadVerifyImage posts message 3 to that
 * handler once a download ends.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evriza.www.entity.GiftTask;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class VerificationCodeActivity extends Activity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;
    private Button sureButton;
    Context context;
    TextView hintView;
    Button codeImage;
    EditText codeInput;
    ProgressDialog progressDialog;
    List<GiftTask> gifts;

    private String pageName = "VerificationCodeActivity";

    Handler handler = new VerificationCodeHandler(this);
    Bitmap codeBitmap;

    // 验证码图片保存目录
    private static final String IMAGE_DIR = Environment
            .getExternalStorageDirectory() + "/mypic_data/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_code);
        context = this;
        codeBitmap = getIntent().getParcelableExtra("imgBitmap");
        titleView = (TextView) findViewById(R.id.title_tx);
        titleView.setText("开始答题");
        backButton = (Button) findViewById(R.id.btn_return);
        backButton.setBackgroundResource(R.drawable.start_back_bg);
        sureButton = (Button) findViewById(R.id.btn_sure);

        backButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        hintView = (TextView) findViewById(R.id.tv_inputCode);
        codeImage = (Button) findViewById(R.id.code_img);
        codeInput = (EditText) findViewById(R.id.code_edit);

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // This read replaces the imgBitmap value taken earlier, so only the extra set by
        // GiftPanicBuyingActivity decides whether the image has to be loaded.
        codeBitmap = getIntent().getParcelableExtra("verifyimgBitmap");

        if (codeBitmap != null) {
            // The image is set as the button's background, so it is stretched to the size of the
            // button.
            BitmapDrawable drawable = new BitmapDrawable(codeBitmap);
            codeImage.setBackgroundDrawable(drawable);
        } else {
            // The dialog stays up until the load ends; loadVerifyImage signals the end with
            // message 3.
            progressDialog.setMessage("加载中");
            progressDialog.show();
            new VerificationImageLoadTask(this).execute();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);

        // onResume also runs right after onCreate, so on first entry this task starts too. If no
        // bitmap was passed, it runs alongside the image load, and both share the one dialog.
        progressDialog.setMessage("加载中");
        progressDialog.show();
        new VerificationGoodsLoadTask(this).execute();

    }

    // 下载验证码图片并保存到本地
    static void loadVerifyImage(VerificationCodeActivity activity, String url) {
        try {
            InputStream is = new URL(url).openStream();
            activity.codeBitmap = BitmapFactory.decodeStream(is);
            // data that is no image gives no bitmap, and nothing to save
            if (activity.codeBitmap != null)
                activity.saveFile(activity.codeBitmap, "verification.jpg");
            // The message goes out after codeBitmap is set, so the handler can read the new image.
            activity.handler.sendEmptyMessage(3);
            is.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // the load has ended all the same: the handler closes the dialog
            activity.handler.sendEmptyMessage(3);
        }
    }

    /**
     * 保存文件
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        File dirFile = new File(IMAGE_DIR);
        if (!dirFile.exists()) {// 如果不存在改目录,则创建目录
            dirFile.mkdir();
        }
        File myCaptureFile = new File(IMAGE_DIR + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // Only empty input is rejected here; the code is sent as typed, without trimming.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtil.showToast(context, "验证码为空，请输入验证码");
                } else {
                    // The one dialog is reused with a new message, so a submit shown while a load
                    // is still running replaces the loading text.
                    progressDialog.setMessage("验证码提交中，请稍候");
                    progressDialog.show();
                    new VerificationCodeCommitTask(this).execute();
                }
                break;
            case R.id.btn_return:
                finish();
                break;
        }
    }
}
