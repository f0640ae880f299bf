package com.evriza.www.view;

import android.widget.TextView;

final class PopupMenuViewHolder {
    TextView text;
    final PopupMenuAdapter adapter;

    PopupMenuViewHolder(PopupMenuAdapter popupMenuAdapter) {
        this.adapter = popupMenuAdapter;
    }
}
