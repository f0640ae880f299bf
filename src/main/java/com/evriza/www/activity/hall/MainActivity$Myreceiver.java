package com.evriza.www.activity.hall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evriza.yy.R;

public  class MainActivity$Myreceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainActivity$Myreceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if(intent.getExtras().getInt("i")%2==0)/**透明*/
        	activity.stateText.setTextColor(0);
        else
        activity.stateText.setTextColor(activity.getResources().getColor(R.color.sliding_textColor));
    }
	
}
