/*
 * Test helpers shared by the screen tests. start builds the first screen, and tap clicks a button
 * and builds whatever screen the click started. type and text set and read a view's text by id.
 * Chaining tap from start gives each test the same path a user takes through the app.
 */
package zenlenor.areacalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Moves through the app as a user does: from the start screen, by its buttons. */
class Screens {

    static MainActivity start() {
        // setup drives the activity through its creation and resume callbacks, so its views and
        // listeners are ready when returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the button and opens the screen that it started. */
    static Activity tap(Activity from, int buttonId) throws ClassNotFoundException {
        from.findViewById(buttonId).performClick();
        // Robolectric records the started intent but does not launch it; the next line builds the
        // screen from that intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Setting text fires the field's text watchers, so the screen recomputes as it would after a
     * user edit.
     */
    static void type(Activity screen, int fieldId, String text) {
        ((TextView) screen.findViewById(fieldId)).setText(text);
    }

    static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }
}
