package com.evriza.www.activity.hall;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final MainActivity activity;

    RefreshTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Delegates to MainActivity so the timer thread holds no refresh logic of its own.
        this.activity.exitPressed = false;
    }
}
