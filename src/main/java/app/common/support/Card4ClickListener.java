/*
 * Starts the question page from the home screen, using the activity held from construction as both
 * context and starter.
 */
package app.common.support;

import android.content.Intent;
import android.view.View;

import com.alleno.learnc.MainActivity;
import com.alleno.learnc.Question;

/**
 * Home screen card 4: opens the question page.
 */
public class Card4ClickListener implements View.OnClickListener {
	public final MainActivity activity;

	public Card4ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, Question.class));
	}
}
