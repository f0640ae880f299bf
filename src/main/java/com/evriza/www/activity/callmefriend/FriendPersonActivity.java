/*
 * Shows a friend's profile in the header of a pull-to-refresh list and lets the user follow, gift,
 * call, blacklist or open the friend's photos, gifts and ratings. onCreate binds every view and
 * adapter. onResume and each pull start a LoadPersonDetailTask through loadData. The static
 * showPersonDetail copies the friend and callPlan fields into those views and sets the shared
 * callable, following and inBlackList flags. onClick reads those flags and the friend object to
 * decide which screen or task to start. showPersonDetail dereferences the bound views, so it
 * depends on onCreate having run first.
 */
package com.evriza.www.activity.callmefriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evriza.www.activity.DetailEvaluateActivity;
import com.evriza.www.activity.SpaceImageDetailActivity;
import com.evriza.www.adapter.ChatPhoneAdapter;
import com.evriza.www.adapter.FriendListAdapter;
import com.evriza.www.adapter.PhotoAdapter;
import com.evriza.www.adapter.VoiceTagAdapter;
import com.evriza.www.entity.CallPlan;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.PersonDetail;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.www.util.CircleImageView;
import com.evriza.www.util.ToastUtil;
import com.evriza.www.view.ListPopupMenu;
import com.evriza.www.view.PullRefreshListener;
import com.evriza.www.view.PullToRefreshListView;
import com.evriza.yy.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so one onClick switch, keyed on view id, handles every control
 * registered in onCreate, and PullRefreshListener so a pull on refreshListView reloads the
 * profile.
 */
