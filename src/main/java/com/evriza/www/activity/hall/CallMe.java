/*
 * Hall screen fragment: a row of tab labels over a ViewPager of four list fragments, a cursor
 * image that slides under the tabs, and a popup sort menu. onCreateView builds these in order:
 * popup menu, tabs from the hall_item array, the fragment list and adapter, then initCursor, which
 * needs rootView already inflated. CallMePageListener, TabClickListener and
 * CallMeItemClickListener keep a reference to this fragment and read and write its package-private
 * fields. These fields are viewPager, tabContainer, fragments, selectedPage, currentPage, the
 * cursor values and the popup menu with its item arrays. A tab click moves the pager. A page
 * change moves the cursor, refills the menu and recolours the tabs.
 */
package com.evriza.www.activity.hall;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evriza.www.activity.callmefriend.FriendFindFragActivity;
import com.evriza.www.adapter.HallFragmentPagerAdapter;
import com.evriza.www.entity.SelectableOption;
import com.evriza.www.fragment.BaseFragment;
import com.evriza.www.fragment.HallActiveFriendFrag;
import com.evriza.www.fragment.HallDiscChargeFrag;
import com.evriza.www.fragment.HallGiftListFrag;
import com.evriza.www.fragment.HallRegListFriendFrag;
import com.evriza.www.util.ScreenUtil;
import com.evriza.www.view.ColumnHorizontalScrollView;
import com.evriza.www.view.HallScrollTextView;
import com.evriza.www.view.ListPopupMenu;
import com.evriza.yy.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *
 *	Name: callMe 
 *	Description:CallMe界面
 */
public class CallMe extends Fragment implements View.OnClickListener {
	private View rootView;
	private Context context;
	private ImageView arrowLeft;
	private ImageView arrowRight;
	private Button personButton;//个人设置
	private Button searchButton;//查询按钮
	private Button selectSexButton;//筛选性别
	private String[] hallItems;//分类展示名
	private FragmentManager fragmentManager;
	/**
	 * 自定义HorizontalScrollView
	 */
	private ColumnHorizontalScrollView columnScrollView;//可滚动的HorizontalScrollView
	/**
	 * Holds one HallScrollTextView per hall item, added in page order; the listeners cast every
	 * child to that type and treat a child's position as its page index.
	 */
	LinearLayout tabContainer;//显示每一个分类名的组件容器
	LinearLayout extraContainer;//Tab隐藏的组件容器
	RelativeLayout columnLayout;//column的外层Layout
	ViewPager viewPager;//每一个分页的Pager
	/**
	 * ViewPager的适配器
	 */
	private HallFragmentPagerAdapter pagerAdapter;
	ImageView cursorImage;// 动画图片
	/**
	 * 当前页面
	 */
	int currentPage = 0;
	/**
	 * Set by initCursor so the cursor image is centred within one page slot; CallMePageListener
	 * derives the per-page step from it and cursorWidth.
	 */
	int cursorOffset;// 动画图片偏移量
	int cursorWidth = 0;// 动画图片宽度
	/**
	 * Replaced on each page change; only the latest animation object is kept.
	 */
	Animation cursorAnimation = null;// 动画
	/**
	 * Fragements集合
	 */
	ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();//头部导航条中的Fragment
	/** 当前选中的栏目 */
	int selectedPage = 0;// 上次切换的页面
	private int screenWidth = 0;// 屏幕宽度
	private int columnWidth = 0;// Item宽度
	private int unusedFlag = 0;
	/**
	 * Rebuilt from hall_item on every onCreateView; only the first entry is marked selected.
	 */
	private List<SelectableOption> columnItems = new ArrayList<SelectableOption>();

	//公共Fragments
	HallActiveFriendFrag activeFriendFrag;
	HallDiscChargeFrag discChargeFrag;
	HallGiftListFrag giftListFrag;
	HallRegListFriendFrag regListFriendFrag;
	
