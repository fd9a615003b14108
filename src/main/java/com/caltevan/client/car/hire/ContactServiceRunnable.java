/*
 * Holds the order list screen; when run, it starts CustomerServiceList from that screen through
 * its customStartActivity, with the screen's bizType under the "source" extra.
 */
package com.caltevan.client.car.hire;

import android.content.Intent;

import com.caltevan.client.car.charter.CustomerServiceList;

/**
 * 包车订单列表的“联系客服”（点按后延时执行）：打开客服热线列表，只列适用本列表业务的热线。
 */
public final class ContactServiceRunnable implements Runnable {

    private final HireOrderList list;

    public ContactServiceRunnable(HireOrderList list) {
        this.list = list;
    }

    @Override
    public void run() {
        Intent intent = new Intent(list, CustomerServiceList.class);
        intent.putExtra("source", list.bizType);
        list.customStartActivity(intent);
    }
}
