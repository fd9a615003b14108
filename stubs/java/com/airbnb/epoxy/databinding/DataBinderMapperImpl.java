// Stand-in for Epoxy's data-binding module (com.airbnb.android:epoxy-databinding, not on the Maven mirror):
// its binding mapper, com.airbnb.epoxy.databinding.DataBinderMapperImpl, which the app's mappers list in
// collectDependencies. The module has no layouts of its own, so the mapper knows none.
package com.airbnb.epoxy.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
