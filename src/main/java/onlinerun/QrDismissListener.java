package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class QrDismissListener implements android.widget.PopupWindow.OnDismissListener {
    private final int index;
    private final Object owner;

    public QrDismissListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public QrDismissListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onDismiss() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // 扫码支付弹框关闭：刷新订单，查看是否已支付
            o.setQrPopup(null);
            o.postRefresh();
            return;
        }
    }
}
