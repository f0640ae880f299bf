/*
 * Feeds system messages into swipeable rows. generateView inflates a row and attaches a swipe
 * listener, and fillValues binds the read icon, date and content and wires the row's delete menu.
 * A delete stores the row index in deletePosition and starts a task. SystemMsgHandler then removes
 * that index from messages and redraws, or shows a failure toast.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriza.www.entity.SystemMessage;
import com.evriza.www.swipe.SwipeLayout;
import com.evriza.www.swipe.adapter.SwipeBaseAdapter;
import com.evriza.yy.R;

import java.util.List;

/**
 * 设置--系统消息适配器
 * 
 *
 */
public final class SystemMsgAdapter extends SwipeBaseAdapter{
	List<SystemMessage> messages;
	int deletePosition;
	/**
	 * Created with the constructing thread's looper, so the adapter must be built on a thread that
	 * has one, normally the UI thread.
	 */
	Handler handler = new SystemMsgHandler(this);
	Context context;
	
	public SystemMsgAdapter(Context context){
		this.context=context;
	}
	
	@Override
	public int getSwipeLayoutResourceId(int position) {  
	    return R.id.swipe;
	}  
	
	@Override
	public void fillValues(final int position, View convertView) {  
		ImageView sysManager = (ImageView)convertView.findViewById(R.id.img_manager);
		// 删除按钮跟着行现在的位置（行会被复用）
		convertView.findViewById(R.id.ll_menu).setOnClickListener(new SystemMsgDeleteClickListener(this, position,
				(SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position))));
		TextView sysDate=(TextView)convertView.findViewById(R.id.tx_msgDate);
		TextView sysContent=(TextView)convertView.findViewById(R.id.tx_msgContent);
		
		SystemMessage message=messages.get(position);
		if(message!=null){

			// isRead 1 shows the read icon, and any other value the unread one.
			if(message.getIsRead() == 1)
				sysManager.setImageResource(R.drawable.isread);
			else 
				sysManager.setImageResource(R.drawable.noread);
			
			sysDate.setText(message.getAddTime());
			sysContent.setText(message.getContent());
		}
	} 
	
	@Override
	public View generateView(int position, ViewGroup parent) {  
	    // Inflated against parent without attaching, so the row keeps the layout's parameters.
	    View v = LayoutInflater.from(context).inflate(R.layout.system_msg_item, parent, false);  
	    SwipeLayout swipeLayout=(SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));  
	    swipeLayout.addSwipeListener(new SystemMsgSwipeListener());  
	    
	    return v;  
	}  
	
	@Override
	public int getCount() {
		return messages!=null ? messages.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void notifyDataChanged(List<SystemMessage> messages){
		this.messages=messages;
		notifyDataSetChanged();
	}
	
}
