package unnamed;

import androidx.activity.ComponentActivity;

/**
 * The activity type that the system-bar helper takes.
 */
public abstract class HostActivity extends ComponentActivity {
}
