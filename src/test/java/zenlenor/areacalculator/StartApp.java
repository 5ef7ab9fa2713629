/*
 * Opens MainActivity through Robolectric and prints the labels of its btnAreaCalculator and
 * btnTilesCalculator buttons, then the englishBtn and hindiBtn radio buttons, each marked (x) if
 * checked or ( ) if not; it asserts nothing.
 */
package zenlenor.areacalculator;

import android.widget.Button;
import android.widget.RadioButton;

import com.zenlenor.areacalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: opens the launcher screen in Robolectric and prints what it shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() runs the activity through create, start, resume and visible, so the layout
        // exists before any view is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[] {R.id.btnAreaCalculator, R.id.btnTilesCalculator}) {
            System.out.println("[button] " + ((Button) main.findViewById(id)).getText());
        }
        for (int id : new int[] {R.id.englishBtn, R.id.hindiBtn}) {
            RadioButton radio = main.findViewById(id);
            System.out.println((radio.isChecked() ? "(x) " : "( ) ") + radio.getText());
        }
    }
}
