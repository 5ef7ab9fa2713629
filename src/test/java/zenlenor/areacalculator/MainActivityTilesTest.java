/*
 * Robolectric tests of the tiles screen, reached from the start screen's Tiles Calculator button.
 * They cover the total tile count, the purchase note, and what happens on unparsable or empty
 * input.
 */
package zenlenor.areacalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zenlenor.areacalculator.Screens.start;
import static zenlenor.areacalculator.Screens.tap;
import static zenlenor.areacalculator.Screens.text;
import static zenlenor.areacalculator.Screens.type;

import android.app.Activity;
import android.view.View;

import com.zenlenor.areacalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTilesTest {

    /**
     * Each type call changes one field's text, and every change makes the screen recompute, so the
     * result reflects all four values only after the last line.
     */
    private static Activity tilesFor(String length, String width, String tileLength, String tileWidth)
            throws Exception {
        Activity tiles = tap(start(), R.id.btnTilesCalculator);
        type(tiles, R.id.lengthedittext, length);
        type(tiles, R.id.widthedittext, width);
        type(tiles, R.id.tilelengthedittext, tileLength);
        type(tiles, R.id.tilewidthedittext, tileWidth);
        return tiles;
    }

    @Test
    public void totalTilesAndPurchaseNote() throws Exception {
        Activity tiles = tilesFor("10", "8", "2", "2");
        // 10·8 over 2·2 gives 20.0; the note's range here and below is the total plus 5% and plus
        // 10%, so 20 gives 21.00 to 22.00.
        assertEquals("20.0", text(tiles, R.id.areaedittext));
        assertEquals(View.VISIBLE, tiles.findViewById(R.id.reltiveLayoutNote).getVisibility());
        assertTrue(text(tiles, R.id.note).contains("( 21.00 - 22.00 )"));
    }

    @Test
    public void badTextKeepsTheLastResultAndEmptyHidesTheNote() throws Exception {
        Activity tiles = tilesFor("10", "8", "2", "1");
        // A lone minus sign fails to parse, so the earlier 40.0 stays and one entry is logged; the
        // tiles screen logs under the MainActivity tag.
        type(tiles, R.id.tilewidthedittext, "-");
        assertEquals("40.0", text(tiles, R.id.areaedittext));
        assertTrue(text(tiles, R.id.note).contains("( 42.00 - 44.00 )"));
        assertEquals(1, ShadowLog.getLogsForTag("MainActivity").size());

        // Emptying a field shows 0 and hides the note, rather than keeping the last result.
        type(tiles, R.id.tilewidthedittext, "");
        assertEquals("0", text(tiles, R.id.areaedittext));
        assertEquals(View.GONE, tiles.findViewById(R.id.reltiveLayoutNote).getVisibility());
    }
}
