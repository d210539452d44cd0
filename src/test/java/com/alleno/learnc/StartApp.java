/*
 * Launches MainActivity through Robolectric and prints the action bar title, the first child's
 * text on each of the five cards and every drawer item title. It asserts nothing, so it fails only
 * if a lookup or cast throws.
 */
package com.alleno.learnc;

import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and prints what the home screen
 * shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() drives the activity through create, start, resume and visible, so its layout is
        // inflated before any view is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        LinearLayout[] cards = {activity.firstCard, activity.secondCard, activity.thirdCard,
                activity.fourthCard, activity.fifthCard};
        for (int i = 0; i < cards.length; i++) {
            // Each card's first child must be a TextView, or this cast throws.
            System.out.println("Card " + (i + 1) + ": " + ((TextView) cards[i].getChildAt(0)).getText());
        }
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("Drawer: " + drawer.getItem(i).getTitle());
        }
    }
}
