/* Stand-in for the mobile ads SDK, which no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads;

/** A full-screen ad's events: a() when it is dismissed, under the names that AdManager overrides. */
public abstract class FullScreenContentCallback {
    public void a() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void d() {
    }
}
