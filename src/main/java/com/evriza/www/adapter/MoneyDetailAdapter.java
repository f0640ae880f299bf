/*
 * Lists MoneyRecord entries as rows of time, type, signed amount and remaining value, reusing
 * recycled rows through MoneyDetailHolder. notifyDataChanged swaps in a new list by reference and
 * refreshes. A null list shows no rows.
 */
package com.evriza.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evriza.www.entity.MoneyRecord;
import com.evriza.yy.R;

import java.util.List;

public final class MoneyDetailAdapter extends InflaterBaseAdapter {

    private List<MoneyRecord> records;

    public MoneyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MoneyDetailHolder holder;
        // Views are looked up only for a newly inflated row; a recycled row gives its holder back
        // from the view tag.
        if (convertView == null) {
            holder = new MoneyDetailHolder();
            convertView = getInflaterView(R.layout.person_money_detail_item);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.event = (TextView) convertView.findViewById(R.id.tv_event);
            holder.charge = (TextView) convertView.findViewById(R.id.tv_charge);
            holder.last = (TextView) convertView.findViewById(R.id.tv_last);
            convertView.setTag(holder);
        } else {
            holder = (MoneyDetailHolder) convertView.getTag();
        }
        if (records != null) {
            MoneyRecord record = records.get(position);
            if (record != null) {
                holder.time.setText(record.getTime());
                holder.event.setText(record.getType());
                String detail = record.getDetail();
                // An amount without a minus sign gets a plus sign: "50" becomes "+50", "-20" stays
                // as it is, and an empty detail becomes "+".
                if (TextUtils.isEmpty(detail) || !detail.contains("-")) {
                    detail = "+" + detail;
                }
                holder.charge.setText(detail);
                holder.last.setText(record.getLast());
            }
        }
        return convertView;
    }

    public final void notifyDataChanged(List<MoneyRecord> records) {
        this.records = records;
        super.notifyDataSetChanged();
    }
}
