/*
 * Computes a tile count for a floor from four inputs and suggests a 5%–10% larger purchase range.
 * onCreate binds the length, width, tile length and tile width fields, labels them in English or
 * Hindi, makes the result field read-only and attaches a watcher to each input, and every watcher
 * calls updateTiles. updateTiles passes the four numbers to calculator.calculateQuadrilateral,
 * shows getArea and keeps that value in the area field, then shows or hides the note from it.
 * initAds runs last, so adHelper is ready for onBackPressed.
 */
package zenlenor.areacalculator;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zenlenor.areacalculator.R;

import zenlenor.areacalculator.core.AdManager;
import zenlenor.areacalculator.core.AreaCalculator;
import zenlenor.areacalculator.core.InputUtils;
import zenlenor.areacalculator.core.LanguagePrefs;
import zenlenor.areacalculator.core.Logger;

public class MainActivityTiles extends BaseActivity {

    /**
     * The four input fields feed updateTiles; areaEdit holds the result and is disabled in
     * onCreate.
     */
    EditText tileLengthEdit, tileWidthEdit, lengthEdit, widthEdit, areaEdit;
    TextView noteLabel, lengthLabel, widthLabel, tileLengthLabel, tileWidthLabel, totalTilesLabel;
    RelativeLayout noteLayout;
    AreaCalculator calculator;
    Context appContext;
    AdManager adHelper;
    Handler loadHandler, refreshHandler;
    private AdView adView;
    String logTag = "MainActivity";
    LanguagePrefs languagePrefs;
    /**
     * area is null until updateTiles first assigns it, and it keeps its last value across calls;
     * the margins are 5% and 10% of it.
     */
    Double area, lowerMargin, upperMargin;

    /**
     * Posted once from initAds after adView and adHelper are assigned.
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
     * Requires the layout and appContext; both tasks run on the calling thread's looper after
     * onCreate returns, the banner task first.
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
     * Called after every edit of any of the four inputs, and rereads all four each time.
     */
    public void updateTiles()
    {
        try {
            String strLength = lengthEdit.getText().toString();
            String strWidth = widthEdit.getText().toString();
            String strTileLength = tileLengthEdit.getText().toString();
            String strTileWidth = tileWidthEdit.getText().toString();

            // Arguments are passed as length, width, tile width, then tile length; if any field is
            // empty, the result shows "0" and area becomes 0.0.
            if (!InputUtils.isEmpty(strLength) && !InputUtils.isEmpty(strWidth) && !InputUtils.isEmpty(strTileLength) && !InputUtils.isEmpty(strTileWidth)) {
                calculator.calculateQuadrilateral(Double.parseDouble(strLength), Double.parseDouble(strWidth), Double.parseDouble(strTileWidth), Double.parseDouble(strTileLength));
                // The same value written to areaEdit is kept in area to drive the note below.
                area = Double.valueOf(calculator.getArea());
                areaEdit.setText(calculator.getArea());
            } else if(InputUtils.isEmpty(strLength) || InputUtils.isEmpty(strWidth) || InputUtils.isEmpty(strTileLength) || InputUtils.isEmpty(strTileWidth)){
                areaEdit.setText("0");
                area = 0.0;
            }
        } catch (Exception ex)
        {
            Logger.logException(logTag,ex);
        }

        // Null only when no call has yet reached an assignment of area.
        if (area != null)
        {
            if (area > 0)
            {

                // Worked case: area 100 gives lowerMargin 5 and upperMargin 10, so the note shows
                // 105.00 - 110.00, formatted with two decimals.
                lowerMargin = area * .05;
                upperMargin = area * .10;
                noteLayout.setVisibility(View.VISIBLE);

                noteLabel.setText("Note: \n Purchase 5% - 10% more ( " + String.format("%.2f",(lowerMargin + area)) + " - " + String.format("%.2f",(upperMargin + area)) + " ) for cutting and possible future repairs.");
            }
            else
            {
                // A zero or negative area, including the 0.0 set for empty input, hides the note.
                noteLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Calls adHelper.showInterstitial with this activity after the superclass handles the back
     * press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiles_calclator);
        appContext = this;

        lengthEdit = findViewById(R.id.lengthedittext);
        widthEdit = findViewById(R.id.widthedittext);
        tileLengthEdit = findViewById(R.id.tilelengthedittext);
        tileWidthEdit = findViewById(R.id.tilewidthedittext);
        areaEdit = findViewById(R.id.areaedittext);
        LinearLayout linearLayout = findViewById(R.id.topLayout);
        linearLayout.setOnClickListener(view -> InputUtils.hideKeyboard(MainActivityTiles.this));
        lengthLabel = findViewById(R.id.lengthtext);
        widthLabel = findViewById(R.id.widthtext);
        tileLengthLabel = findViewById(R.id.tiletext);
        tileWidthLabel = findViewById(R.id.tilewidth);
        totalTilesLabel = findViewById(R.id.totaltiles);
        languagePrefs = LanguagePrefs.getInstance(MainActivityTiles.this);
        // Value 0 gives the English labels; any other value gives the Hindi labels. The note text
        // is built in English in either case.
        if (languagePrefs.getLanguage() == 0) {
            lengthLabel.setText("Bath Length (feet)");
            widthLabel.setText("Bath Width (feet)");
            tileLengthLabel.setText("Tile Length (feet)");
            tileWidthLabel.setText("Tile Width (feet)");
            totalTilesLabel.setText("Total Tiles");
        } else {
            lengthLabel.setText("स्नान लंबाई (पैर)");
            widthLabel.setText("स्नान चौडाई (पैर)");
            tileLengthLabel.setText("टाइल लंबाई (पैर)");
            tileWidthLabel.setText("टाइल चौडाई (पैर)");
            totalTilesLabel.setText("कुल टाइल");
        }
        noteLabel = findViewById(R.id.note);
        noteLayout = findViewById(R.id.reltiveLayoutNote);
        // Only the length field has its cursor moved to the end of any preset text.
        lengthEdit.setSelection(lengthEdit.getText().length());
        // Disabled output; it has no watcher, so writing the result never calls updateTiles again.
        areaEdit.setEnabled(false);
        appContext = this;
        calculator = new AreaCalculator();
        // All four watchers call updateTiles, so a change to any input recomputes from the current
        // contents of all four fields.
        tileLengthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTiles();
            }
        });

        tileWidthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTiles();
            }
        });

        lengthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTiles();
            }
        });

        widthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTiles();
            }
        });
        // Runs after appContext and the views are set, so the ad tasks and onBackPressed find them
        // assigned.
        initAds();
    }

}
