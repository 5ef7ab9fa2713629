/* Stand-in for the mobile ads SDK, which no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads;

/** The banner's events, under the names that AdManager overrides. */
public abstract class AdListener {
    public void C() {
    }

    public void k() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void r() {
    }

    public void s() {
    }
}
