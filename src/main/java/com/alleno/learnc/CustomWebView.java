/*
 * A WebView that offers each touch event to an attached GestureDetector first and uses normal
 * WebView handling only when the detector does not consume it.
 */
package com.alleno.learnc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public GestureDetector gestureDetector;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // setGestureDetector must be called before any touch arrives, since this dereferences the
        // detector; when the detector returns true, WebView's own handling is skipped for that
        // event.
        return gestureDetector.onTouchEvent(ev) || super.onTouchEvent(ev);
    }
}
