/*
 * Home screen that picks the display language and opens the area or tiles calculator. onCreate
 * fixes the orientation, reads the stored language value to set the radio buttons and the two
 * button labels, and wires the radio buttons to store 0 or 1 and relabel at once. The other
 * screens read that value in their own onCreate, so a new choice shows up on a screen the next
 * time it is opened. initAds runs last and posts only the banner task; this screen sets up no
 * interstitial and does not override onBackPressed.
 */
package zenlenor.areacalculator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdView;
import com.zenlenor.areacalculator.R;

import zenlenor.areacalculator.core.AdManager;
import zenlenor.areacalculator.core.LanguagePrefs;

public class MainActivity extends BaseActivity {
    Context appContext;
    Handler loadHandler;
    AdManager adHelper;
    private AdView adView;
    RadioButton englishButton, hindiButton;
    LanguagePrefs languagePrefs;
    /**
     * Posted once from initAds and uses adView and adHelper, which are assigned just before the
     * post.
     */
    Runnable loadAdTask = new Runnable() {
        @Override
        public void run() {
            adHelper.loadBanner(adView);
        }
    };

    /**
     * Requires setContentView to have run for the adView lookup and appContext to be set for the
     * AdManager constructor; the task runs on the calling thread's looper after onCreate returns.
     */
    private void initAds()
    {
        adView = findViewById(R.id.adView);
        adHelper = new AdManager(appContext);
        loadHandler = new Handler(Looper.myLooper());
        loadHandler.post(loadAdTask);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Only at API level 26 (VERSION_CODES.O) is the orientation left unspecified; at every
        // other level it is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        appContext = this;

        Button areaButton = findViewById(R.id.btnAreaCalculator);
        Button tilesButton = findViewById(R.id.btnTilesCalculator);


        englishButton = findViewById(R.id.englishBtn);
        hindiButton = findViewById(R.id.hindiBtn);
        languagePrefs = LanguagePrefs.getInstance(MainActivity.this);
        // Value 0 checks English and uses the string resources; any other value checks Hindi and
        // uses hard-coded Hindi text.
        if (languagePrefs.getLanguage() == 0) {
            englishButton.setChecked(true);
            hindiButton.setChecked(false);
            areaButton.setText(getString(R.string.area_calculator));
            tilesButton.setText(getString(R.string.tiles_calculator));
        } else {
            englishButton.setChecked(false);
            hindiButton.setChecked(true);
            areaButton.setText("क्षेत्र कैलकुलेटर");
            tilesButton.setText("टाइल कैलकुलेटर");
        }
        // Both radio buttons are checked and unchecked by hand, so exactly one stays checked after
        // each click; the stored value is 0 for English.
        englishButton.setOnClickListener(view -> {
            englishButton.setChecked(true);
            hindiButton.setChecked(false);
            languagePrefs.setLanguage(0);
            areaButton.setText(getString(R.string.area_calculator));
            tilesButton.setText(getString(R.string.tiles_calculator));
        });

        // Stores 1 for Hindi, which every screen treats as the non-English branch.
        hindiButton.setOnClickListener(view -> {
            englishButton.setChecked(false);
            hindiButton.setChecked(true);
            languagePrefs.setLanguage(1);
            areaButton.setText("क्षेत्र कैलकुलेटर");
            tilesButton.setText("टाइल कैलकुलेटर");
        });

        // Explicit intent to MainActivityArea, built with the application context as the package
        // context.
        areaButton.setOnClickListener(view -> {
                    Intent intent = new Intent(getApplicationContext(), MainActivityArea.class);
                    startActivity(intent);
                }
        );

        tilesButton.setOnClickListener(view -> {
                    Intent intent = new Intent(getApplicationContext(), MainActivityTiles.class);
                    startActivity(intent);
                }
        );

        initAds();
    }

}
