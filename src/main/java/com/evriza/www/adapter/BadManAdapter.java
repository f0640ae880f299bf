/*
 * Lists user profiles in rows showing an avatar, nick, number and a remove button, and removes a
 * user on a background thread when the button is tapped. The adapter holds the state that flow
 * shares. RemoveBadManClickListener sets progressDialog, RemoveBadManRunnable posts its result to
 * handler, and BadManHandler reads context and activity to show a toast and refresh. The list
 * arrives later through notifyDataChanged, so the count is zero until then.
 */
package com.evriza.www.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriza.www.entity.UserProfile;
import com.evriza.www.person.activity.PersonBadManActivity;
import com.evriza.www.util.AsyncImageLoader;
import com.evriza.yy.R;

import java.util.List;

public final class BadManAdapter extends InflaterBaseAdapter {
	Context context;
	Dialog progressDialog;
	PersonBadManActivity activity;
	private List<UserProfile> badMen;

	/**
	 * Built on the thread that creates the adapter, so results from RemoveBadManRunnable are
	 * handled on that thread's looper.
	 */
	Handler handler = new BadManHandler(this);

	public BadManAdapter(Context context, PersonBadManActivity activity) {
		super(context);
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return badMen != null ? badMen.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return badMen.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BadManViewHolder holder = null;
		if (convertView == null) {
			holder = new BadManViewHolder();
			convertView = getInflaterView(R.layout.person_bad_man_item);
			holder.nickText = (TextView) convertView.findViewById(R.id.bad_nick);
			holder.numText = (TextView) convertView.findViewById(R.id.bad_num);
			holder.removeButton = (Button) convertView.findViewById(R.id.btn_remove);
			holder.avatar = (ImageView) convertView.findViewById(R.id.badman_item_iv);
			convertView.setTag(holder);
		} else {
			holder = (BadManViewHolder) convertView.getTag();
		}
		if (badMen != null) {
			UserProfile item = badMen.get(position);
			if (item != null) {

				if (item.getImg() != null && !"".equals(item.getImg())) {
					AsyncImageLoader.getInstance().requestBitmap("" + item.getImg(), holder.avatar);
				}
				holder.nickText.setText(item.getNick());
				holder.numText.setText("考米号：" + item.getNum());
				// A new listener is bound on every bind, so a recycled row removes the user it now
				// shows, not the one it showed before.
				holder.removeButton.setOnClickListener(new RemoveBadManClickListener(this, item));
			}
		}
		return convertView;
	}

	public void notifyDataChanged(List<UserProfile> items) {
		this.badMen = items;
		notifyDataSetChanged();
	}
}
