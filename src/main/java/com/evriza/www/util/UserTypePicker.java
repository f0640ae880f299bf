/*
 * A label list is filled in the constructor; onFinishInflate adds the usertype_picker layout,
 * gives the list to its wheel and selects the first label. The getters read the wheel, so they
 * work only after inflation.
 */
package com.evriza.www.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evriza.www.view.ScrollerNumberPicker;
import com.evriza.yy.R;

import java.util.ArrayList;

/**
 * Picks the user type to search for. A type's index is the role the search sends: 0 any,
 * 1 ordinary user, 2 angel.
 */
public class UserTypePicker extends LinearLayout {

	ScrollerNumberPicker userTypePicker;

	private ArrayList<String> userTypes = new ArrayList<String>();

	public UserTypePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The order of these adds fixes each label's index.
		userTypes.add("不限");
		userTypes.add("普通用户");
		userTypes.add("天使");
	}

	public String getUserTypeSelect() {
		return userTypePicker.getSelectedText();
	}

	public int getUserTypeID() {
		// Looks the selected text up in the list: "天使" gives 2, and text not in the list gives -1.
		return userTypes.indexOf(userTypePicker.getSelectedText());
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		LayoutInflater.from(getContext()).inflate(R.layout.usertype_picker, this);

		userTypePicker = (ScrollerNumberPicker) findViewById(R.id.userType);
		userTypePicker.setData(userTypes);
		userTypePicker.setDefault(0);
	}
}
