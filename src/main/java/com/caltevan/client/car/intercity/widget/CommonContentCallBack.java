/*
 * Clickable text span whose tap behaviour depends on the owner's type. Only a
 * CarCheckPassengerPopup owner reacts, handing phone to its listener's onCall; any other owner
 * does nothing.
 */
package com.caltevan.client.car.intercity.widget;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonContentCallBack extends android.text.style.ClickableSpan {
    private final int index;
    private final Object owner;
    // Held as Object and cast to String on click, so it must be a String or null when the owner is
    // the popup.
    private final Object phone;

    public CommonContentCallBack(int index, Object owner, Object phone) {
        this.index = index;
        this.owner = owner;
        this.phone = phone;
    }

    public CommonContentCallBack(Object owner, Object phone) {
        this(-1, owner, phone);
    }

    @Override
    public void onClick(android.view.View view) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup) {
            com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup o = (com.caltevan.client.car.intercity.widget.CarCheckPassengerPopup) owner;
            // 客服电话
            if (o.getListener() != null) o.getListener().onCall((String) phone);
            return;
        }
    }
}
