package unnamed;

/**
 * The activity base of the app's screens: androidx's ComponentActivity, through HostActivity.
 */
public abstract class BaseActivity extends HostActivity {
}
