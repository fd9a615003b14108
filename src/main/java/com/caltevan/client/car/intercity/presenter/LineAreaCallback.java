/*
 * Handles the service-area reply for two callers: the order page or the address-picking page,
 * chosen by which constructor built the callback. Exactly one of createPresenter and
 * addressPresenter is non-null, and both onResult and onError branch on createPresenter. For the
 * order page, an empty area list means no service; otherwise the areas are stored and the view
 * moves to address picking. For the address page, the areas are applied with the page type and
 * sort values, and then location starts.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import entity.LineAreaResult;

/**
 * 线路的上下车区域。
 * 下单页（点上车点）：有区域时去选上车点，没有时提示无服务区域；
 * 选点页：按区域画服务范围后开始定位。
 */
public class LineAreaCallback implements SingleCallBack<BaseResult<LineAreaResult>> {

    private final CreateQuickPresenter createPresenter;
    private final IntercityAddressPresenter addressPresenter;
    private final int pageType;
    private final int startSort;
    private final int endSort;

    public LineAreaCallback(CreateQuickPresenter presenter) {
        this.createPresenter = presenter;
        this.addressPresenter = null;
        // The order-page form has no page type or sort values, so they are left at zero.
        this.pageType = 0;
        this.startSort = 0;
        this.endSort = 0;
    }

    public LineAreaCallback(IntercityAddressPresenter presenter, int pageType, int startSort, int endSort) {
        this.createPresenter = null;
        this.addressPresenter = presenter;
        this.pageType = pageType;
        this.startSort = startSort;
        this.endSort = endSort;
    }

    @Override
    public void onResult(BaseResult<LineAreaResult> result) {
        if (createPresenter != null) {
            // For the order page, a failed reply is dropped without any view call.
            if (!result.isSuccess()) {
                return;
            }
            LineAreaResult body = result.getBody();
            // A null body, a null group list and an empty group list all count as no service area.
            if (body == null || body.getGroups() == null || body.getGroups().isEmpty()) {
                createPresenter.mView.notifyNoService();
            } else {
                createPresenter.lineAreaResult = body;
                createPresenter.mView.notifyToAddress(0);
            }
        } else {
            addressPresenter.mView.stopLoading();
            if (result.isSuccess()) {
                // The body is passed as it is, even if null, together with the pageType, startSort
                // and endSort captured at construction.
                addressPresenter.applyAreaRange(result.getBody(), pageType, startSort, endSort);
                addressPresenter.mView.startLocation(false, false);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (createPresenter != null) {
            createPresenter.mView.netError(e);
        } else {
            addressPresenter.mView.stopLoading();
            addressPresenter.mView.netError(e);
        }
    }
}