	/**
	 * 弹出式菜单
	 */
	ListPopupMenu popupMenu;
	/**
	 * The three arrays are loaded once per view creation, and CallMePageListener picks one per
	 * page: array 1 for pages 0 and 3, array 2 for page 1, array 3 for page 2.
	 */
	String[] popMenuItems1;//鲜花榜、排行榜、优质主播
	String[] popMenuItems2;//上线时间
	String[] popMenuItems3;//鲜花榜、排行榜
	/**
	 * -1 means the menu choice is not a sort, 1 means the sex sort; it is passed to refreshData
	 * only for the friends page or menu position 3.
	 */
	int sortType;//排序类型
	/**
	 * Set by CallMeItemClickListener from the menu position and the current page just before it
	 * calls refreshData.
	 */
	int refreshType = 0;//当前Fragement的刷新类型
	private boolean pendingFlag = false;
	private String logTag = "CallMe";

	/**
	 * Listeners hold this fragment instance, so they are created once with it and reused when the
	 * view is rebuilt.
	 */
	public OnPageChangeListener pageChangeListener = new CallMePageListener(this);
	
	/**弹出菜单Item点击事件*/
	AdapterView.OnItemClickListener itemClickListener = new CallMeItemClickListener(this);
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		context = getActivity();
		rootView = LayoutInflater.from(context).inflate(
				R.layout.callme, null);
		screenWidth = ScreenUtil.getWindowsWidth(getActivity());// 获取分辨率宽度

		// The menu starts with popMenuItems1 because page 0 is shown first, matching what
		// CallMePageListener adds for page 0.
		popupMenu = new ListPopupMenu(context,0);
		/**弹出式菜单初始化*/
		Resources res = getResources();
		popMenuItems1 = res.getStringArray(R.array.pop_menu_item1);
		popMenuItems2 = res.getStringArray(R.array.pop_menu_item2);
		popMenuItems3 = res.getStringArray(R.array.pop_menu_item3);
		popupMenu.addItems(popMenuItems1);//默认显示鲜花、排行、优质主播
		popupMenu.setOnItemClickListener(itemClickListener);//绑定监听事件
		
		/**初始化HallScrollTextView*/
		columnScrollView = (ColumnHorizontalScrollView) rootView
				.findViewById(R.id.mColumnHorizontalScrollView);
		tabContainer = (LinearLayout) rootView
				.findViewById(R.id.mRadioGroup_content);
		columnLayout = (RelativeLayout) rootView.findViewById(R.id.rl_column);
		
		viewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
		arrowLeft = (ImageView) rootView.findViewById(R.id.arrows_left);
		arrowRight= (ImageView) rootView.findViewById(R.id.arrows_right);
		
		personButton = (Button) rootView.findViewById(R.id.btn_person);
		searchButton = (Button) rootView.findViewById(R.id.btn_serch);
		selectSexButton = (Button) rootView.findViewById(R.id.btn_selectSex);
		personButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		selectSexButton.setOnClickListener(this);
		
		// Four tabs share the screen width, e.g. 1080 px gives 270 px per tab; any tabs beyond
		// four scroll horizontally.
		columnWidth = screenWidth / 4 ;// 计算每个item项的宽度
		hallItems = getResources().getStringArray(R.array.hall_item);
		// 添加每一个分类名（视图重建时先清空）
		columnItems.clear();
		for (int i = 0; i < hallItems.length; i++) {
			SelectableOption item = new SelectableOption();
			// Item ids start at 1, while tab view ids and page indices start at 0.
			item.setId(i + 1);
			item.setName(hallItems[i]);
			if (i == 0) {
				item.setSelect(1);// 默认选中第一项
			} else {
				item.setSelect(0);
			}
			columnItems.add(item);
		}
		/** 初始化分类名 */
		tabContainer.removeAllViews();
		int count = columnItems.size();
		columnScrollView.setParam(getActivity(), screenWidth, columnWidth,
				arrowLeft, arrowRight, tabContainer, extraContainer);
		for (int i = 0; i < count; i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			HallScrollTextView columnTextView = new HallScrollTextView(context,columnWidth);
			columnTextView.setTextAppearance(context,R.style.top_category_scroll_view_item_text);
			if(i==0){//第一个默认为选中状态
				columnTextView.setTextColor(context.getResources().getColor(R.color.hall_selectTextColor));
			}else{
				columnTextView.setTextColor(context.getResources().getColor(R.color.hall_normalTextColor));
			}
			columnTextView.setGravity(Gravity.CENTER);
			// The view id equals the tab index; TabClickListener finds the page by child position
			// instead, so both stay in step only while tabs are added in order.
			columnTextView.setId(i);
			columnTextView.setText(columnItems.get(i).getName());
			// Only the tab matching selectedPage gets the selected state here, while the selected
			// text colour always goes to index 0.
			if (selectedPage == i) {
				columnTextView.setSelected(true);//默认选中状态为第1项
			}
			// Each tab gets its own listener instance, all pointing back to this fragment.
			columnTextView.setOnClickListener(new TabClickListener(this));
			
			tabContainer.addView(columnTextView, i, params);
		}
		// Cleared so a rebuilt view does not append a second set of four fragments.
		fragments.clear();// 清空fragment 容器
		fragmentManager = getActivity().getSupportFragmentManager();
		
