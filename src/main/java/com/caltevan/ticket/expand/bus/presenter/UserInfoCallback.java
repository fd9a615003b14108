/*
 * Receives the user profile fetched before a review is submitted, for whichever of the order list
 * or order detail presenter was passed to the constructor. The profile is saved on that presenter
 * and inserted into its store. The view then gets the phone together with the template number and
 * submit data captured at construction, so the review can continue. Each method picks its target
 * by checking whether listPresenter is non-null.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import submit.CommentSubmitData;

/**
 * The user's profile, asked for before a review is submitted (getUserInfo): kept and stored, then
 * the review goes on with the user's phone.
 */
public final class UserInfoCallback implements SingleCallBack<BaseResult<UserInfoResultG>> {

    private final BusOrderPresenter listPresenter;
    private final BusOrderDetailPresenter detailPresenter;
    /**
     * The order's row in the list. The detail constructor sets it to -1, because the detail view's
     * notifyUserPhone takes no position.
     */
    private final int position;
    private final String templateNo;
    private final CommentSubmitData submitData;

    public UserInfoCallback(BusOrderPresenter presenter, int position, String templateNo, CommentSubmitData submitData) {
        this.listPresenter = presenter;
        this.detailPresenter = null;
        this.position = position;
        this.templateNo = templateNo;
        this.submitData = submitData;
    }

    public UserInfoCallback(BusOrderDetailPresenter presenter, String templateNo, CommentSubmitData submitData) {
        this.listPresenter = null;
        this.detailPresenter = presenter;
        this.position = -1;
        this.templateNo = templateNo;
        this.submitData = submitData;
    }

    @Override
    public void onResult(BaseResult<UserInfoResultG> result) {
        if (listPresenter != null) {
            listPresenter.mView.stopLoading();
            if (result.isSuccess() && result.getBody() != null) {
                listPresenter.userInfo = result.getBody();
                listPresenter.userDao.insert(result.getBody());
                // The phone is passed as it is, possibly null, along with the captured position,
                // template number and submit data.
                listPresenter.mView.notifyUserPhone(position, result.getBody().getPhone(), templateNo, submitData);
            }
        } else {
            detailPresenter.mView.stopLoading();
            if (result.isSuccess() && result.getBody() != null) {
                detailPresenter.userInfo = result.getBody();
                // The detail presenter's store may be absent. The profile is then still kept in
                // userInfo, and the view is still told.
                if (detailPresenter.userInfoDao != null) {
                    detailPresenter.userInfoDao.insert(result.getBody());
                }
                detailPresenter.mView.notifyUserPhone(result.getBody().getPhone(), templateNo, submitData);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listPresenter != null) {
            listPresenter.mView.netError(e);
        } else {
            detailPresenter.mView.netError(e);
        }
    }
}
