/*
 * Starts the tutorial page with a type extra of 4 and no uri. The tests show that this type loads
 * the online compiler page into that page's web view.
 */
package app.common.support;

import android.content.Intent;
import android.view.View;

import com.alleno.learnc.MainActivity;
import com.alleno.learnc.Tutorial;

/**
 * Home screen card 5: opens the coding page (the tutorial page with type 4).
 */
public class Card5ClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public Card5ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, Tutorial.class).putExtra("type", 4));
	}
}
