/*
 * Recycles inflated rows for list adapters: get either inflates a new row and tags it with its
 * holder, or takes the holder back from a reused row's tag. The holder caches each child view by
 * ID so findViewById runs once per child, and its setters return the holder so calls can be
 * chained.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    /**
     * Child views keyed by view ID, filled lazily by getView.
     */
    private final SparseArray<View> views;
    private View convertView;
    private int position;

    private ViewHolder(Context context, ViewGroup parent, int layoutId,
                       int position)
    {
        this.position = position;
        this.views = new SparseArray<View>();
        // Inflating with attachToRoot false takes the parent's layout params without adding the
        // row to the parent.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // setTag
        convertView.setTag(this);
    }

    /**
     * A non-null convertView must have been made by this class, since its tag is cast to
     * ViewHolder; layoutId is ignored on reuse, so the row must come from the same layout.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position)
    {
        if (convertView == null)
        {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Only the position changes on reuse; the cached child views stay valid because the row's
        // view tree is the same.
        holder.position = position;
        return holder;
    }

    public View getConvertView()
    {
        return convertView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment. A missing ID is cached as null and searched again on the next call.
     */
    public <T extends View> T getView(int viewId)
    {
        View view = views.get(viewId);
        if (view == null)
        {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text)
    {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId)
    {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm)
    {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }



    public int getPosition()
    {
        return position;
    }
}
