/* Stand-in for the mobile ads SDK, whose API part no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads;

/** The banner's events, the ones that AdManager overrides. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
