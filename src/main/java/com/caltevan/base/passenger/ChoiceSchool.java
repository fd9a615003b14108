/*
 * School picker screen that reuses the province layout with its own hint and title. It reads
 * provinceCode from the launching intent and builds a full list over the presenter's schools list
 * and a search list over searchResults. It then shows loading and requests schools through
 * AccountModel, with a SchoolListCallback on the presenter. notifySchoolList refreshes the full
 * list after the presenter fills it. finishWithSchool returns the chosen school with result code
 * 3, while back closes without result data.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.data.global.School;
import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.adapter.SchoolAdapter;
import com.caltevan.base.passenger.presenter.ChoiceSchoolPresenter;
import com.caltevan.base.passenger.presenter.SchoolListCallback;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import choice.ApplyRefundListener;
import choice.SchoolItemTouchListener;
import choice.SchoolSearchItemTouchListener;
import search.SchoolSearchCallBack;

public class ChoiceSchool extends BaseLibActivity implements ChoiceSchoolPresenter.ChoiceSchoolView {

    public static final int DEFAULT_INT = 0x0;

    public SchoolAdapter schoolAdapter;
    /**
     * Search rows; the search adapter wraps this same list, so it has to be changed in place.
     */
    public final ArrayList<School> searchResults = new ArrayList<>();
    /**
     * Sent as provinceNo with the school request; it is taken from the provinceCode extra.
     */
    public String provinceCode = "";

    @SuppressLint("SetTextI18n")
    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_lib_choice_provoince);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle bundle=getIntent().getExtras();
        // Without extras the field keeps its initial value. With extras but no provinceCode key,
        // getString returns null, and that is what the request then sends.
        if(null!=bundle) provinceCode = bundle.getString("provinceCode");
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setHint("请输入学校名称");
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceTitle.setTitle("选择学校");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.setLayoutManager(manager);
        // Needs mPresenter set before initCreate runs; the adapter and the presenter share the
        // schools list.
        schoolAdapter = new SchoolAdapter(((ChoiceSchoolPresenter) mPresenter).schools);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.addOnItemTouchListener(new SchoolItemTouchListener(this));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.setAdapter(schoolAdapter);

        LinearLayoutManager searchManager = new LinearLayoutManager(mContext);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.setLayoutManager(searchManager);
        SchoolAdapter searchAdapter = new SchoolAdapter(searchResults);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.addOnItemTouchListener(new SchoolSearchItemTouchListener(this));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.setAdapter(searchAdapter);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setSearchCancel(new ApplyRefundListener(0, this));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setOnSearchCallBack(new SchoolSearchCallBack(this, searchAdapter));

        ChoiceSchoolPresenter presenter = (ChoiceSchoolPresenter) mPresenter;
        HashMap<String, String> map = new HashMap<>(1);
        // The single request parameter is provinceNo.
        map.put("provinceNo", provinceCode);
        presenter.mView.loading();
        ((AccountModel) presenter.mModel).getSchoolList(map, new SchoolListCallback(presenter));
    }

    /**
     * Hides the search keyboard, then sets result code 3 with the school under the school extra
     * for the caller to read, and closes. putExtra only accepts School because it is Serializable
     * or Parcelable.
     */
    public static void finishWithSchool(ChoiceSchool activity, School school) {
        SoftInput.hideSoftInput(activity, ((ActivityLibChoiceProvoinceBinding) activity.mDataBinding).choiceProvinceSearch.getEditView());
        Intent intent = new Intent(activity.mContext, AddPassengerActivity.class);
        intent.putExtra("school", school);
        activity.setResult(3, intent);
        activity.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back hides the search keyboard and closes without a result; returning false skips
        // super.onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoftInput.hideSoftInput(this, ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.getEditView());
            finish();
        }
        return false;
    }

    @Override
    public BaseLibPresenter initPresenter() {
        return new ChoiceSchoolPresenter(this, this, new AccountModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifySchoolList() {
        // Only the full list is refreshed, after the presenter has filled the shared schools list.
        schoolAdapter.notifyDataSetChanged();
    }

}
