/*
 * Shows the user's consumption record in a pull-to-refresh list, with the score shown in the
 * header. Loads run through DetailGiftExchangeTask, which is given this activity, and the handler
 * field is a DetailGiftExchangeHandler built from it. onResume reloads from page 1 unless
 * skipRefresh is set, and it then clears the flag so that only one resume is skipped.
 * Pull-to-refresh also restarts at page 1, while load-more moves to the next page before it starts
 * a task.
 */
package com.evriza.www.activity.giftexch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evriza.www.adapter.GiftExchangeAdapter;
import com.evriza.www.entity.GiftOrder;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;

public class DetailGiftExchangeActivity extends Activity implements View.OnClickListener,
        PullRefreshListener{

    GiftExchangeAdapter adapter;
    PullToRefreshListView listView;
    TextView scoreValue;
    private TextView titleView;
    LinearLayout loadingLayout;
    private TextView scoreLabel;
    private Context context;
    private Button backButton;
    private boolean skipRefresh = false;

    List<GiftOrder> items = new ArrayList<GiftOrder>();
    List<GiftOrder> gifts;
    // 当前是否为加载状态
    boolean loading = false;

    /**
     * The page number starts at 1. loadData resets it to 1, and onLoadMore advances it before the
     * task is created.
     */
    int page = 1;

    private String pageName = "DetailGiftExchangeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_exchangegift);
        context = this;
        titleView = (TextView) findViewById(R.id.title_tx);
        titleView.setText("消费明细");
        backButton = (Button) findViewById(R.id.btn_return);
        backButton.setBackgroundResource(R.drawable.start_back_bg);
        loadingLayout = (LinearLayout)findViewById(R.id.rl_loading_layout);
        loadingLayout.setVisibility(View.VISIBLE);

        scoreLabel = (TextView)findViewById(R.id.tv_score);
        scoreValue = (TextView)findViewById(R.id.tx_score);
        scoreLabel.setVisibility(View.VISIBLE);
        scoreValue.setVisibility(View.VISIBLE);

        adapter = new GiftExchangeAdapter(context);
        listView =(PullToRefreshListView)findViewById(R.id.hall_friend_list);
        listView.setPullListViewListener(this);
        listView.setFastScrollEnabled(false);
        // The list's pull-load setting is turned off here, and refresh and load-more calls go to
        // this activity as its PullRefreshListener.
        listView.setPullLoadVisible(false);
        listView.setAdapter(adapter);

        backButton.setOnClickListener(this);
    }

//  加载数据
    private void loadData() {
        // The flag is set before the task starts and cleared only by DetailGiftExchangeHandler.
        loading = true;
        page =1;
        new DetailGiftExchangeTask(this).execute();
    }

//  刷新消费记录
    @Override
    public void onRefresh() {
        loadData();
    }

//  加载更多
    @Override
    public void onLoadMore() {
        // The page is raised first so that the new task sees the next page: after a refresh, page
        // goes from 1 to 2.
        page = page+1;
        new DetailGiftExchangeTask(this).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

//  切换回当前Activity时刷新数据
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // When skipRefresh is set, this resume keeps the rows already shown and no task is
        // started.
        if(skipRefresh) {
            skipRefresh = false;
        } else {
            loadData();
        }
    }

    /**
     * This is a field initializer, so the handler exists before onCreate runs and is available to
     * any task started later.
     */
    protected Handler handler = new DetailGiftExchangeHandler(this);
}
