/*
 * Caches a popup row's TextView so recycled rows skip the lookup.
 */
package com.evriza.www.view;

import android.widget.TextView;

final class PopupMenuViewHolder {
    TextView text;
}
