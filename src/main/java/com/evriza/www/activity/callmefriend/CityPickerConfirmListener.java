/*
 * Confirms a city choice. It copies the province and city names and ids currently shown by the
 * dialog's cityPicker into a Bundle under the "city_select" extra, then returns that Bundle to the
 * caller as an activity result.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CityPickerConfirmListener implements View.OnClickListener {
    final CityPickerDialog dialog;

    CityPickerConfirmListener(CityPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("province_name", this.dialog.cityPicker.getProvince_string());
        bundle.putString("city_name", this.dialog.cityPicker.getCity_String());
        bundle.putString("province_id", this.dialog.cityPicker.getProvinceId());
        bundle.putString("city_id", this.dialog.cityPicker.getCityId());
        intent.putExtra("city_select", bundle);
        // Result code 5 marks a city pick. The other picker listeners use 6, 7 and 10, so the
        // caller can tell the results apart.
        this.dialog.setResult(5, intent);
        // Finished as the other picker dialogs are, so the result reaches the caller.
        this.dialog.finish();
    }
}
