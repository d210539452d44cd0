/*
 * Keeps a NavigationView's inset foregrounds in step with where and how it sits on screen,
 * rechecked on each global layout pass. The top inset is drawn only while the view starts at the
 * screen's top edge, and the shared InsetsState is updated only when that flag changes. On
 * Lollipop and later, inside an Activity, the bottom inset is drawn only when the view is as tall
 * as the content area and the navigation bar colour is not fully transparent.
 */
package app.ui.nav;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.ui.res.insets.InsetsState;

import com.google.android.material.navigation.NavigationView;

public class InsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final NavigationView navigationView;
	/**
	 * Reused buffer for getLocationOnScreen, so layout passes don't allocate.
	 */
	public final int[] location = new int[2];
	public final InsetsState insetsState;

	public InsetsLayoutListener(NavigationView navigationView) {
		this.navigationView = navigationView;
		this.insetsState = new InsetsState(navigationView);
	}

	@Override
	public void onGlobalLayout() {
		// This runs on every layout pass. location receives the view's on-screen x and y, and a y
		// of 0 means the view starts at the screen top.
		navigationView.getLocationOnScreen(location);
		final boolean atTop = 0 == location[1];
		// Comparing first means update() runs only when the flag flips, not on every layout pass.
		if (insetsState.drawTopInset != atTop) {
			insetsState.drawTopInset = atTop;
			insetsState.update();
		}
		navigationView.setDrawTopInsetForeground(atTop);

		Context context = navigationView.getContext();
		// getNavigationBarColor exists from Lollipop on. A context that isn't an Activity leaves
		// the bottom foreground as it was.
		if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Activity activity = (Activity) context;

			// Equal heights, such as 1920 and 1920, mean the view spans the whole content area
			// down to its bottom.
			final boolean fillsContentHeight =
					activity.findViewById(android.R.id.content).getHeight()
							== navigationView.getHeight();

			Window window = activity.getWindow();
			boolean nonTransparentNavBar =
					Color.alpha(window.getNavigationBarColor()) != Color.TRANSPARENT;

			if(fillsContentHeight && nonTransparentNavBar) {
				navigationView.setDrawBottomInsetForeground(true);
			} else {
				navigationView.setDrawBottomInsetForeground(false);
			}
		}

	}

}
