/*
 * Turns the impression grid into a single-choice toggle and records the chosen position in
 * selectedImpression. Clicks are ignored until the impressions list is loaded.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;
import android.widget.AdapterView;

import com.evriza.www.entity.ImpressionTag;

final class EvaluateImpressionItemClickListener implements AdapterView.OnItemClickListener {
    final DetailCallEvaluateActivity activity;

    EvaluateImpressionItemClickListener(DetailCallEvaluateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (this.activity.impressions != null) {
            final ImpressionTag impressionTag = this.activity.impressions.get(position);
            // Tapping an unselected item clears every flag first. For example, with item 0
            // selected, a tap on item 2 leaves only item 2 selected and selectedImpression = 2.
            // Tapping item 2 again clears it and stores -1, which means nothing is chosen.
            if (!impressionTag.isSelected()) {
                for (int i = 0; i < this.activity.impressions.size(); i++) {
                    this.activity.impressions.get(i).setSelected(false);
                }
                impressionTag.setSelected(true);
                this.activity.selectedImpression = position;
            } else {
                this.activity.selectedImpression = -1;
                impressionTag.setSelected(false);
            }
            this.activity.impressionAdapter.notifyDataSetChanged();
        }
    }
}
