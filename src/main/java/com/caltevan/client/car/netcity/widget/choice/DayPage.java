/*
 * One page of the shift choice dialog, listing a single day's selectable shifts vertically. Before
 * the view is built, the owner fills items and sets dateKey and onChoiceListener. onCreateView
 * inflates the layout, builds the adapter over items, and routes item taps to onChoiceListener
 * with the page's date and the tapped shift. Every recreation of the view builds a new adapter and
 * assigns it to the adapter field.
 */
package com.caltevan.client.car.netcity.widget.choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarNetCityDateBinding;
import com.caltevan.client.car.netcity.adapter.NetCityChoiceAdapter;
import com.caltevan.client.data.entity.netcity.QuickShift;

import java.util.ArrayList;

/**
 * 班次选择弹框里一天的页面：当天可选的班次列表，点选交给弹框（onChoiceListener，带日期与位置）。
 */
public final class DayPage extends Fragment {

    /**
     * The shift list given to the adapter and read again by the click handler to find the tapped
     * shift and to bounds-check its position.
     */
    public final ArrayList<QuickShift.NetCityChoiceItem> items = new ArrayList<>();
    /** Created with the page's view; null before that. */
    public NetCityChoiceAdapter adapter;
    /** yyyy-MM-dd of this page */
    public String dateKey;
    /**
     * Receives dateKey, the tapped shift and its position. While it is null, taps on this page do
     * nothing.
     */
    public NetCityChoiceDialog.OnNetCityChoiceListener onChoiceListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentCarNetCityDateBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_car_net_city_date, container, false);
        binding.netCityDateRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh adapter replaces the field each time the view is created, so references taken
        // from an earlier view are not updated.
        adapter = new NetCityChoiceAdapter(items);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Taps are forwarded only with a listener set and a position inside items, so an
            // out-of-range position cannot index past the list.
            if (onChoiceListener != null && position >= 0 && position < items.size()) {
                onChoiceListener.onChoice(dateKey, items.get(position), position);
            }
        });
        binding.netCityDateRecycle.setAdapter(adapter);
        return binding.getRoot();
    }
}
