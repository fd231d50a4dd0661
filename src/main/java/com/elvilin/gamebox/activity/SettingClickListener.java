/*
 * Opens SettingActivity when the view it is set on is clicked, building the Intent from
 * MainActivity's base context.
 */
package com.elvilin.gamebox.activity;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {
	final MainActivity activity;

	SettingClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity.getBaseContext(), SettingActivity.class));
	}
}
