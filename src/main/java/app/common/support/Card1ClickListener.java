/*
 * Starts the basic tutorial list from the home screen, using the activity held from construction
 * as both context and starter.
 */
package app.common.support;

import android.content.Intent;
import android.view.View;

import com.alleno.learnc.MainActivity;
import com.alleno.learnc.Basic_tutorial;

/**
 * Home screen card 1: opens the basic tutorial list.
 */
public class Card1ClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public Card1ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, Basic_tutorial.class));
	}
}
