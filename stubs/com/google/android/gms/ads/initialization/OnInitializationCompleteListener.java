/* Stand-in for the mobile ads SDK, whose API part no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
