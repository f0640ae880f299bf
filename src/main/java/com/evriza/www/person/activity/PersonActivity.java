/*
 * Shows a user profile page as a Fragment: onCreateView inflates the layout, reads a UserSummary
 * and a call state from the fragment arguments, looks up every view, attaches grid adapters and
 * click listeners, then calls bindPersonData to fill the views from that user. Taps on the rows
 * open other screens through onClick; the topic and blacklist screens share request code 6, and
 * onActivityResult writes what they return back into both user and the matching text view. The
 * user object, the tagList rows and the static phoneIcon are shared between binding, result
 * handling and clicks. Each onResume starts a new MeterCenterTask and an analytics page, onPause
 * ends the page, and onDestroy cancels the last task.
 */
package com.evriza.www.person.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.activity.DetailEvaluateActivity;
import com.evriza.www.activity.hall.MainActivity;
import com.evriza.www.adapter.PhotoAdapter;
import com.evriza.www.adapter.VoiceTagAdapter;
import com.evriza.www.entity.Constants;
import com.evriza.www.entity.UserSummary;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.yy.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.umeng.analytics.MobclickAgent;

/**
 * The fragment is itself the single click listener for the return button and every clickable row,
 * and onClick tells them apart by view id.
 */
public class PersonActivity extends Fragment implements View.OnClickListener {
    /**
     * Host activity captured in onCreateView; it is used as the Context for intents, adapters and
     * image loading, so nothing here works before that call.
     */
    Context context;
    private ListView tagListView;
    private GridView photoGrid, giftGrid, voiceShowGrid;
    private VoiceTagAdapter tagAdapter;
    /**
     * Holds the second and later rows of grouped voice tags built by bindPersonData; onClick reads
     * its size to decide whether the tag list can be toggled.
     */
    private List<String> tagList = new ArrayList<String>();
    private ImageView portraitView, sexIcon, vipIcon;
    /**
     * Static so that the static setCstate can reach it; it points at the view found by the most
     * recent onCreateView of any instance.
     */
    private static ImageView phoneIcon;
    private LinearLayout photoGridLayout, tagListLayout;
    LinearLayout loadingLayout;
    private TextView nameText, idText, ageText, photoCountText, photoNumText,
            infoText, phoneTimeText, aimText, moneyText, setPhoneText, tagText,
            giftCountText, voiceShowCountText, evaluateText, badManText,
            systemMsgText, voiceShowText;
    private RelativeLayout photoLayout, aimLayout, moneyLayout,
            phoneTimeLayout, setPhoneLayout, personPhotoLayout, giftLayout,
            badManLayout, evaluateLayout, systemMsgLayout, baseInfoLayout,
            tagLayout, sexAgeLayout, voiceShowLayout;
    private PhotoAdapter photoAdapter, giftAdapter, voiceShowAdapter;
    /**
     * Replaced on every onResume and cancelled in onDestroy, so only the task from the latest
     * resume is cancelled.
     */
    private MeterCenterTask loadTask;
    private Button returnButton;
    /**
     * Parcelable read from the "detailUser" argument; it is updated in place by onActivityResult
     * so later reads see edited topics and blacklist counts.
     */
    UserSummary user;
    private boolean initialized = false;
    private boolean paused = false;
    private final int displayLimit = 5;
    private int callState;
    private View rootView;
    private String pageName = "PersonActivity";

    /**
     * Requires phoneIcon to be set by onCreateView and value to be non-null. For "2" or "5" the
     * icon is made visible; any other value only swaps its background and leaves visibility as it
     * was.
     */
    public static void setCstate(String value) {
        if (value.equals("2") || value.equals("5")) {
            phoneIcon.setVisibility(View.VISIBLE);
        } else {
            phoneIcon.setBackgroundResource(R.drawable.hall_list_item_no);
        }
    }

