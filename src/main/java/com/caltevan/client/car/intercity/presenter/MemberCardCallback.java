/*
 * Shows the member card used by an order on its detail page. The loading indicator is stopped on
 * both paths. A reply that passes isSuccessWithOutMsg hands its body, possibly null, to
 * notifyMemberCard. Other replies show nothing, and errors go to netError.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.data.global.MemberCardResultG;

/**
 * 订单详情：订单所用会员卡的内容。
 */
public class MemberCardCallback implements SingleCallBack<BaseResult<MemberCardResultG>> {

    private final QuickDetailPresenter presenter;

    public MemberCardCallback(QuickDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<MemberCardResultG> result) {
        presenter.mView.stopLoading();
        if (result.isSuccessWithOutMsg()) {
            presenter.mView.notifyMemberCard(result.getBody());
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
