// Stand-in for the Mobile Ads SDK (an ad service no registry here serves): a plain View that
// layouts can hold. It shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request; the SDK's AdView fetches an ad here.
     */
    public void loadAd(AdRequest request) {
    }
}
