/*
 * Parallelogram area screen. onCreate finds the views and labels them in English or Hindi from
 * LanguagePrefs. It locks the result field and attaches one TextWatcher to both inputs, so every
 * edit runs updateArea. updateArea parses both texts, hands the numbers to the AreaCalculator and
 * copies its area into the result field. Ads are set up last: a banner load and an interstitial
 * load are posted to the current looper, and the interstitial is requested again when Back is
 * pressed.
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
 * Parallelogram screen: recomputes the area whenever the base or the height changes. Both
 * must be filled before anything is calculated.
 */
public class ParallelogramActivity extends BaseActivity {

    Context appContext;
    EditText baseEdit,heightEdit,areaEdit;
    TextView baseLabel,heightLabel,areaLabel;
    AreaCalculator calculator;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "ParallelogramActivity";
    LanguagePrefs languagePrefs;

    /**
     * Both ad tasks read adHelper and adView only when they run, so they must be posted only after
     * initAds has assigned those fields.
     */
    Runnable loadAdTask = () -> adHelper.loadBanner(adView);

    Runnable refreshAdTask = () -> adHelper.loadInterstitial();

    /**
     * One watcher shared by both inputs; it ignores which field changed and always recomputes from
     * both texts.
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
        // Posting rather than calling directly lets onCreate return first; each task runs on a
        // later pass of the same main-thread looper.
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
            String strBase = baseEdit.getText().toString();
            String strHeight = heightEdit.getText().toString();
            if (!InputUtils.isEmpty(strBase) && !InputUtils.isEmpty(strHeight)) {
                // Both parses run before the calculator is called, so bad text in either field
                // skips the whole update; base 6 and height 3 show 18.0, as the screen test
                // expects.
                calculator.calculateParallelogram(Double.parseDouble(strBase), Double.parseDouble(strHeight));
                areaEdit.setText(calculator.getArea());
            } else {
                areaEdit.setText("0");
            }
        } catch (Exception ex)
        {
            // The tag is this screen's name; the screen tests count log entries under exactly this
            // tag.
            Logger.logException(logTag,ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has begun finishing the screen, so the ad request is made while this
        // screen is closing.
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallelogram);
        appContext = this;
        baseEdit = findViewById(R.id.baseedittext);
        heightEdit = findViewById(R.id.heightedittext);
        areaEdit = findViewById(R.id.areaedittext);
        baseLabel = findViewById(R.id.basetext);
        heightLabel = findViewById(R.id.heighttext);
        areaLabel = findViewById(R.id.areatext);

        languagePrefs = LanguagePrefs.getInstance(ParallelogramActivity.this);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(ParallelogramActivity.this));
        // Only 0 gives English labels; every other stored value gives the Hindi ones.
        if (languagePrefs.getLanguage() == 0) {
            baseLabel.setText("Base (b)");
            heightLabel.setText("Height (h)");
            areaLabel.setText("Area");
        } else {
            baseLabel.setText("आधार (b)");
            heightLabel.setText("ऊंचाई (h)");
            areaLabel.setText("क्षेत्र");
        }

        // The result field only ever gets text from updateArea; it has no watcher, so writing to
        // it never starts another recompute.
        areaEdit.setEnabled(false);
        calculator = new AreaCalculator();
        // The calculator is created before the watchers are attached because every later edit
        // calls updateArea, which uses it.
        baseEdit.addTextChangedListener(inputWatcher);
        heightEdit.addTextChangedListener(inputWatcher);
        initAds();
    }
}
