/* Stand-in for the mobile ads SDK, whose API part no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Nothing to set up: reports completion at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before initialize returns, whereas the SDK calls back asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
