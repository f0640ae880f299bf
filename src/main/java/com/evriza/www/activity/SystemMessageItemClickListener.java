package com.evriza.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.SystemMessage;

final class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {
    final SystemMessageActivity activity;

    SystemMessageItemClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        // The header (0) and the load-more footer (past the list) are no message.
        if (activity.newMessages == null || i < 1 || i > activity.newMessages.size())
            return;
        Intent intent = new Intent();
        // Called before the intent is filled in, so its effect comes before the selection index
        // below.
        activity.pendingReload = true;
        intent.setClass(activity.context, DetailSystemMessageActivity.class);
        // Position i is shifted by one: row 0 is the list's header.
        intent.putExtra("key_tid", ((SystemMessage) activity.newMessages.get(i - 1))
                .getId());
        intent.putExtra("key_type", ((SystemMessage) activity.newMessages.get(i - 1))
                .getType());
        // Stored so the result of request code 11 can be matched back to the row.
        activity.selectedIndex = i - 1;
        activity.startActivityForResult(intent, 11);
    }
}
