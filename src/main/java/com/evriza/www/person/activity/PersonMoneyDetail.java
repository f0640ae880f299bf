/*
 * Shows the account's money records in a pull-to-refresh list, with a title-bar button that opens
 * the recharge screen. Every resume and every pull-down refresh goes through reload, which resets
 * page to 1, sets loading and starts a new MoneyDetailLoadTask, while load-more only advances page
 * before starting one. The load task and the handler are each given the activity itself, and the
 * adapter, record lists, views, page and loading flag are package-visible to other classes in this
 * package.
 */
package com.evriza.www.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.adapter.MoneyDetailAdapter;
import com.evriza.www.entity.MoneyRecord;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;

import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的——->>>账户金额
 */
public class PersonMoneyDetail extends Activity implements View.OnClickListener, PullRefreshListener {
    private String pageName = "PersonMoneyDetail";

    /**
     * Created in onCreate before the list view is bound to it, so it exists before any load task
     * is started from onResume.
     */
    MoneyDetailAdapter adapter;
    private Context context;
    List<MoneyRecord> records = new ArrayList<MoneyRecord>();
    List<MoneyRecord> shownRecords = new ArrayList<MoneyRecord>();

    PullToRefreshListView listView;
    LinearLayout noMoneyLayout;//无数据布局

    LinearLayout titleLayout;//标题布局
    private Button returnButton;
    private Button selectButton;//充值按钮

    LinearLayout loadingLayout;//加载视图
    /**
     * Set to true by reload only; onLoadMore leaves it unchanged.
     */
    boolean loading = false;
    /**
     * One-based page number read when a load task runs: reload sets it back to 1, and each
     * load-more adds one, so two load-mores after a refresh ask for page 3.
     */
    int page = 1;

    /** 触摸事件 */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_select:
                // The recharge screen is started without a result, so the list is brought up to
                // date by the reload that onResume performs when this screen comes back.
                Intent intent = new Intent(context, PersonPayActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_money_detail);
        context = this;
        adapter = new MoneyDetailAdapter(context);

        returnButton = (Button) findViewById(R.id.btn_return);
        selectButton = (Button) findViewById(R.id.btn_select);
        //返回按钮背景
        returnButton.setBackgroundResource(R.drawable.start_back_bg);
        //充值展示
        selectButton.setBackgroundResource(R.drawable.person_pay_normal);
        selectButton.setVisibility(View.VISIBLE);
        //无数据布局
        noMoneyLayout = (LinearLayout) findViewById(R.id.no_money_record);
        //标题
        titleLayout = (LinearLayout) findViewById(R.id.money_detail_title);
        loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);
        TextView title = (TextView) findViewById(R.id.title_tx);
        title.setText("账户明细");//标题
        returnButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.person_money_detail_list);
        listView.setPullListViewListener(this);
        listView.setFastScrollEnabled(false);//关闭快速滚动
        // With the load footer hidden, the list is changed mainly through pull-down refresh, which
        // goes back to page 1.
        listView.setPullLoadVisible(false);//去掉“下拉加载”
        listView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        // Reloading here rather than in onCreate refreshes the list each time the screen returns
        // to the foreground, for example after a recharge.
        reload();
    }

    /** 加载数据 */
    private void reload() {
        loading = true;
        page = 1;
        new MoneyDetailLoadTask(this).execute();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the task starts so the task sees the next page number;
        // nothing here undoes the increment if that load fails.
        page++;
        new MoneyDetailLoadTask(this).execute();
    }

    /**
     * Built during field initialization, so it is ready before onCreate and before any load task
     * started in onResume.
     */
    protected Handler handler = new MoneyDetailHandler(this);
}
