/*
 * Drives status polling: each run reposts the activity's timerTask on timerHandler three seconds
 * later and then calls loadStatus.
 */
package com.evriza.www.activity.callmefriend;

final class DetailCallTimerRunnable implements Runnable {
    final DetailCallActivity activity;

    DetailCallTimerRunnable(DetailCallActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        // poll the call status every 3 seconds
        activity.timerHandler.postDelayed(activity.timerTask, 3000);
        activity.loadStatus();
    }
}
