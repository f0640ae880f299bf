/*
 * Holds one impression grid cell's text, divider and row line views.
 */
package com.evriza.www.adapter;

import android.view.View;
import android.widget.TextView;

final class TagHolder {
    TextView tagText;
    View divider;
    View tagLine;
}
