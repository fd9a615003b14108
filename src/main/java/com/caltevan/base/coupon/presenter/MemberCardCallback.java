package com.caltevan.base.coupon.presenter;

import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.List;

/**
 * The member cards on sale in the user's region (CouponChoice): when there are any, the card offer entry is shown.
 */
public final class MemberCardCallback implements SingleCallBack<BaseResult<List<MemberCardResultG>>> {

    private final CouponChoicePresenter presenter;

    public MemberCardCallback(CouponChoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<MemberCardResultG>> result) {
        if (result.isSuccessWithOutMsg() && result.getBody() != null && !result.getBody().isEmpty()) {
            presenter.mView.notifyToMember();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
