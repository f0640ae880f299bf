/*
 * Hosts the friend search screen, with two tabs in R.id.linearFragment: the fast search fragment
 * and the condition search fragment. Each tab click hides every added fragment and then shows the
 * chosen one, or adds it under its tag the first time. onCreate reuses fragments that the manager
 * restored under those tags. onResume checks the local province table and, when it is empty, shows
 * the loading layout and starts CityDataLoadTask. CityDataHandler, built with this activity,
 * receives the load's results.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriza.www.dao.CityDao;
import com.evriza.www.dao.ProvinceDao;
import com.evriza.www.entity.CityInfo;
import com.evriza.yy.R;

import java.util.Arrays;
import java.util.List;

public class FriendFindFragActivity extends FragmentActivity implements
		View.OnClickListener {

	/*
	 * UI
	 */
	private Button returnButton;
	private TextView titleText;

	private TextView fastTabText;
	private TextView conditionTabText;
	private LinearLayout fragmentContainer;
	Context context;
	private FragmentManager fragmentManager;
	private FriendConditionFragment conditionFragment;
	private FriendFastFragment fastFragment;

	ProvinceDao provinceDao;
	CityDao cityDao;
	List<CityInfo> provinceList;
	List<CityInfo> cityList;
	LinearLayout loadingLayout;

	/**
	 * Built at field initialisation with this activity, so it exists before CityDataLoadTask can
	 * post to it.
	 */
	Handler handler = new CityDataHandler(this);

	// 第一个Fragment
	private void showFastFragment() {
		// The tag lookup decides between show and add; adding under "fastFragment" is what lets
		// later lookups and onCreate after a restore find it.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (fragmentManager.findFragmentByTag("fastFragment") != null) {
			transaction.show(fastFragment);
		} else {
			transaction.add(R.id.linearFragment, fastFragment, "fastFragment");
		}
		transaction.commit();
	}

	// 隐藏所有Fragment
	private void hideAllFragments() {
		// support-v4 r7 has no getFragments(): the two tabs, once added, stand for it
		List<Fragment> fragments = Arrays.<Fragment> asList(fastFragment, conditionFragment);
		// Each added fragment is hidden in its own transaction; a fragment that has never been
		// added is skipped.
		for (Fragment fragment : fragments) {
			if (!fragment.isAdded())
				continue;
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.hide(fragment);
			transaction.commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_left:
			// Clears the condition form's text when leaving for the fast tab, once the condition
			// fragment has been shown (its static views exist from then on).
			if (conditionFragment.isAdded())
				FriendConditionFragment.cleanAllText();
			// The left tab gets the pressed background and white text, and the right tab goes back
			// to normal.
			fastTabText.setBackgroundResource(R.drawable.left_press);
			conditionTabText.setBackgroundResource(R.drawable.right);
			fastTabText.setTextColor(getResources().getColorStateList(
					R.color.white));
			conditionTabText.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			// Hiding first leaves only the chosen tab visible, because both fragments share the
			// same container.
			hideAllFragments();
			showFastFragment();
			break;
		case R.id.tx_right:
			fastTabText.setBackgroundResource(R.drawable.left);
			conditionTabText.setBackgroundResource(R.drawable.right_press);
			fastTabText.setTextColor(getResources().getColorStateList(
					R.color.gray_def));
			conditionTabText.setTextColor(getResources().getColorStateList(
					R.color.white));
			hideAllFragments();
			FragmentTransaction transaction = fragmentManager
					.beginTransaction();
			// Follows the same tag rule as showFastFragment, so the condition fragment is added
			// once and shown afterwards.
			if (fragmentManager.findFragmentByTag("conditionFragment") != null) {
				transaction.show(conditionFragment);
			} else {
				transaction.add(R.id.linearFragment, conditionFragment,
						"conditionFragment");
			}
			transaction.commit();
			break;
		case R.id.btn_return:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findfriend_main);
		context = this;

		fragmentManager = getSupportFragmentManager();
		fragmentContainer = (LinearLayout) findViewById(R.id.linearFragment);
		// After a restore the manager has recreated the fragments under their tags; those are the
		// ones to show and hide, new ones only when there are none.
		conditionFragment = (FriendConditionFragment) fragmentManager.findFragmentByTag("conditionFragment");
		if (conditionFragment == null)
			conditionFragment = new FriendConditionFragment();
		fastFragment = (FriendFastFragment) fragmentManager.findFragmentByTag("fastFragment");
		if (fastFragment == null)
			fastFragment = new FriendFastFragment();
		// Hidden until onResume finds an empty province table.
		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);

		titleText = (TextView) findViewById(R.id.title_tx);
		titleText.setText("好友搜索");
		fastTabText = (TextView) findViewById(R.id.tx_left);
		fastTabText.setText("快速搜索");
		conditionTabText = (TextView) findViewById(R.id.tx_right);
		conditionTabText.setText("指定条件搜索");
		returnButton = (Button) findViewById(R.id.btn_return);
		returnButton.setBackgroundResource(R.drawable.start_back_bg);
		returnButton.setOnClickListener(this);
		fastTabText.setOnClickListener(this);
		conditionTabText.setOnClickListener(this);
		// On a fresh start this adds the fast tab. After a restore the fragment is found by its
		// tag and is shown instead of added again.
		showFastFragment();
	}

	/*
	 * 加载省份和城市
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilt on every resume, so each check reads the table through new DAO objects.
		provinceDao = new ProvinceDao(context);
		cityDao = new CityDao(context);
		// Checked on every resume, so the load runs again on each resume until the province table
		// has rows.
		if (provinceDao.getProvinceData(context).size() <= 0) {
			loadingLayout.setVisibility(View.VISIBLE);
			new CityDataLoadTask(this).execute();
		}
	}

}
