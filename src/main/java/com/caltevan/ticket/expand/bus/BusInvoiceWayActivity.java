/*
 * Shows two ways to claim an invoice, using the URL and authorization code passed in as extras.
 * One way uses an invoice code and a QR image; the other uses a browser link. Each way has copy
 * buttons, and the link also has a jump button, all wired to click listeners. The QR image URL
 * comes from the presenter's cached home configuration and is loaded through loadQrCode. Both the
 * title-bar back action and the hardware back key leave the screen.
 */
package com.caltevan.ticket.expand.bus;

import android.os.BaseBundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.bean.OnHomeConfigListener;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.client.databinding.ActivityBusInvoiceWayBinding;
import com.caltevan.ticket.expand.bus.presenter.BusInvoiceWayPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.squareup.picasso.Picasso;

import action.ActivityResultCallback;
import action.AdapterItemClickListener;
import action.BrowserJumpClickListener;
import handler.LocationPermissionListener;

public class BusInvoiceWayActivity extends BaseTicketActivity implements BusInvoiceWayPresenter.ReimburseView {

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_invoice_way);

        // Only BaseBundle's string getters are needed here.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both values come from notifyInvoiceInfo in the invoice choice screen, which puts
            // them under "url" and "code".
            String url = extras.getString("url");
            String code = extras.getString("code");

            // The label shows a fixed prefix followed by the code, while the copy listener
            // receives the bare code.
            String wechatCode = "开票码 " + code;
            ((ActivityBusInvoiceWayBinding) mDataBinding).busInvoiceWechatCode.setText(wechatCode);
            RxViewUtils.clicks(((ActivityBusInvoiceWayBinding) mDataBinding).busInvoiceWechatCopy, new AdapterItemClickListener(BusInvoiceWayActivity.this, code));

            ((ActivityBusInvoiceWayBinding) mDataBinding).busInvoiceWechatDec.setText("1.点击复制开票码，截图保存公众号二维码，打开微信-【扫一扫】-识别图片-关注示例客运公众号；\n2.点击公众号底部操作栏：个人中心-汽车票开票-输入开票码，点击【去开票】，跳转指定页面申请开票；");

            ((BusInvoiceWayPresenter) mPresenter).getHomeConfigCache((OnHomeConfigListener) config -> loadQrCode(BusInvoiceWayActivity.this, config));

            ((ActivityBusInvoiceWayBinding) mDataBinding).busInvoiceBrowserUrl.setText(url);
            // The copy button gets the raw URL, the same text shown in busInvoiceBrowserUrl.
            RxViewUtils.clicks(((ActivityBusInvoiceWayBinding) mDataBinding).busInvoiceBrowserCopy, new LocationPermissionListener(2, BusInvoiceWayActivity.this, url));
            RxViewUtils.clicks(((ActivityBusInvoiceWayBinding) mDataBinding).busInvoiceBrowserJump, new BrowserJumpClickListener(BusInvoiceWayActivity.this, url));
        }
        ((ActivityBusInvoiceWayBinding) mDataBinding).busOrderReimburseTitle.setOnBackListener(new ActivityResultCallback(17, BusInvoiceWayActivity.this));

        ((ActivityBusInvoiceWayBinding) mDataBinding).busInvoiceBrowserDec.setText("1.一键复制开票链接；\n2.打开手机浏览器，输入链接后跳转指定页面申请开票；\n3.或打开微信-搜索框输入链接后，点击【搜索】-【访问页面】，跳转指定页面申请开票；\n4.点击跳转链接，直接申请开票，部分链接访问失败，请参考方式一或方式二1～3步骤，进行开票申请；");
    }

    /**
     * The presenter built here is the one initCreate casts to BusInvoiceWayPresenter to read the
     * home configuration cache.
     */
    @Override
    public final BaseTicketPresenter initPresenter() {
        return new BusInvoiceWayPresenter(this, this, new BusModel());
    }

    /**
     * Static so that the configuration callback set up in initCreate can call it with the
     * activity; Picasso loads the configuration's image URL into the QR view, and the null
     * callback means no success or failure is reported.
     */
    public static void loadQrCode(BusInvoiceWayActivity activity, HomeConfigResultG config) {
        Picasso.with(activity.mContext)
                .load(config.getOfficialAccountsUrl())
                .into(((ActivityBusInvoiceWayBinding) activity.mDataBinding).busInvoiceQrCode, null);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Finishes the activity when the back key is released.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        // Returns false in every case, so the key event is reported as not consumed.
        return false;
    }

}
