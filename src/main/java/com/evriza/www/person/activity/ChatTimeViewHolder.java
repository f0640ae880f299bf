/*
 * Caches the time label and delete button of one chat-time row so getView does not repeat
 * findViewById on recycled rows.
 */
package com.evriza.www.person.activity;

import android.widget.Button;
import android.widget.TextView;

public final class ChatTimeViewHolder {
	final ChatTimeAdapter adapter;
	TextView timeText;
	Button deleteButton;
	
	public ChatTimeViewHolder(ChatTimeAdapter timeAdapter) {
		adapter = timeAdapter;
	}
}
