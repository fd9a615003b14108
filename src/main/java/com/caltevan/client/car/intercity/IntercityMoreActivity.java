/*
 * Lists all popular intercity lines for one line setting and business type, and opens the shift
 * page for an item. initCreate sends the listAllPopularLine request. Its PopularLineCallback fills
 * presenter.popularList, then calls notifyPopularList to refresh the adapter built over that list.
 * Row taps go to a RecyclerItemTouchListener built with this activity, which can reach the
 * presenter through presenterOf.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.DeviceUtil;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarMoreLineBinding;
import com.caltevan.client.car.intercity.adapter.IntercityMoreAdapter;
import com.caltevan.client.car.intercity.presenter.IntercityMorePresenter;
import com.caltevan.client.car.intercity.presenter.PopularLineCallback;
import com.caltevan.client.data.entity.car.IntercityPriceList;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import listener.RecyclerItemTouchListener;

import model.HireModel;

public class IntercityMoreActivity extends BaseCarActivity implements IntercityMorePresenter.MoreView {
    public IntercityMoreAdapter adapter;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_more_line);

        IntercityMorePresenter presenter = (IntercityMorePresenter) mPresenter;
        HashMap<String, String> map = new HashMap<>(3);
        // The line setting number and business type code are read from presenter fields; appId is
        // the device id from DeviceUtil.
        map.put("popularLineDetailSettingNo", presenter.mMoreLineNo);
        map.put("bizTypeCode", presenter.mBizTypeCode);
        map.put("appId", DeviceUtil.getDeviceId(presenter.mContext));
        HireModel model = presenter.mModel;
        PopularLineCallback callback = new PopularLineCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("listAllPopularLine", map));
        // PopularLineCallback is given the presenter so the answer lands in the presenter's
        // popularList, not in this activity.
        model.setSubscribe(model.api.getAllPopularLine(body), callback);

        LinearLayoutManager mLayout = new LinearLayoutManager(mContext);
        ((ActivityCarMoreLineBinding) mDataBinding).intercityMoreRecycler.setLayoutManager(mLayout);
        // notifyPopularList only signals a change. What is shown comes from
        // presenter.popularList as the callback fills it.
        adapter = new IntercityMoreAdapter(((IntercityMorePresenter)mPresenter).popularList);
        ((ActivityCarMoreLineBinding) mDataBinding).intercityMoreRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(this));
        ((ActivityCarMoreLineBinding) mDataBinding).intercityMoreRecycler.setAdapter(adapter);
        ((ActivityCarMoreLineBinding) mDataBinding).intercityMoreRecycler.setNestedScrollingEnabled(false);
    }

    /** Gives the item touch listener access to the presenter. */
    public static BaseCarPresenter presenterOf(IntercityMoreActivity mActivity) {
        return mActivity.mPresenter;
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The presenter gets mContext, this activity as its view and a new HireModel, which
        // initCreate then uses to send the line request.
        return new IntercityMorePresenter(mContext, this, new HireModel());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyPopularList() {
        // notifyPopularList carries no range of changed rows, so the whole list is rebound.
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts IntercityShiftActivity with the item's date as selectDate plus startCity and endCity,
     * through transferStartActivity. No finish is called, so this list stays underneath.
     */
    public static void openShiftActivity(IntercityMoreActivity mActivity, IntercityPriceList.MoreOrderItem item) {
        Intent mIntent = new Intent(mActivity.mContext, IntercityShiftActivity.class);
        mIntent.putExtra("selectDate", item.getDate());
        mIntent.putExtra("startCity", item.getStartCity());
        mIntent.putExtra("endCity", item.getEndCity());
        mActivity.transferStartActivity(mIntent);
    }
}
