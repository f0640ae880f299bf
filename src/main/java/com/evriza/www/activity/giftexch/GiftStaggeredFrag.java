/*
 * A points-mall fragment that shows gifts in a pull-to-refresh staggered grid, with the user's
 * score in the header taken from the personScore argument. Each onResume calls loadData, which
 * resets paging and starts GiftStaggeredLoadTask. Refresh and load-more go to
 * GiftStaggeredRefreshListener and GiftStaggeredLoadmoreListener, and the handler is a
 * GiftStaggeredHandler; each of these is given this fragment. Tapping the score opens the
 * consumption detail screen, the info button opens the how-to-earn screen, and the back button
 * shows MainActivity's sliding menu.
 */
package com.evriza.www.activity.giftexch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.adapter.GiftAdapter;
import com.evriza.www.entity.GiftTask;
import com.evriza.www.view.LoadMoreListener;
import com.evriza.yy.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;

import java.util.ArrayList;
import java.util.List;

public class GiftStaggeredFrag extends Fragment implements View.OnClickListener {

   private TextView titleView;
   private Button backButton;
   private View rootView;
   private Context context;
   /**
    * This view is public and static, so code outside the fragment can reach the score text without
    * holding the fragment. Each onCreateView replaces it with the newest view.
    */
   public static TextView scoreValue;
   GiftAdapter gridAdapter;
   PullToRefreshStaggeredGridView gridView;
   List<GiftTask> items = new ArrayList<GiftTask>();
   List<GiftTask> moreItems = new ArrayList<GiftTask>();
   private List<GiftTask> cachedItems = new ArrayList<GiftTask>();
   private TextView scoreLabel;
   private Button knownInfoButton;

   int page = 1;
   /**
    * It is public so other classes can see that the fragment has been paused; onPause sets it.
    */
   public boolean paused = false;
   private boolean needRefresh = true;

   private String pageName = "GiftStaggeredFrag";

   Handler handler = new GiftStaggeredHandler(this);
   LoadMoreListener loadMoreListener = new GiftStaggeredLoadmoreListener(this);

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {
      context = getActivity();
      // The layout is inflated with no parent, so any layout params on the root of the layout file
      // are not applied.
      rootView = LayoutInflater.from(context).inflate(R.layout.ac_stgv_with_ptr,
            null);
      titleView = (TextView) rootView.findViewById(R.id.title_tx);
      titleView.setText("积分商城");
      backButton = (Button) rootView.findViewById(R.id.btn_return);
      gridView = (PullToRefreshStaggeredGridView) rootView
            .findViewById(R.id.ptrstgv);
      gridAdapter = new GiftAdapter(context, getActivity().getApplication());
      // BOTH turns on pulling from either end of the grid, the start as well as the end.
      gridView.setMode(Mode.BOTH);

      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      gridView.setAdapter(gridAdapter);

      gridView.setOnRefreshListener(new GiftStaggeredRefreshListener(this));
      gridAdapter.notifyDataSetChanged();
      scoreLabel = (TextView) rootView.findViewById(R.id.tv_score);
      scoreValue = (TextView) rootView.findViewById(R.id.tx_score);
      scoreLabel.setVisibility(View.VISIBLE);
      scoreValue.setVisibility(View.VISIBLE);
      Bundle bundle = getArguments();
      // getArguments is used without a null check, so the fragment has to be created with
      // arguments. personScore defaults to 0 when it is absent.
      scoreValue.setText(bundle.getInt("personScore", 0) + "");
      knownInfoButton = (Button) rootView.findViewById(R.id.btn_kown_info);
      knownInfoButton.setOnClickListener(this);
      scoreLabel.setOnClickListener(this);
      scoreValue.setOnClickListener(this);
      backButton.setOnClickListener(this);
      // The load-more listener is a field built with this fragment, so it exists before this line
      // runs.
      gridView.setOnLoadmoreListener(loadMoreListener);
      return rootView;
   }

   @Override
   public void onPause() {
      super.onPause();
      paused = true;
   }

   /**
    * Always restarts from page 1 with no rows; load-more paging is handled by GiftStaggeredHandler.
    */
   final void loadData() {
      page = 1;
      items.clear();
      new GiftStaggeredLoadTask(this).execute();
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent();
      switch (v.getId()) {
         case R.id.btn_kown_info:
            intent.setClass(context, HowToGetScoreActivity.class);
            startActivity(intent);
            break;
         case R.id.btn_return:
            MainActivity.ShowSlidingMenu();
            break;
         // Both score views open the same detail screen and pass the shown score text as the score
         // extra, a CharSequence.
         case R.id.tv_score:
            intent.setClass(context, DetailGiftExchangeActivity.class);
            intent.putExtra("score", scoreValue.getText());
            startActivity(intent);
            break;
         case R.id.tx_score:
            intent.setClass(context, DetailGiftExchangeActivity.class);
            intent.putExtra("score", scoreValue.getText());
            startActivity(intent);
            break;
         default:
            break;
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      MobclickAgent.onPageStart(pageName);
      // The fragment reloads on every resume, including the first one after onCreateView, so page
      // and items are reset each time it comes back.
      loadData();
   }

}
