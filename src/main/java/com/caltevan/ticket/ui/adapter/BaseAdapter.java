/*
 * A generic ListView adapter over a caller-owned List: the count, items and ids come from the
 * list, and each row is built by the subclass's getViews.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter over a list of items; subclasses build each row in getViews.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    protected List<T> list;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reads as empty; the list is held, not copied, so callers change it and then
        // notify the adapter.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViews(position, convertView, parent);
    }

    public abstract View getViews(int position, View convertView, ViewGroup parent);
}
