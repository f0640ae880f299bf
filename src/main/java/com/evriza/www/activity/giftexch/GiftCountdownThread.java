package com.evriza.www.activity.giftexch;

import android.os.Message;

final class GiftCountdownThread extends Thread {
    final GiftPanicBuyingActivity activity;

    GiftCountdownThread(GiftPanicBuyingActivity giftPanicBuyingActivity) {
        this.activity = giftPanicBuyingActivity;
    }

    @Override
    public final void run() {
        try {
            // Counts remainingSeconds down once a second while countingDown stays true, sending
            // each value as what before decrementing. For example, remainingSeconds 2 sends 2, 1
            // and 0 over three seconds.
            for (; activity.remainingSeconds >= 0 && activity.countingDown; activity.remainingSeconds = activity.remainingSeconds - 1) {
                int seconds = activity.remainingSeconds;
                Thread.sleep(1000L);
                Message message = activity.handler.obtainMessage();
                message.what = seconds;
                activity.handler.sendMessage(message);
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
