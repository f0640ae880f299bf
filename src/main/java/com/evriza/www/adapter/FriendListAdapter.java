/*
 * Shows UserProfile rows with a portrait, a sex-colored age badge, a shortened nickname and a
 * number. Each row also has phone and VIP marks, a photo count and a topic tag. getView reuses
 * recycled rows through FriendListHolder, so child views are looked up only when a new row is
 * inflated. Every field is then filled from the user at that position. notifyDataChanged replaces
 * the list. listType, fixed at construction, switches the tag line to a gift total.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.yy.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class FriendListAdapter extends InflaterBaseAdapter {

    private List<UserProfile> users;
    // 列表类型，为 3 时显示礼物总值
    private int listType;

    /**
     * Leaves listType at 0, so the tag shows the user's topic.
     */
    public FriendListAdapter(Context context) {
        super(context);

    }

    public FriendListAdapter(Context context, int type) {
        super(context);
        this.listType = type;

    }

    @Override
    public final int getCount() {

        return users != null ? users.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FriendListHolder holder;
        // Child views are looked up only for a freshly inflated row. A recycled row gets its
        // holder back from the view tag.
        if (convertView == null) {
            holder = new FriendListHolder();
            convertView = getInflaterView(R.layout.hall_list_item);
            holder.sexAndAgeLayout = (RelativeLayout) convertView.findViewById(R.id.sexAndAgeLayout);
            holder.voiceshowLayout = (RelativeLayout) convertView.findViewById(R.id.voiceshowLayout);
            holder.photoLayout = (RelativeLayout) convertView.findViewById(R.id.photoLayout);
            holder.nameView = (TextView) convertView.findViewById(R.id.hall_list_name);
            holder.numView = (TextView) convertView.findViewById(R.id.hall_list_num);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.hall_list_isvip);
            holder.phoneIcon = (ImageView) convertView.findViewById(R.id.hall_list_isPhone);
            holder.voiceshowView = (TextView) convertView.findViewById(R.id.hall_list_voiceshow);
            holder.photoCountView = (TextView) convertView.findViewById(R.id.hall_list_photo);
            holder.portraitView = (ImageView) convertView.findViewById(R.id.hall_list_portrait);
            holder.ageView = (TextView) convertView.findViewById(R.id.hall_list_age);
            holder.tagView = (TextView) convertView.findViewById(R.id.hall_list_tag);
            holder.sexIcon = (ImageView) convertView.findViewById(R.id.imgSex);
            // Hidden once when the row is created; the fill code below never touches it again.
            holder.voiceshowLayout.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (FriendListHolder) convertView.getTag();
        }
        if (holder != null) {
            UserProfile user = users.get(position);
            if (null != user) {
                // A user without an image gets the default portrait, so a recycled row doesn't keep
                // the previous user's. Sex 1 means male and 2 means female; other values change
                // nothing.
                if (!TextUtils.isEmpty(user.getImg())) {
                    // The default portrait is set as the background, so it shows until the
                    // asynchronous load puts the user's bitmap in front of it.
                    holder.portraitView.setBackgroundResource(R.drawable.def_user_icon);
                    /**
                     * 加载图片
                     */

                    AsyncImageLoader.getInstance().requestBitmap(user.getImg(), holder.portraitView);
                } else {
                    // Cancels any Universal Image Loader task still bound to this recycled view,
                    // so a late result cannot replace the default portrait.
                    ImageLoader.getInstance().cancelDisplayTask(holder.portraitView);
                    holder.portraitView.setImageResource(R.drawable.def_user_icon);
                }

                    if (user.getSex() == 1) {
                        holder.sexAndAgeLayout.setBackgroundResource(R.drawable.hall_list_item_male);
                        holder.sexIcon.setImageResource(R.drawable.user_male);
                    } else if (user.getSex() == 2) {
                        holder.sexAndAgeLayout.setBackgroundResource(R.drawable.hall_list_item_female);
                        holder.sexIcon.setImageResource(R.drawable.user_female);
                    }
                // Nicknames longer than five characters are cut to four plus an ellipsis:
                // "abcdefg" shows as "abcd...". A five-character nick is shown whole.
                if (user.getNick().length() > 5)
                    holder.nameView.setText(user.getNick().substring(0, 4) + "...");
                else
                    holder.nameView.setText(user.getNick());


                // A num of 1024 shows as "(1024)".
                holder.numView.setText("(" + user.getNum() + ")");


                holder.ageView.setText(user.getAge());

                // State 2 or 5 shows the phone icon; every other state shows the blank one.
                if (user.getState() == 2 || user.getState() == 5) {
                    holder.phoneIcon
                            .setBackgroundResource(R.drawable.hall_list_item_isphone);
                } else {
                    holder.phoneIcon
                            .setBackgroundResource(R.drawable.hall_list_item_no);
                }
                if (user.getIsvip() == 1) {
                    holder.vipIcon.setVisibility(View.VISIBLE);

                } else {
                    holder.vipIcon.setVisibility(View.GONE);
                }
                // The photo badge appears, with its count, only when the user has at least one
                // photo.
                if (user.getPcount() > 0) {
                    holder.photoLayout.setVisibility(View.VISIBLE);
                    holder.photoCountView.setText(user.getPcount() + "");
                } else {
                    holder.photoLayout.setVisibility(View.GONE);
                }

                // An empty topic clears the tag, which also wipes text left over from a recycled
                // row.
                if (!user.getTopic().equals("")) {
                    holder.tagView.setText(user.getTopic());
                } else {
                    holder.tagView.setText("");
                }
                // For type 3, the topic text set above is overwritten with the gift total. For
                // example, a gift of 200 shows "礼物总值  200考米币".
                if (listType == 3) {
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.tagView.setText("礼物总值  " + user.getGift() + "考米币");
                }

            }
        }

        return convertView;
    }

    /**
     * Keeps the list by reference. Null empties the list view because getCount then returns 0.
     */
    public final void notifyDataChanged(List<UserProfile> users) {
        this.users = users;
        super.notifyDataSetChanged();
    }
}
