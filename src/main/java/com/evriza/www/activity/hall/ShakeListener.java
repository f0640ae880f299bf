/*
 * Reacts to a detected shake by opening ShakeAniActivity for a result with request code 1, then
 * stops MainActivity's shake detector.
 */
package com.evriza.www.activity.hall;

import android.content.Intent;

import com.evriza.www.shake.OnShakeCallback;

final class ShakeListener implements OnShakeCallback {
    final MainActivity activity;

    ShakeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShake() {
        Intent intent = new Intent(this.activity, ShakeAniActivity.class);
        this.activity.startActivityForResult(intent, 1);
        this.activity.shakeDetector.stop();
    }
}
