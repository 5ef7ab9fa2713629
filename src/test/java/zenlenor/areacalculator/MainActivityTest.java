/*
 * Robolectric tests of the start screen. Each test builds MainActivity through Screens, then reads
 * labels or taps buttons. They check the buttons, the language choice and the banner. Switching to
 * Hindi must relabel the screen at once and persist for screens opened later. Each button in the
 * shape menu must open its own screen.
 */
package zenlenor.areacalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zenlenor.areacalculator.Screens.start;
import static zenlenor.areacalculator.Screens.tap;
import static zenlenor.areacalculator.Screens.text;

import android.app.Activity;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdView;
import com.zenlenor.areacalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zenlenor.areacalculator.core.LanguagePrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Stores English before every test so each one starts from English labels, whatever an earlier
     * test, such as the Hindi one, left stored.
     */
    @Before
    public void english() {
        LanguagePrefs.getInstance(RuntimeEnvironment.getApplication()).setLanguage(0);
    }

    @Test
    public void startScreenShowsItsButtonsLanguagesAndBanner() {
        MainActivity main = start();
        assertEquals("Area Calculator", text(main, R.id.btnAreaCalculator));
        assertEquals("Tiles Calculator", text(main, R.id.btnTilesCalculator));
        assertTrue(((RadioButton) main.findViewById(R.id.englishBtn)).isChecked());
        assertEquals("हिंदी", text(main, R.id.hindiBtn));
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void hindiRelabelsAtOnceIsKeptAndEnglishTurnsItBack() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.hindiBtn).performClick();
        assertEquals("क्षेत्र कैलकुलेटर", text(main, R.id.btnAreaCalculator));
        assertEquals("टाइल कैलकुलेटर", text(main, R.id.btnTilesCalculator));

        // A second start() builds a new MainActivity, so a checked Hindi button shows the choice
        // was stored, not just held by the first screen.
        MainActivity reopened = start();
        assertTrue(((RadioButton) reopened.findViewById(R.id.hindiBtn)).isChecked());
        // The menu and tiles screens, opened from the reopened start screen, read the stored
        // language when they are created.
        assertEquals("त्रिकोण", text(tap(reopened, R.id.btnAreaCalculator), R.id.btnTriangle));
        assertEquals("कुल टाइल", text(tap(reopened, R.id.btnTilesCalculator), R.id.totaltiles));

        // Clicking English relabels the current screen and every screen opened afterwards.
        reopened.findViewById(R.id.englishBtn).performClick();
        assertEquals("Tiles Calculator", text(reopened, R.id.btnTilesCalculator));
        assertEquals("Triangle", text(tap(reopened, R.id.btnAreaCalculator), R.id.btnTriangle));
    }

    @Test
    public void shapeMenuButtonsOpenTheirScreens() throws Exception {
        Activity menu = tap(start(), R.id.btnAreaCalculator);
        // buttons and screens are parallel arrays; entry i of one must match entry i of the other,
        // so both must be extended together.
        int[] buttons = {R.id.btnTriangle, R.id.btnSquare, R.id.btnRectangle, R.id.btnCircle,
                R.id.btnParalellogram, R.id.btnTrapezoidal, R.id.btnEllipse, R.id.btnSector};
        Class<?>[] screens = {TriangleActivity.class, SquareActivity.class, RectangleActivity.class,
                CircleActivity.class, ParallelogramActivity.class, Trapezoidal.class,
                EllipseActivity.class, SectorActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The same menu activity is tapped repeatedly; each tap builds a fresh screen from the
            // intent it started.
            assertEquals(screens[i], tap(menu, buttons[i]).getClass());
        }
        assertEquals("Paralellogram", text(menu, R.id.btnParalellogram));
    }
}
