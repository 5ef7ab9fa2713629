/* Stand-in for the mobile ads SDK, whose API part no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads;

/** A full-screen ad's events, the ones that AdManager overrides. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
