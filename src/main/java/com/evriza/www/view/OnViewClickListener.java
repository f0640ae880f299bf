/*
 * Callback for a click on a target view at a list position.
 */
package com.evriza.www.view;

import android.view.View;

public interface OnViewClickListener {
    public abstract void onViewClick(View targetView, int position);
}
