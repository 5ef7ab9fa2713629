/*
 * Shows a circle's area that is recomputed as the radius is typed. onCreate binds the views, picks
 * English or Hindi labels from the stored language value, makes the area field read-only and
 * attaches a watcher whose afterTextChanged calls updateArea on every edit. updateArea parses the
 * radius, passes it to calculator.calculateCircle and writes getArea into the area field. initAds
 * runs last in onCreate, so adHelper is assigned before onBackPressed can use it.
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

public class CircleActivity extends BaseActivity {

    /**
     * Assigned to this activity in onCreate before initAds runs, because initAds passes it to the
     * AdManager constructor.
     */
    Context appContext;
    EditText radiusEdit,areaEdit;
    TextView radiusLabel,areaLabel;
    AreaCalculator calculator;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "CircleActivity";
    LanguagePrefs languagePrefs;

    /**
     * Posted once from initAds; it reads adView and adHelper, so both must be assigned before the
     * posted task runs.
     */
    Runnable loadAdTask = new Runnable() {
        @Override
        public void run() {
            adHelper.loadBanner(adView);
        }
    };

    Runnable refreshAdTask = new Runnable() {
        @Override
        public void run() {
            adHelper.loadInterstitial();
        }
    };

    /**
     * Must run after setContentView, because it looks up the adView in the inflated layout. Both
     * handlers wrap the calling thread's looper, so the two posted tasks run on that thread after
     * onCreate returns, the banner task first because it was posted first.
     */
    private void initAds()
    {
        adView = findViewById(R.id.adView);
        adHelper = new AdManager(appContext);
        loadHandler = new Handler(Looper.myLooper());
        loadHandler.post(loadAdTask);
        refreshHandler = new Handler(Looper.myLooper());
        refreshHandler.post(refreshAdTask);
    }

    /**
     * Called from the radius watcher after each edit, so the result follows every keystroke; an
     * empty radius shows "0" instead of parsing.
     */
    public void updateArea()
    {
        // Text that is not empty but is not a number, such as ".", makes Double.parseDouble throw
        // NumberFormatException; it is caught and logged, and the area field keeps its previous
        // text.
        try {
            String strRadius = radiusEdit.getText().toString();

            if (!InputUtils.isEmpty(strRadius)) {
                calculator.calculateCircle(Double.parseDouble(radiusEdit.getText().toString()));
                areaEdit.setText(calculator.getArea().toString());
            } else if(InputUtils.isEmpty(strRadius)){
                areaEdit.setText("0");
            }
        } catch (Exception ex)
        {
            Logger.logException(logTag,ex);
        }

    }

    /**
     * adHelper.showInterstitial is called with this activity after the superclass has handled the
     * back press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle);
        appContext = this;
        radiusEdit = findViewById(R.id.radiusedittext);
        areaEdit = findViewById(R.id.areaedittext);
        radiusLabel = findViewById(R.id.radiustext);
        areaLabel = findViewById(R.id.areatext);
        // Puts the cursor after any text the layout preset in each field.
        radiusEdit.setSelection(radiusEdit.getText().length());
        areaEdit.setSelection(areaEdit.getText().length());

        languagePrefs = LanguagePrefs.getInstance(CircleActivity.this);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(CircleActivity.this));
        // Language value 0 selects the English labels; any other value selects the Hindi labels.
        if (languagePrefs.getLanguage() == 0) {
            radiusLabel.setText("Radius (r)");
            areaLabel.setText("Area");
        } else {
            radiusLabel.setText("त्रिज्या (r)");
            areaLabel.setText("क्षेत्र");
        }

        // The area field is output only; setText still updates it, and no watcher is attached to
        // it, so writing the result never retriggers updateArea.
        areaEdit.setEnabled(false);
        calculator = new AreaCalculator();
        radiusEdit.addTextChangedListener(new TextWatcher() {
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
        });
        initAds();
    }
}
