package com.caltevan.client.car.intercity.widget;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonContentCallBack extends android.text.style.ClickableSpan {
    private final int index;
    private final Object owner;
    private final Object a1;

    public CommonContentCallBack(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public CommonContentCallBack(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onClick(android.view.View view) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup) {
            com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup o = (com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup) owner;
            // 客服电话
            if (o.getListener() != null) o.getListener().onCall((String) a1);
            return;
        }
    }
}
