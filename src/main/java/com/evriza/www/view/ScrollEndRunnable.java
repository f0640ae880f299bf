/*
 * Finishes a picker scroll in small steps. It shifts every picker item by one unit per step, sends
 * picker.handler a redraw message with what 1 and sleeps 2 ms after each step. A last pass
 * follows, then it reports the first selected item to onSelectListener.endSelect.
 */
package com.evriza.www.view;

import android.os.Message;

import java.util.Iterator;

final class ScrollEndRunnable implements Runnable {
    private final int direction;
    final ScrollerNumberPicker picker;

    ScrollEndRunnable(ScrollerNumberPicker scrollerNumberPicker, int direction) {
        this.picker = scrollerNumberPicker;
        this.direction = direction;
    }

    @Override
    public void run() {
        int sleep = 2;
        Iterator<PickerItem> iterator;
        PickerItem item;
        // With direction 3, i becomes 2 and then 1, shifting each item by +1 both times; at 0 the
        // final pass calls newY(0).
        for (int i = direction > 0 ? direction : direction * -1; ; ) {
            i--;
            if (i <= 0) {
                iterator = picker.itemList.iterator();
                while (iterator.hasNext()) {
                    item = iterator.next();
                    item.newY(direction > 0 ? i : i * -1);
                }
                Message msg = new Message();
                msg.what = 1;
                picker.handler.sendMessage(msg);
                try {
                    Thread.sleep(sleep);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Only the first selected item is reported, and nothing is reported when no item
                // is selected.
                iterator = picker.itemList.iterator();
                while (iterator.hasNext()) {
                    item = iterator.next();
                    if (item.isSelected()) {
                        if (picker.onSelectListener != null) {
                            picker.onSelectListener.endSelect(item.id, item.itemText);
                        }
                        return;
                    }
                }
                return;
            }
            iterator = picker.itemList.iterator();
            while (iterator.hasNext()) {
                item = iterator.next();
                item.newY(direction > 0 ? 1 : -1);
            }
            Message msg = new Message();
            msg.what = 1;
            picker.handler.sendMessage(msg);
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
