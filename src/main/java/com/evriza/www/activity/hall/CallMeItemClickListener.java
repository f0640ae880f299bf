/*
 * Handles a tap in CallMe's popup menu. It maps the menu position plus the current page
 * (owner.selectedPage) to a refreshType, and for the friends page or the sex sort also to a
 * sortType. It calls refreshData on that page's fragment, reloads it and closes the menu.
 * CallMePageListener fills the menu differently per page, so one position can mean different
 * lists.
 */
package com.evriza.www.activity.hall;

import android.view.View;
import android.widget.AdapterView;

/**弹出菜单列表事件点击监听*/
final class CallMeItemClickListener implements AdapterView.OnItemClickListener {
	final CallMe owner;
	CallMeItemClickListener(CallMe owner){
		this.owner = owner;
	}
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		switch(position){
		case 0://鲜花榜
			 // Example: position 0 on page 2 gives refreshType 0, while on pages 0, 1 or 3 it
			 // gives 1.
			 if(owner.selectedPage == 2){//在礼物页面，鲜花作为礼物刷新的一个选项
				 owner.refreshType = 0;//礼物-鲜花榜
			 }else{
				 owner.refreshType = 1;//鲜花榜
			 }
			// Only page 1 takes the two-argument refreshData, with sortType -1.
			if(owner.selectedPage == 1){//好友页面鲜花刷新
				  owner.sortType = -1;//表示不是查询排序
				owner.fragments.get(owner.selectedPage).refreshData(owner.refreshType, owner.sortType);
			}else{
				owner.fragments.get(owner.selectedPage).refreshData(owner.refreshType);
			}
		  break;
		case 1://排行榜或在线好友
			if(owner.selectedPage == 2){
				 owner.refreshType = 1;//礼物-排行榜
			}else{
				 owner.refreshType = 2;//好友-在线
			}
			if(owner.selectedPage == 1){
				 owner.sortType = -1;//表示不是查询排序
				owner.fragments.get(owner.selectedPage).refreshData(owner.refreshType, owner.sortType);
			}else{
				owner.fragments.get(owner.selectedPage).refreshData(owner.refreshType);
			}
			 break;
		case 2://优质主播
			owner.refreshType = 0;
			if(owner.selectedPage == 1){
				owner.sortType = -1;//表示不是查询排序
				owner.fragments.get(owner.selectedPage).refreshData(owner.refreshType, owner.sortType);
			}else{
				owner.fragments.get(owner.selectedPage).refreshData(owner.refreshType);
			}
			break;
		// Position 3 uses the two-argument form on whatever page is current.
		case 3://性别排序
			owner.sortType = 1;//表示性别排序
			owner.refreshType = 0;
			owner.fragments.get(owner.selectedPage).refreshData(owner.refreshType, owner.sortType);
		   break;
		}
		// Runs for every position, so a position outside 0–3 only reloads the page.
		owner.fragments.get(owner.selectedPage).loadAllData();
		owner.popupMenu.dismiss();
	}
}
