/*
 * Holds the nickname view and masked number view of one reward row.
 */
package com.evriza.www.adapter;

import android.widget.TextView;

public final class RewardHolder {
	TextView nickView;
	TextView numView;

}
