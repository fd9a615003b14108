/*
 * Shows the detail of one member benefit, received as a Parcelable BenefitsItem in the "info"
 * extra. initCreate sets the page title to the benefit name. When H5 intro data is present, it
 * also loads the intro image and renders the privilege and usage texts as HTML. initPresenter
 * supplies a MemberRightPresenter built with a CouponModel.
 */
package com.caltevan.base.member;

import android.os.Bundle;
import android.text.Html;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.databinding.ActivityLibMemberRightDetailBinding;
import com.caltevan.base.http.model.CouponModel;
import com.caltevan.base.member.presenter.MemberRightPresenter;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.StatusBarUtils;

/**
 * 权益详情
 */

public class MemberRightDetail extends BaseLibActivity implements MemberRightPresenter.MemberView {

    public MemberCardResultG.BenefitsItem benefit;

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_member_right_detail);
        StatusBarUtils.initStatusBar(this, R.color.white);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key "info" must match the one used by the caller that starts this activity.
            benefit = bundle.getParcelable("info");
        }
        ((ActivityLibMemberRightDetailBinding) mDataBinding).memberRightTitle.setTitle(benefit.getName());
        // Without H5 intro info, the image and both texts keep their layout defaults and only the
        // title is set.
        if (benefit.getH5IntroduceInfo() != null) {
            // trans_icon is the placeholder drawable passed to the Picasso helper while the image
            // loads.
            PicassoUtil.picasso(mContext, benefit.getH5IntroduceInfo().getBenefitShowImgUrl(),R.drawable.trans_icon, ((ActivityLibMemberRightDetailBinding) mDataBinding).memberRightImage);
            ((ActivityLibMemberRightDetailBinding) mDataBinding).memberRightText1.setText(Html.fromHtml(benefit.getH5IntroduceInfo().getPrivilegeIntroduceContent()));
            ((ActivityLibMemberRightDetailBinding) mDataBinding).memberRightText2.setText(Html.fromHtml(benefit.getH5IntroduceInfo().getUseExplainContent()));
        }
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        // The activity serves as both the context and the MemberView argument of the presenter.
        return new MemberRightPresenter(MemberRightDetail.this, this, new CouponModel());
    }
}
