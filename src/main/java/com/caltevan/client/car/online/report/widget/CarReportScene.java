/*
 * Lists one choice per ErrorType constant and reports which one is picked. The two-argument
 * constructor inflates the layout, fills choices with the first constant checked, and attaches a
 * ReportQuestionAdapter and a ReportSceneTouchListener that holds this widget. getChoiceScene
 * reads the checked flags back.
 */
package com.caltevan.client.car.online.report.widget;

import report.ReportSceneTouchListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.client.car.online.report.adapter.ReportQuestionAdapter;
import com.caltevan.lib.layout.MostRecyclerView;

import e5.ReportChoiceItem;

import route.ErrorType;

import java.util.ArrayList;

public class CarReportScene
        extends FrameLayout {

    public MostRecyclerView recyclerView;
    public OnReportSceneListener listener;

    public interface OnReportSceneListener {
        void onChoice(ErrorType type);
    }

    public Context context;

    public final ArrayList choices = new ArrayList<>();

    public ReportQuestionAdapter adapter;

    public CarReportScene(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.widget_report_question,
                        this,
                        true);
        recyclerView = findViewById(R.id.car_report_choice_recycler);
        choices.clear();
        ErrorType[] errors = ErrorType.values();
        // Only index 0 starts checked. With three constants the items are checked true, false,
        // false, so an untouched list yields the first constant.
        for (int i = 0; i < errors.length; i++) {
            choices.add(new ReportChoiceItem(errors[i],
                    i == 0));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        adapter = new ReportQuestionAdapter(choices);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ReportSceneTouchListener(this));
    }

    /**
     * Only calls super, so choices stays empty and getChoiceScene returns NO_ADDRESS.
     */
    public CarReportScene(@NonNull Context context) {
        super(context);
    }

    public ErrorType getChoiceScene() {
        // Scans in order and returns the first checked item's type, so when several are checked
        // the earliest wins; with none checked it falls back to NO_ADDRESS.
        for (int i = 0; i < choices.size(); i++) {
            if (((ReportChoiceItem) choices.get(i)).isChecked()) {
                return ((ReportChoiceItem) choices.get(i)).getType();
            }
        }

        return ErrorType.NO_ADDRESS;
    }

    public void setOnChoiceListener(OnReportSceneListener listener) {
        this.listener = listener;
    }
}
