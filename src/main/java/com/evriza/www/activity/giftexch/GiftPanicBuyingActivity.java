/*
 * A timed gift sale screen. onCreate shows the loading overlay and starts GiftPanicBuyingLoadTask,
 * and the handler is a GiftPanicBuyingHandler built from this activity. The task, the handler and
 * the static loadVerifyImage reach this activity through its package-visible fields, such as gift,
 * phase, remainingSeconds and verifyBitmap. formatTime splits a count of seconds into day, hour,
 * minute and second views. Once panicStarted is true, the buy button passes the gift's details and
 * the downloaded verification bitmap to VerificationCodeActivity and closes this screen; before
 * that it only shows a toast saying why buying is not open.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evriza.www.adapter.PanicBuyingAdapter;
import com.evriza.www.entity.FriendProfile;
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

/**
 * 宝贝抢购
 */
public class GiftPanicBuyingActivity extends Activity implements View.OnClickListener {
   private TextView titleView;
   // 抢购按钮
   Button panicButton;
   // 礼物图像
   ImageView giftImage;
   // 礼物品牌
   TextView brandView;
   // 礼物名称
   TextView nameView;
   // 所需分数
   TextView scoreView;
   // 参考价格
   TextView priceView;
   // 活动时间
   TextView timeView;
   LinearLayout loadingLayout;
   TextView statusView;
   ListView listView;
   // 抢购剩余秒数
   int remainingSeconds;
   /**
    * Gates the buy button; set once the panic buying has started.
    */
   boolean panicStarted = false;
   // 0 还未进入抢购时间
   int phase = 0;
   Bitmap verifyBitmap;
   LinearLayout contentLayout;
   /**
    * onDestroy sets this to false, and that is the only write to it in this class.
    */
   Boolean countingDown = Boolean.valueOf(false);
   Context context;
   GiftCountdownThread countdownThread;
   List<FriendProfile> panicItems;
   PanicBuyingAdapter panicAdapter;

   List<GiftTask> gifts;
   GiftTask gift;

   private String pageName = "GiftPanicBuyingActivity";
   /**
    * The path is worked out once, when the class loads: a mypic_data folder at the root of
    * external storage.
    */
   private static final String IMAGE_DIR = Environment
         .getExternalStorageDirectory() + "/mypic_data/";

   Handler handler = new GiftPanicBuyingHandler(this);
   private Button backButton;

