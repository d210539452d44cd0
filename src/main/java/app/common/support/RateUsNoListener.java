/*
 * Handles the No button of the rating prompt that Back shows.
 */
package app.common.support;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alleno.learnc.MainActivity;

/**
 * The rate-us dialog's No: closes the dialog and leaves, as the Back that showed it asked.
 */
public class RateUsNoListener implements View.OnClickListener {
	public final MainActivity activity;
	public final AlertDialog dialog;

	public RateUsNoListener(MainActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// finish comes after dismiss, so the dialog is closed before the activity goes; the test
		// sees both.
		activity.finish();
	}
}
