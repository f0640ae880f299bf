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
            // Counts quantity down once a second while destroyed stays true, sending each value as
            // what before decrementing. For example, quantity 2 sends 2, 1 and 0 over three
            // seconds.
            for (; activity.quantity >= 0 && activity.destroyed; activity.quantity = activity.quantity - 1) {
                int i = activity.quantity;
                Thread.sleep(1000L);
                Message message = activity.handler.obtainMessage();
                message.what = i;
                activity.handler.sendMessage(message);
            }

        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
    }
}
