/*
 * Lists charter orders page by page, lets the user delete or pay for an order, and polls the price
 * of the first order while it is placed. The adapter is given the presenter's orders list, and
 * every reload goes through presenter.loadOrders with currentPage set first. That covers the first
 * load, pull-to-refresh, load-more, a finished deletion and a -2 activity result. The presenter
 * reports back through notifyOrderList, which maps each LoadingState onto the adapter's load-more
 * state and rolls back currentPage when a page fails. Price polling runs between onResume and
 * onPause, and notifyResetPrice and notifyResetState update only row 0 in place.
 */
package com.caltevan.client.car.charter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOrderBinding;
import com.caltevan.client.car.charter.adapter.CharterOrderAdapter;
import com.caltevan.client.car.charter.presenter.CharterOrderPresenter;
import com.caltevan.client.car.charter.presenter.OrderDeleteCallback;
import com.caltevan.client.data.entity.charter.CharterOrder;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import route.LoadingState;
import route.OrderState;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import model.CharterModel;

import helper.MapHelper;

import listener.OrderTouchListener;
import listener.PriceRunnable;

/**
 * 包车中的订单
 */
public class CharterOrderList extends BaseCarActivity implements CharterOrderPresenter.BizOrderView {

    /**
     * Business type sent with every loadOrders call from this screen.
     */
    public final String bizType = BizType.CAR_CHARTER.getType();

