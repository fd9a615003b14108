/*
 * Callback that returns the child passenger picked during order creation.
 */
package com.caltevan.client.car.intercity.widget;

import com.caltevan.base.data.global.Passenger;

/**
 * 创建订单选择孩童时选抱的成人
 */
public interface ChildChoiceAdultPopup$OnChoiceChildListener {

    public void onChild(Passenger child);
}
