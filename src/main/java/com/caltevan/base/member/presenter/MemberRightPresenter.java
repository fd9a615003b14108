/*
 * Ties a member-rights view contract to a CouponModel through BaseLibPresenter and adds no logic
 * beyond passing the constructor arguments up.
 */
package com.caltevan.base.member.presenter;

import android.content.Context;

import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

public final class MemberRightPresenter extends BaseLibPresenter<MemberRightPresenter.MemberView, CouponModel> {

    public MemberRightPresenter(Context context, MemberView view, CouponModel model) {
        super(context, view, model);
    }

    /**
     * Declares nothing beyond IBaseView, so a screen can use this presenter by implementing the
     * base view methods.
     */
    public interface MemberView extends IBaseView {

    }
}
