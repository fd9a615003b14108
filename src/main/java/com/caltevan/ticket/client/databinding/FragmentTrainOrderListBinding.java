/*
 * Exposes the four views of the train order list layout as final fields: a SwipeRefreshLayout, its
 * RecyclerView, a DefaultPage and a hint TextView. Static factories either inflate
 * R.layout.fragment_train_order_list or wrap an existing view of it. Inflation and binding go
 * through ViewDataBinding helpers, which create the concrete binding for that layout and feed the
 * views into the constructor in parameter order.
 */
package com.caltevan.ticket.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.layout.SwipeRefreshLayout;
import com.caltevan.lib.widget.DefaultPage;
import com.caltevan.ticket.client.R;

public abstract class FragmentTrainOrderListBinding extends ViewDataBinding {

    @NonNull
    public final TextView trainOrderListHintText;

    @NonNull
    public final DefaultPage trainOrderListNo;

    @NonNull
    public final RecyclerView trainOrderListRecycler;

    @NonNull
    public final SwipeRefreshLayout trainOrderListRefreshLayout;

    /**
     * The constructor only stores references and sets up no adapter or listener, so the fragment
     * must configure the RecyclerView and the refresh layout itself.
     */
    public FragmentTrainOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView trainOrderListHintText, DefaultPage trainOrderListNo,
                                         RecyclerView trainOrderListRecycler,
                                         SwipeRefreshLayout trainOrderListRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainOrderListHintText = trainOrderListHintText;
        this.trainOrderListNo = trainOrderListNo;
        this.trainOrderListRecycler = trainOrderListRecycler;
        this.trainOrderListRefreshLayout = trainOrderListRefreshLayout;
    }

    @NonNull
    public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component, so both
        // entry points inflate the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_train_order_list, root, attachToRoot, component);
    }


    @NonNull
    public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static FragmentTrainOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_train_order_list, null, false, component);
    }


    public static FragmentTrainOrderListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_train_order_list; a view from another layout
        // does not yield this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentTrainOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTrainOrderListBinding)bind(component, view, R.layout.fragment_train_order_list);
    }

}
