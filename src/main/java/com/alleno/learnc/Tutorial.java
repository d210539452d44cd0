/*
 * Shows one tutorial page in a web view, chosen by two intent extras, with a banner ad and an
 * interstitial ad. onCreate starts the ads SDK and loads one ad request into both ads. It then
 * uses the "type" extra to pick a local asset folder and the "uri" extra to pick a page number, or
 * for type 4 a remote coding page. A fling listener on the web view hides or shows the action bar
 * on vertical swipes. Leaving by back or by the home arrow shows the interstitial, and a share
 * item sends the app name with a store address.
 */
package com.alleno.learnc;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import app.learnc.util.CodingWebViewClient;
import app.learnc.util.SetupCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Tutorial extends AppCompatActivity {

    /**
     * Created and loaded in onCreate and shown on back and home, so both of those paths rely on
     * onCreate having run first.
     */
    public InterstitialAd interstitialAd;
    public int pageIndex;
    public CustomWebView webView;
    public int pageType;
    public AdView adView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        MobileAds.initialize(this, new SetupCallback(this));

         adView = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder()
                .build();

        adView.loadAd(request);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_Id));
        interstitialAd.loadAd(request);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

          this.webView = findViewById(R.id.webTutorial);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setGestureDetector(new GestureDetector(new FlingListener()));
        // Zero-based index that defaults to 0, while asset file names start at 1, so index 0 loads
        // 1.htm and index 4 loads 5.htm.
        pageIndex = getIntent().getIntExtra("uri", 0);
        // When the extra is absent, the type defaults to 1, the Basic folder.
        pageType = getIntent().getIntExtra("type", 1);

        Log.d("WebPosition", "allocation: " + pageIndex + " type : " + pageType);
        // A type outside 1 to 4 loads nothing, so the web view stays blank while the action bar is
        // still set up below.
        switch (pageType) {
            case 1:
                webView.loadUrl("file:///android_asset/Basic/" + (pageIndex+1) + ".htm");
                break;

            case 2:
                webView.loadUrl("file:///android_asset/Advance/" + (pageIndex+1) + ".htm");
                break;

            case 3:
                webView.loadUrl("file:///android_asset/Test/" + (pageIndex+1) + ".htm");
                break;
            case 4:
                // Only the remote page gets this custom client, and the asset pages keep the
                // default one.
                webView.setWebViewClient(new CodingWebViewClient(this));
                webView.loadUrl("https://rextester.com/l/csharp_online_compiler_gcc");
                getSupportActionBar().setTitle("Coding Area");
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public class FlingListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Drops gestures with more than one pointer or a missing start event, so pinch
            // gestures do not toggle the bar.
            if (event1 != null && event2 != null && event1.getPointerCount() <= 1 && event2.getPointerCount() <= 1) {
                try {
                    // Only vertical travel of more than 20 pixels counts, and speed and sideways
                    // distance are ignored. For example, going from y=300 to y=250 gives 50, so
                    // the bar hides.
                    if (event1.getY() - event2.getY() > 20) {
                        getSupportActionBar().hide();
                        webView.invalidate();
                        return false; // Upward swipe
                    } else if (event2.getY() - event1.getY() > 20) {
                        getSupportActionBar().show();
                        webView.invalidate();
                        return false;  // Downward swipe
                    }
                } catch (Exception e) {
                    webView.invalidate();
                }
            }
            // Every path returns false, so the fling is never reported as consumed.
            return false;
        }

    }//Gesture Listener end

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow shows the interstitial and closes this screen instead of going to a parent
        // screen.
        if (id == android.R.id.home) {
            interstitialAd.show();
            finish();
        }

        if (id == R.id.menu_share) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The text is the app name, then a store page address built from the package name,
            // then two line breaks.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }

        // Passed to super even for items already handled above.
        return super.onOptionsItemSelected(item);
    }
}