    /**
     * Built over presenter.orders, so the rows show whatever the presenter puts in that list once
     * a notify call is made.
     */
    public CharterOrderAdapter adapter;
    public MyHandler handler;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Both stay null until notifyStartReqPrice finds a placed first order. cancelPriceTimer sets
     * priceHandler back to null.
     */
    public MyHandler priceHandler = null;
    public PriceRunnable priceRunnable = null;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_order);
        ActivityCarOrderBinding binding = (ActivityCarOrderBinding) mDataBinding;
        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;

        handler = new MyHandler(mContext);

        // A non-empty "title" extra wins. Otherwise a "param" JSON string can supply the title
        // along with bizTabCode and bizTypeCode, which are set only when the JSON has a title; for
        // example {"title":"X","bizTabCode":"a"} sets the title to X, the tab code to "a" and the
        // type code to null. An empty title with no "param" key blanks the title, and with no
        // extras at all the title is left as it is.
        if (getIntent().getExtras() != null) {
            String title = getIntent().getExtras().getString("title");
            if (!TextUtil.isEmptyString(title)) {
                binding.orderTitle.setTitle(title + "");
            } else if (getIntent().getExtras().containsKey("param")) {
                String param = getIntent().getExtras().getString("param");
                if (!TextUtil.isEmptyString(param)) {
                    Map<String, String> paramMap = JasonParsons.parseToMapString(param);
                    String titleString = paramMap.get("title");
                    if (titleString != null) {
                        binding.orderTitle.setTitle(titleString + "");
                        presenter.mBizTabCode = paramMap.get("bizTabCode");
                        presenter.mBizTypeCode = paramMap.get("bizTypeCode");
                    }
                }
            } else {
                binding.orderTitle.setTitle("");
            }
        }

        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new CharterOrderAdapter(mContext, presenter.orders);
        binding.orderRecycler.setAdapter(adapter);
        binding.orderRecycler.addOnItemTouchListener(new OrderTouchListener(this));

        // The delete button asks for confirmation in a two-button popup whose right button
        // deletes. The pay button opens the web pay page for that order number under the charter
        // business type.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Captured when the click happens, so the popup's confirm acts on this exact order
            // object.
            CharterOrder.CharterOrderItem item = presenter.orders.get(position);
            if (id == R.id.item_charter_delete) {
                TextPopup textPopup = new TextPopup(this);
                textPopup.setLayoutMode(TextPopup.TEXT_TWO_BUTTON);
                String text = getResources().getString(R.string.delete_order);
                textPopup.setContentWithColor(ContextCompat.getColor(this, R.color.black), (text));
                textPopup.setButtonTexts(getResources().getString(R.string.cancel), getResources().getString(R.string.ensure));
                textPopup.rightListener = v -> deleteOrder(item);
                textPopup.togglePopup();
                this.textPopup = textPopup;
            } else if (id == R.id.item_charter_pay) {
                customStartWeb("", UtilCarActivity.getBasePayUrl(item.getOrderNo(), BizType.CAR_CHARTER.getType()), item.getOrderNo(), BizType.CAR_CHARTER.getType());
            }
        });

        binding.orderRefresh.setOnRefreshListener(this::refreshList);

        // The adapter calls loadNextPage when the list needs its next page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this::loadNextPage, binding.orderRecycler);
        binding.orderRecycler.setAdapter(adapter);

        // Only this first load and the -2 result reload pass true as the third argument; refresh,
        // paging and post-delete reloads pass false.
        presenter.currentPage = 1;
        presenter.loadOrders(1, bizType, true);

        RxViewUtils.clicks(binding.orderContactService, o -> customStartActivity(new Intent(this, CustomerServiceList.class)));
    }

    /**
     * 订单列表信息
     *
     * @param state : 加载列表状态
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void notifyOrderList(LoadingState state) {
        ActivityCarOrderBinding binding = (ActivityCarOrderBinding) mDataBinding;
        // The refresh spinner is stopped for every state, including failures.
        if (binding.orderRefresh.isRefreshing()) {
            binding.orderRefresh.stopRefresh();
        }
        // COMPLETE shows the list and redraws it. END and NO_DATA tell the adapter there are no
        // more pages, and NO_DATA also swaps in the empty view. FAIL undoes the page step.
        if (state == LoadingState.LOADING_COMPLETE) {
            binding.orderRecycler.setVisibility(View.VISIBLE);
            binding.orderNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else if (state == LoadingState.LOADING_END) {
            adapter.loadMoreEnd(false);
        } else if (state == LoadingState.LOADING_FAIL) {
            CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
            // loadNextPage advances currentPage before requesting, so a failed page 3 steps back
            // to 2 and the next load-more asks for 3 again. Page 1 is never taken below 1.
            if (presenter.currentPage > 1) {
                presenter.currentPage--;
            }
            adapter.loadMoreFail();
        } else if (state == LoadingState.LOADING_NO_DATA) {
            binding.orderRecycler.setVisibility(View.GONE);
            binding.orderNoData.setVisibility(View.VISIBLE);
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(CharterOrder.CharterOrderItem item) {
        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
        HashMap<String, String> map = new HashMap<>(1);
        map.put("orderNo", item.getOrderNo());
        // The map gets the user token under "userToken" next to the order number.
        MapHelper.putUserToken(map, "userToken");
        presenter.mView.loading();
        CharterModel model = presenter.mModel;
        OrderDeleteCallback callback = new OrderDeleteCallback(presenter);
        // Same envelope scheme as the detail request, here under "del". OrderDeleteCallback is
        // tied to the presenter, and notifyDeleteOrder below reloads the list once a deletion is
        // reported.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("del", map));
        model.setSubscribe(model.api.getOrderForDelete(body), callback);
    }

    @Override
    public final void notifyDeleteOrder() {
        //重新刷新列表
        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
        // After a removal the positions shift, so the list restarts from page 1 instead of
        // patching rows.
        presenter.currentPage = 1;
        presenter.loadOrders(presenter.currentPage, bizType, false);
    }

    @Override
    public final void notifyResetPrice(String price) {
        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
        // Both prices pass through subZeroAndDot before they are compared, so only a difference
        // that survives that formatting updates row 0. The stored price becomes the formatted
        // string.
        String priceString = TextUtil.subZeroAndDot(price);
        if (!presenter.orders.isEmpty()) {
            CharterOrder.CharterOrderItem first = presenter.orders.get(0);
            if (!priceString.equals(TextUtil.subZeroAndDot(first.getPrice()))) {
                first.setPrice(priceString);
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public final void notifyStartReqPrice() {

        // Cancelling first keeps repeated resumes from leaving a second runnable queued on an
        // older handler.
        cancelPriceTimer();

        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
        // 首个订单待支付时轮询价格
        if (!presenter.orders.isEmpty()
                && OrderState.fromValue(presenter.orders.get(0).getState()) == OrderState.PLACED) {
            priceHandler = new MyHandler(mContext);
            priceRunnable = new PriceRunnable(this);
            priceHandler.postAtFrontOfQueue(priceRunnable);
        }
    }

    /**
     * 取消定时器
     */
    public final void cancelPriceTimer() {
        // Removal needs both objects. Once priceHandler is null, later calls do nothing until
        // notifyStartReqPrice makes a new handler.
        if (priceRunnable != null) {
            if (priceHandler != null) {
                priceHandler.removeCallbacks(priceRunnable);
                priceHandler = null;
            }
        }
    }

    @Override
    public final void notifyResetState(CharterOrder.CharterOrderItem item) {

        // Polling stops before the first order is swapped for the updated item. Only row 0 is
        // redrawn, and the call is ignored if the list is empty.
        cancelPriceTimer();

        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
        if (!presenter.orders.isEmpty()) {
            presenter.orders.set(0, item);
            adapter.notifyItemChanged(0);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
        presenter.currentPage = 1;
        presenter.loadOrders(1, bizType, false);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
        // Pre-increment: with currentPage 2 this requests page 3 and leaves currentPage at 3
        // unless notifyOrderList rolls it back on failure.
        presenter.loadOrders(++presenter.currentPage, bizType, false);
    }

    /**
     * 打开订单的详情
     */
    public void openOrderDetail(int position) {
        // The position indexes presenter.orders, the same list the adapter shows. The detail
        // screen is started with request code 1.
        CharterOrder.CharterOrderItem item = ((CharterOrderPresenter) mPresenter).orders.get(position);
        Intent intent = new Intent(mContext, CharterOrderDetail.class);
        intent.putExtra("orderNo", item.getOrderNo());
        customStartActivity(intent, 1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any started activity returning -2 reloads from page 1, because the request code is not
        // checked. Other result codes leave the list as it is.
        if (resultCode == -2) {
            CharterOrderPresenter presenter = (CharterOrderPresenter) mPresenter;
            presenter.currentPage = 1;
            presenter.loadOrders(presenter.currentPage, bizType, true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears a still-queued price runnable when the screen goes away.
        cancelPriceTimer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Polling restarts on every resume if the first order is still placed.
        notifyStartReqPrice();
    }

    @Override
    public final void onPause() {
        super.onPause();
        cancelPriceTimer();
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The activity is passed as both the context and the view.
        return new CharterOrderPresenter(this, this, new CharterModel());
    }
}
