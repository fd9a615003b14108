/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
 * only the members this app calls, written from its callers.
 */
package com.chad.library.adapter.base.entity;

/** An item that names its view type. */
public interface MultiItemEntity {
    int getItemType();
}
