package com.caltevan.client.car.intercity.widget;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripHolderCallback implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public TripHolderCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public TripHolderCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void run() {
        if (owner instanceof com.chad.library.adapter.base.BaseViewHolder) {
            com.chad.library.adapter.base.BaseViewHolder o = (com.chad.library.adapter.base.BaseViewHolder) owner;
            // 行程状态变化后刷新这张卡片
            o.itemView.invalidate();
            return;
        }
    }
}
