/*
 * Province picker screen with two lists: the full list, whose adapter wraps the presenter's
 * provinces list, and a search list backed by searchResults. initCreate wires both lists and hands
 * the search box a callback that holds the search adapter. It then shows loading and requests the
 * province list through AccountModel, with a ProvinceListCallback on the presenter.
 * notifyProvinceList refreshes the full list once the presenter has filled provinces, and back
 * hides the keyboard and closes.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.passenger.adapter.ProvinceAdapter;
import com.caltevan.base.passenger.presenter.ChoiceProvincePresenter;
import com.caltevan.base.passenger.presenter.ProvinceListCallback;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import choice.GridItemClickListener;
import choice.ProvinceItemTouchListener;
import choice.ProvinceSearchItemTouchListener;
import listeners.SearchCancelListener;

public class ChoiceProvince extends BaseLibActivity implements ChoiceProvincePresenter.ChoiceProvinceView {

    public static final int DEFAULT_INT = 0x0;

    public ProvinceAdapter provinceAdapter;
    /**
     * Rows for the search list. The search adapter wraps this same object, so updates have to
     * change it in place.
     */
    public final ArrayList searchResults = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_lib_choice_provoince);
        StatusBarUtils.initStatusBar(this, R.color.white);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.setLayoutManager(manager);
        // Reads mPresenter, so the presenter must already exist when initCreate runs. The adapter
        // and the presenter share one list, which is why notifyProvinceList takes no data.
        provinceAdapter = new ProvinceAdapter(((ChoiceProvincePresenter) mPresenter).provinces);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.addOnItemTouchListener(new ProvinceItemTouchListener(this));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceRecycler.setAdapter(provinceAdapter);

        LinearLayoutManager searchManager = new LinearLayoutManager(mContext);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.setLayoutManager(searchManager);
        ProvinceAdapter searchAdapter = new ProvinceAdapter(searchResults);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.addOnItemTouchListener(new ProvinceSearchItemTouchListener(this));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearchRecycler.setAdapter(searchAdapter);
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setOnSearchCallBack(new GridItemClickListener(this, searchAdapter));
        ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.setSearchCancel(new SearchCancelListener(1, this));

        ChoiceProvincePresenter presenter = (ChoiceProvincePresenter) mPresenter;
        // The request carries a single regionNo entry, and the map is sized for that one entry.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("regionNo", "");
        // The loading state is shown before the request is sent.
        presenter.mView.loading();
        ((AccountModel) presenter.mModel).getProvinceList(map, new ProvinceListCallback(presenter));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back hides the search keyboard and closes. Returning false without calling super.onKeyUp
        // means the event is not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoftInput.hideSoftInput(this, ((ActivityLibChoiceProvoinceBinding) mDataBinding).choiceProvinceSearch.getEditView());
            finish();
        }
        return false;
    }

    @Override
    public BaseLibPresenter initPresenter() {
        return new ChoiceProvincePresenter(this, this, new AccountModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyProvinceList() {
        // Only the full list is refreshed; the search list is not touched here.
        provinceAdapter.notifyDataSetChanged();
    }

}
