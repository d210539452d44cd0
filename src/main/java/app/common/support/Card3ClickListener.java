/*
 * Starts the practice program list from the home screen, using the activity held from construction
 * as both context and starter.
 */
package app.common.support;

import android.content.Intent;
import android.view.View;

import com.alleno.learnc.MainActivity;
import com.alleno.learnc.Program;

/**
 * Home screen card 3: opens the practice program list.
 */
public class Card3ClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public Card3ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, Program.class));
	}
}
