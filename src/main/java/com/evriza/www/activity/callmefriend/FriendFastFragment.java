/*
 * A quick search tab. A search can start from a typed keyword or from a tap on a tag in either of
 * two tag grids, one labelled girl and one boy. Both paths end in startSearch, which opens
 * SearchFriendResultActivity. The tag map, lists and adapters are package-visible fields, filled
 * by FriendFastDataTask, which onCreateView starts last. Grid taps go to the two item listeners
 * built with this fragment.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.evriza.www.adapter.FindFriendTagAdapter;
import com.evriza.www.entity.ImpressionTag;
import com.evriza.www.util.ToastUtil;
import com.evriza.www.view.SearchGridView;
import com.evriza.yy.R;

import java.util.List;
import java.util.Map;

// 快速搜索

public class FriendFastFragment extends Fragment implements View.OnClickListener {
	Context context;
	private View rootView;
	private EditText keywordEdit;
	private Button searchButton;
	Map<String, List<ImpressionTag>> tagsByGroup;
	List<ImpressionTag> boyTags;
	List<ImpressionTag> girlTags;
	FindFriendTagAdapter girlTagAdapter;
	FindFriendTagAdapter boyTagAdapter;
	SearchGridView girlGrid;
	SearchGridView boyGrid;
	AdapterView.OnItemClickListener girlItemClickListener = new FriendFastFirstListClickListener(
			this);
	AdapterView.OnItemClickListener boyItemClickListener = new FriendFastSecondListClickListener(
			this);

	/**
	 * A searchWay of 0 sends searchText as key_keywords; any other value sends it as key_stid,
	 * with searchWay itself as key_type.
	 */
	final void startSearch(int searchWay, String searchText) {
		Intent intent = new Intent(context, SearchFriendResultActivity.class);
		intent.putExtra("key_type", searchWay);
		if (searchWay == 0) {
			intent.putExtra("key_keywords", searchText);
		} else {
			intent.putExtra("key_stid", searchText);
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			String text = keywordEdit.getText().toString();
			// Only an empty string is refused with a toast; a text of spaces such as "  " still
			// starts a keyword search.
			if (text != null && !"".equals(text)) {
				startSearch(0, text);
			} else {
				ToastUtil.showToast(context, "输入内容为空!");
			}
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		rootView = LayoutInflater.from(context).inflate(R.layout.fast_search,
				null);
		keywordEdit = (EditText) rootView.findViewById(R.id.friendSearchKey);
		searchButton = (Button) rootView.findViewById(R.id.btn_search);
		girlGrid = (SearchGridView) rootView
				.findViewById(R.id.grid_girl_search_tag);
		boyGrid = (SearchGridView) rootView
				.findViewById(R.id.grid_boy_search_tag);
		searchButton.setOnClickListener(this);
		// A transparent selector removes the grid's default highlight on tapped tags.
		girlGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		boyGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		girlGrid.setOnItemClickListener(girlItemClickListener);
		boyGrid.setOnItemClickListener(boyItemClickListener);
		// Started after the grids and their listeners are in place, so the task can fill the grids
		// when it returns.
		new FriendFastDataTask(this).execute();
		return rootView;
	}
}
