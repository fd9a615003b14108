/*
 * Base for fragments that records the hosting activity in MyApplication each time the fragment's
 * view is created, then leaves building the root view to the subclass's createView.
 */
package com.caltevan.ticket.ui.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltevan.ticket.ui.MyApplication;

public abstract class BaseFragment extends Fragment {

    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MyApplication.getInstance().setContext(getActivity());
        return createView(inflater, container, savedInstanceState);
    }
}
