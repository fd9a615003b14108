/*
 * Web page hooks that act only when the owner is a PayActivity. isUrl and isBack return false in
 * every case, so no address is taken over here. onBack opens the intercity order detail or, for
 * charter, the pay finish page, and does nothing for other business types. onPayResult opens the
 * finish page whatever the business type, and custom parameters are ignored.
 */
package web;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayWebListener implements com.caltevan.base.web.BaseWebActivity.OnCustomWebListener {
    private final int index;
    private final Object owner;

    public PayWebListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public PayWebListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public boolean isUrl(String url) {
        if (owner instanceof com.caltevan.client.main.PayActivity) {
            // 其余地址交给网页自己处理
            return false;
        }
        // Owners of any other type also get false.
        return false;
    }

    @Override
    public boolean isBack(String url) {
        if (owner instanceof com.caltevan.client.main.PayActivity) {
            // the page's back addresses are in the base page's lists, which isBackUrl checks before asking here
            return false;
        }
        return false;
    }

    // The enum code is the receiver of equals, so a null bizType matches neither branch and
    // nothing opens.
    @Override
    public void onBack(String where) {
        if (owner instanceof com.caltevan.client.main.PayActivity) {
            com.caltevan.client.main.PayActivity o = (com.caltevan.client.main.PayActivity) owner;
            // 从支付页返回：城际订单打开其详情，包车看支付结果（按订单状态），其余业务回到打开支付页的订单详情
            if (com.caltevan.base.data.enums.BizType.CAR_INTERCITY.getCode().equals(o.bizType)) com.caltevan.client.main.PayActivity.openQuickOrderDetail(o);
            else if (com.caltevan.base.data.enums.BizType.CAR_CHARTER.getCode().equals(o.bizType)) com.caltevan.client.main.PayActivity.openPayFinishPage(o);
            return;
        }
    }

    @Override
    public void onPayResult() {
        if (owner instanceof com.caltevan.client.main.PayActivity) {
            com.caltevan.client.main.PayActivity o = (com.caltevan.client.main.PayActivity) owner;
            // Unlike onBack, every business type lands on the finish page here.
            com.caltevan.client.main.PayActivity.openPayFinishPage(o);
            return;
        }
    }

    @Override
    public void onCustomParam(java.util.Map<String, String> paramMap) {
        if (owner instanceof com.caltevan.client.main.PayActivity) {
            // 支付页不取自定义参数
            return;
        }
    }
}
