/*
 * Confirms a time range. It puts the picker's start and end strings into a Bundle under
 * "time_select" and returns that Bundle to the caller with result code 10.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class TimePickerConfirmListener implements View.OnClickListener {
    final TimePickerDialog dialog;

    TimePickerConfirmListener(TimePickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("timeStart", this.dialog.picker.getTimeStart());
        bundle.putString("timeEnd", this.dialog.picker.getTimeEnd());
        intent.putExtra("time_select", bundle);
        // Code 10 is distinct from the 5, 6 and 7 used by the other pickers.
        this.dialog.setResult(10, intent);
        this.dialog.finish();
    }
}
