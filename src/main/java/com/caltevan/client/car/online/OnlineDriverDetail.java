/*
 * Shows a driver's profile and a paged list of passenger comments for one order. initCreate reads
 * the order from the intent extras, fills an inflated header with the driver's details, and then
 * asks for two things: the driver's star rating and the first page of comments. Results come back
 * through setStarValue and notifyCommentList. The comment list is owned by OnlineDriverPresenter
 * and shared with the adapter, so those callbacks only redraw and update the load-more state.
 * currentPage is moved forward by loadNextPage and moved back when a load fails.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.global.StarRating;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineDriverBinding;
import com.caltevan.client.car.online.adapter.OnlineEvaluateAdapter;
import com.caltevan.client.car.online.presenter.DriverEvaluateCallback;
import com.caltevan.client.car.online.presenter.OnlineDriverPresenter;
import com.caltevan.client.car.online.widget.OnlineDriverEvaluate;
import com.caltevan.client.car.online.widget.OnlineDriverInfo;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;

import listener.LoadMoreAction;

import model.CarOrderModel;

import route.LoadingState;

import java.util.HashMap;

public class OnlineDriverDetail extends BaseCarActivity implements OnlineDriverPresenter.OnlineView {

    /**
     * initCreate reads driver fields from this value without a null check, so the launching intent
     * must carry an "orderDetail" parcelable.
     */
    public OrderDetailResult orderDetail;

    public OnlineDriverInfo driverInfo;
    public OnlineDriverEvaluate evaluateView;
    public View lineView;
    public LinearLayout noDataView;

    public OnlineEvaluateAdapter evaluateAdapter;
    /**
     * Holds the 1-based page of comments last requested. On LOADING_FAIL it is decremented so the
     * next load-more asks for the same page again; for example, if page 3 fails it drops to 2, and
     * the next loadNextPage requests 3 again.
     */
    public int currentPage = 1;

    @Override
    public final BaseCarPresenter initPresenter() {
        return new OnlineDriverPresenter(this, this, new CarOrderModel());
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_driver);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderDetail = extras.getParcelable("orderDetail");
        }
        LoadMoreAction loadMore = new LoadMoreAction(4, this);

        ((ActivityCarOnlineDriverBinding) mDataBinding).onlineDriverDetailRecycler
                .setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the presenter's comments list itself, so rows the presenter adds
        // appear after notifyDataSetChanged without being copied here.
        evaluateAdapter = new OnlineEvaluateAdapter(mContext, ((OnlineDriverPresenter) mPresenter).comments);
        ((ActivityCarOnlineDriverBinding) mDataBinding).onlineDriverDetailRecycler.setAdapter(evaluateAdapter);

        //上拉加载更多
        evaluateAdapter.setEnableLoadMore(true);
        evaluateAdapter.setOnLoadMoreListener(loadMore,
                ((ActivityCarOnlineDriverBinding) mDataBinding).onlineDriverDetailRecycler);
        ((ActivityCarOnlineDriverBinding) mDataBinding).onlineDriverDetailRecycler.setAdapter(evaluateAdapter);
        //头布局
        View view = LayoutInflater.from(this).inflate(R.layout.include_car_online_driver_heard_view, null);
        // These header views are kept in fields because setStarValue and notifyCommentList update
        // them after the network results arrive.
        driverInfo = (OnlineDriverInfo) view.findViewById(R.id.online_driver_detail_info);
        evaluateView = (OnlineDriverEvaluate) view.findViewById(R.id.online_driver_detail_evaluate);
        lineView = view.findViewById(R.id.online_driver_detail_line);
        noDataView = (LinearLayout) view.findViewById(R.id.online_driver_detail_no);

        driverInfo.setDriverName(orderDetail.getDriverName());
        driverInfo.setDriverOrderNum(orderDetail.getDriverOrderNum());
        driverInfo.setDrivingAge(orderDetail.getDrivingAge());
        driverInfo.setDriverOrderName("行程单数");
        driverInfo.setDriverAgeName("驾龄(年)");
        // A missing avatar is turned into an empty string so setDriverHead never receives null.
        String driverHead = orderDetail.getDriverHead() == null ? "" : orderDetail.getDriverHead();
        driverInfo.setDriverHead(driverHead);
        // The header is added after it is filled, so it appears with the driver data already set.
        evaluateAdapter.addHeaderView(view);

        OnlineDriverPresenter presenter = (OnlineDriverPresenter) mPresenter;
        // The rating request is keyed by the driver's phone, with "labelNUm" fixed at "8"; both
        // values are sent as strings.
        HashMap<String, String> map = new HashMap<>(2);
        map.put("rateTargetPhone", orderDetail.getDriverPhone());
        map.put("labelNUm", "8");
        // The loading indicator is shown before the rating call, whose result is handed to a
        // DriverEvaluateCallback built around this presenter.
        presenter.mView.loading();
        presenter.mModel.getDriverStarRating(map, new DriverEvaluateCallback(presenter));
        ((OnlineDriverPresenter) mPresenter).loadDriverComments(1, orderDetail.getDriverPhone());
    }

    @Override
    public final void setStarValue(StarRating rating) {
        // The null checks cover a rating that arrives when the header views are not assigned.
        if (driverInfo != null) {
            driverInfo.setDrivingComment(rating.getDrivingComment());
        }
        if (evaluateView != null) {
            evaluateView.setComment(rating);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyCommentList(LoadingState state) {
        // The list is redrawn for every state before the load-more footer is updated.
        evaluateAdapter.notifyDataSetChanged();
        if (state == LoadingState.LOADING_END) {
            evaluateAdapter.loadMoreEnd(false);
        } else if (state == LoadingState.LOADING_COMPLETE) {
            evaluateAdapter.loadMoreComplete();
        } else if (state == LoadingState.LOADING_FAIL) {
            currentPage--;
            evaluateAdapter.loadMoreFail();
        } else if (state == LoadingState.LOADING_NO_DATA) {
            if (noDataView != null) {
                noDataView.setVisibility(View.VISIBLE);
            }
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }
            evaluateAdapter.loadMoreEnd(false);
        }
    }

    public static void loadNextPage(OnlineDriverDetail activity) {
        // The page is incremented before the request, so from page 1 this asks for page 2.
        activity.currentPage++;
        ((OnlineDriverPresenter) activity.mPresenter).loadDriverComments(activity.currentPage,
                activity.orderDetail.getDriverPhone());
    }

}
