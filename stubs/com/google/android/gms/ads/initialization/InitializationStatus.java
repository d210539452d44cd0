// Stand-in for the Mobile Ads SDK (an ad service no registry here serves).
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
