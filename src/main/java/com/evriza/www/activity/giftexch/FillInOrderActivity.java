/*
 * A form for adding a delivery address or editing one, chosen by the isUpdate intent extra that
 * AddressItemClickListener sets together with aid, name, phone and address. In edit mode the
 * fields are prefilled and their starting text is kept. On confirm each field must be non-empty.
 * After that, an edit with no trimmed change just finishes, an edit with changes runs
 * UpdateAddressTask, and a new address runs AddAddressTask, with the loading overlay shown first
 * in every case. The header shows the avatar, nickname and account from Constants.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.RoundImageView;
import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

public class FillInOrderActivity extends Activity implements View.OnClickListener {

   EditText nameInput;
   EditText addressInput;
   EditText phoneInput;
   /**
    * This is the id of the address being edited. It is set only in edit mode and is 0 when the aid
    * extra is missing.
    */
   int addressId;
   private TextView titleView;
   LinearLayout loadingLayout;
   private Button backButton;
   private Button sureButton;
   private RoundImageView headImage;
   private TextView nameView;
   private TextView numView;
   Context context;
   private TextView actionView;
   private String pageName = "FillInOrderActivity";
   /**
    * These start as empty strings so that the comparison in onClick works on non-null values. In
    * edit mode they hold the prefilled text.
    */
   private String originalName = "";
   private String originalAddress = "";
   private String originalPhone = "";

   public static int requestCode = 0x34;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.detail_order_message);
      context = this;
      titleView = (TextView) findViewById(R.id.title_tx);
      backButton = (Button) findViewById(R.id.btn_return);
      backButton.setBackgroundResource(R.drawable.start_back_bg);

      headImage = (RoundImageView) findViewById(R.id.head_img);
      AsyncImageLoader.getInstance().requestBitmap(Constants.avatar, headImage);
      nameView = (TextView) findViewById(R.id.tx_name);
      nameView.setText(Constants.nickName);// 用户名
      numView = (TextView) findViewById(R.id.tx_num);
      numView.setText(Constants.account);// ID号

      nameInput = (EditText) findViewById(R.id.tx_takeGoodName);
      addressInput = (EditText) findViewById(R.id.tx_takeGoodAddr);

      phoneInput = (EditText) findViewById(R.id.tx_takeGoodPhone);

      // onClick checks the same extra again, so the mode comes from the intent for the whole life
      // of the screen.
      if (getIntent().getBooleanExtra("isUpdate", false)) {
         titleView.setText("编辑地址");
         addressId = getIntent().getIntExtra("aid", 0);
         nameInput.setText(getIntent().getStringExtra("name"));
         addressInput.setText(getIntent().getStringExtra("address"));
         phoneInput.setText(getIntent().getStringExtra("phone"));
         // The originals are read back from the fields, not from the extras, so a missing extra is
         // stored as empty text.
         originalName = nameInput.getText().toString();
         originalAddress = addressInput.getText().toString();
         originalPhone = phoneInput.getText().toString();
      } else {
         titleView.setText("添加地址");
      }
      loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
      actionView = (TextView)findViewById(R.id.current_action);
      actionView.setText("添加中");
      sureButton = (Button) findViewById(R.id.btn_sure);

      backButton.setOnClickListener(this);
      sureButton.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btn_return:
            finish();
            break;
         case R.id.btn_sure:
            // The checks run in the order name, address, phone and stop at the first empty field,
            // so only one toast shows. isEmpty does not trim, so input made only of spaces passes.
            if (TextUtils.isEmpty(nameInput.getText().toString())) {
               ToastUtil.showToast(context, "尚未填写收货人姓名");
            } else if (TextUtils.isEmpty(addressInput.getText().toString())) {
               ToastUtil.showToast(context, "尚未填写收货人地址");
            } else if (TextUtils.isEmpty(phoneInput.getText().toString())) {
               ToastUtil.showToast(context, "尚未填写收货人联系电话");
            } else {
               // The overlay is shown before the mode is known, so it is already up when the
               // no-change edit finishes straight away.
               loadingLayout.setVisibility(View.VISIBLE);
               if (getIntent().getBooleanExtra("isUpdate", false)) {
                  // 地址没有改变直接finish
                  if (originalName.equals(nameInput.getText().toString().trim())
                        && originalAddress.equals(addressInput.getText().toString()
                              .trim())
                        && originalPhone.equals(phoneInput.getText().toString()
                              .trim())) {
                     ToastUtil.showToast(context, "编辑地址成功");
                     finish();
                  } else {
                     new UpdateAddressTask(this).execute();
                  }
               } else {
                  new AddAddressTask(this).execute();
               }
            }

            break;
         default:
            break;
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      MobclickAgent.onPageStart(pageName);
   }
}
