package com.evriza.www.view;

import android.view.View;

/**
 * Callback with the view and position switched to.
 */
public interface PhotoSwitchListener {
    public abstract void onSwitched(View view, int position);
}