		activeFriendFrag = new HallActiveFriendFrag();
		discChargeFrag = new HallDiscChargeFrag();
		giftListFrag = new HallGiftListFrag();
		regListFriendFrag = new HallRegListFriendFrag();
		
		// This order fixes the page indices: 0 HallActiveFriendFrag, 1 HallRegListFriendFrag, 2
		// HallGiftListFrag, 3 HallDiscChargeFrag. CallMeItemClickListener's checks for pages 1 and
		// 2 and the per-page menu arrays depend on it.
		fragments.add(activeFriendFrag);//动态
		fragments.add(regListFriendFrag);//好友
		fragments.add(giftListFrag);//礼物
		fragments.add(discChargeFrag);
		
		// The adapter uses getFragmentManager(), the manager this fragment belongs to, not the
		// activity manager stored in fragmentManager.
		pagerAdapter = new HallFragmentPagerAdapter(getFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Called last because it looks up the cursor view in rootView and divides the width by the
		// page count, which is 4 here.
		initCursor(fragments.size());// 初始化动画
		return rootView;
	}

	/**
	 * Places the cursor under the first tab by translating the image matrix. The drawable is
	 * decoded only to read its width. count must be non-zero. Example: a 1080 px screen, 4 pages
	 * and a 60 px cursor give (270 − 60) / 2 = 105 px, centring the cursor in the first 270 px
	 * slot.
	 */
	public void initCursor(int count) {
		cursorWidth = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.cursor).getWidth();// 获取图片宽度
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		//Matrix在水平方向上的偏移量 = (屏幕宽度/num - 图片宽度)/2
		cursorOffset = (screenW / count - cursorWidth) / 2;
		cursorImage = (ImageView) rootView.findViewById(R.id.img_cursor);
		Matrix matrix = new Matrix(); 
		matrix.setTranslate(cursorOffset, 0);
		cursorImage.setImageMatrix(matrix);// 设置初始位置  
	}

	/**顶部控制按钮的点击监听*/
	@Override
	public void onClick(View v) {
		// Only the three top buttons register this listener; any other id falls through without
		// action.
		switch (v.getId()) {
		  case R.id.btn_person://进入设置页面
			 MainActivity.ShowSlidingMenu();
			 break;
		  case R.id.btn_selectSex://选择性别
			  popupMenu.showAsDropDown(v);
			  break;
		  case R.id.btn_serch://打开查询页面
			  startActivity(new Intent(context, FriendFindFragActivity.class));
			  break;
		}
	}
	
	
	@Override
	public void onDetach() {
		super.onDetach();
		// After detaching, reflection sets the support Fragment's private mChildFragmentManager
		// field to null, so the next attach does not keep the child manager from the earlier
		// attachment.
		try {   
			//java反射获取成员变量方法  
		    Field childFragmentManager = Fragment.class  
		            .getDeclaredField("mChildFragmentManager");  
		    childFragmentManager.setAccessible(true);  
		    childFragmentManager.set(this, null);  
		      
		} catch (NoSuchFieldException e) {  
		     // this support library has no child fragment manager: nothing to reset
		} catch (IllegalAccessException e) {  
		     // With setAccessible(true) this path is not expected; if it happens it is rethrown
		     // unchecked.
		     throw new RuntimeException(e);  
		}  
	}
}
