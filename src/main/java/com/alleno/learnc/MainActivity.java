package com.alleno.learnc;

import a.b.k.c;
import a.b.k.i;
import a.b.k.j;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.common.support.Card1ClickListener;
import app.common.support.Card2ClickListener;
import app.common.support.Card3ClickListener;
import app.common.support.Card4ClickListener;
import app.common.support.Card5ClickListener;
import app.common.support.DataStorage;
import app.common.support.ExamplesWebViewClient;
import app.common.support.NavigationHost;
import app.common.support.PrivacyAgreeListener;
import app.common.support.PrivacyPolicyWebViewClient;
import app.common.support.RateUsNoListener;
import app.common.support.RateUsYesListener;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * Home screen with a navigation drawer, five topic cards, a stored launch counter and a rate
 * dialog on back.
 */
public class MainActivity extends j {

    public LinearLayout firstCard;
    public LinearLayout secondCard;
    public LinearLayout thirdCard;
    public LinearLayout fourthCard;
    public LinearLayout fifthCard;
    public DataStorage dataStorage;
    public int launchCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The same storage file as the tutorial lists, so the launch count and the read flags live
        // in one store.
        dataStorage = new DataStorage(this, getResources().getString(R.string.data_storage_file));


        View decorView = getWindow().getDecorView();
// Dark status bar icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        u(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        c toggle = new c(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as drawer listener
        if (drawer.u == null) {
            // The listener list starts out null, so it is created before the first add.
            drawer.u = new ArrayList<>();
        }
        drawer.u.add(toggle);
        // sync the toggle with the state of the start drawer (8388611 is Gravity.START)
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.e(8388611);
        // Passes 1.0 when the start drawer exists and is open, otherwise 0.0; a missing drawer
        // counts as closed.
        toggle.e((startDrawer != null && toggleDrawer.n(startDrawer)) ? 1.0F : 0.0F);
        if (toggle.e) {
            a.b.m.a.d arrowDrawable = toggle.c;
            DrawerLayout syncDrawer = toggle.b;
            View openDrawer = syncDrawer.e(8388611);
            // Field g is chosen while the start drawer is open and f otherwise.
            int descriptionRes = (openDrawer != null && syncDrawer.n(openDrawer)) ? toggle.g : toggle.f;
            // The warning is logged at most once per toggle because i is set right after.
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, descriptionRes);
        }
        q().s(true);
        q().n(true);



        q().q(R.drawable.menu);


        NavigationView navigationView = findViewById(R.id.nav_view);
        a.q.w.a_2 topLevelDestinations = new a.q.w.a_2(
                R.id.nav_rate,
                R.id.nav_share,
                R.id.nav_more_app,
                R.id.nav_contact,
                R.id.nav_privacy);

        topLevelDestinations.b=drawer;
        NavigationHost navigationHost = new NavigationHost(this, drawer);

        navigationView.setNavigationItemSelectedListener(navigationHost);


        // The cast needs an Integer back from get for this call.
        launchCount = (int) dataStorage.get("count", 1);

        // Both branches store the previous value plus one (0 becomes 1, 4 becomes 5) and commit
        // immediately.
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


        firstCard = (LinearLayout) findViewById(R.id.card1);
        firstCard.setOnClickListener(new Card1ClickListener(this));

        secondCard = (LinearLayout) findViewById(R.id.card2);
        secondCard.setOnClickListener(new Card2ClickListener(this));

        thirdCard = (LinearLayout) findViewById(R.id.card3);
        thirdCard.setOnClickListener(new Card3ClickListener(this));

        fifthCard = (LinearLayout) findViewById(R.id.card5);
        fifthCard.setOnClickListener(new Card5ClickListener(this));

        fourthCard = (LinearLayout) findViewById(R.id.card4);
        fourthCard.setOnClickListener(new Card4ClickListener(this));


    }

    @Override
    public void onBackPressed() {
        // launchCount is at least 1 after onCreate, so the dialog appears on launches 5, 10, 15
        // and so on. The count is then raised and saved, so a second back in the same session
        // takes the other branch.
        if(launchCount %5 == 0)
        {
            i.a_2 alertBuilder = new  i.a_2(this);
            AlertController.b_2 params = alertBuilder.a_5;
            params.f = "Rate Us !";
            params.c = R.mipmap.c_logo;
            View view = LayoutInflater.from(this).inflate(R.layout.layout_rateus_dialog,null);
            // custom view set directly on the builder's params
            AlertController.b_2 viewParams = alertBuilder.a_5;
            viewParams.q = view;
            viewParams.p = 0;
            viewParams.r = false;
            // The dialog is built before the buttons get listeners so each listener can be handed
            // this instance.
            i dialog = alertBuilder.a();
            Button btnno = (Button)view.findViewById(R.id.btnno);
            Button btnyes =(Button)view.findViewById(R.id.btnyes);
            btnno.setOnClickListener(new RateUsNoListener(this,dialog));
            btnyes.setOnClickListener(new RateUsYesListener(this,dialog));
            dialog.show();
            launchCount +=1;
            dataStorage.editor.putInt("count",launchCount);
            dataStorage.editor.commit();

        }
        else{
            // Other back presses go to handleBackPress instead of super.
            ExamplesWebViewClient.handleBackPress();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_insta) {
            Uri uri = Uri.parse("http://instagram.com/sample.author/");
            Intent query = new Intent(Intent.ACTION_VIEW, uri);
            query.setPackage("com.instagram.android");
            try {
                // Tries the package set on the intent first; if it is absent, the plain web link
                // is opened by any handler.
                startActivity(query);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/sample.author")));
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so it can be called with any MainActivity instance.
     */
    public static void showPrivacyPolicy(MainActivity activity) {
        i.a_2 alertBuilder = new i.a_2(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_privacy_policy, null);
        // custom view and title set directly on the builder's params
        AlertController.b_2 params = alertBuilder.a_5;
        params.q = view;
        params.p = 0;
        params.r = false;
        params.f = "Learn C# Privacy Policy";
        WebView webView = (WebView) view.findViewById(R.id.webView);
        webView.setWebViewClient(new PrivacyPolicyWebViewClient(activity,webView));
        webView.loadUrl("file:///android_asset/it_privacy_policy.htm");
        // The agree listener receives the builder, because the dialog itself is only created on
        // the last line.
        PrivacyAgreeListener agreeListener = new PrivacyAgreeListener(activity,alertBuilder);
        AlertController.b_2 buttonParams = alertBuilder.a_5;
        buttonParams.h = "AGREE";
        buttonParams.i = agreeListener;
        alertBuilder.a().show();
    }

}
