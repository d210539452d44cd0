// Stand-in for the Mobile Ads SDK (an ad service no registry here serves): a request with nothing
// in it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
