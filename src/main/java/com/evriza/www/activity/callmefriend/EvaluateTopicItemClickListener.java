/*
 * Makes the topic grid a single-choice toggle and stores the chosen position in selectedTopic,
 * with -1 meaning none. Taps that arrive while topics is still null do nothing.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.ContentItem;

final class EvaluateTopicItemClickListener implements AdapterView.OnItemClickListener {
    final DetailCallEvaluateActivity activity;

    EvaluateTopicItemClickListener(DetailCallEvaluateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (this.activity.topics != null) {
            final ContentItem contentItem = this.activity.topics.get(position);

            // Selecting clears all other topics first. For example, with topic 1 selected, a tap
            // on topic 3 leaves only topic 3 marked and selectedTopic = 3. A second tap on topic 3
            // resets selectedTopic to -1.
            if (!contentItem.isSelected()) {
                for (int i = 0; i < this.activity.topics.size(); i++) {
                    this.activity.topics.get(i).setSelected(false);
                }
                this.activity.selectedTopic = position;
                contentItem.setSelected(true);
            } else {
                this.activity.selectedTopic = -1;
                contentItem.setSelected(false);
            }
            this.activity.topicAdapter.notifyDataSetChanged();
        }
    }
}
