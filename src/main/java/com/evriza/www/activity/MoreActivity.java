/*
 * "More" tab of the main screen as a Fragment: settings rows open the tutorial, password change,
 * help page, hotline dialog and feedback screens, plus a version check and logout. The version row
 * shows a loading dialog and starts UpgradeRequestTask on a new thread. showUpgradeDialog presents
 * release notes with a confirm listener that receives the download URL, and startDownload runs
 * ApkDownloadThread with a horizontal progress dialog that getFileFromServer advances per chunk.
 * Logout goes through a confirmation dialog whose two areas share logoutClickListener.
 */
package com.evriza.www.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.util.LoadingDialogUtil;
import com.evriza.www.util.NavigationUtil;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更多中的其它项
 */
public class MoreActivity extends Fragment implements View.OnClickListener {
	private final int tabIndex = 2;	//tab下标
	
	/**
	 * Read from the fragment arguments; true shows the reminder dot.
	 */
	private boolean haveNewVersion = false;
	
	private Button returnButton, logoutButton;

	private TextView versionText;
	Context context;
	private View rootView;

	private ImageView selectImage;

	private RelativeLayout helpLayout;
	private RelativeLayout serviceTelLayout;
	private RelativeLayout opinionLayout;
	private RelativeLayout noviceLayout;
	private RelativeLayout modifyPwdLayout;
	RelativeLayout versionLayout;
	/**
	 * Held in a field so the loading dialog started by the version row can be reached outside
	 * onClick.
	 */
	Dialog versionDialog = null;

	/*********************** 退出登录 *****************************/
	Dialog logoutDialog;
	private LinearLayout cancelLayout, logoutSureLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();

		// Inflated with no parent view, so the container passed in is not used.
		rootView = LayoutInflater.from(context).inflate(R.layout.more, null);

		Bundle extra = getArguments();
		// Arguments must be set before the fragment is shown; with none, getArguments returns null
		// and this line throws.
		haveNewVersion = extra.getBoolean("haveNewVersion");

		returnButton = (Button) rootView.findViewById(R.id.btn_return);
		TextView tx_title = (TextView)rootView.findViewById(R.id.title_tx);
		tx_title.setText("更多");
		logoutButton = (Button) rootView.findViewById(R.id.btn_logout);
		returnButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		
		// 若更多按钮出现圆点提醒
		selectImage = (ImageView) rootView.findViewById(R.id.iv_select);
		if (haveNewVersion) {
			selectImage.setVisibility(View.VISIBLE);
		} else {
			selectImage.setVisibility(View.GONE);
		}

		versionText = (TextView) rootView.findViewById(R.id.tx_version_down);

		versionText.setText("目前版本号：" + ToastUtil.getAppVersion(context));

		helpLayout = (RelativeLayout) rootView.findViewById(R.id.rl_more_help);

		serviceTelLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_more_serviceTel);
		versionLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_more_version);
		opinionLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_more_opinion);
		noviceLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_more_novice);
		modifyPwdLayout = (RelativeLayout) rootView
				.findViewById(R.id.rl_more_modifyPwd);

		// 自定义对话框布局
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.exit_login_dialog, null);
		// Built once per view creation and reused for every logout tap.
		logoutDialog = new Dialog(context, R.style.DialogStyle);
		logoutDialog.setContentView(contentView);

		cancelLayout = (LinearLayout) contentView
				.findViewById(R.id.linear_cancel);
		logoutSureLayout = (LinearLayout) contentView
				.findViewById(R.id.linear_sure);
		// Cancel and confirm both go to logoutClickListener rather than this fragment's onClick.
		cancelLayout.setOnClickListener(logoutClickListener);
		logoutSureLayout.setOnClickListener(logoutClickListener);
		// 自定义对话框样式
		Window dialogWindow = logoutDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.width = (int) getResources().getDimension(R.dimen.photo_dialog_width); // 宽度
		// Height follows the content, while the width uses the same dimension as the password
		// dialog.
		lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
		dialogWindow.setAttributes(lp);
		
		helpLayout.setOnClickListener(this);
		serviceTelLayout.setOnClickListener(this);
		versionLayout.setOnClickListener(this);
		opinionLayout.setOnClickListener(this);
		noviceLayout.setOnClickListener(this);
		modifyPwdLayout.setOnClickListener(this);

		return rootView;
	}

	/**
	 * Field initializers run when the fragment is constructed, so these handlers exist before
	 * onCreateView and before any version check starts.
	 */
	Handler upgradeCheckHandler = new UpgradeCheckHandler(this);

	Handler upgradeFailHandler = new UpgradeFailHandler(this);

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_return:
			// Opens the sliding menu through a static call on MainActivity.
			MainActivity.ShowSlidingMenu();
			break;
		case R.id.rl_more_novice:
			intent = new Intent(context, NoviceGuideActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_more_modifyPwd:
			intent = new Intent(context, ModifyPassWordActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_more_help:
			// Opens the help page in the in-app web view under the given title.
			NavigationUtil.jumpToWebUrlViewActivity(context, "使用帮助",
					"http://m.helpdesk.example/help.aspx");
			break;
		case R.id.rl_more_serviceTel:
			intent = new Intent(context, CallHotLineDialogActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_more_version:

			// The loading dialog's content is replaced with page_loading_layout before it is
			// shown.
			versionDialog = LoadingDialogUtil.createDialog(context);
			View contentView = LayoutInflater.from(context).inflate(
					R.layout.page_loading_layout, null);

			versionDialog.setContentView(contentView);
			versionDialog.show();

			// The current version and market value from ToastUtil are passed in, and the task runs
			// on a new thread so the UI thread is not held while it works.
			Thread thread = new Thread(new UpgradeRequestTask(
					MoreActivity.this, ToastUtil.getAppVersion(context),
					ToastUtil.getAppFromMarket(context)));
			thread.start();
			break;
		case R.id.rl_more_opinion:
			intent = new Intent(context, SuggestionActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_logout:
			logoutDialog.show();
			break;
		default:
			break;
		}

	}

	/**
	 * The neutral button hands the url to UpgradeConfirmListener; the negative one uses
	 * DismissDialogListener; both receive this fragment.
	 */
	public void showUpgradeDialog(final String url, String upgradenote) {
		DialogInterface.OnClickListener downPageListener = new UpgradeConfirmListener(
				MoreActivity.this, url);

		DialogInterface.OnClickListener cancelListener = new DismissDialogListener(
				MoreActivity.this);
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.upgrade_Reminder))
				.setMessage(upgradenote)
				.setNeutralButton(context.getString(R.string.upgrade_Now),
						downPageListener)
				.setNegativeButton(context.getString(R.string.upgrade_Later),
						cancelListener);
		builder.show();
	}

	/**
	 * 开始下载
	 * 
	 * @param url
	 */
	protected final void startDownload(final String url) {
		// Cancelable with the back key but not by touching outside; the download thread receives
		// it so it can update progress.
		final ProgressDialog pBar = new ProgressDialog(context);
		pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pBar.setMessage("正在下载更新");
		pBar.setCancelable(true);
		pBar.setCanceledOnTouchOutside(false);
		pBar.show();
		Thread thread = new ApkDownloadThread(MoreActivity.this, url, pBar);

		thread.start();
	}

	/**
	 * 下载apk文件
	 * 
	 * @param url
	 * @param pd
	 * @return
	 * @throws IOException
	 */
	public static File getFileFromServer(String url, ProgressDialog pd)
			throws IOException {
		// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Runs only when external storage is mounted; otherwise the method returns null
			// without opening a connection.
			URL fileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) fileUrl
					.openConnection();
			// Connect timeout of 5000 ms.
			conn.setConnectTimeout(5000);
			// 获取到文件的大小
			pd.setMax(conn.getContentLength());
			InputStream is = conn.getInputStream();
			// Saved as updata.apk in the external storage root, replacing any earlier file of that
			// name.
			File file = new File(Environment.getExternalStorageDirectory(),
					"updata.apk");
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			// Copied in 1,024-byte chunks; progress is the running byte total, so for a
			// 3,000,000-byte file the bar reads 1,024 after the first full chunk and 3,000,000 at
			// the end, matching the Content-Length set as max.
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				// 获取当前下载量
				pd.setProgress(total);
			}
			fos.close();
			bis.close();
			is.close();
			return file;
		} else {
			return null;
		}
	}

	/**
	 * A field initializer, so the listener exists before onCreateView wires it to the logout
	 * dialog.
	 */
	View.OnClickListener logoutClickListener = new LogoutClickListener(this);

	
}
