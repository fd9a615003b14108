/*
 * Account-security screen with entries for changing the password, changing the phone number and
 * cancelling the account. initCreate makes sure the presenter holds user info, loading the first
 * cached row from userDao when it is missing, and keeps the phone number in phoneNumber for the
 * change-phone and cancel pages. Taps on each entry pass through a one-second throttleFirst. The
 * static open methods start sub-pages for a result keyed by a PageType value. onActivityResult
 * then shows a toast after a phone change, or clears the token and cached users after an account
 * cancellation.
 */
package com.caltevan.app.main;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.CancelChoice;
import com.caltevan.base.account.ChangePassword;
import com.caltevan.base.account.ChangePhone;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.zh.carbyticket.databinding.ActivityTicketSecurityBinding;

import viewclick.ClickObservables;

import query.QueryResult;

import java.util.concurrent.TimeUnit;

import route.PageType;

import p2.BackClickListener;
import p2.BuyClickHandler;
import p2.PhotoClickHandler;

import u2.SecurityPresenter;

import x2.BaseActivity;

public class SecurityActivity extends BaseActivity {

    /**
     * Stays empty when no cached user exists or the cached user has no phone, and is passed
     * unchanged as the phone extra.
     */
    public String phoneNumber="";
    @Override
    public void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_ticket_security);
        SecurityPresenter presenter=(SecurityPresenter)mPresenter;
        // load the cached user info once if it is not there yet
        if(presenter.userInfo==null){
            // When the cache holds several rows only the first is used. With no rows, userInfo
            // stays null and phoneNumber keeps its empty default.
            QueryResult result=presenter.userDao.findAll();
            if(result.size>0){
                presenter.userInfo=(UserInfoResultG)result.get(0);
            }
        }
        if(presenter.userInfo!=null){
            phoneNumber=presenter.userInfo.getPhone();
            // The change-phone row shows the binding label only when a non-empty phone number is
            // known.
            if(!TextUtil.isEmptyString(phoneNumber))
                ((ActivityTicketSecurityBinding)mDataBinding).securityTicketChangePhone.setRightText(getResources().getString(R.string.binding));
        }

        // Each entry drops repeat taps for one second after an accepted tap, so a double tap does
        // not open a page twice.
        ClickObservables.clicks(((ActivityTicketSecurityBinding)mDataBinding).securityTicketChangePassword)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new BackClickListener(1,this));

        ClickObservables.clicks(((ActivityTicketSecurityBinding)mDataBinding).securityTicketChangePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new PhotoClickHandler(1,this));

        ClickObservables.clicks(((ActivityTicketSecurityBinding)mDataBinding).securityTicketOff)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new BuyClickHandler(1,this));
    }

    @Override
    public BaseTicketPresenter initPresenter() {
        return new SecurityPresenter(this,this,new TicketBaseModel());
    }

    /**
     * 打开修改密码页面
     */
    public static void openChangePassword(SecurityActivity activity){
        // mPageType is set first so the same value serves as the request code. openCancelAccount
        // passes its value without storing it in mPageType.
        activity.mPageType=PageType.SET_CHANGE_PASSWORD.getValue();
        activity.customStartActivity(new Intent(activity.mContext, ChangePassword.class),activity.mPageType);
    }

    /**
     * 打开注销页面
     */
    public static void openCancelAccount(SecurityActivity activity){
        Intent intent=new Intent(activity.mContext, CancelChoice.class);
        // The cancel page receives its PageType both as the pageType extra and as the request
        // code, along with the phone number.
        intent.putExtra("pageType",PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getValue());
        intent.putExtra("phone",activity.phoneNumber);
        activity.customStartActivity(intent,PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getValue());
    }

    /**
     * 打开修改手机号页面
     */
    public static void openChangePhone(SecurityActivity activity){
        activity.mPageType=PageType.SET_CHANGE_PHONE.getValue();
        Intent intent=new Intent(activity.mContext,ChangePhone.class);
        intent.putExtra("phone",activity.phoneNumber);
        activity.customStartActivity(intent,activity.mPageType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are matched on resultCode rather than requestCode, so a child page must return
        // the matching PageType value as its result.
        if(resultCode==PageType.SET_CHANGE_PHONE.getValue()){
            toast("手机号绑定成功");
        }else if(resultCode==PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getValue()){
            SecurityPresenter presenter=(SecurityPresenter)mPresenter;
            // Unlike PersonalActivity, this clears the token and the cached users but does not
            // finish the activity.
            BaseApplication.getInstance().setUserToken("");
            presenter.userDao.deleteAll();
            LogF.e("doExitLogin","退出登录");
        }
    }
}
