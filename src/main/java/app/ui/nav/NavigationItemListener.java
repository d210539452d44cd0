package app.ui.nav;

import a.b.o.i.g;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import app.drawer.NavigationHost;
import app.util.TextBuilder;

import com.google.android.material.navigation.NavigationView;
import com.alleno.learnc.MainActivity;
import com.alleno.learnc.R;

/**
 * Handles taps on navigation menu items through the NavigationView's listener, which must be a
 * NavigationHost.
 */
public class NavigationItemListener implements g.a_2 {
	public final NavigationView navigationView;

	public NavigationItemListener(NavigationView navigationView) {
		this.navigationView = navigationView;
	}

	@Override
	public boolean a(g menuBuilder, MenuItem menuItem) {
		// With no listener set, this returns false so the tap is reported as unhandled.
		NavigationView.a_2 listener = navigationView.i;
		if (null == listener) {
			return false;
		}
		// A listener of any other type throws ClassCastException here.
		NavigationHost host = (NavigationHost) listener;
		final int itemId = menuItem.getItemId();
		if(itemId == R.id.nav_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,TextBuilder.from("Hey check out my app at brightowl, ").append(host.activity.getString(R.string.app_name)).append(": https://play.google.com/store/apps/details?id=").append( host.activity.getPackageName()).append("\n\nWhether you are an experienced programmer or not, this Application is intended for everyone who wishes to learn the C#.Net programming.\n").toString());
			sendIntent.setType("text/plain");
			host.activity.startActivity(sendIntent);
		} else if(itemId == R.id.nav_rate) {
			host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TextBuilder.from("market://details?id=").append(host.activity.getPackageName()).toString())));
		} else if(itemId == R.id.nav_contact) {
			Activity activity = host.activity;
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:developer@brightowl.example"));
			emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
			emailIntent.putExtra(Intent.EXTRA_CC, "developer@brightowl.example");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");
			try {
				// If no activity can take the chooser, a short toast is shown instead.
				activity.startActivity(Intent.createChooser(emailIntent, "brightowl : Send Email"));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
			}
		} else if(itemId == R.id.nav_pro) {
			host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.brightowl.learncpro")));
		} else if(itemId == R.id.nav_more_app) {
			host.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Brightowl")));
		} else if(itemId == R.id.nav_privacy) {
			// Only this branch closes the drawer, after the policy is shown.
			MainActivity.showPrivacyPolicy(host.activity);
			host.drawer.closeDrawer(Gravity.START);
		}
		// Once a listener exists, every tap counts as handled, including ids not matched above.
		return true;
	}

	@Override
	public void b(g menuBuilder) {
	}
}
