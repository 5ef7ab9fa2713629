/*
 * Rectangle area screen. It is built in onCreate, which labels the views from the stored language,
 * locks the result field and hooks a shared TextWatcher to the length and width inputs. Each edit
 * calls updateArea, which parses both texts, has the AreaCalculator compute the rectangle and
 * shows its area. initAds runs at the end of onCreate and posts a banner load and an interstitial
 * load to the current looper. Back then asks the AdManager to show the interstitial.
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
 * Rectangle screen: recomputes the area whenever the length or the width changes. Both
 * must be filled before anything is calculated.
 */
public class RectangleActivity extends BaseActivity {

    Context appContext;
    EditText lengthEdit,widthEdit,areaEdit;
    TextView lengthLabel,widthLabel,areaLabel;
    AreaCalculator calculator;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "RectangleActivity";
    LanguagePrefs languagePrefs;

    /**
     * These lambdas dereference adHelper and adView at run time, not at creation, so they are safe
     * to declare while both are still null as long as initAds assigns them before posting.
     */
    Runnable loadAdTask = () -> adHelper.loadBanner(adView);

    Runnable refreshAdTask = () -> adHelper.loadInterstitial();

    /**
     * Fires for every edit of either input; the changed text itself is not used, since updateArea
     * rereads both fields.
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
        // The banner and interstitial loads are queued on the main looper and run after onCreate
        // returns, each through its own Handler.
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
            String strLength = lengthEdit.getText().toString();
            String strWidth = widthEdit.getText().toString();
            if (!InputUtils.isEmpty(strLength) && !InputUtils.isEmpty(strWidth)) {
                // Parsing happens in the argument list, so a NumberFormatException stops before
                // the calculator or the result field is touched; length 4 and width 2.5 show 10.0
                // in the screen test.
                calculator.calculateRectangle(Double.parseDouble(strLength), Double.parseDouble(strWidth));
                areaEdit.setText(calculator.getArea());
            } else {
                areaEdit.setText("0");
            }
        } catch (Exception ex)
        {
            // Every failure in the block is caught here, so a bad entry never crashes the screen;
            // it is logged under this screen's tag.
            Logger.logException(logTag,ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is requested after super starts finishing this screen, not before.
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rectangle);
        appContext = this;
        lengthEdit = findViewById(R.id.lengthedittext);
        widthEdit = findViewById(R.id.widthedittext);
        areaEdit = findViewById(R.id.areaedittext);
        lengthLabel = findViewById(R.id.lengthtext);
        widthLabel = findViewById(R.id.widthtext);
        areaLabel = findViewById(R.id.areatext);

        languagePrefs = LanguagePrefs.getInstance(RectangleActivity.this);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(RectangleActivity.this));
        // A stored 0 selects English; any other value falls through to the Hindi labels.
        if (languagePrefs.getLanguage() == 0) {
            lengthLabel.setText("Length (l)");
            widthLabel.setText("Width (w)");
            areaLabel.setText("Area");
        } else {
            lengthLabel.setText("लंबाई (l)");
            widthLabel.setText("चौडाई (w)");
            areaLabel.setText("क्षेत्र");
        }

        // Disabled so the user cannot type into the result; updateArea still sets its text, and
        // since no watcher sits on it that never loops back.
        areaEdit.setEnabled(false);
        calculator = new AreaCalculator();
        // Attached only after calculator exists, because each edit from here on runs updateArea
        // against it.
        lengthEdit.addTextChangedListener(inputWatcher);
        widthEdit.addTextChangedListener(inputWatcher);
        initAds();
    }
}
