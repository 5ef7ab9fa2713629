/*
 * Robolectric tests of every shape screen, each reached from the start screen through the Area
 * Calculator menu. The area helper types values into a screen's fields in order and returns the
 * result text. The per-shape tests check one worked result each. A table-driven test then checks
 * the bad-text and empty-field behaviour on all eight screens. The last tests cover the background
 * tap that hides the keyboard and the Back press with its interstitial count.
 */
package zenlenor.areacalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zenlenor.areacalculator.Screens.start;
import static zenlenor.areacalculator.Screens.tap;
import static zenlenor.areacalculator.Screens.text;
import static zenlenor.areacalculator.Screens.type;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlenor.areacalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import zenlenor.areacalculator.core.AppConfig;
import zenlenor.areacalculator.core.LanguagePrefs;

/** The shape screens, each opened from the start screen's Area Calculator button. */
@RunWith(RobolectricTestRunner.class)
public class ShapeScreensTest {

    /**
     * Keeps the labels English regardless of what an earlier test stored.
     */
    @Before
    public void english() {
        LanguagePrefs.getInstance(RuntimeEnvironment.getApplication()).setLanguage(0);
    }

    /** Opens the shape's screen from the menu, types the values in order and reads the area. */
    private static String area(int buttonId, int[] fields, String... values) throws Exception {
        // Two taps: start screen to menu, then menu to the shape's screen.
        Activity screen = tap(tap(start(), R.id.btnAreaCalculator), buttonId);
        for (int i = 0; i < fields.length; i++) {
            // values must have at least as many entries as fields; extras are ignored and too few
            // throw.
            type(screen, fields[i], values[i]);
        }
        return text(screen, R.id.areaedittext);
    }

    @Test
    public void triangle() throws Exception {
        assertEquals("7.5", area(R.id.btnTriangle, new int[] {R.id.baseedittext, R.id.heightedittext}, "3", "5"));
    }

    @Test
    public void square() throws Exception {
        assertEquals("9.0", area(R.id.btnSquare, new int[] {R.id.sideedittext}, "3"));
    }

    @Test
    public void rectangle() throws Exception {
        assertEquals("10.0", area(R.id.btnRectangle, new int[] {R.id.lengthedittext, R.id.widthedittext}, "4", "2.5"));
    }

    @Test
    public void circle() throws Exception {
        // π·2² ≈ 12.566, shown as 12.6; the results are shown with one decimal.
        assertEquals("12.6", area(R.id.btnCircle, new int[] {R.id.radiusedittext}, "2"));
    }

    @Test
    public void parallelogram() throws Exception {
        assertEquals("18.0", area(R.id.btnParalellogram, new int[] {R.id.baseedittext, R.id.heightedittext}, "6", "3"));
    }

    @Test
    public void trapezoid() throws Exception {
        assertEquals("16.0", area(R.id.btnTrapezoidal,
                new int[] {R.id.side_a_editText, R.id.side_b_editText, R.id.heightedittext}, "3", "5", "4"));
    }

    @Test
    public void ellipse() throws Exception {
        // π·3·2 ≈ 18.85, shown as 18.8.
        assertEquals("18.8", area(R.id.btnEllipse, new int[] {R.id.axis_a_editText, R.id.axis_b_editText}, "3", "2"));
    }

    @Test
    public void sector() throws Exception {
        assertEquals("3.1", area(R.id.btnSector, new int[] {R.id.radiusedittext, R.id.angleedittext}, "2", "90"));
    }

    /**
     * On every shape screen: text that does not parse is logged under the screen's tag and leaves
     * the last area; an empty field shows "0".
     */
    @Test
    public void badTextKeepsTheLastAreaAndEmptyShowsZero() throws Exception {
        // Each row holds a menu button id, the screen's log tag, and its field ids in typing
        // order.
        Object[][] screens = {
                {R.id.btnTriangle, "TriangleActivity", new int[] {R.id.baseedittext, R.id.heightedittext}},
                {R.id.btnSquare, "SquareActivity", new int[] {R.id.sideedittext}},
                {R.id.btnRectangle, "RectangleActivity", new int[] {R.id.lengthedittext, R.id.widthedittext}},
                {R.id.btnCircle, "CircleActivity", new int[] {R.id.radiusedittext}},
                {R.id.btnParalellogram, "ParallelogramActivity", new int[] {R.id.baseedittext, R.id.heightedittext}},
                {R.id.btnTrapezoidal, "Trapezoidal",
                        new int[] {R.id.side_a_editText, R.id.side_b_editText, R.id.heightedittext}},
                {R.id.btnEllipse, "EllipseActivity", new int[] {R.id.axis_a_editText, R.id.axis_b_editText}},
                {R.id.btnSector, "SectorActivity", new int[] {R.id.radiusedittext, R.id.angleedittext}},
        };
        // One menu serves every row; each tap builds a new screen, so rows do not share state.
        Activity menu = tap(start(), R.id.btnAreaCalculator);
        for (Object[] row : screens) {
            Activity screen = tap(menu, (int) row[0]);
            int[] fields = (int[]) row[2];
            // Only the last field is changed below, so the other fields keep their valid 2.
            int last = fields[fields.length - 1];
            for (int field : fields) {
                type(screen, field, "2");
            }
            // With every field at 2, this records a computed area to compare against once the
            // input is broken.
            String good = text(screen, R.id.areaedittext);

            // A lone dot fails Double.parseDouble with a NumberFormatException, so the area must
            // stay at good.
            type(screen, last, ".");
            assertEquals(row[1].toString(), good, text(screen, R.id.areaedittext));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(row[1].toString());
            // Exactly one entry because each screen logs under its own tag and this is its only
            // bad input in the test.
            assertEquals(1, logs.size());
            assertTrue(logs.get(0).msg.contains("NumberFormatException"));

            // Emptying the same field must switch the result to 0 instead of keeping good.
            type(screen, last, "");
            assertEquals(row[1].toString(), "0", text(screen, R.id.areaedittext));
        }
    }

    @Test
    public void backgroundTapHidesTheKeyboard() throws Exception {
        Activity circle = tap(tap(start(), R.id.btnAreaCalculator), R.id.btnCircle);
        InputMethodManager keyboard = circle.getSystemService(InputMethodManager.class);
        View radius = circle.findViewById(R.id.radiusedittext);
        // Focus and an open keyboard are set up first so the background click has something to
        // hide.
        radius.requestFocus();
        keyboard.showSoftInput(radius, 0);
        circle.findViewById(R.id.topLayout).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /** Back finishes the screen and, with an interstitial loaded when it opened, counts the press. */
    @Test
    public void backFinishesAndShowsTheInterstitial() throws Exception {
        Activity circle = tap(tap(start(), R.id.btnAreaCalculator), R.id.btnCircle);
        // adCounter is static and shared across tests, so it is set right before the press to make
        // the expected 2 depend on this press alone.
        AppConfig.adCounter = 1;
        circle.onBackPressed();
        assertTrue(circle.isFinishing());
        assertEquals(2, AppConfig.adCounter);
    }
}
