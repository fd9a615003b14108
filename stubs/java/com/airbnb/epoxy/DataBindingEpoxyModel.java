// Stand-in for Epoxy's data-binding module (com.airbnb.android:epoxy-databinding, not on the Maven mirror):
// com.airbnb.epoxy.DataBindingEpoxyModel, the base of the generated *BindingModel_ classes. It inflates the
// model's layout through DataBindingUtil, keeps the binding in the holder, lets the model set the binding's
// variables and runs the pending bindings at once, so the row shows the new values in the same frame.
package com.airbnb.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class DataBindingEpoxyModel extends EpoxyModelWithHolder<DataBindingEpoxyModel.DataBindingHolder> {

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayout(), parent, false);
        return binding.getRoot();
    }

    /** Sets every variable of the model on the binding. */
    protected abstract void setDataBindingVariables(ViewDataBinding binding);

    /** Sets the variables that differ from the previously bound model; by default all of them. */
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
        setDataBindingVariables(binding);
    }

    /** Sets the variables named by the change payloads; by default all of them. */
    protected void setDataBindingVariables(ViewDataBinding binding, List<Object> payloads) {
        setDataBindingVariables(binding);
    }

    @Override
    public void bind(@NonNull DataBindingHolder holder) {
        setDataBindingVariables(holder.dataBinding);
        holder.dataBinding.executePendingBindings();
    }

    @Override
    public void bind(@NonNull DataBindingHolder holder, @NonNull EpoxyModel<?> previouslyBoundModel) {
        setDataBindingVariables(holder.dataBinding, previouslyBoundModel);
        holder.dataBinding.executePendingBindings();
    }

    @Override
    public void bind(@NonNull DataBindingHolder holder, @NonNull List<Object> payloads) {
        setDataBindingVariables(holder.dataBinding, payloads);
        holder.dataBinding.executePendingBindings();
    }

    @Override
    public void unbind(@NonNull DataBindingHolder holder) {
        holder.dataBinding.unbind();
    }

    @Override
    protected final DataBindingHolder createNewHolder(@NonNull ViewParent parent) {
        return new DataBindingHolder();
    }

    /** Holds the binding of one row view. */
    public static class DataBindingHolder extends EpoxyHolder {

        private ViewDataBinding dataBinding;

        public ViewDataBinding getDataBinding() {
            return dataBinding;
        }

        @Override
        protected void bindView(@NonNull View itemView) {
            dataBinding = DataBindingUtil.getBinding(itemView);
        }
    }
}
