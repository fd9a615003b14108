/*
 * Text-change action chosen by index. For 21 the owner must be IdCardVerifyPopup, and each new
 * text sets its ensure button enabled exactly when the text is not empty; other indexes ignore the
 * text.
 */
package verifyaction;


/**
 * Text lambdas by index. 21: IdCardVerifyPopup's code input enables the ensure button.
 */
public final class ClickListener implements rx.functions.Action1<String> {

    private final int index;
    private final Object owner;

    public ClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 21: {
                // A wrong owner type for this index throws ClassCastException.
                com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup o = (com.caltevan.ticket.expand.train.widget.IdCardVerifyPopup) owner;
                // 有输入才能确定
                o.ensureButton.setEnabled(!com.caltevan.lib.util.TextUtil.isEmptyString(text));
                break;
            }
            default:
                break;
        }
    }
}
