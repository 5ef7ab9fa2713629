package zenlenor.areacalculator;

import android.app.Activity;

/**
 * The base class of every screen. The screens use only what Activity has.
 */
public class BaseActivity extends Activity {
}
