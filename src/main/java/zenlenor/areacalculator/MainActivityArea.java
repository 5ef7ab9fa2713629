/*
 * Menu of eight shape buttons, each of which opens the matching area screen. onCreate inflates the
 * layout, labels every button in English or Hindi according to the stored language value, attaches
 * a click listener to each button that starts its activity with an explicit intent, and finally
 * calls initAds. initAds posts a banner task and an interstitial task to the current looper, and
 * onBackPressed later uses the same adHelper, so initAds must have run before a back press. The
 * language is read only in onCreate, so this screen shows the setting stored when it was created.
 */
package zenlenor.areacalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.zenlenor.areacalculator.R;

import zenlenor.areacalculator.core.AdManager;
import zenlenor.areacalculator.core.LanguagePrefs;

public class MainActivityArea extends BaseActivity {
    Context appContext;
    /**
     * Both handlers are created in initAds on the same looper; each is posted to exactly once.
     */
    Handler loadHandler, refreshHandler;
    AdManager adHelper;
    private AdView adView;
    LanguagePrefs languagePrefs;

    /**
     * Runs once after onCreate returns and passes the adView found in initAds to
     * adHelper.loadBanner.
     */
    Runnable loadAdTask = new Runnable() {
        @Override
        public void run() {
            adHelper.loadBanner(adView);
        }
    };

    /**
     * Posted right after the banner task on the same looper, so it runs after it and calls
     * adHelper.loadInterstitial.
     */
    Runnable refreshAdTask = new Runnable() {
        @Override
        public void run() {
            adHelper.loadInterstitial();
        }
    };

    /**
     * Order matters: adView and adHelper are assigned before either task is posted, because the
     * tasks read them when they run.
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
     * Calls adHelper.showInterstitial with this activity after the superclass back handling;
     * adHelper is non-null because onCreate ends with initAds.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adHelper.showInterstitial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_calclator);
        // Must be set before initAds, which passes it to the AdManager constructor.
        appContext = this;

        Button triangleBtn = findViewById(R.id.btnTriangle);
        Button squareBtn = findViewById(R.id.btnSquare);
        Button rectangleBtn = findViewById(R.id.btnRectangle);
        Button circleBtn = findViewById(R.id.btnCircle);
        Button parallelogramBtn = findViewById(R.id.btnParalellogram);
        Button trapezoidalBtn = findViewById(R.id.btnTrapezoidal);
        Button ellipseBtn = findViewById(R.id.btnEllipse);
        Button sectorBtn=findViewById(R.id.btnSector);

        languagePrefs = LanguagePrefs.getInstance(MainActivityArea.this);
        // Language value 0 gives the English labels; any other value gives Hindi labels for all
        // eight buttons.
        if (languagePrefs.getLanguage() == 0) {
            triangleBtn.setText("Triangle");
            squareBtn.setText("Square");
            rectangleBtn.setText("Rectangle");
            circleBtn.setText("Circle");
            parallelogramBtn.setText("Paralellogram");
            trapezoidalBtn.setText("Trapezoidal");
            ellipseBtn.setText("Ellipse");
            sectorBtn.setText("Sector");
        } else {
            triangleBtn.setText("त्रिकोण");
            squareBtn.setText("चौक");
            rectangleBtn.setText("आयत");
            circleBtn.setText("वृत्त");
            parallelogramBtn.setText("समान्तर चतुर्भुज");
            trapezoidalBtn.setText("समलम्बाकार");
            ellipseBtn.setText("दीर्घवृत्त");
            sectorBtn.setText("क्षेत्रक");
        }

        // Each listener builds an explicit intent from the application context to one shape
        // activity; the shape screens then read the language value themselves.
        triangleBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), TriangleActivity.class);
                        startActivity(intent);
                    }
                }
        );

        squareBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), SquareActivity.class);
                        startActivity(intent);
                    }
                }
        );

        rectangleBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), RectangleActivity.class);
                        startActivity(intent);
                    }
                }
        );

        circleBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), CircleActivity.class);
                        startActivity(intent);
                    }
                }
        );

        // Opens the Trapezoidal activity class.
        trapezoidalBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), Trapezoidal.class);
                        startActivity(intent);
                    }
                }
        );

        parallelogramBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), ParallelogramActivity.class);
                        startActivity(intent);
                    }
                }
        );

        ellipseBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), EllipseActivity.class);
                        startActivity(intent);
                    }
                }
        );

        // Sector button; it opens SectorActivity like the other shape buttons.
        sectorBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), SectorActivity.class);
                        startActivity(intent);
                    }
                }
        );

        // Called last so that the views and appContext already exist when ads are set up.
        initAds();
    }
}
