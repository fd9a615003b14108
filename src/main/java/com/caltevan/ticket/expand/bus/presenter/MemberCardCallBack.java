package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * A member card of the shift list (getMemberCardOne): handed to the view with the row's position and
 * the request code it was asked for.
 */
public final class MemberCardCallBack implements SingleCallBack<BaseResult<MemberCardResultG>> {

    private final BusShiftFragmentPresenter presenter;
    private final int position;
    private final int requestCode;

    public MemberCardCallBack(BusShiftFragmentPresenter presenter, int position, int requestCode) {
        this.presenter = presenter;
        this.position = position;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(BaseResult<MemberCardResultG> result) {
        presenter.mView.stopLoading();
        if (result.isSuccess()) {
            presenter.mView.notifyMemberCard(position, result.getBody(), requestCode);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
