package paypresenter;

import com.caltevan.base.data.global.AlipayPayParams;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.data.entity.pay.PayInfo;
import com.caltevan.ticket.expand.pay.presenter.BasePayView;

import java.util.Map;

import enums.PayChannel;
import enums.PayChannelType;

/**
 * Hands a pay info (getPayInfo) to the payment of its channel: WeChat with the app's parameters,
 * Alipay in the app or by its mini program, any other channel by its pay URL.
 */
final class PayInfoDispatcher {

    private PayInfoDispatcher() {
    }

    @SuppressWarnings("unchecked")
    static void dispatch(BasePayView view, PayInfo info, PayChannel channel, PayChannelType type) {
        if (channel == PayChannel.WEIXIN) {
            Map<String, String> params = JasonParsons.parseToObject(info.getPayParams(), Map.class);
            if (params == null) {
                view.toast("支付信息有误");
            } else {
                view.payWeChatNative(params);
            }
        } else if (channel == PayChannel.ALIPAY_MINI || (channel == PayChannel.ALIPAY && type != PayChannelType.APP)) {
            AlipayPayParams params = JasonParsons.parseToObject(info.getPayParams(), AlipayPayParams.class);
            if (params == null) {
                view.toast("支付信息有误");
            } else {
                view.payAlipayMini(params);
            }
        } else if (channel == PayChannel.ALIPAY) {
            view.payAlipayNative(info);
        } else if (info.getPayUrl() != null && !info.getPayUrl().isEmpty()) {
            view.notifyWeb("收银台", info.getPayUrl(), "");
        } else {
            view.toast("暂不支持该支付方式");
        }
    }
}
