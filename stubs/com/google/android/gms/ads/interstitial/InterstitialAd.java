/* Stand-in for the mobile ads SDK, whose API part no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Hands the callback a loaded ad at once. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Ignores the unit id and the request and never fails, unlike the SDK.
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows nothing: the ad ends at once, as a dismissal would. */
    public void show(Activity activity) {
        if (callback != null) {
            // onAdShowedFullScreenContent is never called.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
