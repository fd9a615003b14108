/*
 * Click action that picks its behaviour by the index given at construction and casts the owner to
 * match. Case 23 reads IdCardVerifyPopup's typed code, ignores an empty one, hides the keyboard,
 * dismisses the popup and only then passes the code to the popup listener, if one is set; other
 * indexes do nothing.
 */
package verifyaction;


/**
 * Click lambdas by index. 23: IdCardVerifyPopup's ensure hands the code over.
 */
public final class AddressChoiceListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public AddressChoiceListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 23: {
                com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup o = (com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup) owner;
                // 确定：把输入的校验码交给监听者
                String code = o.codeInput.getText().toString();
                // With empty input the popup stays open and the listener hears nothing.
                if (com.caltevan.lib.util.TextUtil.isEmptyString(code)) {
                    return;
                }
                com.caltevan.lib.util.SoftInput.hideSoftInput(o.activity, o.codeInput);
                o.dismiss();
                if (o.popupListener != null) {
                    o.popupListener.onVerifyCode(code);
                }
                break;
            }
            default:
                break;
        }
    }
}
