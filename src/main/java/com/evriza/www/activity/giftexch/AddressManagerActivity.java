/*
 * Shows the user's delivery addresses and hands the chosen one back to the caller as an activity
 * result. onResume starts AddressLoadTask every time the screen comes back, and both that task and
 * AddressItemClickListener receive this activity. The select area and the back key return
 * SELECT_RESULT_CODE with an "orderMessage" bundle. The return button returns RETURN_RESULT_CODE
 * with an "orderSize" flag. CommitOrderActivity reads both.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.adapter.AddressAdapter;
import com.evriza.www.entity.AddressEntry;
import com.evriza.www.view.MyListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 收货地址
 * 
 * 
 */
public class AddressManagerActivity extends Activity implements View.OnClickListener {
	private TextView titleText;
	private Button returnButton;
	private MyListView addressList;
	private LinearLayout addAddressLayout;
	private TextView addAddressText;
	AddressAdapter adapter;
	Context context;
	/**
	 * Result codes compared in CommitOrderActivity.onActivityResult, so both sides must agree on
	 * these values.
	 */
	public static int SELECT_RESULT_CODE = 51;
	public static int RETURN_RESULT_CODE = 53;
	LinearLayout loadingLayout;
	/**
	 * Starts empty, so the click and key handlers see size 0 rather than null before any load.
	 */
	List<AddressEntry> addresses = new ArrayList<AddressEntry>();
	private String pageName = "AddressManagerActivity";

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		// Select: the first address flagged as selected is copied into the bundle with ordersSize
		// 1. An empty list sends ordersSize 0 instead.
		case R.id.ll_addAddress:
			// 点击事件传递被选中的地址id
			// 给结果做一个标示，在onActivityResult里面根据标示提取bundle里的数据
			if (addresses != null) {
				if (addresses.size() != 0) {
					// If the list is non-empty but nothing is selected, the bundle carries no
					// keys. The caller's getInt("ordersSize", 0) then reads 0, clears the shown
					// address and shows its add-address hint.
					for (int i = 0; i < addresses.size(); i++) {
						if (addresses.get(i).getIsSelect()) {
							bundle.putInt("id", addresses.get(i).getId());
							bundle.putString("name", addresses.get(i).getName());
							bundle.putString("phone", addresses.get(i)
									.getPhone());
							bundle.putString("address", addresses.get(i)
									.getAddress());
							bundle.putInt("ordersSize", 1);
							break;
						}
					}
				} else {
					bundle.putInt("ordersSize", 0);
				}
				intent.putExtra("orderMessage", bundle);
				setResult(SELECT_RESULT_CODE, intent);
				finish();
			}
			break;
		// Opens FillInOrderActivity without requesting a result. When this screen resumes,
		// onResume runs AddressLoadTask again.
		case R.id.tx_addAddress:
			// 点击事件——跳转至添加地址的界面
			intent.setClass(context, FillInOrderActivity.class);
			startActivity(intent);
			break;
		// Return reports only whether any address exists, as orderSize 1 or 0. Its key is
		// "orderSize", not the "ordersSize" used by select. The caller clears its address fields
		// only on 0.
		case R.id.btn_return:
			if (addresses != null) {
				if (addresses.size() != 0) {
					bundle.putInt("orderSize", 1);
				} else {
					bundle.putInt("orderSize", 0);
				}
			} else {
				bundle.putInt("orderSize", 0);
			}
			intent.putExtra("returnBundle", bundle);
			setResult(RETURN_RESULT_CODE, intent);
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address);
		context = AddressManagerActivity.this;
		titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("收货地址");
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		addAddressLayout = (LinearLayout) findViewById(R.id.ll_addAddress);
		addAddressText = (TextView) findViewById(R.id.tx_addAddress);
		addressList = (MyListView) findViewById(R.id.listView_address);
		adapter = new AddressAdapter(context);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		addressList.setAdapter(adapter);
		addAddressText.setOnClickListener(this);
		addAddressLayout.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		addressList.setOnItemClickListener(new AddressItemClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns SELECT_RESULT_CODE with the selected address, as the select button does;
		// with none selected (or no list loaded) the caller leaves the address shown as it was.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			for (int i = 0; addresses != null && i < addresses.size(); i++) {
				if (addresses.get(i).getIsSelect()) {
					Bundle bundle = new Bundle();
					bundle.putInt("ordersSize", 1);
					bundle.putInt("id", addresses.get(i).getId());
					bundle.putString("name", addresses.get(i).getName());
					bundle.putString("phone", addresses.get(i).getPhone());
					bundle.putString("address", addresses.get(i).getAddress());
					intent.putExtra("orderMessage", bundle);
					break;
				}
			}
			// The result is set even with no address selected. The intent then has no orderMessage
			// extra, and the caller ignores it.
			setResult(SELECT_RESULT_CODE, intent);
			finish();
		}
		// finish has already been called, but the key event still goes on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts MobclickAgent page tracking under this screen's page name.
		MobclickAgent.onPageStart(pageName);
		new AddressLoadTask(this).execute();
	}

}
