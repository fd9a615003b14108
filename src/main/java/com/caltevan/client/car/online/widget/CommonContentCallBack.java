/*
 * Forwards clicks from a ResourceView to the listener of the OnlineChoiceAddressView that owns it.
 * There are two clicks: the old-user help click, and an advertisement click that carries the ad's
 * data. The owner's type is checked on each call. An owner of any other type, or a view whose
 * listener is null, makes the click do nothing.
 */
package com.caltevan.client.car.online.widget;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonContentCallBack implements com.caltevan.client.car.online.widget.ResourceView.OnResourceClick {
    private final int index;
    private final Object owner;

    public CommonContentCallBack(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Single-owner form. The index is set to -1.
    public CommonContentCallBack(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onClickOld() {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineChoiceAddressView) {
            com.caltevan.client.car.online.widget.OnlineChoiceAddressView o = (com.caltevan.client.car.online.widget.OnlineChoiceAddressView) owner;
            if (o.getListener() != null) o.getListener().onHelpOld();
            return;
        }
    }

    @Override
    public void onClickAds(com.caltevan.base.data.dao.AdvertisementResultG advId) {
        // The whole advertisement object is passed on unchanged.
        if (owner instanceof com.caltevan.client.car.online.widget.OnlineChoiceAddressView) {
            com.caltevan.client.car.online.widget.OnlineChoiceAddressView o = (com.caltevan.client.car.online.widget.OnlineChoiceAddressView) owner;
            if (o.getListener() != null) o.getListener().onJumpToAds(advId);
            return;
        }
    }
}
