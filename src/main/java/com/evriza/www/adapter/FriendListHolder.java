/*
 * Caches the child views of one FriendListAdapter row, so a recycled row can be refilled without
 * repeated findViewById lookups.
 */
package com.evriza.www.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FriendListHolder {
    ImageView portraitView;
    ImageView vipIcon;
    ImageView phoneIcon;
    ImageView sexIcon;
    TextView voiceshowView;
    TextView photoCountView;
    TextView nameView;
    TextView numView;
    TextView ageView;
    TextView tagView;
    RelativeLayout sexAndAgeLayout;
    RelativeLayout voiceshowLayout;
    RelativeLayout photoLayout;
}
