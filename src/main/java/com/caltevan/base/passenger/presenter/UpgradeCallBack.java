package com.caltevan.base.passenger.presenter;

import com.caltevan.base.data.enums.PassengerPopupType;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.UpgradeInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

/**
 * Whether the user's own passenger needs completing: if so the own-info popup is queued with the token and the own
 * passenger; otherwise that popup is marked as not needed.
 */
public final class UpgradeCallBack implements SingleCallBack<BaseResult<UpgradeInfo>> {

    private final PassengerPresenter presenter;

    public UpgradeCallBack(PassengerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<UpgradeInfo> result) {
        UpgradeInfo info = result.isSuccessWithOutMsg() ? result.getBody() : null;
        if (info != null && info.getNeedUpdateSelf() == YesNo.TRUE) {
            Passenger self = null;
            for (Object item : presenter.passengers) {
                if (((Passenger) item).getIsSelf() == YesNo.TRUE) {
                    self = (Passenger) item;
                    break;
                }
            }
            presenter.mView.showUpdateSelfPopup(info.getSelfUpdateToken(), self);
        } else {
            presenter.mView.notifyInitialPopup(PassengerPopupType.UPDATE_SELF);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.notifyInitialPopup(PassengerPopupType.UPDATE_SELF);
    }
}
