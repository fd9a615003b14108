package x2;

import base.BaseTicketActivity;

/**
 * Base of the app's plain screens (guide, settings, security, permissions, personal pages).
 */
public abstract class BaseActivity extends BaseTicketActivity {
}
