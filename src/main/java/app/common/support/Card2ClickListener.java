/*
 * Starts the advanced tutorial list from the home screen, using the activity held from
 * construction as both context and starter.
 */
package app.common.support;

import android.content.Intent;
import android.view.View;

import com.alleno.learnc.MainActivity;
import com.alleno.learnc.Advance_Tutorial;

/**
 * Home screen card 2: opens the advanced tutorial list.
 */
public class Card2ClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public Card2ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, Advance_Tutorial.class));
	}
}
