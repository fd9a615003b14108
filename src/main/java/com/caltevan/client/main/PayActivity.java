/*
 * Web page activity for order payment. initCreate reads the order fields from the intent extras,
 * registers the back URLs found in the page url, and installs PayWebListener plus a "Share"
 * JavaScript interface. The static helpers close the page and open the next screen.
 * openPayFinishPage picks the finish screen from bizType and isTip, and its finishing flag makes
 * repeat calls do nothing. openQuickOrderDetail opens the quick order detail unless the page type
 * already says it is that page.
 */
package com.caltevan.client.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.client.car.charter.CharterPayFinish;
import com.caltevan.client.car.intercity.AlternatePayFinish;
import com.caltevan.client.car.intercity.IntercityPayFinish;
import com.caltevan.client.car.intercity.QuickOrderDetail;
import com.caltevan.client.car.online.OnlineHomeFragment;
import com.caltevan.client.car.online.OnlinePayFinish;

import route.PageType;

import web.PayWebListener;
import web.ShareJsInterface;

public class PayActivity extends BaseWebActivity {
    public String orderNo = "";//订单号
    public String bizType = "";//业务类型
    public boolean isTip = false;//是否是小费支付
    public String bizTypeCode = "";//业务类型
    /**
     * Set by the first openPayFinishPage call, so later calls on the same activity do nothing.
     */
    public boolean finishing = false;

    @Override
    public final void initCreate() {
        super.initCreate();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, so these fields, except bizType,
            // can become null here.
            orderNo = bundle.getString("orderNo");
            bizType = bundle.getString("bizType", "");
            bizTabCode = bundle.getString("bizTabCode");
            bizTypeCode = bundle.getString("bizTypeCode");
            isTip = bundle.getBoolean("isTip", false);
            // Both the manualBackUrl and backUrl values from the page url are registered as back
            // URLs. Only backUrl is also set as the payment back URL.
            addBackUrl(mPresenter.getValueByName(url, "manualBackUrl"));
            String backUrl = mPresenter.getValueByName(url, "backUrl");
            addBackUrl(backUrl);
            setPayBackUrl(backUrl);
        }
        setCustomWebListener(new PayWebListener(this));
        if (null != bstWebWidget)
            bstWebWidget.addJavascriptInterface(new ShareJsInterface(this), "Share");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED, so a cancelled child activity also closes
        // this page.
        if (resultCode == 0)
            finish();//没有产生处理结果
    }

    public static void openPayFinishPage(final PayActivity context) {
        if (!context.finishing) {
            context.finishing = true;
            LogF.w("bizType", "WebActivity:bizType:" + context.bizType);
            Intent intent;
            // bizType defaults to "" when absent, so equals is called on a non-null value here.
            if (context.bizType.equals(BizType.CAR_CHARTER.getCode())) {
                intent = new Intent(context, CharterPayFinish.class);
                intent.putExtra("orderNo", context.orderNo);
                intent.putExtra("pageType", context.mPageType);
                context.customStartSingleActivity(intent);
            }
            else if (context.bizType.equals(BizType.CAR_HAILING.getCode())) {//叫车
                // A hailing tip payment shows the online home with the order number and -2, then
                // calls CacheActivity.finishActivity. A normal hailing payment opens its own
                // finish page instead.
                if (context.isTip) {//网约车小费支付
                    OnlineHomeFragment.show(context, context.orderNo, -2);
                    CacheActivity.finishActivity();
                }
                else
                    OnlinePayFinish.launchPayFinish(context, context.orderNo);
            }
            else {
                //其他业务订单支付结果
                if (context.isTip)
                    intent = new Intent(context, AlternatePayFinish.class);
                else
                    intent = new Intent(context, IntercityPayFinish.class);
                intent.putExtra("orderNo", context.orderNo);
                // The business type is passed under the key "bizNo", not "bizType".
                intent.putExtra("bizNo", context.bizType);
                intent.putExtra("pageType", context.mPageType);
                intent.putExtra("bizTabCode", context.bizTabCode);
                intent.putExtra("bizTypeCode", context.bizTypeCode);
                context.customStartSingleActivity(intent);
            }
            // Runs after every branch, so the payment page always closes once a finish page has
            // been chosen.
            context.finish();
        }
    }

    public static void openQuickOrderDetail(final PayActivity context) {
        // When this page is already of the quick order detail type, no new screen is opened and
        // the page only closes.
        if (context.mPageType != PageType.INTERCITY_QUICK_ORDER_DETAIL.getValue()) {
            Intent intent = new Intent(context.mContext, QuickOrderDetail.class);
            intent.putExtra("orderNo", context.orderNo);
            intent.putExtra("bizTabCode", context.bizTabCode);
            intent.putExtra("bizTypeCode", context.bizTypeCode);
            context.customStartSingleActivity(intent);
        }
        context.finish();
    }

    public static androidx.appcompat.app.AppCompatActivity getContext(final PayActivity context) {
        return context.mContext;
    }
}
