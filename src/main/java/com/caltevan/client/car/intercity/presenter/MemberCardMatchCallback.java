/*
 * Stores the member-card match for the chosen passengers in ticketDetail and redraws the price.
 * The loading indicator stops on both paths.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.global.CardInfo;

/**
 * 会员卡购票：按乘车人匹配会员卡优惠，刷新价格。
 */
public class MemberCardMatchCallback implements SingleCallBack<BaseResult<CardInfo>> {

    private final CreateQuickPresenter presenter;

    public MemberCardMatchCallback(CreateQuickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<CardInfo> result) {
        presenter.mView.stopLoading();
        // A failed reply sets ticketDetail to null rather than keeping an old match, so the price
        // is redrawn without a stale one.
        presenter.ticketDetail = result.isSuccess() ? result.getBody() : null;
        presenter.mView.showPrice();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
