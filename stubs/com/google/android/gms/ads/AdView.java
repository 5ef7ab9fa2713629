/* Stand-in for the mobile ads SDK, whose API part no registry here serves: no network, shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain, empty view where the banner would be. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        // Ignores the adSize and adUnitId attributes, which the SDK's view reads.
        super(context, attrs);
    }

    /** Requests nothing: there is no ad server. */
    public void loadAd(AdRequest request) {
    }

    /** No load is made, so none fails and the listener is never called. */
    public void setAdListener(AdListener listener) {
    }
}
