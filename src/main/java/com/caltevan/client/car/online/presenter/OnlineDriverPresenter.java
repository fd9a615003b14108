/*
 * Loads a driver's rating comments page by page. loadDriverComments sends the driver's phone and
 * the page number to the pageContentSoreInfo call and hands the response to a CommentCallback
 * built with this presenter. The view exposes star-rating and comment-list callbacks, and the
 * comment-list callback takes a LoadingState.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.data.global.StarRating;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import model.CarOrderModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import route.LoadingState;

public final class OnlineDriverPresenter extends BaseCarPresenter<OnlineDriverPresenter.OnlineView, CarOrderModel> {

    public interface OnlineView extends IBaseView{

        void setStarValue(StarRating starRating);

        void notifyCommentList(LoadingState loadingState);
    }

    public final ArrayList comments;

    public OnlineDriverPresenter(Context context, OnlineView onlineView, CarOrderModel carOrderModel) {
        super(context, onlineView, carOrderModel);
        this.comments = new ArrayList<>();
    }

    /**
     * pageSize is fixed at 10, and the page number is sent as its decimal string, so page 2
     * becomes "2". The same page value is passed to CommentCallback along with this presenter.
     */
    public final void loadDriverComments(int page, String phone){
        HashMap<String, String> params = new HashMap<>(3);
        params.put("rateTargetPhone", phone);
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        mView.loading();
        CommentCallback callback = new CommentCallback(this, page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                mModel.getGlobalBodyParam("pageContentSoreInfo", params));
        mModel.setSubscribe(mModel.commonApi.pageContentSoreInfo(body), callback);
    }
}
