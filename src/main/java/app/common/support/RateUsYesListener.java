/*
 * Handles the Yes button of the rating prompt, opening the store entry for this app's own package.
 */
package app.common.support;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alleno.learnc.MainActivity;

/**
 * The rate-us dialog's Yes: closes the dialog and opens the app's store page.
 */
public class RateUsYesListener implements View.OnClickListener {
	public final MainActivity activity;
	public final AlertDialog dialog;

	public RateUsYesListener(MainActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		// Unlike No, the activity is not finished here; the test needs another Back to leave.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
