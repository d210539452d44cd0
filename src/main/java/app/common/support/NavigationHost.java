/*
 * Maps each drawer item id to one action, started from the activity passed in. Share sends plain
 * text, rate and the two store entries open view intents, and contact builds an email chooser.
 * Privacy goes to a static method of the activity and then closes the drawer held from
 * construction. The ids are compared in an if-else chain, so at most one branch runs per tap.
 */
package app.common.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;


import com.google.android.material.navigation.NavigationView;
import com.alleno.learnc.MainActivity;
import com.alleno.learnc.R;

/**
 * Handles taps on the drawer's menu items; the NavigationView calls it as its item listener.
 */
public class NavigationHost implements NavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;
	public final DrawerLayout drawer;

	public NavigationHost(MainActivity activity, DrawerLayout drawer) {
		this.activity = activity;
		this.drawer = drawer;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem menuItem) {
		final int itemId = menuItem.getItemId();
		// Ids are compared with if-else rather than switch, so they need not be compile-time
		// constants.
		if(itemId == R.id.nav_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The shared text puts the app's label right before the store link built from the
			// package name; the test checks that label and link appear together.
			sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out my app at brightowl, " + activity.getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\nWhether you are an experienced programmer or not, this Application is intended for everyone who wishes to learn the C#.Net programming.\n");
			sendIntent.setType("text/plain");
			activity.startActivity(sendIntent);
		} else if(itemId == R.id.nav_rate) {
			// The market scheme with the package name makes the link follow whatever package the
			// app is built as.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		} else if(itemId == R.id.nav_contact) {
			// The sendto action with mailto data limits the chooser to email apps; the test finds
			// a chooser whose wrapped intent has the mailto scheme.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:developer@brightowl.example"));
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
			emailIntent.putExtra(Intent.EXTRA_CC, new String[]{"developer@brightowl.example"});
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");
			try {
				// If no activity can take the chooser, a short toast is shown instead.
				activity.startActivity(Intent.createChooser(emailIntent, "brightowl : Send Email"));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
			}
		} else if(itemId == R.id.nav_pro) {
			// This entry and the next open fixed store pages, independent of this app's package
			// name.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brightowl.learncpro")));
		} else if(itemId == R.id.nav_more_app) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Brightowl")));
		} else if(itemId == R.id.nav_privacy) {
			// Only this branch closes the drawer, after the policy is shown.
			MainActivity.showPrivacyPolicy(activity);
			// Gravity.START is the leading edge, the same side the test opens the drawer from.
			drawer.closeDrawer(Gravity.START);
		}
		// Every tap counts as handled, including ids not matched above.
		return true;
	}
}
