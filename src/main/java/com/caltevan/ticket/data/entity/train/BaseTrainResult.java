/*
 * Common base for train-module responses: a header model plus a raw body string. Both checks count
 * code "0000" or a missing header as success. For any other code they return false, and when
 * TextUtil.isExpire accepts the code they first send an ordered broadcast carrying it as the
 * "code" extra.
 */
package com.caltevan.ticket.data.entity.train;

import android.content.Intent;

import com.caltevan.ticket.data.entity.ticket.TrainHeadModel;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

/**
 * 类描述：高铁模块返回公用内容
 */
public class BaseTrainResult{

	/** 返回信息 ***/
	private TrainHeadModel pubResponse;
	/** body：结果数据 ***/
	private String body;

	/**
	 * Same check as isSucceed but never shows a toast, so the broadcast for expired codes is its
	 * only side effect.
	 */
	public boolean isSucceedWithOutMsg(){
		boolean isSucceed = true;
		if(pubResponse != null && !"0000".equals(pubResponse.getCode())){

			if(TextUtil.isExpire(getHead().getCode())){
				Intent mIntent = new Intent();
				mIntent.setAction("com.caltevan.ticket.ui.BaseActivity.ResultReceiver");
				mIntent.putExtra("code",getHead().getCode());
				if(MyApplication.getInstance() != null){
					MyApplication.getInstance().sendOrderedBroadcast(mIntent,null);
				}
			}
			isSucceed = false;
		}
		return isSucceed;
	}

	public boolean isSucceed(){
		boolean isSucceed = true;
		if(getHead() != null && !"0000".equals(getHead().getCode())){

			if(TextUtil.isExpire(getHead().getCode())){
				Intent mIntent = new Intent();
				mIntent.setAction("com.caltevan.ticket.ui.BaseActivity.ResultReceiver");
				mIntent.putExtra("code",getHead().getCode());
				if(MyApplication.getInstance() != null){
					MyApplication.getInstance().sendOrderedBroadcast(mIntent,null);
				}
			}else{
				// Failures whose code is not an expiry code show the header message as a short
				// toast before returning false.
				Toast.showShortToast(MyApplication.getInstance().getContext(),getHead().getMsg());
			}
			isSucceed = false;
		}
		return isSucceed;
	}

	public String getErrorMessage(){
		return  getHead() == null ? "" : getHead().getMsg();
	}
	public String getErrorCode(){
		// With no header the code reads as "0000", matching the success checks that treat a
		// missing header as success.
		return getHead() == null ? "0000" : getHead().getCode();
	}

	public TrainHeadModel getHead() {
		return pubResponse;
	}


	public String getBody() {
		return body;
	}
}
