/*
 * Forwards a click on whatever view it is attached to to the activity's onBackClick.
 */
package com.elvilin.gamebox.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	BackClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}
	
	public void onClick(View view) {
		this.activity.onBackClick();
	}
}
