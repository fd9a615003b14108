/*
 * Click handler that, for index 5, hides the keyboard of an IdCardVerifyPopup's code input and
 * then dismisses the popup; other indexes do nothing.
 */
package popupclick;


/**
 * Click lambdas by index. 5: IdCardVerifyPopup's cancel closes it.
 */
public final class SecretTextClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public SecretTextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup o = (com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup) owner;
                // The keyboard is hidden before the dismiss call, using the popup's own activity
                // and codeInput fields.
                com.caltevan.lib.util.SoftInput.hideSoftInput(o.activity, o.codeInput);
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
