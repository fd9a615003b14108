package base;

/**
 * Base of the app's main-package screens (about, city picker).
 */
public abstract class BaseMainActivity extends BaseTicketActivity {
}
