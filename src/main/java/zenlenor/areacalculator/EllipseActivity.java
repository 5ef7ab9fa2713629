/*
 * Shows an ellipse's area that is recomputed whenever either axis field changes. onCreate binds
 * the three fields and their labels, chooses English or Hindi labels from the stored language
 * value and makes the area field read-only. It attaches one watcher to each axis field, and both
 * watchers call updateArea. updateArea reads both axes, hands them to calculator.calculateEllipse
 * and writes getArea into the area field. initAds runs last, after appContext is set, so adHelper
 * exists before a back press reaches onBackPressed.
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

public class EllipseActivity extends BaseActivity {

    EditText axisAEdit,axisBEdit,areaEdit;
    TextView axisALabel,axisBLabel,areaLabel;
    AreaCalculator calculator;
    Context appContext;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "EllipseActivity";
    LanguagePrefs languagePrefs;
    /**
     * Posted once from initAds; it needs adView and adHelper, and both are assigned in initAds
     * before the post.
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
     * Depends on setContentView for the adView lookup and on appContext, which onCreate sets
     * before calling this. Both tasks are posted to the calling thread's looper and run after
     * onCreate returns, in the order they were posted.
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
     * Both axes must be non-empty before anything is parsed. For example, a = "3" with b empty
     * shows "0", and a = "3" with b = "2" passes 3.0 and 2.0 to calculateEllipse in that order.
     */
    public void updateArea()
    {
        // A non-numeric axis such as "-" makes Double.parseDouble throw; the exception is logged
        // and the area field keeps the last value written.
        try {
            String strAxisA = axisAEdit.getText().toString();
            String strAxisB = axisBEdit.getText().toString();
            if (!InputUtils.isEmpty(strAxisA) && !InputUtils.isEmpty(strAxisB)) {
                calculator.calculateEllipse(Double.parseDouble(strAxisA), Double.parseDouble(strAxisB));
                areaEdit.setText(calculator.getArea().toString());
            } else if(InputUtils.isEmpty(strAxisA) || InputUtils.isEmpty(strAxisB)){
                areaEdit.setText("0");
            }
        } catch (Exception ex)
        {
            Logger.logException(logTag,ex);
        }

    }

    /**
     * The interstitial call comes after the superclass back handling and relies on adHelper having
     * been created in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ellipse);
        axisAEdit = findViewById(R.id.axis_a_editText);
        axisBEdit = findViewById(R.id.axis_b_editText);
        areaEdit = findViewById(R.id.areaedittext);
        // Moves the cursor to the end of any preset axis text.
        axisAEdit.setSelection(axisAEdit.getText().length());
        axisBEdit.setSelection(axisBEdit.getText().length());
        axisALabel = findViewById(R.id.axis_a_text);
        axisBLabel = findViewById(R.id.axis_b_text);
        areaLabel = findViewById(R.id.areatext);

        languagePrefs = LanguagePrefs.getInstance(EllipseActivity.this);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(EllipseActivity.this));
        // Value 0 gives English labels; every other value gives Hindi ones.
        if (languagePrefs.getLanguage() == 0) {
            axisALabel.setText("Axis (a)");
            axisBLabel.setText("Axis (b)");
            areaLabel.setText("Area");
        } else {
            axisALabel.setText("अक्ष (a)");
            axisBLabel.setText("अक्ष (b)");
            areaLabel.setText("क्षेत्र");
        }

        // Read-only output field; because it has no watcher, updating it from code does not call
        // updateArea again.
        areaEdit.setEnabled(false);
        calculator = new AreaCalculator();
        // Must be set before initAds at the end of onCreate, which passes it to AdManager.
        appContext = this;

        // Each watcher calls updateArea, which rereads both fields, so editing either axis
        // recomputes from the current values of both.
        axisAEdit.addTextChangedListener(new TextWatcher() {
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

        axisBEdit.addTextChangedListener(new TextWatcher() {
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
