/*
 * A tap on the boy tag list selects that tag and clears all other boy tags and every girl tag, so
 * at most one tag stays marked across both lists. Both adapters then redraw, and a type-1 search
 * starts for the tapped tag's id.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;
import android.widget.AdapterView;

final class FriendFastSecondListClickListener implements AdapterView.OnItemClickListener {
    final FriendFastFragment fragment;

    FriendFastSecondListClickListener(FriendFastFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The loop skips the tapped index, so the flag set here survives. For example, a tap at
        // position 0 of 3 clears indices 1 and 2 only.
        this.fragment.boyTags.get(position).setSelected(true);
        for (int i = 0; i < this.fragment.boyTags.size(); i++) {
            if (i != position) {
                this.fragment.boyTags.get(i).setSelected(false);
            }
        }
        for (int j = 0; j < this.fragment.girlTags.size(); j++) {
            this.fragment.girlTags.get(j).setSelected(false);
        }
        this.fragment.boyTagAdapter.notifyDataSetChanged();
        this.fragment.girlTagAdapter.notifyDataSetChanged();
        // The tag id is passed to startSearch as a string.
        this.fragment.startSearch(1, this.fragment.boyTags.get(position).getId() + "");
    }
}
