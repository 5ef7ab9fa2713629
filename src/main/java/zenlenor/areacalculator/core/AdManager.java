package zenlenor.areacalculator.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenlenor.areacalculator.R;

/**
 * Displays banner and interstitial ad units on the activity.
 */
public class AdManager {
    String tag = "AdShower";
    Context context;

    // Represents an interstitial ad object
    InterstitialAd interstitialAd;

    /**
     * Initializes the Mobile Ads SDK on each construction. The completion callback is empty, so
     * loads can be requested before initialization finishes.
     */
    public AdManager(Context context) {
        this.context = context;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    /**
     * Request a new interstitial ad from Google admob
     * */
    private void requestInterstitial(){

        AdRequest adRequest = new AdRequest.Builder().build();

        // Only one ad is held at a time. A failed load, or a dismissed or failed show, sets it to
        // null. Nothing in this class requests another, so showInterstitial does nothing until
        // loadInterstitial runs again.
        InterstitialAd.load(context, context.getString(R.string.intertitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clears the held ad so showInterstitial skips it until a new one
                                // loads.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });

                    }
                });
    }

    /**
     * Shows the loaded interstitial ad on some of the calls.
     * */
    public void showInterstitial(Activity activity){

        // The counter only advances while an ad is loaded. It wraps from 10 to 0 and shows at 1
        // and 5, so the 2nd and 6th calls in each run of ten show the ad.
        if (interstitialAd != null) {
            if (AppConfig.adCounter == 10 )
                AppConfig.adCounter = 0;

            // Show the ad only when the counter is at 1 or 5
            if (AppConfig.adCounter == 1 || AppConfig.adCounter == 5) {
                interstitialAd.show(activity);
            }
                AppConfig.adCounter++;
        }

    }

    /**
     * Loads a banner ad into the given view and logs load failures.
     * */
    void requestBanner(AdView mAdView ) {
        // Create an ad request.

        mAdView.loadAd(new AdRequest.Builder().build());
        // Load failures are only logged. No retry is made.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                Logger.logException(tag, new Exception("onAdFailedToLoad Error with error code: " + loadAdError));
            }

            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Loads a banner ad in the adview specified.
     * */
    public void loadBanner(AdView adView)
    {
        requestBanner(adView);
    }

    /**
     * Loads a new interstitial ad.
     * */
    public void loadInterstitial() {
        requestInterstitial();
    }
}
