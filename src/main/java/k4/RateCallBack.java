package k4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RateCallBack implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public RateCallBack(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.widget.tmap.TxOnlineMap o = (com.caltevan.client.widget.tmap.TxOnlineMap) owner;
                // 预估价：打开计价规则
                if (o.onRuleDialogListener != null) o.onRuleDialogListener.onRuleDialog();
                break;
            }
            default:
                break;
        }
    }
}
