/*
 * Screen where the user types a passenger's phone number and returns it to the calling screen.
 * initCreate binds the layout, then routes the button and the title's back action to listener
 * objects built with the codes 10 and 11 and this activity. checkAndReturnPhone validates the
 * entered text. A valid mobile number is put in the result extra "phone" before the screen
 * finishes. The back key and doBack hide the keyboard and close the screen without setting a
 * result.
 */
package com.caltevan.client.car.netcity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarNetCityPhoneBinding;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;

import action.NaviClickListener;
import listener.PreviousClickListener;
import model.JsonParams;

/**
 * 填写乘车人手机号
 */
public class NetCityPhone extends BaseCarActivity {

	public static final int DEFAULT_PAGE = 0;

	@Override
	public final BaseCarPresenter initPresenter() {
		return new BlankPresenter(this, this , new JsonParams());
	}

	@Override
	public final void initCreate() {
		mDataBinding= DataBindingUtil.setContentView(this, R.layout.activity_car_net_city_phone);
		RxViewUtils.clicks(((ActivityCarNetCityPhoneBinding) mDataBinding).netCityPhoneButton,new PreviousClickListener(10
				,this));
		((ActivityCarNetCityPhoneBinding) mDataBinding).netCityPhoneTitle.setOnBackListener(new NaviClickListener(11,this));
	}

	/**
	 * Works on the activity passed in rather than on an instance. The keyboard is hidden before
	 * any check, so it closes even when a toast is shown. Empty text and text that fails
	 * TextUtil.isMobileNum each only show a toast and keep the screen open.
	 */
	public static void checkAndReturnPhone(NetCityPhone activity) {
		SoftInput.hideSoftInput(activity.mContext,((ActivityCarNetCityPhoneBinding) activity.mDataBinding).netCityPhoneEdit.getEditText());
		String phone= ((ActivityCarNetCityPhoneBinding) activity.mDataBinding).netCityPhoneEdit.getEditString();
		if(TextUtil.isEmptyString(phone)){
			activity.toast("请输入乘车人手机号码");
		}else if(TextUtil.isMobileNum(phone)){
			Intent _Intent=new Intent();
			_Intent.putExtra("phone",phone);
			// The result code is mPageType, not RESULT_OK, so the caller must match on that value.
			activity.setResult(activity.mPageType,_Intent);
			activity.finish();
		}else{
			activity.toast("请输入正确的手机号码");
		}
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the back key is acted on. Returning false for every key reports the event as not
		// handled.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			doBack();
		}
		return false;
	}

	public final void doBack(){
		SoftInput.hideSoftInput(mContext,((ActivityCarNetCityPhoneBinding) mDataBinding).netCityPhoneEdit.getEditText());
		finish();
	}
}
