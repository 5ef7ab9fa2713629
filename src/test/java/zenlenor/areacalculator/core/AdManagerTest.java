/*
 * Checks AdManager's interstitial pacing against the ads stub, where a load yields an ad at once
 * and a show ends at once.
 */
package zenlenor.areacalculator.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void showsOnTheSecondAndSixthOfEachTenPresses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager ads = new AdManager(activity);
        // adCounter is static and shared between tests, so it is reset here to keep the expected
        // presses independent of test order.
        AppConfig.adCounter = 0;
        List<Integer> shown = new ArrayList<>();
        for (int press = 1; press <= 20; press++) {
            ads.loadInterstitial();
            ads.showInterstitial(activity);
            // The test takes a null interstitialAd after showInterstitial as the sign that an ad
            // was shown on this press.
            if (ads.interstitialAd == null) {
                shown.add(press);
            }
        }
        assertEquals(List.of(2, 6, 12, 16), shown);
    }

    @Test
    public void countStandsStillWhileNoAdIsLoaded() {
        AdManager ads = new AdManager(RuntimeEnvironment.getApplication());
        // No load is made, so there is no ad to show, and the counter must stay at 1.
        AppConfig.adCounter = 1;
        ads.showInterstitial(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(1, AppConfig.adCounter);
    }
}
