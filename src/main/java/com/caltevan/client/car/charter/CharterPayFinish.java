/*
 * Payment-completed screen for a charter order. initCreate reads orderNo, sends two location
 * record uploads for it, and requests the order detail through the model, with a PayDetailCallback
 * tied to the presenter. Every exit starts the main activity with the charter order list page type
 * and then calls CacheActivity.finishActivity. These exits are the title's back action, both
 * buttons and the hardware back key.
 */
package com.caltevan.client.car.charter;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import paramutil.ParamMapUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.RecordLocation;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarCharterPayFinishBinding;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarPresenter;

import payfinish.CharterPayFinishPresenter;
import payfinish.PayDetailCallback;

import model.CharterModel;

import route.PageType;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
public class CharterPayFinish extends BaseCarActivity {

    public static final int DEFAULT_CODE = 0;
    /**
     * Stays "" when the intent has no extras. It is used for both record uploads and the detail
     * request.
     */
    public String orderNo = "";

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_pay_finish);

        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");

        }
        CharterPayFinishPresenter presenter = (CharterPayFinishPresenter) mPresenter;
        CharterModel model = presenter.mModel;

        // 上报支付位置
        model.recordUploadToBst(RecordLocation.RECORD_PAY_UP_LOCATION.getType(), BizType.CAR_CHARTER.getType(), orderNo);
        // The two uploads differ only in record location type; both send the charter business type
        // and this order number.
        model.recordUploadToBst(RecordLocation.RECORD_PAY_DOWN_LOCATION.getType(), BizType.CAR_CHARTER.getType(), orderNo);

        // 请求订单详情
        HashMap<String, String> map = new HashMap<>(2);
        // Fills the map from the "userToken" and "orderNo" keys and the order number; the map is
        // sized for those two entries.
        ParamMapUtil.putTokenAndParam(map, "userToken", "orderNo", orderNo);
        presenter.mView.loading();
        PayDetailCallback callback = new PayDetailCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), model.getGlobalBodyParam("detail", map));
        // The body goes under "detail" to the getIntercityDetail endpoint, and the response
        // returns through the presenter.
        model.setSubscribe(model.api.getIntercityDetail(body), callback);

        ActivityCarCharterPayFinishBinding binding = (ActivityCarCharterPayFinishBinding) mDataBinding;

        // The title's back action and the charterBackHome button both go through doBack, so they
        // behave identically.
        binding.charterPayTitle.setOnBackListener(() -> doBack());

        binding.charterBackHome.setOnClickListener(view -> doBack());

        binding.charterBackOrder.setOnClickListener(view -> {

            // Builds the same intent as doBack inline, so this button also lands on the charter
            // order list page type.
            Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
            intent.putExtra("pageType", PageType.CHARTER_ORDER_LIST.getType());
            customStartActivity(intent);
            CacheActivity.finishActivity();
        });
    }

    @Override
    public final BaseCarPresenter initPresenter() {
        // The cast to CharterPayFinishPresenter in initCreate relies on this returning that type.
        return new CharterPayFinishPresenter(mContext, this, new CharterModel());
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is redirected through doBack. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }

    public final void doBack() {
        // The main activity class comes from BaseApplication, and the pageType extra selects the
        // charter order list there. CacheActivity.finishActivity runs after the start call.
        Intent intent = new Intent(this, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", PageType.CHARTER_ORDER_LIST.getType());
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }
}
