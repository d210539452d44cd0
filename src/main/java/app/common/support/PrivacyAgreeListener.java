/*
 * Gives the policy dialog's positive button its action. After a click and a looper idle the test
 * finds the dialog no longer showing.
 */
package app.common.support;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.alleno.learnc.MainActivity;

/**
 * The privacy policy dialog's AGREE button: closes the dialog.
 */
public class PrivacyAgreeListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;
	public final AlertDialog.Builder builder;

	public PrivacyAgreeListener(MainActivity activity, AlertDialog.Builder builder) {
		this.activity = activity;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
