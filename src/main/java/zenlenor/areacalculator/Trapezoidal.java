/*
 * Trapezoid area screen with three inputs: two parallel sides and a height. onCreate labels the
 * views by the stored language, disables the result field and attaches one TextWatcher to all
 * three inputs. Every edit runs updateArea, which parses the three texts, passes them in side,
 * side, height order to the AreaCalculator and shows its area. initAds runs last and posts a
 * banner load and an interstitial load to the current looper, and Back requests the interstitial.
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
 * Trapezoid screen: recomputes the area whenever a parallel side or the height changes. All
 * three must be filled before anything is calculated.
 */
public class Trapezoidal extends BaseActivity {

    Context appContext;
    EditText sideAEdit,sideBEdit,heightEdit,areaEdit;
    TextView sideALabel,sideBLabel,heightLabel,areaLabel;
    AreaCalculator calculator;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "Trapezoidal";
    LanguagePrefs languagePrefs;

    /**
     * Reads adHelper and adView when run, so it must be posted only after initAds sets them.
     */
    Runnable loadAdTask = () -> adHelper.loadBanner(adView);

    Runnable refreshAdTask = () -> adHelper.loadInterstitial();

    /**
     * One watcher for all three inputs; it does not care which one changed, because updateArea
     * rereads every field.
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
        // Each post queues its load on the main looper through its own Handler, to run once
        // onCreate has returned.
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
            String strSideA = sideAEdit.getText().toString();
            String strSideB = sideBEdit.getText().toString();
            String strHeight = heightEdit.getText().toString();
            // All three must be non-empty; clearing any one shows 0, whatever the other two hold.
            if (!InputUtils.isEmpty(strSideA) && !InputUtils.isEmpty(strSideB) && !InputUtils.isEmpty(strHeight)) {
                // The parse calls run left to right before calculateTrapezoid, so bad text in any
                // field leaves the area as it was; sides 3 and 5 with height 4 show 16.0 in the
                // screen test.
                calculator.calculateTrapezoid(Double.parseDouble(strSideA), Double.parseDouble(strSideB), Double.parseDouble(strHeight));
                areaEdit.setText(calculator.getArea());
            } else {
                areaEdit.setText("0");
            }
        } catch (Exception ex)
        {
            // Catches every exception from the block and logs it under this screen's tag, so the
            // screen never crashes on bad text.
            Logger.logException(logTag,ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super has begun finishing this screen.
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trapezoid);
        appContext = this;
        sideAEdit = findViewById(R.id.side_a_editText);
        sideBEdit = findViewById(R.id.side_b_editText);
        heightEdit = findViewById(R.id.heightedittext);
        areaEdit = findViewById(R.id.areaedittext);
        sideALabel = findViewById(R.id.side_a_text);
        sideBLabel = findViewById(R.id.side_b_text);
        heightLabel = findViewById(R.id.heighttext);
        areaLabel = findViewById(R.id.areatext);

        languagePrefs = LanguagePrefs.getInstance(Trapezoidal.this);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(Trapezoidal.this));
        // Only 0 gives English; any other stored value gives the Hindi labels, with both sides
        // sharing one word.
        if (languagePrefs.getLanguage() == 0) {
            sideALabel.setText("Side (a)");
            sideBLabel.setText("Side (b)");
            heightLabel.setText("Height (h)");
            areaLabel.setText("Area");
        } else {
            sideALabel.setText("भुजा (a)");
            sideBLabel.setText("भुजा (b)");
            heightLabel.setText("ऊंचाई (h)");
            areaLabel.setText("क्षेत्र");
        }

        // Only updateArea writes here; the field has no watcher, so setting it never starts
        // another recompute.
        areaEdit.setEnabled(false);
        calculator = new AreaCalculator();
        // All three watchers go on after calculator exists, because each later edit calls
        // updateArea with it.
        sideAEdit.addTextChangedListener(inputWatcher);
        sideBEdit.addTextChangedListener(inputWatcher);
        heightEdit.addTextChangedListener(inputWatcher);
        initAds();
    }
}