public class FriendPersonActivity extends Activity implements
		OnClickListener, PullRefreshListener {

	private Button backButton;
	TextView nameText;
	private Button selectButton;
	/**
	 * Holds the most recent task started by loadData; each call replaces it with a fresh instance.
	 */
	private LoadPersonDetailTask loadTask;

	LinearLayout loadingLayout;

	/**
	 * Dropdown opened by selectButton; showPersonDetail rebuilds its single blacklist item on
	 * every load, and item clicks go to PersonMenuClickListener.
	 */
	ListPopupMenu popupMenu;

	private ScrollView scrollView;
	private LinearLayout header;
	ImageView portraitView, phoneIcon, vipIcon, sexIcon;
	CircleImageView callButton;
	Button attentionButton;
	private Button sendGiftButton;
	TextView attentionText, callTimeText, numText,
			ageText, photoCountText, voiceShowCountText, photoNumText,
			giftNum, voiceShowNum, phoneTimeText,
			canCallTimeText, tagText,speciality,interest;
	private TextView sendGiftText, voiceShowText;

	private GridView photoGrid, giftGrid, voiceShowGrid;
	private LinearLayout canCallTimeList;

	/**
	 * Row containers that showPersonDetail shows or hides per profile, depending on role and on
	 * which fields are empty.
	 */
	RelativeLayout sexAgeLayout, voiceShowBlock, specialityLayout,
			talkTargetLayout, aimLayout, tagLayout, interestLayout;
	RelativeLayout photoSection, giftBlock, voiceShowSection, giftLayout,
			photoLayout, voiceShowLayout, payLayout,
			goodReputationLayout;
	private RelativeLayout canCallTimeLayout;
	/**
	 * Divider lines that are hidden together with the rows they separate.
	 */
	View tagLine, photoLine, giftLine, specialityLine,
			talkTagLine, goodReputationLine, interestLine;
	private View canCallTimeLine2;

	TextView talkTarget, infoText, aimText, payText, tagArrow, goodReputation;
	ListView tagListView;

	/**
	 * Rows of up to three impression tags built by showPersonDetail; once the first row moves
	 * inline, the remaining rows feed tagAdapter and decide whether tapping the tag row toggles
	 * the list.
	 */
	List<String> tagList = new ArrayList<String>();
	LinearLayout tagListLayout;

	PullToRefreshListView refreshListView;

	VoiceTagAdapter tagAdapter;
	PhotoAdapter photoAdapter, giftAdapter, voiceShowAdapter;
	private FriendListAdapter listAdapter;
	private ChatPhoneAdapter callTimesAdapter;

	Context context;
	Intent intent;
	/**
	 * Both stay null until a load completes, which is why most click branches check friend before
	 * using it.
	 */
	PersonDetail friend;
	CallPlan callPlan;

	private int pageIndex = 1;
	private boolean isRunning = false;
	boolean refreshing = false;
	private boolean photoRefresh, giftRefresh;
	private ListView callTimesListView;
	/**
	 * Set by showPersonDetail from the profile: callable gates the call button, following picks
	 * add or remove for the attention controls, and inBlackList marks a blacklisted profile.
	 */
	boolean callable, following, loaded, inBlackList;
	/**
	 * Sent back as the isAddBadMan extra with result code 9 whenever the screen is closed by the
	 * on-screen back button or the back key.
	 */
	boolean addBadMan = false;

	protected Handler handler = new PersonHandler(this);

	/**
	 * Starts a new LoadPersonDetailTask on this activity; it is called from onResume and
	 * onRefresh, so the profile reloads each time the screen returns to the foreground or is
	 * pulled.
	 */
	private void loadData() {
		loadTask = new LoadPersonDetailTask(this);
		loadTask.execute();
	}

	/**
	 * Fills every header view from friend and callPlan. It is static and takes the activity as
	 * an argument, so callers such as the handler pass the activity in rather than relying on an
	 * outer instance. The popup menu is cleared first because this runs on every reload, and the
	 * blacklist item would otherwise pile up.
	 */
	static void showPersonDetail(FriendPersonActivity activity) {
		activity.popupMenu.clearItem();
		// A black value of "1" adds the remove-from-blacklist item and hides both attention
		// controls; any other value adds the add-to-blacklist item instead.
		if (activity.friend.getBlack().equals("1")) {
			activity.popupMenu.addItem("移除黑名单");
			activity.inBlackList = true;
			activity.attentionText.setVisibility(View.GONE);
			activity.attentionButton.setVisibility(View.GONE);
		} else {
			activity.popupMenu.addItem("加入黑名单");
		}
		// Relation codes other than "0" and "3" count as following, which switches the attention
		// button to its pressed drawable and makes the next tap remove the follow.
		if (!activity.friend.getRelation().equals("0") && !activity.friend.getRelation().equals("3")) {
			activity.following = true;
			activity.attentionButton.setBackgroundResource(R.drawable.attention_press);
			activity.attentionText.setText("已关注");
		} else {
			activity.following = false;
			activity.attentionButton.setBackgroundResource(R.drawable.attention);
		}
		activity.phoneIcon.setVisibility(View.VISIBLE);
		// Only call status "0", "2" or "5" leaves the friend callable; any other status swaps the
		// phone icon and shows the plain calling image, and onClick then refuses the call with a
		// toast.
		if (!activity.friend.getCallstatus().equals("0") && !activity.friend.getCallstatus().equals("2")
				&& !activity.friend.getCallstatus().equals("5")) {
			activity.callable = false;
			activity.phoneIcon.setBackgroundResource(R.drawable.hall_list_item_no);
			activity.callButton.setImageResource(R.drawable.calling);
		} else {
			activity.callable = true;
			activity.callButton.setImageResource(R.drawable.calling_press);
		}
		// Stays null when the sex field is empty, and String.valueOf then writes the text null at
		// the start of the info line below.
		String sex = null;
		if (activity.friend != null) {
			try {
				activity.sexAgeLayout.setVisibility(View.VISIBLE);
				if (activity.friend.getImg() != null && !"".equals(activity.friend.getImg())) {
					String img = activity.friend.getImg();
					// A path starting with "/storage" is a local file and is loaded through
					// Picasso. Anything else goes to AsyncImageLoader.
					if (!img.startsWith("/storage")) {
						AsyncImageLoader.getInstance().requestBitmap(img, activity.portraitView);
					} else {
						Picasso.with(activity.context).load(new File(img)).into(activity.portraitView);
					}
				}
					// Sex "1" selects the male text, background and icon; any other non-empty
					// value selects the female set.
					if (!TextUtils.isEmpty(activity.friend.getSex())) {
						if (activity.friend.getSex().equals("1")) {
							sex = "男";
							activity.sexAgeLayout.setBackgroundResource(R.drawable.hall_list_item_male);
							activity.sexIcon.setImageResource(R.drawable.user_male);
						} else {
							sex = "女";
							activity.sexAgeLayout.setBackgroundResource(R.drawable.hall_list_item_female);
							activity.sexIcon.setImageResource(R.drawable.user_female);
						}
					}
				activity.nameText.setText(activity.friend.getNick());
				activity.numText.setText("ID号:" + activity.friend.getNum());
				activity.ageText.setText(activity.friend.getAge());
				activity.callTimeText.setText(activity.friend.getCrange());
				activity.infoText.setText(String.valueOf(sex) + "  " + activity.friend.getAge()
						+ "岁   " + activity.friend.getAddr());
				// callhour is a count of minutes parsed as an integer; a non-numeric value throws,
				// and the catch below then skips every later view. For example, 45 gives 0 hours
				// and shows 45 minutes, 120 gives 2 hours with no remainder, and 90 gives 1 hour
				// 30 minutes, which the last branch shows as 2 hours.
				int hours = Integer.parseInt(activity.friend.getCallhour()) / 60;
				int minutes = Integer.parseInt(activity.friend.getCallhour()) % 60;
				if (hours == 0) {
					activity.phoneTimeText.setText("聊天" + String.valueOf(minutes) + "分钟");
				} else if (minutes == 0) {
					activity.phoneTimeText.setText("聊天" + String.valueOf(hours) + "小时");
				} else {
					// partial hours are rounded up
					hours++;
					activity.phoneTimeText.setText("聊天" + String.valueOf(hours) + "小时");
				}
				// Role "2" fills the fee, speciality, praise percentage and talk-target rows;
				// other roles hide those rows together with their divider lines.
				if (activity.friend.getRole().equals("2")) {
					activity.payText.setText(String.valueOf(activity.friend.getFee()) + "考米币/分钟");
					activity.speciality.setText(activity.friend.getTag());
					activity.goodReputation.setText(String.valueOf(activity.friend.getPraise()) + "%");
					// Talltype values 0 to 3 each map to one talk-target label; any other value
					// leaves the previous text in place.
					switch (activity.friend.getTalltype()) {
					case 0:
						activity.talkTarget.setText("不限");
						break;
					case 1:
						activity.talkTarget.setText("好友");
						break;
					case 2:
						activity.talkTarget.setText("异性");
						break;
					case 3:
						activity.talkTarget.setText("同行");
						break;
					default:
						break;
					}
				} else {
					activity.payLayout.setVisibility(View.GONE);
					activity.specialityLayout.setVisibility(View.GONE);
					activity.goodReputationLayout.setVisibility(View.GONE);
					activity.talkTargetLayout.setVisibility(View.GONE);
					activity.specialityLine.setVisibility(View.GONE);
					activity.goodReputationLine.setVisibility(View.GONE);
					activity.talkTagLine.setVisibility(View.GONE);
				}
				// An empty chattopics or hobby string hides its row; the interest row also hides
				// its divider line.
				if (activity.friend.getChattopics().equals("")) {
					activity.aimLayout.setVisibility(View.GONE);
				} else {
					activity.aimText.setText(activity.friend.getChattopics());
				}
				if (activity.friend.getHobby().equals("")) {
					activity.interestLayout.setVisibility(View.GONE);
					activity.interestLine.setVisibility(View.GONE);
				} else {
					activity.interest.setText(activity.friend.getHobby());
				}
				// Shared across rows: the start of each row clears it, so one builder produces
				// every row string.
				StringBuilder builder = new StringBuilder();
				if (activity.friend.getImpressions().equals("")) {
					activity.tagLayout.setVisibility(View.GONE);
					activity.tagLine.setVisibility(View.GONE);
				} else {
					activity.tagText.setText("");
					// Impressions is a space-separated string. More than three tags are grouped
					// into rows; three or fewer are appended inline with two spaces after each.
					String[] tags = activity.friend.getImpressions().split(" ");
					if (tags.length > 3) {
						activity.tagList.clear();
						activity.tagArrow.setVisibility(View.VISIBLE);
						// group the tags three per row
						for (int i = 0; i < tags.length; i++) {
							// Index mod 3 places each tag: 0 starts a row, 1 continues it, and 2
							// closes and stores it, while a row still open at the last tag is
							// stored there. With seven tags t0 to t6 the rows are "t0  t1  t2",
							// "t3  t4  t5" and "t6  ".
							if (i % 3 == 0) {
								builder.delete(0, builder.length());
								builder.append(tags[i] + "  ");
								if (i == tags.length - 1) {
									activity.tagList.add(builder.toString());
								}
							} else if (i % 3 == 2) {
								builder.append(tags[i]);
								activity.tagList.add(builder.toString());
							} else {
								builder.append(tags[i] + "  ");
								if (i == tags.length - 1) {
									activity.tagList.add(builder.toString());
								}
							}
						}
						// the first row is shown inline, the rest in the expandable list
						activity.tagText.append(activity.tagList.get(0));
						// After this removal the seven-tag example leaves two rows in tagList, and
						// four tags leave one.
						activity.tagList.remove(0);
						int size = activity.tagList.size();
						// The list height is set to the number of rows times the row dimension, so
						// two remaining rows get exactly two row heights inside the header.
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								size * (int) activity.getResources()
										.getDimension(R.dimen.person_voiceTag_height));
						activity.tagListLayout.setLayoutParams(params);
						activity.tagAdapter.notifyDataChanged(activity.tagList);
						activity.tagListView.setAdapter(activity.tagAdapter);
					} else {
						activity.tagArrow.setVisibility(View.GONE);
						for (int i = 0; i < tags.length; i++) {
							activity.tagText.append(tags[i] + "  ");
						}
					}
				}
				// "随时可通话" is shown only when there is no call range and call status is "0".
				// Otherwise the range comes from callPlan, not from friend.
				if (activity.friend.getCrange().equals("") && activity.friend.getCallstatus().equals("0")) {
					activity.canCallTimeText.setText("随时可通话");
				} else {
					activity.canCallTimeText.setText(activity.callPlan.getCrange());
				}
				// Isvip is compared with the exact string "True"; any other value, including
				// lowercase true, hides the VIP icon.
				if (activity.friend.getIsvip().equals("True")) {
					activity.vipIcon.setVisibility(View.VISIBLE);
				} else {
					activity.vipIcon.setVisibility(View.GONE);
				}
				// Each media section shows only when its list is non-empty. The voice counts use
				// the list size, while photos show getPcount and gifts show getPgift rather than
				// their list sizes.
				if (!activity.friend.getVoiceinfo().equals("") && activity.friend.getVoiceinfo().size() != 0) {
					activity.voiceShowSection.setVisibility(View.VISIBLE);
					activity.voiceShowCountText.setText(String.valueOf(activity.friend.getVoiceinfo().size()));
					activity.voiceShowNum.setText(String.valueOf(activity.friend.getVoiceinfo().size()));
				} else {
					activity.voiceShowLayout.setVisibility(View.GONE);
					activity.voiceShowBlock.setVisibility(View.GONE);
				}
				if (!activity.friend.getStphotos().equals("") && activity.friend.getStphotos().size() != 0) {
					activity.photoLayout.setVisibility(View.VISIBLE);
					activity.photoSection.setVisibility(View.VISIBLE);
					activity.photoCountText.setText(String.valueOf(activity.friend.getPcount()));
					activity.photoNumText.setText(String.valueOf(activity.friend.getPcount()));
				} else {
					activity.photoSection.setVisibility(View.GONE);
					activity.photoLayout.setVisibility(View.GONE);
					activity.photoLine.setVisibility(View.GONE);
				}
				if (!activity.friend.getStgifts().equals("") && activity.friend.getStgifts().size() != 0) {
					activity.giftLayout.setVisibility(View.VISIBLE);
					activity.giftBlock.setVisibility(View.VISIBLE);
					activity.giftNum.setText(activity.friend.getPgift());
				} else {
					activity.giftBlock.setVisibility(View.GONE);
					activity.giftLayout.setVisibility(View.GONE);
					activity.giftLine.setVisibility(View.GONE);
				}
				// The three grid adapters are refreshed whether or not their sections are visible.
				activity.voiceShowAdapter.notifyDataChanged(activity.friend.getVoiceinfo());
				activity.giftAdapter.notifyDataChanged(activity.friend.getStgifts());
				activity.photoAdapter.notifyDataChanged(activity.friend.getStphotos());
			} catch (Exception e) {
				// a malformed field leaves the remaining views as they were
			}
		}
	}

	/**
	 * Pushes the plan's call-time list into the call-times adapter. It returns with no change when
	 * the plan or its list is null, or when onCreate has not yet created the adapter.
	 */
	protected final void updateCallTimes(CallPlan plan) {
		if (plan == null || callTimesAdapter == null) {
			return;
		}
		if (plan.getCalltimesList() == null) {
			return;
		}
		callTimesAdapter.notifyDataChanged(plan.getCalltimesList());
	}

	/**
	 * Binds every view, adapter and listener but loads nothing; the first load comes from
	 * onResume, which follows onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.detail_friend);
		backButton = (Button) findViewById(R.id.btn_return);
		backButton.setBackgroundResource(R.drawable.start_back_bg);
		((TextView) findViewById(R.id.title_tx)).setText("好友信息");

		selectButton = (Button) findViewById(R.id.btn_select);
		selectButton.setVisibility(View.VISIBLE);

		loadingLayout = (LinearLayout) findViewById(R.id.rl_loading_layout);

		popupMenu = new ListPopupMenu(context, 1);
		popupMenu.setOnItemClickListener(new PersonMenuClickListener(this));

		refreshListView = (PullToRefreshListView) findViewById(R.id.detailAngleList);
		refreshListView.setPullListViewListener(this);
		refreshListView.setFastScrollEnabled(false);
		// Pull-down refresh stays on, while load-more is both disabled and hidden, matching the
		// empty onLoadMore.
		refreshListView.setPullLoadEnable(false);
		refreshListView.setPullLoadVisible(false);
		// The profile lives in a header view that is added before setAdapter, as ListView on older
		// Android versions requires. Most lookups below go through headerView, while the bottom
		// action bar controls are found on the activity itself.
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.friend_person_list_header, null);
		refreshListView.addHeaderView(headerView);
		
		header = (LinearLayout) headerView.findViewById(R.id.friend_person_header);
		scrollView = (ScrollView) headerView.findViewById(R.id.friend_scrollView);

		portraitView = (ImageView) headerView
				.findViewById(R.id.person_portrait);

		phoneIcon = (ImageView) headerView.findViewById(R.id.person_isPhone);
		vipIcon = (ImageView) headerView.findViewById(R.id.person_isvip);
		sexIcon = (ImageView) headerView.findViewById(R.id.imgSex);
		
		callTimeText = (TextView) headerView.findViewById(R.id.person_callTime);
		nameText = (TextView) headerView.findViewById(R.id.person_name);
		numText = (TextView) headerView.findViewById(R.id.person_num);
		voiceShowCountText = (TextView) headerView
				.findViewById(R.id.person_voiceshow);
		ageText = (TextView) headerView.findViewById(R.id.person_age);
		photoCountText = (TextView) headerView.findViewById(R.id.person_photo);
		photoNumText = (TextView) headerView
				.findViewById(R.id.personPhotoNum);
		infoText = (TextView) headerView.findViewById(R.id.txt_personInfo);
		phoneTimeText = (TextView) headerView
				.findViewById(R.id.txt_personPhoneTime);
		talkTarget = (TextView) headerView
				.findViewById(R.id.tv_personTalkTarget);
		aimText = (TextView) headerView.findViewById(R.id.txt_personAim);
		payText = (TextView) headerView.findViewById(R.id.tv_personPay);
		canCallTimeText = (TextView) headerView
				.findViewById(R.id.tv_personCanCallTime);
		tagText = (TextView) headerView.findViewById(R.id.tv_personTag);
		giftNum = (TextView) headerView.findViewById(R.id.personGiftNum);
		voiceShowNum = (TextView) headerView
				.findViewById(R.id.personVoiceShowNum);
		goodReputation = (TextView) headerView
				.findViewById(R.id.tv_personGoodReputation);
		interest = (TextView) headerView.findViewById(R.id.txt_personInterest);
		speciality = (TextView) headerView.findViewById(R.id.txt_personSpeciality);
		canCallTimeText = (TextView) headerView.findViewById(R.id.tv_personCanCallTime);
		voiceShowText = (TextView) headerView.findViewById(R.id.person_voiceshow);
		

		callTimesListView = (ListView) headerView.findViewById(R.id.chatListView);
		// Created here so that updateCallTimes has an adapter to fill; before this line runs,
		// updateCallTimes returns early.
		callTimesAdapter = new ChatPhoneAdapter(context, 1);
		callTimesListView.setAdapter(callTimesAdapter);
		photoGrid = (GridView) headerView.findViewById(R.id.photo_gird_view);
		giftGrid = (GridView) headerView.findViewById(R.id.gift_gird_view);
		voiceShowGrid = (GridView) headerView
				.findViewById(R.id.voiceshow_gird_view);

		sexAgeLayout = (RelativeLayout) headerView
				.findViewById(R.id.sexAndAgeLayout);
		payLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personPay);
		specialityLayout = (RelativeLayout) headerView.findViewById(R.id.layout_personSpeciality);
		goodReputationLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personGoodReputation);
		talkTargetLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personTalkTarget);
		tagLayout = (RelativeLayout) headerView.findViewById(R.id.layout_personTag);
		aimLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personAim);
		interestLayout = (RelativeLayout)headerView.findViewById(R.id.layout_personInterest);
		
		voiceShowSection = (RelativeLayout) headerView
				.findViewById(R.id.rl_person_voiceshow);
		voiceShowBlock = (RelativeLayout) headerView
				.findViewById(R.id.voiceshowLayout);
		giftBlock = (RelativeLayout) headerView
				.findViewById(R.id.rl_person_gift);
		photoSection = (RelativeLayout) headerView.findViewById(R.id.rl_photo);
		canCallTimeLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personCanCallTime);

		tagLayout.setOnClickListener(this);
		tagArrow = (TextView) headerView.findViewById(R.id.tag_arrow);
		tagListView = (ListView) headerView.findViewById(R.id.listView_tag);
		tagAdapter = new VoiceTagAdapter(context);


		tagLine = headerView.findViewById(R.id.tag_line);
		photoLine = headerView.findViewById(R.id.photo_line);
		giftLine = headerView.findViewById(R.id.gift_line);
		specialityLine = headerView.findViewById(R.id.speciality_line);
		talkTagLine = headerView.findViewById(R.id.talkTag_line);
		interestLine = findViewById(R.id.interest_line);
		tagListLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_personTag);
		goodReputationLine = headerView
				.findViewById(R.id.goodReputation_line);
		canCallTimeLine2 = headerView
				.findViewById(R.id.ll_friend_calltime_line);

		giftLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personGift);
		photoLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personPhoto);
		voiceShowLayout = (RelativeLayout) headerView
				.findViewById(R.id.layout_personVoiceShow);

		canCallTimeList = (LinearLayout) headerView
				.findViewById(R.id.ll_friend_calltime);
		
		// Photos, gifts and voice shows each get their own PhotoAdapter, so each grid keeps a
		// separate list.
		photoAdapter = new PhotoAdapter(context);
		giftAdapter = new PhotoAdapter(context);
		voiceShowAdapter = new PhotoAdapter(context);
		photoGrid.setAdapter(photoAdapter);
		giftGrid.setAdapter(giftAdapter);
		voiceShowGrid.setAdapter(voiceShowAdapter);

		attentionText = (TextView) findViewById(R.id.txt_attention);
		sendGiftText = (TextView) findViewById(R.id.txt_sendgift);
		attentionButton = (Button) findViewById(R.id.btn_attention);
		sendGiftButton = (Button) findViewById(R.id.btn_send_gift);
		callButton = (CircleImageView) findViewById(R.id.btn_calling);

		// All of these views share this activity's onClick.
		backButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		attentionButton.setOnClickListener(this);
		sendGiftButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		attentionText.setOnClickListener(this);
		sendGiftText.setOnClickListener(this);
		portraitView.setOnClickListener(this);
		photoLayout.setOnClickListener(this);
		giftLayout.setOnClickListener(this);
		voiceShowLayout.setOnClickListener(this);
		canCallTimeLayout.setOnClickListener(this);
		goodReputationLayout.setOnClickListener(this);

		// Grid item taps go to separate listener classes that receive the activity.
		photoGrid.setOnItemClickListener(new PersonPhotoClickListener(this));
		giftGrid.setOnItemClickListener(new PersonGiftClickListener(this));

		listAdapter = new FriendListAdapter(context);
		refreshListView.setAdapter(listAdapter);
		
		// Shows the loading overlay before the first load starts.
		loadingLayout.setVisibility(View.VISIBLE);

	}
/**
 * The attention and gift controls each have a button and a text view that run the same branch.
 * Most branches do nothing until friend has been loaded.
 */
