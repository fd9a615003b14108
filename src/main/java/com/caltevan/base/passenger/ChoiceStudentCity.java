/*
 * Lets the user pick a city from a list loaded for students, with a second list for search
 * results. initCreate reads the "type" extra into bizType and builds one adapter over the
 * presenter's cities list and another over searchResults. It then hooks up item clicks, the search
 * callback and the cancel listener, shows loading and asks AccountModel for the cities. When the
 * presenter calls notifyCityList, only the city adapter is redrawn, so new cities show only if
 * they are placed in the list handed to that adapter.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.adapter.StudentCityAdapter;
import com.caltevan.base.passenger.presenter.ChoiceStudentCityPresenter;
import com.caltevan.base.passenger.presenter.CityByStudentCallback;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.SearchCancelListener;
import listeners.SearchCityItemClick;
import listeners.StudentCityItemClick;
import listeners.StudentCitySearchCallback;

public class ChoiceStudentCity extends BaseLibActivity implements ChoiceStudentCityPresenter.ChoiceStudentCityView{

    public static final int DEFAULT_CODE = 0;
    public StudentCityAdapter cityAdapter;
    /**
     * Backing list for the search-result adapter built in initCreate; being final, the reference
     * that adapter holds always stays this list.
     */
    public final ArrayList searchResults = new ArrayList<>();

    /**
     * 参数:
     *  type:启程终点的类型
     */
    public int bizType = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_lib_choice_provoince);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            String bundleType = bundle.getString(("type"));
            // A "start" extra gives 4 and "end" gives 5; a missing bundle or any other value
            // leaves the default 0.
            if("start".equals(bundleType)){
                bizType = 4;
            }else if("end".equals(bundleType)){
                bizType = 5;
            }
        }
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setHint("请输入城市名称");
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceTitle.setTitle("选择城市");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.setLayoutManager(manager);
        // Built over the presenter's cities list, which notifyCityList relies on because it only
        // redraws and never passes new data.
        cityAdapter = new StudentCityAdapter(((ChoiceStudentCityPresenter) mPresenter).cities);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.addOnItemTouchListener(new StudentCityItemClick(this));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.setAdapter(cityAdapter);

        LinearLayoutManager managers = new LinearLayoutManager(mContext);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.setLayoutManager(managers);
        // A separate adapter over searchResults; the search callback below is handed this adapter
        // rather than cityAdapter.
        StudentCityAdapter searchCityAdapter = new StudentCityAdapter(searchResults);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.addOnItemTouchListener(new SearchCityItemClick(this));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.setAdapter(searchCityAdapter);

        StudentCitySearchCallback searchCallback = new StudentCitySearchCallback(this,searchCityAdapter);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setOnSearchCallBack(searchCallback);

        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setSearchCancel(new SearchCancelListener(0,this));

        // 加载学生可选城市
        ChoiceStudentCityPresenter presenter = (ChoiceStudentCityPresenter) mPresenter;
        // Loading is shown before the request starts; the request sends an empty parameter map and
        // a callback that holds the presenter.
        presenter.mView.loading();
        ((AccountModel) presenter.mModel).getCityByStudent(new HashMap<>(0), new CityByStudentCallback(presenter));
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The keyboard is hidden before finish so it does not stay
        // open over the previous screen.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            SoftInput.hideSoftInput(ChoiceStudentCity.this,((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.getEditView());
            finish();
        }
        // Returns false for every key, including back after finish has been called.
        return false;
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        // Supplies the presenter that initCreate casts mPresenter to, paired with a new
        // AccountModel.
        return new ChoiceStudentCityPresenter(this,this,new AccountModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyCityList() {
        // Redraws the whole city list; the search-result list is not touched.
        cityAdapter.notifyDataSetChanged();
    }
}
