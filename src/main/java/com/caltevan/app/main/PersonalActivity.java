/*
 * Displays the signed-in user's masked phone number and real name, and handles logging out.
 * initCreate asks PersonalPresenter to load user info, and the presenter reports back through the
 * PersonalView methods: notifyUserInfo fills the rows, changeSuccess marks hasChanged, and
 * exitSuccess returns MAIN_OWN and closes the screen. Logout, through doExitLogin or an
 * account-cancel result, clears the presenter's userInfoCache, sets the app's user token to an
 * empty string, then calls exitSuccess. Leaving with the back key reports result code 3 only after
 * a change.
 */
package com.caltevan.app.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.app.main.presenter.PersonalPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.zh.carbyticket.databinding.ActivityTicketPersonalBinding;

import route.PageType;

import p2.InsuranceTipClickListener;
import p2.NaviClickListener;
import p2.PreviousClickListener;

import x2.BaseActivity;

import y2.CommonModel;

public class PersonalActivity extends BaseActivity implements PersonalPresenter.PersonalView {

    public final static int DEFAULT_PERSONAL_STATE =0;

    /**
     * Set by changeSuccess and read by notifyBack to decide whether result 3 is reported to the
     * caller.
     */
    public boolean hasChanged=false;

    /**
     * Logout steps in order: delete the cached user info, set the global token to an empty string,
     * then finish through exitSuccess. The cast relies on initPresenter having returned a
     * PersonalPresenter.
     */
    public static void doExitLogin(PersonalActivity activity) {
        PersonalPresenter presenter=(PersonalPresenter)activity.mPresenter;
        presenter.userInfoCache.deleteAll();
        BaseApplication.getInstance().setUserToken("");
        presenter.mView.exitSuccess();
    }

    /**
     * Builds a two-button text popup showing the logout confirmation text in black. Only the
     * confirm listener is assigned here.
     */
    public static void showExitLoginPopup(PersonalActivity activity) {
        TextPopup popup=new TextPopup(activity);
        String text=activity.getResources().getString(R.string.ensure_login_out);
        popup.setContent(ContextCompat.getColor(activity.mContext,R.color.black),text);
        popup.setType(TextPopup.TEXT_TWO_BUTTON);
        popup.confirmListener=new NaviClickListener(1,activity);
        popup.show();
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_personal);

        ((PersonalPresenter)mPresenter).loadUserInfo();

        // The iconfont typeface from assets is applied to personalTicketNext before the icon_next
        // string is set as its text.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "fonts/iconfont.ttf");
        ((ActivityTicketPersonalBinding)mDataBinding).personalTicketNext.setTypeface(iconfont);
        ((ActivityTicketPersonalBinding)mDataBinding).personalTicketNext.setText(getResources().getText(R.string.icon_next));

        ((ActivityTicketPersonalBinding)mDataBinding).personalTicketExitLogin.setOnClickListener(new InsuranceTipClickListener(0,this));
        ((ActivityTicketPersonalBinding)mDataBinding).personalTicketTitle.setOnBackListener(new PreviousClickListener(1,this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An account-cancel result repeats the same steps as doExitLogin. A phone-change result
        // reloads the user info, so notifyUserInfo can show the new number.
        if(resultCode==PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getValue()){
            PersonalPresenter presenter=(PersonalPresenter)mPresenter;
            presenter.userInfoCache.deleteAll();
            BaseApplication.getInstance().setUserToken("");
            presenter.mView.exitSuccess();
        }else if(resultCode== PageType.OWN_CHANGE_PHONE.getValue()){
            ((PersonalPresenter)mPresenter).loadUserInfo();
        }
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key runs notifyBack, which finishes the activity and may set result 3, and the
        // default key handling still runs afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            notifyBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public BaseTicketPresenter initPresenter() {
        return new PersonalPresenter(this,this,new CommonModel());
    }

    @Override
    public void changeSuccess() {
        ToastUtil.showImageToast(mContext,"修改成功",R.string.icon_succeed);
        hasChanged=true;
    }

    @Override
    public void exitSuccess() {
        // On logout the caller receives MAIN_OWN as the result code.
        setResult(PageType.MAIN_OWN.getValue());
        finish();
    }

    /**
     * The phone number goes through TextUtil.getSecretPhone instead of being shown raw. Both
     * values come from the presenter's userInfo, which must already be loaded when this is called.
     */
    @Override
    public void notifyUserInfo() {
        ((ActivityTicketPersonalBinding)mDataBinding).personalTicketMobileNumber.setRightText(TextUtil.getSecretPhone(((PersonalPresenter)mPresenter).userInfo.getPhone()));
        ((ActivityTicketPersonalBinding)mDataBinding).personalTicketRealName.setRightText(((PersonalPresenter)mPresenter).userInfo.getName());
    }

    @Override
    public void notifyBack() {
        // Without a change no result is set before finishing.
        if(hasChanged){
            setResult(3);
        }
        finish();
    }
}
