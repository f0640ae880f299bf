package com.evriza.www.activity.hall;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread, not the UI thread, and only clears exitPressed.
 */
final class ExitTimerTask extends TimerTask {
    final MainActivity activity;

    ExitTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Once the wait is over, a back press asks again instead of exiting.
        this.activity.exitPressed = false;
    }
}
