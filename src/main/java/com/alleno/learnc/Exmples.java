/*
 * Shows one practice program. It loads a banner ad and an interstitial ad, then loads a numbered
 * HTML page from the app assets into a JavaScript-enabled WebView that exposes programText to page
 * scripts as "INTERFACE". The options menu copies that text to the clipboard, shares it with a
 * store link built from the package name, or opens Tutorial with type 4. Both the back key and the
 * up arrow ask the interstitial to show.
 */
package com.alleno.learnc;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.common.support.ExamplesSetupListener;
import app.common.support.ExamplesWebViewClient;
import app.common.support.ProgramTextInterface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Exmples extends AppCompatActivity {

    public TextView programText;
    public TextView titleText;
    public WebView webView;
    public Toolbar toolbar;
    public int pageIndex;
    public AdView adView;
    /**
     * Loaded once in onCreate and asked to show whenever this screen is left.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the interstitial is asked to
        // show.
        super.onBackPressed();
        interstitialAd.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exmples);
        MobileAds.initialize(this,new ExamplesSetupListener(this));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.int_Id));
        // The same AdRequest built for the banner is reused for the interstitial.
        interstitialAd.loadAd(adRequest);


        toolbar = findViewById(R.id.tbProgramtopics);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.practice_program);

        titleText = findViewById(R.id.txtProgramTitle);
        programText = findViewById(R.id.txtProgramText);
        webView = findViewById(R.id.webProgram);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the ProgramTextInterface object as window.INTERFACE; it wraps
        // programText, which copy and share later read.
        webView.addJavascriptInterface(new ProgramTextInterface(programText), "INTERFACE");
        webView.setWebViewClient(new ExamplesWebViewClient(this));
        programText.setEnabled(false);


        String title = getIntent().getStringExtra("title");
        titleText.setText(title);
        pageIndex = getIntent().getIntExtra("uri", 0);
        // Page files are numbered from 1 while the "uri" extra is zero-based: an index of 0, which
        // is also the default when the extra is missing, loads Test/1.htm.
        webView.loadUrl("file:///android_asset/Test/" + (pageIndex + 1) + ".htm");


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.pr_copy:
                String language = this.getString(R.string.language_name);
                ClipboardManager cb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is the language name plus " Program", and the copied text is
                // programText with a header comment line before it and blank lines after it.
                cb.setPrimaryClip(ClipData.newPlainText(language + " Program", "/*Program From Brightfield Labs*/\n\n" + programText.getText() + "\n\n"));
                Toast.makeText(this, "Program Copied", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.pr_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the store link for this package, a blank line, then the
                // program text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + programText.getText() + "\n\n");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.pr_code:
                // Opens Tutorial with a "type" extra of 4.
                startActivity(new Intent(this, Tutorial.class).putExtra("type", 4));
                return true;
            case android.R.id.home:
                // Home asks the interstitial to show and finishes directly, without going through
                // onBackPressed.
                interstitialAd.show();
                // finish closes the screen right after the interstitial is asked to show.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_program, menu);
        return true;
    }
}
