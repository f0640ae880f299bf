/*
 * Handles the reply after the topic load. For code 2 it stores each topic's id and content through
 * topicStore, then attaches a new ImpressTagAdapter built from topics, selected and savedTopic to
 * the grid. Other codes show a toast asking for a network connection.
 */
package com.evriza.www.person.activity;

import android.os.Handler;
import android.os.Message;

import com.evriza.www.adapter.ImpressTagAdapter;
import com.evriza.www.util.ToastUtil;

final class TopicInitHandler extends Handler {
	private final PersonInfoTopicActivity activity;

	TopicInitHandler(final PersonInfoTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2: {
			// TopicLoadTask sends 2 even when the fetch gave null, and then nothing is shown or
			// stored.
			if (this.activity.topics != null) {
				for (int i = 0; i < this.activity.topics.size(); i++) {
					this.activity.topicStore.insertTopicData(
							this.activity.topics.get(i).getId(),
							this.activity.topics.get(i).getContent());
				}

				this.activity.adapter = new ImpressTagAdapter(
						this.activity.context, this.activity.topics,
						this.activity.selected, this.activity.savedTopic);
				this.activity.gridView
						.setAdapter(this.activity.adapter);
			}
			break;
		}
		default:
			ToastUtil.showToast(this.activity.context,
					"初始化数据失败！请联网...");
			break;
		}
	}
}
