/*
 * Square area screen with a single input. onCreate labels the side and area views by the stored
 * language, disables the result field and hooks a TextWatcher to the side input. Each edit runs
 * updateArea, which parses the side, lets the AreaCalculator compute the square and shows its
 * area. initAds comes last and posts a banner load and an interstitial load to the current looper,
 * and Back asks for the interstitial.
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
 * Square screen: recomputes the area from the side on every edit and shows it in a read-only
 * field.
 */
public class SquareActivity extends BaseActivity {

    Context appContext;
    EditText sideEdit,areaEdit;
    TextView sideLabel,areaLabel;
    AreaCalculator calculator;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "SquareActivity";
    LanguagePrefs languagePrefs;

    /**
     * Uses adHelper and adView as they are when it runs, which is after initAds has assigned them.
     */
    Runnable loadAdTask = () -> adHelper.loadBanner(adView);

    Runnable refreshAdTask = () -> adHelper.loadInterstitial();

    /**
     * Only afterTextChanged does anything; the text passed to it is ignored, since updateArea
     * rereads the side field.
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
        // Each post queues its task on the main looper, so the ad loads run after onCreate
        // returns.
        loadHandler.post(loadAdTask);
        refreshHandler = new Handler(Looper.myLooper());
        refreshHandler.post(refreshAdTask);
    }

    /**
     * An empty side shows "0". Text that fails to parse is logged and leaves the last area.
     */
    public void updateArea()
    {
        try {
            String strSide = sideEdit.getText().toString();
            if (!InputUtils.isEmpty(strSide)) {
                // A side of 3 shows 9.0 in the screen test; a failed parse skips this call and the
                // setText below it.
                calculator.calculateSquare(Double.parseDouble(strSide));
                areaEdit.setText(calculator.getArea());
            } else {
                areaEdit.setText("0");
            }
        } catch (Exception ex)
        {
            // Any exception in the block ends here under this screen's tag; the screen stays open
            // with its last area shown.
            Logger.logException(logTag,ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super has begun finishing the screen.
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.square);
        appContext = this;
        sideEdit = findViewById(R.id.sideedittext);
        areaEdit = findViewById(R.id.areaedittext);
        sideLabel = findViewById(R.id.sidetext);
        areaLabel = findViewById(R.id.areatext);

        languagePrefs = LanguagePrefs.getInstance(SquareActivity.this);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(SquareActivity.this));
        // A stored 0 selects English; any other value gives Hindi.
        if (languagePrefs.getLanguage() == 0) {
            sideLabel.setText("Side (a)");
            areaLabel.setText("Area");
        } else {
            sideLabel.setText("भुजा (a)");
            areaLabel.setText("क्षेत्र");
        }

        // The result field is filled only by updateArea and has no watcher, so writing to it never
        // recomputes.
        areaEdit.setEnabled(false);
        calculator = new AreaCalculator();
        // Attached only once calculator exists, since every edit from here on runs updateArea.
        sideEdit.addTextChangedListener(inputWatcher);
        initAds();
    }
}
