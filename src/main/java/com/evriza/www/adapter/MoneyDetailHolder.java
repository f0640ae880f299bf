/*
 * Caches the four text views of one money detail row.
 */
package com.evriza.www.adapter;

import android.widget.TextView;

final class MoneyDetailHolder {
    TextView time;
    TextView event;
    TextView charge;
    TextView last;

}
