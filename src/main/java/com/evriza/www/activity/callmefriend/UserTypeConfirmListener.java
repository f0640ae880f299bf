/*
 * Confirms a user type. It returns the picker's label and id in a Bundle under "userType_select"
 * with result code 6.
 */
package com.evriza.www.activity.callmefriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class UserTypeConfirmListener implements View.OnClickListener {
    final UserTypeDialog dialog;

    UserTypeConfirmListener(UserTypeDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("userType", this.dialog.picker.getUserTypeSelect());
        // The id is stored as an int with putInt, unlike the string values the other pickers
        // return, so the caller must read it with getInt.
        bundle.putInt("userType_id", this.dialog.picker.getUserTypeID());
        intent.putExtra("userType_select", bundle);
        this.dialog.setResult(6, intent);
        this.dialog.finish();
    }
}
