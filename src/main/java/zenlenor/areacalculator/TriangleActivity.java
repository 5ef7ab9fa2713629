/*
 * Screen that recomputes a triangle's area live as base and height are edited. onCreate builds the
 * views, sets label text from the stored language setting and creates the AreaCalculator. It then
 * attaches watchers so that every edit to either field runs recalculateArea, which parses both
 * values and writes the one-decimal result into the disabled area field. Ads start last, and
 * pressing back lets the AdManager decide whether to show an interstitial.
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

public class TriangleActivity extends BaseActivity {

    private String tag = "TriangleActivity";

    EditText baseInput;
    EditText heightInput;
    EditText areaOutput;

    TextView baseLabel;
    TextView heightLabel;
    TextView areaLabel;
    Context context;
    AdManager adManager;
    AreaCalculator calculator;
    LanguagePrefs languagePrefs;
    Handler interstitialHandler;
    Handler bannerHandler;
    private AdView adView;

    Runnable loadBannerTask = new Runnable() {
        public void run() {
            adManager.loadBanner(adView);
        }
    };

    Runnable loadInterstitialTask = new Runnable() {
        public void run() {
            adManager.loadInterstitial();
        }
    };
    /**
     * Called at the end of onCreate on the main thread, so both posted tasks run after onCreate
     * returns. context must already be set, because the AdManager is built from it.
     */
    private void initAds(){
        adView = findViewById(R.id.adView);
        adManager = new AdManager(context);
        bannerHandler = new Handler(Looper.myLooper());
        bannerHandler.post(loadBannerTask);
        interstitialHandler = new Handler(Looper.myLooper());
        interstitialHandler.post(loadInterstitialTask);
    }

    /**
     * This method is called when code detects change in any of the textboxes
     * */
    public void recalculateArea(){
        // Any parse failure, such as a lone "." or "-" while typing, is logged and leaves the
        // previous area text in place.
        try {
            String baseStr = baseInput.getText().toString();
            String heightStr = heightInput.getText().toString();

            // An empty field shows 0 instead of being parsed, since parsing an empty string
            // throws.
            if (InputUtils.isEmpty(baseStr) || InputUtils.isEmpty(heightStr)) {
                areaOutput.setText("0");
                return;
            }

            // Initialize all the input values of text field to double
            double base = Double.parseDouble(baseStr);
            double height= Double.parseDouble(heightStr);

            // Calculate area of the triangle
            calculator.calculateTriangle(base, height);
            // getArea formats to one decimal: base 4 and height 3 give 6.0, shown as "6.0".
            areaOutput.setText(calculator.getArea().toString()
            );
        }
        catch (Exception ex)
        {
            Logger.logException(tag, ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling; the AdManager shows the interstitial only if one
        // is loaded and its shared counter is at 1 or 5.
        adManager.showInterstitial(TriangleActivity.this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triangle);

        baseInput = findViewById(R.id.baseedittext);
        heightInput = findViewById(R.id.heightedittext);
        areaOutput = findViewById(R.id.areaedittext);

        // SHOW CURSOR AT THE END OF INPUT TEXT
        baseInput.setSelection(baseInput.getText().length());
        heightInput.setSelection(heightInput.getText().length());

        LinearLayout linearLayout = findViewById(R.id.topLayout);
        // Tapping the background layout dismisses the soft keyboard.
        linearLayout.setOnClickListener(v -> {
            InputUtils.hideKeyboard(TriangleActivity.this);
        });

        // Find the label views
        baseLabel = findViewById(R.id.basetext);
        heightLabel = findViewById(R.id.heighttext);
        areaLabel = findViewById(R.id.areatext);

        // Set strings on labels according to preferences
        languagePrefs = LanguagePrefs.getInstance(TriangleActivity.this);
        // The stored language defaults to 0, so the English labels show until another value is
        // saved.
        if (languagePrefs.getLanguage() != 0) {
            baseLabel.setText("आधार (b)");
            heightLabel.setText("ऊंचाई (h)");
            areaLabel.setText("क्षेत्र");
        }
        else{
            baseLabel.setText("Base (b)");
            heightLabel.setText("Height (h)");
            areaLabel.setText("Area");
        }

        // The area field is output only; disabled, it cannot be typed into, so only
        // recalculateArea changes it.
        areaOutput.setEnabled(false);


        // Initialize the area calculating class
        calculator = new AreaCalculator();
        context = this;

        // The watchers are attached after the calculator exists, because each edit calls
        // recalculateArea, which uses it; only afterTextChanged does any work.
        baseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                recalculateArea();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                recalculateArea();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Ads start only once the views, labels and listeners are ready.
        initAds();
    }
}
