package com.evriza.www.view;

import android.widget.TextView;

final class PopupMenuViewHolder {
    TextView text;
    final PopupMenuAdapter adapter;

    private PopupMenuViewHolder(PopupMenuAdapter popupMenuAdapter) {
        this.adapter = popupMenuAdapter;
    }

    /**
     * The byte argument is ignored and exists only for package access.
     */
    PopupMenuViewHolder(PopupMenuAdapter popupMenuAdapter, byte unused) {
        this(popupMenuAdapter);
    }
}