@Override
public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_return: {
			// Result code 9 carries addBadMan back to the caller; onKeyDown sends the same result
			// for the hardware back key.
			Intent intent = new Intent();
			intent.putExtra("isAddBadMan", addBadMan);
			setResult(9, intent);
			finish();
			break;
		}
		case R.id.btn_select:
			popupMenu.showAsDropDown(v);
			break;
		case R.id.btn_attention:
			// The following flag decides the direction, so a tap removes an existing follow and
			// adds a missing one; the task classes do the work.
			if (following) {
				new RemoveAttentionTask(this).execute();
			} else {
				new AddAttentionTask(this).execute();
			}
			break;
		case R.id.txt_attention:
			if (following) {
				new RemoveAttentionTask(this).execute();
			} else {
				new AddAttentionTask(this).execute();
			}
			break;
		case R.id.txt_sendgift: {
			if (friend != null) {
				// Gifting is refused when the friend's number equals Constants.account.
				if(friend.getNum().equals(Constants.account)){
					ToastUtil.showToast(context, "不可以给自己赠送礼物");
					break;
				}
				Intent intent_gift = new Intent();
				intent_gift.setClass(context, SendGiftActivity.class);
				intent_gift.putExtra("key_tnum", friend.getNum() + "");
				context.startActivity(intent_gift);
			}
			break;
		}
		case R.id.btn_send_gift: {
			if (friend != null) {
				if(friend.getNum().equals(Constants.account)){
					ToastUtil.showToast(context, "不可以给自己赠送礼物");
					break;
				}
				Intent intent_gift = new Intent();
				intent_gift.setClass(context, SendGiftActivity.class);
				intent_gift.putExtra("key_tnum", friend.getNum() + "");
				context.startActivity(intent_gift);
			}
			break;
		}
		case R.id.btn_calling:
			// The call checks run in order. Each failing check opens PhoneCallErrorDialog with its
			// own message and clears canCall, so the checks after it are skipped.
			if (friend == null) {
				break;
			}
			if (!callable) {
				ToastUtil.showToast(context, "该米友暂不可通话");
				break;
			}
			boolean canCall = true;

			// Calling one's own number, compared with Constants.account, opens the error dialog
			// first.
			if (friend.getNum().equals(Constants.account)) {
				intent.setClass(context, PhoneCallErrorDialog.class);
				intent.putExtra("errorMessage", "您不能呼叫自己");
				canCall = false;
				startActivity(intent);
			}

			// Call status "2" sets canCall and skips the lock, blacklist and talltype checks
			// below.
			if (friend.getCallstatus().equals("2")) {
				canCall = true;
			} else {
				if (canCall) {
					if (friend.getIslock().equals("1")) {
						intent.setClass(context, PhoneCallErrorDialog.class);
						intent.putExtra("errorMessage", "对方考米号已被锁定，不可呼叫");
						canCall = false;
						startActivity(intent);
					}
				}
				if (canCall) {
					// Here a black value of "2" blocks the call, separate from the "1" that drives
					// the blacklist menu item.
					if (friend.getBlack().equals("2")) {
						intent.setClass(context, PhoneCallErrorDialog.class);
						intent.putExtra("errorMessage", "您在对方的黑名单中");
						canCall = false;
						startActivity(intent);
					}
				}
				if (canCall) {
					// Talltype 1 blocks the call when relation is "0" or "2".
					if(friend.getTalltype() == 1){
						if(friend.getRelation().equals("0") || friend.getRelation().equals("2")){
							intent.setClass(context, PhoneCallErrorDialog.class);
							intent.putExtra("errorMessage", "对方只和TA关注的米友通话");
							canCall = false;
							startActivity(intent);
						}
					}
				}
				if(canCall){
					if(friend.getTalltype() == 2){
						// Talltype 2 rejects callers whose sex matches Constants.sex. Talltype
						// 3 below rejects callers whose sex differs from it.
						if(friend.getSex().equals(Constants.sex)){
							intent.setClass(context, PhoneCallErrorDialog.class);
							intent.putExtra("errorMessage", "对方只和异性朋友聊天");
							canCall = false;
							startActivity(intent);
						}
					}
				}
				if(canCall){
					if(friend.getTalltype() == 3){
						if(!friend.getSex().equals(Constants.sex)){
							intent.setClass(context, PhoneCallErrorDialog.class);
							intent.putExtra("errorMessage", "对方只和同性朋友聊天");
							canCall = false;
							startActivity(intent);
						}
					}
				}
			}

			if (canCall) {

				// The fee, platform and WebMoney strings are parsed as doubles, and a non-numeric
				// value throws out of onClick. Affordable minutes are showmoney divided by a
				// per-minute rate and truncated to int: role "2" with fee 1.5, platform 0.5 and
				// showmoney 20 gives 10. When fee plus platform is zero, the divisor is platform
				// if curminutes is zero or less, and WebMoney otherwise.
				double fee = Double.parseDouble(friend.getFee());
				double platform = Double.parseDouble(friend.getPlatform());
				double showmoney = friend.getShowmoney();
				double WebMoney = Double.parseDouble(friend.getWebMoney());
				int calltime = 0 ;
				if (fee + platform == 0) {
					if(friend.getCurminutes() <= 0){
						calltime = (int)(showmoney / platform);
					}else{
						calltime = (int) (showmoney / WebMoney);
					}
				} else {
					if (friend.getRole().equals("2")) {
						calltime = (int)(showmoney / (fee + platform));
					} else {
						calltime = (int) (showmoney / platform);
					}
				}
				int money = 0;
				money += calltime;
				// Roles other than "2" also add the friend's curminutes. With platform 1,
				// showmoney 3 and curminutes 2, money is 5 and the call goes ahead; showmoney 2
				// gives 4 and opens the five-minute error dialog.
				if(!friend.getRole().equals("2")){
					money += friend.getCurminutes();
				}
				if (money < 5) {
					intent.setClass(context, PhoneCallErrorDialog.class);
					intent.putExtra("errorMessage", "您的余额不足以通话5分钟");
					canCall = false;
					startActivity(intent);
				}
			}

			if (canCall) {
				// This path reuses the same intent field and retargets it at
				// PhoneCallDialogActivity. key_num comes from the num extra this activity was
				// started with, not from friend.
				intent.setClass(context, PhoneCallDialogActivity.class);
				intent.putExtra("key_avatar", friend.getImg());
				intent.putExtra("key_num", getIntent()
						.getStringExtra("num"));
				intent.putExtra("key_curminutes",friend.getCurminutes());
				if(friend != null){
					intent.putExtra("key_role", friend.getRole());
					intent.putExtra("key_nick", friend.getNick());
					intent.putExtra("key_fee",friend.getFee());
					intent.putExtra("key_platform",friend.getPlatform());
					intent.putExtra("key_webMoney",friend.getWebMoney());
					intent.putExtra("key_showmoney",friend.getShowmoney());
				}
				
				startActivity(intent);
			}
			break;
		case R.id.person_portrait:
			if (friend == null) {
				break;
			}
			// The portrait's on-screen position and size are passed to SpaceImageDetailActivity,
			// and overridePendingTransition(0, 0) turns off the default window animation for that
			// start.
			String portraitPath = ToastUtil.formatPath(friend.getImg());
			Intent intent_image = new Intent(context, SpaceImageDetailActivity.class);
			intent_image.putExtra("portraitPath", portraitPath);
			int[] location = new int[2];
			portraitView.getLocationOnScreen(location);
			intent_image.putExtra("locationX", location[0]);
			intent_image.putExtra("locationY", location[1]);
			intent_image.putExtra("width", portraitView.getWidth());
			intent_image.putExtra("height", portraitView.getHeight());
			startActivity(intent_image);
			overridePendingTransition(0, 0);
			break;
		case R.id.layout_personTag:
			// The tag list toggles only when more than one row remains after the first row moved
			// inline, which means seven or more tags.
			if(tagList.size() > 1){
				if(tagListLayout.getVisibility() == View.VISIBLE){
					tagListLayout.setVisibility(View.GONE);
				}else{
					tagListLayout.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.layout_personPhoto:
			// The photo, gift and rating screens each receive the friend's number as the key_num
			// string extra.
			if(friend != null){
				Intent photoIntent = new Intent();
				photoIntent
							.setClass(context, FriendPhotoActivity.class);
				photoIntent.putExtra("key_num",
						friend.getNum() + "");
				startActivity(photoIntent);
			}
			break;
		case R.id.layout_personGift:
			if(friend != null){
				Intent giftIntent = new Intent();
				giftIntent.setClass(context,
						FriendGiftActivity.class);
				giftIntent.putExtra("key_num", friend.getNum() + "");
				startActivity(giftIntent);
			}
			break;
		case R.id.layout_personGoodReputation:
			if(friend != null){
				Intent goodRepIntent = new Intent();
				goodRepIntent.setClass(context,
						DetailEvaluateActivity.class);
				goodRepIntent.putExtra("key_num", friend.getNum()+"");
				startActivity(goodRepIntent);
			}
			
			break;
		case R.id.layout_personCanCallTime:
			if(friend != null){
				// Tapping the call-time row toggles its list; the second divider appears only for
				// role "2" but is hidden on every collapse.
				if(canCallTimeList.getVisibility() == View.VISIBLE){
					canCallTimeLine2.setVisibility(View.GONE);
					canCallTimeList.setVisibility(View.GONE);
				}else{
					if(friend.getRole().equals("2")){
						canCallTimeLine2.setVisibility(View.VISIBLE);
					}
					canCallTimeList.setVisibility(View.VISIBLE);
				}
			}
			break;
		default:
			break;
		}
	}

@Override
public void onRefresh() {
	// The refreshing flag stays set until PersonHandler clears it.
	refreshing = true;
	loadData();
}

/**
 * Does nothing; onCreate disables and hides load-more on the list.
 */
@Override
public void onLoadMore() {
	
}

/**
 * Reloads on every resume, including the first one after onCreate, so returning from the gift,
 * photo or call screens refreshes the profile.
 */
@Override
protected void onResume() {
	super.onResume();
	loadData();
}

/**
 * The back key finishes with the same result code 9 and isAddBadMan extra as the on-screen back
 * button, then still passes the event to the superclass.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	if(keyCode == KeyEvent.KEYCODE_BACK){
		setResult(9, new Intent().putExtra("isAddBadMan", addBadMan));
		finish();
	}
	return super.onKeyDown(keyCode, event);
}

}