    /**
     * Fills every profile view from user in one pass; nothing happens when user is null. All
     * exceptions are caught and dropped, so a failure part way through, such as a non-numeric
     * praise value, leaves the views bound before it set and those after it untouched.
     */
    protected final void bindPersonData() {
        try {
            String sex = null;
            if (user != null) {
                if (user.getImg() != null && !"".equals(user.getImg())) {
                    String img = user.getImg();
                    // Portraits with a path starting with "/storage" are local files loaded
                    // through Picasso. Any other value is treated as a URL and fetched through
                    // AsyncImageLoader.
                    if (img.startsWith("/storage")) {
                        // 本地图片
                        Picasso.with(context).load(new File(img))
                                .into(portraitView);
                    } else {
                        // 网络图片

                        AsyncImageLoader.getInstance().requestBitmap(img,
                                portraitView);
                    }
                }
                    // The sex label and its background are set with or without an image. An
                    // empty sex value leaves sex null, and StringBuilder then prints "null" in
                    // infoText below.
                    if (!TextUtils.isEmpty(user.getSex())) {
                        if (user.getSex().equals("1")) {
                            sex = "男";
                            sexAgeLayout
                                    .setBackgroundResource(R.drawable.hall_list_item_male);
                            sexIcon.setImageResource(R.drawable.user_male);
                        } else {
                            sex = "女";
                            sexAgeLayout
                                    .setBackgroundResource(R.drawable.hall_list_item_female);
                            sexIcon.setImageResource(R.drawable.user_female);
                        }
                    }

                // Copies avatar and nickname into Constants statics so other screens can read them
                // after this page binds.
                Constants.avatar = user.getImg();
                Constants.nickName = user.getNick();
                nameText.setText(Constants.nickName);
                idText.setText("ID号:" + user.getNum());
                ageText.setText(user.getAge());
                // A null call state throws here, which ends the whole bind through the outer
                // catch.
                setCstate(user.getCstate());
                // Only the exact, case-sensitive string "True" shows the VIP icon; "true" or "1"
                // hide it.
                if (user.getIsvip().equals("True")) {
                    vipIcon.setVisibility(View.VISIBLE);
                } else {
                    vipIcon.setVisibility(View.GONE);
                }
                voiceShowLayout.setVisibility(View.GONE);
                // Visibility is decided by the photo count string, but the number shown is the
                // size of the stphotos list, so the two can differ.
                if (user.getPhotoCount().equals("")
                        || user.getPhotoCount().equals("0")) {
                    photoLayout.setVisibility(View.GONE);
                } else {
                    photoLayout.setVisibility(View.VISIBLE);
                    photoCountText.setText(new StringBuilder().append(
                            user.getStphotos().size()).toString());
                }
                infoText.setText(new StringBuilder().append(sex).append(" ")
                        .append(user.getAge()).append("岁  ")
                        .append(user.getAddr()).toString());
                phoneTimeText.setText(new StringBuilder().append(
                        user.getCalltotal()).append("分钟").toString());
                // A non-empty topic fills the text but never makes aimLayout visible again; an
                // empty one hides the whole row.
                if (!user.getChattopics().equals("")) {
                    aimText.setText(user.getChattopics());
                } else {
                    aimLayout.setVisibility(View.GONE);
                }
                moneyText.setText(user.getMoney());
                // Only "0" to "3" give a label; any other value leaves talltypeText null, which
                // StringBuilder appends as "null".
                String talltypeText = null;
                if (user.getTalltype().equals("0")) {
                    talltypeText = "所有人";
                } else if (user.getTalltype().equals("1")) {
                    talltypeText = "仅好友";
                } else if (user.getTalltype().equals("2")) {
                    talltypeText = "异性";
                } else if (user.getTalltype().equals("3")) {
                    talltypeText = "同性";
                }
                // Requires servicetime to hold at least two entries, joined as start and end of
                // the call window, followed by the audience label.
                setPhoneText.setText(new StringBuilder()
                        .append(user.getServicetime().get(0)).append("——")
                        .append(user.getServicetime().get(1)).append("         ")
                        .append(talltypeText).toString());
                photoNumText.setText(user.getPhotoCount());
                photoAdapter.notifyDataChanged(user.getStphotos());

                ArrayList<String> tag = new ArrayList<String>();
                StringBuilder sb = new StringBuilder();

                // Cleared first because the short-list branch appends to it and a rebind would
                // otherwise repeat the tags.
                tagText.setText("");

                // Groups tags three per row, the first two followed by two spaces. With five tags
                // a..e: k=0,1 build "a  b  ", k=2 adds "c" and stores "a  b  c", k=3 restarts with
                // "d  ", k=4 is last and stores "d  e  ".
                if (user.getVoicetag().size() > 3) {
                    tagList.clear();
                    for (int k = 0; k < user.getVoicetag().size(); k++) {
                        if (k % 3 == 0 && k != 0) {
                            sb.delete(0, sb.length());
                            sb.append(
                                    new StringBuilder().append(
                                            user.getVoicetag().get(k).get(0))
                                            .append("  ").toString());
                            if (k == user.getVoicetag().size() - 1) {
                                tagList.add(sb.toString());
                            }
                        } else if (k % 3 == 2) {
                            sb.append(user.getVoicetag().get(k).get(0));
                            tagList.add(sb.toString());
                        } else {

                            sb.append(
                                    new StringBuilder().append(
                                            user.getVoicetag().get(k).get(0))
                                            .append("  ").toString());

                            if (k == user.getVoicetag().size() - 1) {
                                tagList.add(sb.toString());
                            }
                        }
                    }
                    // The first row goes into tagText and is removed, so tagList keeps only the
                    // rows shown in the expandable list; in the five-tag example that is one row.
                    tagText.append(tagList.get(0));
                    tagList.remove(0);
                    int count = tagList.size();
                    // The list container is sized to exactly one tag-row height per remaining row,
                    // for example 3 rows give 3 times person_voiceTag_height.
                    LayoutParams lp = new LayoutParams(
                            LayoutParams.FILL_PARENT,
                            count
                                    * (int) getResources()
                                    .getDimension(
                                            R.dimen.person_voiceTag_height));
                    tagListLayout.setLayoutParams(lp);
                    tagAdapter.notifyDataChanged(tagList);
                    tagListView.setAdapter(tagAdapter);
                } else {
                    // Three or fewer tags are all appended to tagText on one line, and tagList is
                    // left as it was.
                    for (int j = 0; j < user.getVoicetag().size(); j++) {
                        tag.add(user.getVoicetag().get(j).get(0));
                        tagText.append(new StringBuilder().append(tag.get(j))
                                .append("  ").toString());
                    }
                }
                giftCountText.setText(user.getGiftcount());
                giftAdapter.notifyDataChanged(user.getGiftlist());
                voiceShowAdapter.notifyDataChanged(user.getVoiceshow());
                voiceShowCountText.setText(new StringBuilder().append(
                        user.getVoicecount()).append("条").toString());
                // The praise string is parsed as a float and capped: "120.5" shows "100%", while
                // "85" is shown as given, "85%".
                if (Float.parseFloat(user.getPraise()) > 100) {
                    evaluateText.setText("100%");
                } else {
                    evaluateText.setText(new StringBuilder().append(
                            user.getPraise()).append("%").toString());
                }
                badManText.setText(new StringBuilder().append(
                        user.getBcount()).append("人").toString());
                systemMsgText.setText(new StringBuilder().append(
                        user.getScount()).append("条未读").toString());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Created at construction with a reference to this fragment, before any view exists.
     */
    protected Handler handler = new PersonActivityHandler(this);

    /**
     * 处理话题修改和黑名单人数的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both PersonInfoTopicActivity and PersonBadManActivity are started with request code 6,
        // so the result code is what tells their results apart; other request codes, such as 0
        // from the base info screen, are ignored here.
        if (requestCode == 6) {
            String topics;
            switch (resultCode) {
                case 3:
                    // Result code 3 carries the edited topic; an empty or missing topic changes
                    // nothing, and aimLayout keeps whatever visibility binding gave it.
                    topics = data.getStringExtra("key_topic");
                    if (topics != null && !"".equals(topics)) {
                        if (user != null && !TextUtils.isEmpty(topics)) {
                            user.setChattopics(topics);
                        }
                        aimText.setText(topics);
                    }
                    break;
                case 8:
                    // Result code 8 carries the blacklist count as an int, defaulting to 0 when
                    // absent, and it is stored back into user as a String.
                    int badManCount = data.getIntExtra("key_badman", 0);
                    if (user != null) {
                        user.setBcount(String.valueOf(badManCount));
                    }
                    badManText.setText(new StringBuilder().append(badManCount)
                            .append("人").toString());
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through and do nothing.
        switch (v.getId()) {
            case R.id.rl_person_baseInfo:
                Intent toInfo = new Intent();
                toInfo.setClass(context, PersonBaseInfoActivity.class);
                if (user != null)
                    toInfo.putExtra("key_user", user);

                // Request code 0 gets no handling in onActivityResult, so edits on that screen are
                // not reflected here until the page is bound again.
                startActivityForResult(toInfo, 0);
                break;
            case R.id.btn_return:
                MainActivity.ShowSlidingMenu();
                break;
            case R.id.layout_personPhoto:
                Intent toPhoto = new Intent();
                toPhoto.setClass(context, PersonPhotoActivity.class);
                // Photo, gift, money, call-record and evaluation screens all receive
                // Constants.account as "key_num", converted to a String.
                toPhoto.putExtra("key_num", new StringBuilder().append(
                        Constants.account).toString());
                startActivity(toPhoto);
                break;
            case R.id.layout_personGift:
                Intent toGift = new Intent();
                toGift.setClass(context, PersonGiftActivity.class);
                // Unlike the other rows, this passes Constants.account without converting it, so
                // the extra keeps that field's own type.
                toGift.putExtra("key_num", Constants.account);
                startActivity(toGift);
                break;
            case R.id.layout_personAim:
                Intent toTopic = new Intent();
                toTopic.setClass(context, PersonInfoTopicActivity.class);
                if (user != null) {
                    toTopic.putExtra("key_topic", user.getChattopics());
                }
                // Passes the current topic so the editor can start from it; the edited value comes
                // back through onActivityResult with result code 3.
                startActivityForResult(toTopic, 6);
                break;
            case R.id.layout_personMoney:
                Intent toMoney = new Intent();
                toMoney.setClass(context, PersonMoneyDetail.class);
                toMoney.putExtra("key_num", new StringBuilder().append(
                        Constants.account).toString());
                startActivity(toMoney);
                break;
            case R.id.layout_personPhoneTime:
                Intent toCall = new Intent();
                toCall.setClass(context, PersonCallRecordsActivity.class);
                toCall.putExtra("key_num", new StringBuilder().append(
                        Constants.account).toString());
                startActivity(toCall);
                break;
            case R.id.layout_personSetPhone:
                Intent toSet = new Intent();
                toSet.setClass(context, PersonSetPhoneActivity.class);
                startActivity(toSet);
                break;
            case R.id.layout_personTag:
                Log.i("zzj", new StringBuilder().append(tagList.size())
                        .toString());
                // The toggle works only when more than three rows remain after the first is moved
                // to tagText, which needs at least 13 tags (five rows of three, minus one).
                if (tagList.size() > 3) {
                    if (tagListLayout.getVisibility() == LinearLayout.VISIBLE) {
                        tagListLayout.setVisibility(View.GONE);
                    } else {
                        tagListLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.ll_photo_grid:
                Intent toPhotoGrid = new Intent();
                toPhotoGrid.setClass(context, PersonPhotoActivity.class);
                toPhotoGrid.putExtra("key_num", new StringBuilder().append(
                        Constants.account).toString());
                startActivity(toPhotoGrid);
                break;
            case R.id.layout_personEvaluate:
                Intent toEvaluate = new Intent();
                toEvaluate.setClass(context, DetailEvaluateActivity.class);
                toEvaluate.putExtra("key_num", new StringBuilder().append(
                        Constants.account).toString());
                // Marks the evaluation screen as opened for the same account that key_num names.
                toEvaluate.putExtra("key_isself", true);
                startActivity(toEvaluate);
                break;
            case R.id.layout_personBadMan:
                Intent toBadMan = new Intent();
                toBadMan.setClass(context, PersonBadManActivity.class);
                // Shares request code 6 with the topic editor; its result is recognised by result
                // code 8.
                startActivityForResult(toBadMan, 6);
                break;
            case R.id.layout_person_system_msg:
                Intent toSystemMsg = new Intent();
                toSystemMsg.setClass(context, PersonSystemMessageActivity.class);
                startActivity(toSystemMsg);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getActivity();
        // Inflated without a parent; the Fragment framework attaches the returned view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.person, null);
        Bundle bundle = getArguments();
        // Arguments must be present, since getArguments is dereferenced directly; callState is
        // stored for later use.
        user = bundle.getParcelable("detailUser");
        callState = bundle.getInt("callStates");
        returnButton = (Button) rootView.findViewById(R.id.btn_return);
        TextView titleText = (TextView) rootView.findViewById(R.id.title_tx);
        titleText.setText("个人主页");
        portraitView = (ImageView) rootView.findViewById(R.id.person_portrait);
        sexIcon = (ImageView) rootView.findViewById(R.id.imgSex);
        // Assigns the static field, which makes setCstate usable from this point on.
        phoneIcon = (ImageView) rootView.findViewById(R.id.person_isPhone);
        vipIcon = (ImageView) rootView.findViewById(R.id.person_isvip);
        nameText = (TextView) rootView.findViewById(R.id.person_name);
        idText = (TextView) rootView.findViewById(R.id.person_num);
        voiceShowText = (TextView) rootView
                .findViewById(R.id.person_voiceshow);
        ageText = (TextView) rootView.findViewById(R.id.person_age);
        photoCountText = (TextView) rootView.findViewById(R.id.person_photo);
        photoNumText = (TextView) rootView.findViewById(R.id.personPhotoNum);
        infoText = (TextView) rootView.findViewById(R.id.txt_personInfo);
        phoneTimeText = (TextView) rootView
                .findViewById(R.id.txt_personPhoneTime);
        aimText = (TextView) rootView.findViewById(R.id.txt_personAim);
        moneyText = (TextView) rootView.findViewById(R.id.txt_personMoney);
        setPhoneText = (TextView) rootView.findViewById(R.id.tv_personSetPhone);
        tagText = (TextView) rootView.findViewById(R.id.tv_personTag);
        giftCountText = (TextView) rootView.findViewById(R.id.personGiftNum);
        voiceShowCountText = (TextView) rootView
                .findViewById(R.id.personVoiceShowNum);
        evaluateText = (TextView) rootView
                .findViewById(R.id.tv_personEvaluate);
        badManText = (TextView) rootView.findViewById(R.id.tv_personBadMan);
        systemMsgText = (TextView) rootView
                .findViewById(R.id.tv_person_system_msg);
        photoGrid = (GridView) rootView.findViewById(R.id.photo_gird_view);
        giftGrid = (GridView) rootView.findViewById(R.id.gift_gird_view);
        voiceShowGrid = (GridView) rootView
                .findViewById(R.id.voiceshow_gird_view);
        baseInfoLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_person_baseInfo);
        loadingLayout = (LinearLayout) rootView
                .findViewById(R.id.rl_loading_layout);
        sexAgeLayout = (RelativeLayout) rootView
                .findViewById(R.id.sexAndAgeLayout);
        voiceShowLayout = (RelativeLayout) rootView
                .findViewById(R.id.voiceshowLayout);
        photoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_photo);
        aimLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personAim);
        moneyLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personMoney);
        phoneTimeLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personPhoneTime);
        setPhoneLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personSetPhone);
        personPhotoLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personPhoto);
        giftLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personGift);
        badManLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personBadMan);
        evaluateLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personEvaluate);
        systemMsgLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_person_system_msg);
        tagLayout = (RelativeLayout) rootView
                .findViewById(R.id.layout_personTag);
        photoGridLayout = (LinearLayout) rootView
                .findViewById(R.id.ll_photo_grid);
        tagListLayout = (LinearLayout) rootView.findViewById(R.id.ll_personTag);

        tagListView = (ListView) rootView.findViewById(R.id.listView_tag);
        // Adapters must exist before bindPersonData, which pushes the photo, gift, voice-show and
        // tag data into them.
        tagAdapter = new VoiceTagAdapter(context);
        photoAdapter = new PhotoAdapter(context);
        giftAdapter = new PhotoAdapter(context);
        voiceShowAdapter = new PhotoAdapter(context);
        photoGrid.setAdapter(photoAdapter);
        giftGrid.setAdapter(giftAdapter);
        voiceShowGrid.setAdapter(voiceShowAdapter);

        // One listener instance serves all rows; the grid item listeners are separate objects that
        // hold this fragment.
        returnButton.setOnClickListener(this);
        baseInfoLayout.setOnClickListener(this);
        aimLayout.setOnClickListener(this);
        moneyLayout.setOnClickListener(this);
        phoneTimeLayout.setOnClickListener(this);
        setPhoneLayout.setOnClickListener(this);
        personPhotoLayout.setOnClickListener(this);
        giftLayout.setOnClickListener(this);
        badManLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        systemMsgLayout.setOnClickListener(this);
        photoGridLayout.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
        photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
        giftGrid.setOnItemClickListener(new GiftGridItemClickListener(this));
        // Runs last because it writes into every view and adapter set up above.
        bindPersonData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with true allows the running task to be interrupted; clearing the field drops
        // the reference to it.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume so each visible period is reported as one page view
        // under pageName.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // A fresh task is needed on every resume because an AsyncTask instance can be executed
        // only once.
        loadTask = new MeterCenterTask(this);
        loadTask.execute();
    }
}