   private LinearLayout countdownLayout;
   private TextView dayView;
   private TextView hourView;
   private TextView minuteView;
   private TextView secondView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.gift_panic_buying);
      context = this;
      titleView = (TextView) findViewById(R.id.title_tx);
      titleView.setText("礼物抢购");
      backButton = (Button) findViewById(R.id.btn_return);
      backButton.setBackgroundResource(R.drawable.start_back_bg);

      countdownLayout = (LinearLayout) findViewById(R.id.ll_countdown);
      dayView = (TextView) findViewById(R.id.remainingDay);
      hourView = (TextView) findViewById(R.id.remainingHour);
      minuteView = (TextView) findViewById(R.id.remainingMinute);
      secondView = (TextView) findViewById(R.id.remainingSecond);

      panicButton = (Button) findViewById(R.id.panic_buying_btn);
      giftImage = (ImageView) findViewById(R.id.gift_img);
      brandView = (TextView) findViewById(R.id.gift_brand);
      nameView = (TextView) findViewById(R.id.gift_name);
      scoreView = (TextView) findViewById(R.id.gift_score);
      priceView = (TextView) findViewById(R.id.gift_price);
      timeView = (TextView) findViewById(R.id.activityTime);
      loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);

      backButton.setOnClickListener(this);
      panicButton.setOnClickListener(this);

      // 进入该界面时显示加载进度
      loadingLayout.setVisibility(View.VISIBLE);
      // 先获取礼物信息
      new GiftPanicBuyingLoadTask(this).execute();

   }

   /**
    * time must be a whole number of seconds. Integer.parseInt throws NumberFormatException on text
    * that is empty or not numeric.
    */
   public void formatTime(String time) {
      hourView.setText("0");
      minuteView.setText("0");
      // Worked example for 3725: 3725 % 60 gives 5 seconds, and 3725 / 60 gives 62 minutes before
      // the minutes wrap.
      int remainingSecond = Integer.parseInt(time) % 60;
      int remainingMinute = (Integer.parseInt(time) >= 60) ? Integer
            .parseInt(time) / 60 : 0;
      int remainingHour;
      int remainingDay = 0;
      // Past one hour, hours are taken straight from the total and minutes wrap to 0-59. For 3725
      // that gives 1 hour and 62 % 60 = 2 minutes.
      if (remainingMinute >= 60) {
         remainingHour = Integer.parseInt(time) / (60 * 60);
         remainingMinute = remainingMinute % 60;
         // The days split off here: 90000 seconds is 25 hours, which becomes 1 day and 1 hour.
         if (remainingHour > 24) {
            remainingDay = remainingHour / 24;
            remainingHour = remainingHour % 24;
         }
      } else {
         remainingHour = 0;
      }
      // The numbers are shown without zero padding, for example 5 rather than 05.
      String remainingDayStr = remainingDay + "";
      String remainingHourStr = remainingHour + "";
      String remainingMinuteStr = remainingMinute + "";
      String remainingSecondStr = remainingSecond + "";
      dayView.setText(remainingDayStr);
      hourView.setText(remainingHourStr);
      minuteView.setText(remainingMinuteStr);
      secondView.setText(remainingSecondStr);
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btn_return:
            finish();
            break;
         case R.id.panic_buying_btn:

            if (panicStarted) {
               Intent startGame = new Intent(GiftPanicBuyingActivity.this,
                     VerificationCodeActivity.class);
               // If gift has not loaded yet, VerificationCodeActivity is started with none of
               // these extras.
               if (gift != null) {
                  startGame.putExtra("cid", gift.getId());
                  startGame.putExtra("name", gift.getGiftname());
                  startGame.putExtra("showprice", gift.getShowprice());
                  startGame.putExtra("score", gift.getScore());
                  // Both code and vertifyImg carry the same getVerifyimg() value.
                  startGame.putExtra("code", gift.getVerifyimg());
                  startGame.putExtra("isreal", gift.getIsreal());
                  startGame.putExtra("desc", gift.getDesc());

                  startGame.putExtra("vertifyImg", gift.getVerifyimg());
                  startGame.putExtra("title", gift.getTitle());

                  // The bitmap goes over as a Parcelable. It is null if the image was never
                  // downloaded or could not be decoded, and VerificationCodeActivity then loads
                  // the image itself.
                  startGame.putExtra("verifyimgBitmap", verifyBitmap);

               }
               startActivity(startGame);
               // Calling finish removes this screen, so going back from the code screen does not
               // return here.
               finish();
            } else {
               // 剩余库存为 0 时提示已被抢光（商品加载前用列表的库存）
               int gradquantity = Integer.parseInt(gift != null ? gift.getGradquantity()
                     : getIntent().getStringExtra("gradquantity"));
               if (gradquantity == 0) {
                  ToastUtil.showToast(context, "宝贝已被抢光哦~");
               } else {
                  ToastUtil.showToast(context, "还没到抢购时间");
               }

            }

            break;
      }

   }

   @Override
   protected void onDestroy() {
      countingDown = false;
      super.onDestroy();
   }

   @Override
   protected void onResume() {
      super.onResume();
      MobclickAgent.onPageStart(pageName);
   }

   // 下载验证码图片并保存到本地
   static void loadVerifyImage(GiftPanicBuyingActivity activity, String url) {
      try {
         InputStream is = new URL(url).openStream();
         activity.verifyBitmap = BitmapFactory.decodeStream(is);
         // data that is no image gives no bitmap, and nothing to save
         if (activity.verifyBitmap != null)
            activity.saveFile(activity.verifyBitmap, "verification.jpg");
         // The message goes out after the bitmap is stored in the field, so the handler can read
         // verifyBitmap.
         activity.handler.sendEmptyMessage(3);
         is.close();
      } catch (MalformedURLException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
         // the load has ended all the same: the handler hides the loading view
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

}
