/*
 * A tap on the girl tag list becomes one choice across both tag lists. The tapped girl tag is
 * selected, every other girl tag and every boy tag is cleared, both adapters redraw, and a search
 * of type 1 runs with that tag's id.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;
import android.widget.AdapterView;

final class FriendFastFirstListClickListener implements AdapterView.OnItemClickListener {
    final FriendFastFragment fragment;

    FriendFastFirstListClickListener(FriendFastFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped tag is set first, and the loop skips its index. For example, a tap at
        // position 2 of 4 leaves only index 2 selected.
        this.fragment.girlTags.get(position).setSelected(true);
        for (int i = 0; i < this.fragment.girlTags.size(); i++) {
            if (i != position) {
                this.fragment.girlTags.get(i).setSelected(false);
            }
        }
        for (int j = 0; j < this.fragment.boyTags.size(); j++) {
            this.fragment.boyTags.get(j).setSelected(false);
        }
        this.fragment.boyTagAdapter.notifyDataSetChanged();
        this.fragment.girlTagAdapter.notifyDataSetChanged();
        // The tag id is passed to startSearch as a string.
        this.fragment.startSearch(1, this.fragment.girlTags.get(position).getId() + "");
    }
}
