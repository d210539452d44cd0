/*
 * Serves as the home screen. It sets up a toolbar with a navigation drawer whose item selections
 * go to NavigationHost and wires five cards to their own click listeners. It also keeps a launch
 * counter under "count" in DataStorage that onCreate raises by one each time. onBackPressed reads
 * that counter to choose between a rate-us dialog and leaving, the options menu opens a social
 * profile, and the static showPrivacyPolicy builds the privacy dialog for a given MainActivity.
 */
package com.alleno.learnc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.AppBarConfiguration;

import app.common.support.Card1ClickListener;
import app.common.support.Card2ClickListener;
import app.common.support.Card3ClickListener;
import app.common.support.Card4ClickListener;
import app.common.support.Card5ClickListener;
import app.common.support.DataStorage;
import app.common.support.NavigationHost;
import app.common.support.PrivacyAgreeListener;
import app.common.support.PrivacyPolicyWebViewClient;
import app.common.support.RateUsNoListener;
import app.common.support.RateUsYesListener;
import app.ui.nav.InsetsLayoutListener;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {

    public LinearLayout firstCard;
    public LinearLayout secondCard;
    public LinearLayout thirdCard;
    public LinearLayout fourthCard;
    public LinearLayout fifthCard;
    public DataStorage dataStorage;
    /**
     * Mirrors the stored "count"; onCreate and the dialog branch of onBackPressed both write it
     * back after changing it.
     */
    public int launchCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        dataStorage = new DataStorage(this, getResources().getString(R.string.data_storage_file));


        View decorView = getWindow().getDecorView();
// Dark status bar icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer's open state to the toolbar's navigation icon, and the two
        // strings describe the open and close actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as drawer listener
        drawer.addDrawerListener(toggle);
        // sync the toggle with the state of the start drawer
        toggle.syncState();
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Replaces the up indicator with the menu drawable.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.menu);


        NavigationView navigationView = findViewById(R.id.nav_view);
        AppBarConfiguration.Builder topLevelDestinations = new AppBarConfiguration.Builder(
                R.id.nav_rate,
                R.id.nav_share,
                R.id.nav_more_app,
                R.id.nav_contact,
                R.id.nav_privacy);

        topLevelDestinations.setOpenableLayout(drawer);
        // This single NavigationHost, built with the activity and the drawer, receives every
        // navigation item selection.
        NavigationHost navigationHost = new NavigationHost(this, drawer);

        navigationView.setNavigationItemSelectedListener(navigationHost);
        navigationView.getViewTreeObserver().addOnGlobalLayoutListener(new InsetsLayoutListener(navigationView));


        // The value read under "count" is cast to int before the update below.
        launchCount = (int) dataStorage.get("count", 1);

        // Both branches store the old value plus one, because 0 becomes 1. A stored 4 becomes 5,
        // and on that fifth launch the next back press opens the rate dialog.
        if(launchCount == 0)
        {
            launchCount=1;
            dataStorage.editor.putInt("count",launchCount);
            dataStorage.editor.commit();

        }
        else
        {
            launchCount +=1;
            dataStorage.editor.putInt("count",launchCount);
            dataStorage.editor.commit();
        }


        firstCard = findViewById(R.id.card1);
        firstCard.setOnClickListener(new Card1ClickListener(this));

        secondCard = findViewById(R.id.card2);
        secondCard.setOnClickListener(new Card2ClickListener(this));

        thirdCard = findViewById(R.id.card3);
        thirdCard.setOnClickListener(new Card3ClickListener(this));

        fifthCard = findViewById(R.id.card5);
        fifthCard.setOnClickListener(new Card5ClickListener(this));

        fourthCard = findViewById(R.id.card4);
        fourthCard.setOnClickListener(new Card4ClickListener(this));


    }

    @Override
    public void onBackPressed() {
        // The dialog appears only when the counter is a multiple of 5; otherwise the back press
        // behaves normally.
        if(launchCount %5 == 0)
        {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Rate Us !");
            alertBuilder.setIcon(R.mipmap.c_logo);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_rateus_dialog,null);
            // custom view set on the builder
            alertBuilder.setView(view);
            AlertDialog dialog = alertBuilder.create();
            Button btnno = view.findViewById(R.id.btnno);
            Button btnyes = view.findViewById(R.id.btnyes);
            // Each button's listener receives the dialog so it can act on it.
            btnno.setOnClickListener(new RateUsNoListener(this,dialog));
            btnyes.setOnClickListener(new RateUsYesListener(this,dialog));
            dialog.show();
            // Raising the counter from, say, 5 to 6 makes it no longer divisible by 5, so the next
            // back press exits; the following launch reads 6 and stores 7.
            launchCount +=1;
            dataStorage.editor.putInt("count",launchCount);
            dataStorage.editor.commit();

        }
        else{
            // Other back presses leave the app.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu is inflated, and the superclass still supplies the returned value.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_insta) {
            Uri uri = Uri.parse("http://instagram.com/sample.author/");
            Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits the intent to one app's package; if that app is missing,
            // startActivity throws ActivityNotFoundException and the catch opens the profile URL
            // with any handler.
            instagramIntent.setPackage("com.instagram.android");
            try {
                startActivity(instagramIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample.author")));
            }
        }

        // Every item, including the profile one, returns the superclass's result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a dialog on the given activity whose custom view holds a WebView loading
     * the bundled policy page. The AGREE button is handled by PrivacyAgreeListener, which receives
     * the activity and the builder.
     */
    public static void showPrivacyPolicy(MainActivity activity) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_privacy_policy, null);
        // custom view and title set on the builder
        alertBuilder.setView(view);
        alertBuilder.setTitle("Learn C# Privacy Policy");
        WebView webView = view.findViewById(R.id.webView);
        // Page navigation inside the dialog goes through PrivacyPolicyWebViewClient, which is
        // given both the activity and this WebView.
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(activity,webView));
        webView.loadUrl("file:///android_asset/it_privacy_policy.htm");
        PrivacyAgreeListener agreeListener = new PrivacyAgreeListener(activity,alertBuilder);
        alertBuilder.setPositiveButton("AGREE", agreeListener);
        alertBuilder.create().show();
    }

}
