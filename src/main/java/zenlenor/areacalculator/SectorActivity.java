/*
 * Sector area screen. onCreate labels the radius, angle and area views in English or Hindi and
 * disables the result field. It then hooks one TextWatcher to both inputs, so any edit reruns
 * updateArea. updateArea parses the two texts, asks the AreaCalculator for the sector and writes
 * the area it reports. Ads are prepared last: a banner load and an interstitial load go onto the
 * current looper, and Back asks for the interstitial.
 */
package zenlenor.areacalculator;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zenlenor.areacalculator.R;

import zenlenor.areacalculator.core.AdManager;
import zenlenor.areacalculator.core.AreaCalculator;
import zenlenor.areacalculator.core.InputUtils;
import zenlenor.areacalculator.core.LanguagePrefs;
import zenlenor.areacalculator.core.Logger;

/**
 * Sector screen: recomputes the area whenever the radius or the angle, in degrees, changes.
 * Both must be filled before anything is calculated.
 */
public class SectorActivity extends BaseActivity {

    Context appContext;
    EditText radiusEdit,angleEdit,areaEdit;
    TextView radiusLabel,angleLabel,areaLabel;
    AreaCalculator calculator;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "SectorActivity";
    LanguagePrefs languagePrefs;

    /**
     * Reads adHelper and adView only when run, so posting must wait until initAds has set both.
     */
    Runnable loadAdTask = () -> adHelper.loadBanner(adView);

    Runnable refreshAdTask = () -> adHelper.loadInterstitial();

    /**
     * Both inputs share this watcher, and only afterTextChanged acts; the other two callbacks are
     * required by the interface but do nothing.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateArea();
        }
    };

    private void initAds()
    {
        adView = findViewById(R.id.adView);
        adHelper = new AdManager(appContext);
        loadHandler = new Handler(Looper.myLooper());
        // Each load is posted to the main looper through its own Handler and runs after onCreate
        // has finished.
        loadHandler.post(loadAdTask);
        refreshHandler = new Handler(Looper.myLooper());
        refreshHandler.post(refreshAdTask);
    }

    /**
     * Any empty field shows "0". Text that fails to parse is logged and leaves the last area.
     */
    public void updateArea()
    {
        try {
            String strRadius = radiusEdit.getText().toString();
            String strAngle = angleEdit.getText().toString();
            if (!InputUtils.isEmpty(strRadius) && !InputUtils.isEmpty(strAngle)) {
                // Both texts are parsed before the call, so one bad field leaves the shown area
                // untouched; radius 2 and angle 90 give 3.1 in the screen test, a quarter of π·2²
                // ≈ 12.57 shown with one decimal.
                calculator.calculateSector(Double.parseDouble(strRadius), Double.parseDouble(strAngle));
                areaEdit.setText(calculator.getArea());
            } else {
                areaEdit.setText("0");
            }
        } catch (Exception ex)
        {
            // Catches every exception from the block, so bad text only leaves a log entry under
            // this screen's tag.
            Logger.logException(logTag,ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Asked for after super has begun finishing the screen.
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sector);
        appContext = this;
        radiusEdit = findViewById(R.id.radiusedittext);
        angleEdit = findViewById(R.id.angleedittext);
        areaEdit = findViewById(R.id.areaedittext);
        radiusLabel = findViewById(R.id.radiustext);
        angleLabel = findViewById(R.id.angletext);
        areaLabel = findViewById(R.id.areatext);

        languagePrefs = LanguagePrefs.getInstance(SectorActivity.this);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(SectorActivity.this));
        // English only for a stored 0; any other value shows the Hindi labels.
        if (languagePrefs.getLanguage() == 0) {
            radiusLabel.setText("Radius (r)");
            angleLabel.setText("Angle (θ)");
            areaLabel.setText("Area");
        } else {
            radiusLabel.setText("त्रिज्या (r)");
            angleLabel.setText("कोण (θ)");
            areaLabel.setText("क्षेत्र");
        }

        // Only updateArea writes the result field, and it has no watcher, so setting its text
        // never recomputes.
        areaEdit.setEnabled(false);
        calculator = new AreaCalculator();
        // Attached after calculator is created because every later edit calls updateArea, which
        // uses it.
        radiusEdit.addTextChangedListener(inputWatcher);
        angleEdit.addTextChangedListener(inputWatcher);
        initAds();
    }
}
