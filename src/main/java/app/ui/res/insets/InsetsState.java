/*
 * Pairs a flag with a view; update asks the framework to dispatch window insets to that view
 * again.
 */
package app.ui.res.insets;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Whether the drawer draws its top inset, and a way to have its window insets applied again.
 */
public class InsetsState {
	public final View view;
	public boolean drawTopInset;

	public InsetsState(View view) {
		this.view = view;
	}

	public void update() {
		ViewCompat.requestApplyInsets(view);
	}
}
