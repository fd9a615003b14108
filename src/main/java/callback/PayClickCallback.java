/*
 * Click action for the prepaid popup's pay button: with the agreement box checked, the popup
 * closes and its listener, if any, is told to go to payment; otherwise a short toast asks the user
 * to agree first.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayClickCallback implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;
    private final Object context;

    public PayClickCallback(int index, Object owner, Object context) {
        this.index = index;
        this.owner = owner;
        this.context = context;
    }

    public PayClickCallback(Object owner, Object context) {
        this(-1, owner, context);
    }

    @Override
    public void call(Void unused) {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlinePrepaidPopup) {
            com.caltevan.client.car.online.widget.OnlinePrepaidPopup o = (com.caltevan.client.car.online.widget.OnlinePrepaidPopup) owner;
            if (o.protocolCheck.isCheck()) {
                o.dismiss();
                if (o.listener != null) o.listener.onToPay();
            } else {
                // context must be an Android Context, since it is cast for the toast.
                com.caltevan.lib.util.ToastUtil.showShortToast((android.content.Context) context, "请先阅读并同意《预付款协议》");
            }
            return;
        }
    }
}
