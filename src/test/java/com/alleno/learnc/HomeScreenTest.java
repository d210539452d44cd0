/*
 * Drives the home screen under Robolectric. Each test builds MainActivity, clicks cards, drawer
 * items, menu items and Back, then reads what was started from the application shadow's queue of
 * started intents. Preferences written through DataStorage persist across activities within one
 * test, which the launch-count checks rely on. The first launch in each test finds no stored
 * count.
 */
package com.alleno.learnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.support.DataStorage;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the same preferences file the app uses, so a test can seed values before a launch and
     * read them after.
     */
    private DataStorage storage() {
        return new DataStorage(app, app.getString(R.string.data_storage_file));
    }

    /**
     * setup runs create, start and resume, so by the time the activity is returned the launch
     * count is already stored.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Each call consumes the oldest unread started intent, so checks must read them in the order
     * they were started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeScreenCountsLaunchesAndMenuIconOpensDrawer() {
        MainActivity activity = start();
        assertEquals("C# Programming", activity.getSupportActionBar().getTitle());
        // The first launch stores 1; a second activity in the same test raises it to 2, both in
        // launchCount and in storage.
        assertEquals(1, storage().get("count", 1));
        assertEquals(2, start().launchCount);
        assertEquals(2, storage().get("count", 1));

        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The navigation button is found as the toolbar's ImageButton child rather than by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Opening animates, so the drawer reports open only after its frames have been stepped.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static void settle(DrawerLayout drawer) {
        for (int frame = 0; frame < 60; frame++) { // the slide runs frame by frame as the drawer draws
            // At 16 ms per step, 60 steps give the slide 960 ms to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void cardsOpenTheirScreens() {
        MainActivity activity = start();
        // Cards and screens are paired by index, so card i must open screens[i].
        View[] cards = {activity.firstCard, activity.secondCard, activity.thirdCard, activity.fourthCard,
                activity.fifthCard};
        Class<?>[] screens = {Basic_tutorial.class, Advance_Tutorial.class, Program.class, Question.class,
                Tutorial.class};
        Intent opened = null;
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            opened = next();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // After the loop, opened holds the fifth card's intent, whose type 4 marks the coding
        // page.
        assertEquals(4, opened.getIntExtra("type", 0));
    }

    @Test
    public void drawerItemsShareRateContactAndShowPrivacyPolicy() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // performIdentifierAction fires each item as a tap would, without the drawer being open.
        android.view.Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the fragment joining the label to the store link is checked, not the whole message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "C# Programming: https://play.google.com/store/apps/details?id=com.alleno.learnc"));
        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(Uri.parse("market://details?id=com.alleno.learnc"), next().getData());
        menu.performIdentifierAction(R.id.nav_pro, 0);
        // These two entries use fixed links, so they are compared as strings.
        assertEquals("https://play.google.com/store/apps/details?id=com.brightowl.learncpro", next().getDataString());
        menu.performIdentifierAction(R.id.nav_more_app, 0);
        assertEquals("https://play.google.com/store/apps/developer?id=Brightowl", next().getDataString());

        menu.performIdentifierAction(R.id.nav_contact, 0);
        Intent chooser = next();
        // Contact wraps its email intent in a chooser, so the mailto intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getScheme());
        // With checking on, starting an intent no activity resolves throws
        // ActivityNotFoundException, which sends the contact item into its toast branch.
        shadowOf(app).checkActivities(true);
        menu.performIdentifierAction(R.id.nav_contact, 0);
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());

        // The drawer is opened without animation, so it is open at once and the privacy item has
        // something to close.
        drawer.openDrawer(GravityCompat.START, false);
        menu.performIdentifierAction(R.id.nav_privacy, 0);
        settle(drawer);
        // Closing animates too, so settle runs before the state is read.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        WebView page = policy.findViewById(R.id.webView);
        // The dialog's web view shows a bundled asset page.
        assertEquals("file:///android_asset/it_privacy_policy.htm", shadowOf(page).getLastLoadedUrl());
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's dismiss is delivered through the main looper, so the looper is idled before
        // isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(policy.isShowing());
    }

    @Test
    public void backLeavesExceptOnEveryFifthLaunchWhereItAsksForARating() {
        MainActivity first = start();
        first.onBackPressed();
        // With an empty store, this launch has count 1, so Back finishes at once and no dialog has
        // been shown.
        assertTrue(first.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        // Seeding 4 makes the next launch the fifth; it raises the count to 5, the launch on which
        // Back prompts instead of leaving.
        storage().editor.putInt("count", 4).commit();
        MainActivity fifth = start();
        fifth.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(fifth.isFinishing());
        // Showing the prompt moves the stored count from 5 to 6.
        assertEquals(6, storage().get("count", 1));
        rate.findViewById(R.id.btnyes).performClick();
        assertFalse(rate.isShowing());
        // Yes opens the store entry for this package.
        assertEquals(Uri.parse("market://details?id=com.alleno.learnc"), next().getData());
        fifth.onBackPressed(); // the count has moved on, so a second Back leaves
        assertTrue(fifth.isFinishing());

        // Seeding 9 makes this the tenth launch, the next multiple of five, so the prompt returns;
        // this time No both closes it and finishes.
        storage().editor.putInt("count", 9).commit();
        MainActivity tenth = start();
        tenth.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnno).performClick();
        assertFalse(again.isShowing());
        assertTrue(tenth.isFinishing());
    }

    @Test
    public void instagramItemFallsBackToTheWebLinkWithoutTheApp() {
        MainActivity activity = start();
        // Without activity checking, the intent bound to the named app's package is recorded as
        // started even though nothing can handle it.
        shadowOf(activity).clickMenuItem(R.id.menu_insta);
        assertEquals("com.instagram.android", next().getPackage());

        // A resolver entry makes the plain web link resolvable; with checking on, the
        // package-bound intent then fails and the menu falls back to this link.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample.author"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.menu_insta);
        Intent fallback = next();
        // The fallback carries no package, so any browser may take it, and its data is the same
        // link.
        assertNull(fallback.getPackage());
        assertEquals(web.getData(), fallback.getData());
    }

    @Test
    public void dataStorageGivesStoredIntsAndBooleansOrTheirDefaults() {
        // Both defaults are checked on an empty file before anything is written.
        assertEquals(0, storage().get("absent", 1));
        assertEquals(false, storage().get("absent", 5));
        // Each put returns the editor, so the calls chain and one commit writes both values.
        storage().editor.putInt("number", 7).putBoolean("flag", true).commit();
        assertEquals(7, storage().get("number", 1));
        assertEquals(true, storage().get("flag", 5));
    }
}
