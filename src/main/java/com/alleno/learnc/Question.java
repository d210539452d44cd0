/*
 * Displays a bundled HTML page in a CustomWebView with JavaScript enabled, and vertical flings on
 * it hide or show the action bar through FlingListener. The "uri" and "type" extras are read only
 * for a debug log, and the same c.htm page loads whatever they hold.
 */
package com.alleno.learnc;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class Question extends AppCompatActivity {

    public CustomWebView webView;
    public int pageIndex;
    public int pageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        webView = findViewById(R.id.cwebview);
        webView.getSettings().setJavaScriptEnabled(true);

        // Must be set before the first touch, since CustomWebView.onTouchEvent calls the detector
        // unconditionally.
        webView.setGestureDetector(new GestureDetector(new FlingListener()));


        pageIndex = getIntent().getIntExtra("uri", 0);
        pageType = getIntent().getIntExtra("type", 1);
        Log.d("WebPosition", "allocation: " + pageIndex + " type : " + pageType);

        View decorView = getWindow().getDecorView();
// Dark status bar icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        // The page path is fixed and does not use pageIndex or pageType.
        webView.loadUrl("file:///android_asset/c.htm");

    }



    /* Nested Class */

    public class FlingListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A missing start or end event, or a gesture with more than one pointer, is ignored.
            if (e1 == null || e2 == null) return false;
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
            else {
                // Only vertical distance matters. A fling from y = 300 to y = 250 moves 50 px up,
                // which is over the 20 px threshold, so the bar hides; moves of 20 px or less
                // change nothing.
                try {
                    // upward fling
                    if (e1.getY() - e2.getY() > 20) {
                        getSupportActionBar().hide();
                        webView.invalidate();
                        return false;
                    }

                    // downward fling
                    else if (e2.getY() - e1.getY() > 20) {
                        getSupportActionBar().show();
                        webView.invalidate();
                        return false;
                    }
                } catch (Exception e) {
                    // Any exception thrown while changing the bar is swallowed, and the view only
                    // redraws.
                    webView.invalidate();
                }
            }
            // Every path returns false, so the fling is never reported as handled.
            return false;
        }

    }
}
