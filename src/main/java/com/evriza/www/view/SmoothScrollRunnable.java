/*
 * Animates a picker scroll by calling scrollByOffset every 5 ms with an offset that grows by 10 up
 * to five unit heights, then calls finishMove with the last offset and notifySelection.
 */
package com.evriza.www.view;

final class SmoothScrollRunnable implements Runnable {
    private final int direction;
    final ScrollerNumberPicker picker;

    SmoothScrollRunnable(ScrollerNumberPicker scrollerNumberPicker, int direction) {
        this.picker = scrollerNumberPicker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int sleep = 5;
        int i = 0;
        for (; i < picker.unitHeight * 5; i += 10) {
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            picker.scrollByOffset(direction > 0 ? i : i * -1);
        }
        // With unitHeight 20 the loop passes offsets 0 to 90 and exits at 100, so i − 10 = 90 is
        // the last offset applied, negated for the other direction.
        picker.finishMove(direction > 0 ? i - 10 : i * -1 + 10);
        picker.notifySelection();

    }
}
