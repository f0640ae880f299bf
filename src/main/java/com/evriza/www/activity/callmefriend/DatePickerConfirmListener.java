/*
 * Confirms a date choice. It puts the birthPicker's year, month and day strings into a Bundle
 * under "date_select", sets that Bundle as the dialog's result with code 7, and finishes the
 * dialog.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class DatePickerConfirmListener implements View.OnClickListener {
    final DatePickerDialog dialog;

    DatePickerConfirmListener(DatePickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("year", this.dialog.birthPicker.getYearPicker());
        bundle.putString("month", this.dialog.birthPicker.getMonthPicker());
        bundle.putString("day", this.dialog.birthPicker.getdayPicker());
        intent.putExtra("date_select", bundle);
        // Code 7 separates this result from the city (5), user type (6) and time (10) picks.
        this.dialog.setResult(7, intent);
        this.dialog.finish();
    }
}
