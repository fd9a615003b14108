/*
 * Runs the account security screen, with entries for phone binding and the account password, based
 * on the user info cached in MyApplication. A non-empty phone marks it as bound, and the password
 * flag picks both the label and the screen opened: AddPassword with type 3 under request 0, or
 * UpdatePassword with type 2 under request 1. On return, onActivityResult reloads user info from
 * the server to refresh the label, and a reported success marks the password as set locally and in
 * the app-wide copy.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.auth.AddPassword;
import com.caltevan.ticket.ui.auth.AddPhoneNumber;
import com.caltevan.ticket.ui.auth.ChangePhone;
import com.caltevan.ticket.ui.auth.UpdatePassword;
import com.caltevan.ticket.ui.widget.ChoiceText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TextUtil;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class AccountSecurity extends BaseActivity {

	@BindView(R.id.security_title)
	Title title;
	@BindView(R.id.security_change_phone)
	ChoiceText phone;
	@BindView(R.id.security_change_password)
	ChoiceText changePwdView;
	/**
	 * Set only in create, so it is not updated after returning from the phone screens.
	 */
	private boolean phoneBound = false;
	private UserInfoResult userInfo;

	@Override
    protected void create(Bundle savedInstanceData) {
		setContentView(R.layout.account_security);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		phone.setOnClickListener(AccountSecurity.this);
		userInfo = MyApplication.getInstance().getUserInfo();
		// With no cached user info, phoneBound stays false and both entries keep their layout
		// text.
		if (null != userInfo) {
			if (!TextUtil.isEmptyString(userInfo.getPhone())) {
				phoneBound = true;
				phone.setHintText(getResources().getString(R.string.binding));
			}
			if(userInfo.getIsPassword().isType()){
				changePwdView.setText("修改账户密码");
			}else{
				changePwdView.setText("设置新密码");
			}
		}
		RxViewUtils.clicks(changePwdView, new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// A missing user info or no password leads to the add-password flow under request
				// code 0.
				if (null == userInfo || !userInfo.getIsPassword().isType()) {
					Intent intent = new Intent(context, AddPassword.class);
					intent.putExtra("type", 3);
					startActivityForResult(intent, 0);
				} else {
					MobclickAgent.onEvent(AccountSecurity.this, Count.Count_Mine_Modify_Password);
					Intent intent = new Intent(AccountSecurity.this, UpdatePassword.class);
					intent.putExtra("type", 2);
					startActivityForResult(intent, 1);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.security_change_phone://绑定手机
				MobclickAgent.onEvent(AccountSecurity.this, Count.Count_Mine_Binding_Phone);
				if(phoneBound){
					startActivity(new Intent(this, ChangePhone.class));
				} else {
					Intent intent = new Intent(this, AddPhoneNumber.class);
					intent.putExtra("type", 1);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// True for any result of request 1, or a resultCode of 2 from any request; for example
		// AddPassword returning 2 with isSuccess true both refreshes and marks the password set.
		if (requestCode == 1 || resultCode == 2) {// 修改、添加密码
			registerResultReceiver();
			// When resultCode is 2, data must not be null, or getBooleanExtra throws.
			if (resultCode == 2 && data.getBooleanExtra("isSuccess", false)) {
				changePwdView.setText("修改账户密码");
				userInfo.setIsPassword(BooleanType.TRUE);
				UserInfoResult result = MyApplication.getInstance().getUserInfo();
				result.setIsPassword(BooleanType.TRUE);
				MyApplication.getInstance().setUserInfo(result);
			}
		}
	}

	private void registerResultReceiver(){
		// Needs cached user info for its token; the reply is handled by parserUserInfoResult.
		NetTicket.getUserInfo(true, MyApplication.getInstance().getUserInfo().getUserToken(),
					new SingleCallBack() {
						@Override
						public void onResult(Object result) {
							parserUserInfoResult((UserInfoResult) result);
						}
					});
	}

	private void parserUserInfoResult(UserInfoResult result){
		// Only a successful reply updates the app's user info and the password label.
		if(result.isSucceed()){
			MyApplication.getInstance().updateUserInfo(result);
			if(result.getIsPassword().isType()){
				changePwdView.setText("修改账户密码");
			}else{
				changePwdView.setText("设置新密码");
			}
		}
	}

}
