package event;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PaySubmitClick implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PaySubmitClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.intercity.widget.OrderPay o = (com.caltevan.client.car.intercity.widget.OrderPay) owner;
                if (o.listener != null) o.listener.onSubmit();
                break;
            }
            default:
                break;
        }
    }
}
