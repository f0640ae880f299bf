package com.evriza.www.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SystemMessageItemClickListener implements AdapterView.OnItemClickListener {
    final SystemMessageActivity activity;

    SystemMessageItemClickListener(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The header (0) and the load-more footer (past the list) are no message.
        if (activity.shownMessages == null || position < 1 || position > activity.shownMessages.size())
            return;
        Intent intent = new Intent();
        // Set so that the list's onResume after the detail screen skips its reload.
        activity.pendingReload = true;
        intent.setClass(activity.context, DetailSystemMessageActivity.class);
        // The position is shifted by one: row 0 is the list's header.
        intent.putExtra("key_tid", activity.shownMessages.get(position - 1)
                .getId());
        intent.putExtra("key_type", activity.shownMessages.get(position - 1)
                .getType());
        // Stored so the result of request code 11 can be matched back to the row.
        activity.selectedIndex = position - 1;
        activity.startActivityForResult(intent, 11);
    }
}
