/*
 * Presents a payment screen with four payment rows and a back button, and routes every tap through
 * this fragment's single onClick. Three rows open a web page through NavigationUtil with the
 * user's account appended, one starts PayMoneyForSmsActivity, and the back button opens
 * MainActivity's sliding menu through a static call. onResume and onPause pair Umeng's page and
 * session calls so the page is timed while it is visible; both use the context saved in
 * onCreateView.
 */
package com.evriza.www.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.PayMoneyForSmsActivity;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.entity.Constants;
import com.evriza.www.util.NavigationUtil;
import com.evriza.yy.R;
import com.umeng.analytics.MobclickAgent;

public class PersonPayFragment extends Fragment
        implements View.OnClickListener
{
    private RelativeLayout alipayLayout;
    private RelativeLayout bankLayout;
    private Button backButton;
    private Context context;
    private String pageName = "PersonPayFragment";
    private View rootView;
    private RelativeLayout rechargeLayout;
    private RelativeLayout smsLayout;

    /**
     * The three web payment options append Constants.account as the num query parameter; the SMS
     * option opens a native activity instead.
     */
    public void onClick(View v)
    {
        // Ids not listed here cause no action, and the last case needs no break.
        switch (v.getId())
        {
            case R.id.rl_pay_for_zhifubao:
                // Constants.account is concatenated as is, so a null account puts the text "null"
                // in the query.
                NavigationUtil.jumpToWebUrlViewActivity(context, "\u5145\u503c", "http://m.voicechat.example/payment/alipay.aspx?num=" + Constants.account);
                break;
            case R.id.btn_return:
                MainActivity.ShowSlidingMenu();
                break;
            case R.id.rl_pay_for_bank:
                NavigationUtil.jumpToWebUrlViewActivity(context, "\u5145\u503c", "http://m.voicechat.example/payment/WcuPay.aspx?num=" + Constants.account);
                break;
            case R.id.rl_pay_for_recharge:
                NavigationUtil.jumpToWebUrlViewActivity(context, "\u5145\u503c", "http://m.voicechat.example/payment/easyownlist.aspx?num=" + Constants.account);
                break;
            case R.id.rl_pay_for_sms:
                startActivity(new Intent(context, PayMoneyForSmsActivity.class));
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = getActivity();
        // Inflated with a null parent, so layout parameters on the layout's root element are not
        // applied from a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.person_money_charge,null);
        backButton = ((Button)rootView.findViewById(R.id.btn_return));
        ((TextView)rootView.findViewById(R.id.title_tx)).setText("\u5feb\u901f\u5145\u503c");
        alipayLayout = ((RelativeLayout)rootView.findViewById(R.id.rl_pay_for_zhifubao));
        bankLayout = ((RelativeLayout)rootView.findViewById(R.id.rl_pay_for_bank));
        rechargeLayout = ((RelativeLayout)rootView.findViewById(R.id.rl_pay_for_recharge));
        smsLayout = ((RelativeLayout)rootView.findViewById(R.id.rl_pay_for_sms));
        backButton.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        smsLayout.setOnClickListener(this);
        return rootView;
    }

    public void onPause()
    {
        super.onPause();
        // Page end comes before the session pause, the reverse of the order used in onResume.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // The saved context is set in onCreateView, which runs before onResume, so these calls
        // receive the activity.
        MobclickAgent.onResume(context);
    }
}
