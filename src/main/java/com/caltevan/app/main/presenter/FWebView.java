/*
 * Declares a view contract that adds nothing to BaseTicketView except string constants. These are
 * URL prefixes for the phone, WeChat Pay, Alipay and jsbridge schemes, three Alipay gateway URL
 * prefixes, "##"-delimited back-navigation markers, a card-success fragment, and key names for the
 * place types and backToVC.
 */
package com.caltevan.app.main.presenter;

import com.caltevan.ticket.main.widget.BaseTicketView;

public interface FWebView extends BaseTicketView {

    String WX_PAY = "weixin://wap/pay?";
    String TEL = "tel:";
    String JSB = "jsbridge:";
    String ALIPAY_1 = "alipays:";
    String ALIPAY_2 = "alipay";
    String BACK_TO_HOME = "##backToHome=1";
    String BACK_TO_VC = "##backToVC=1";
    String QUESTION = "?";
    String LEFT_BRACKET = "[";
    String INTERVAL = "##";
    String CARD_SUCCESS = "#/CardSucees?id=";
    String PAY_RESULT_1 = "https://wappaygw.alipay.com/service/";
    String PAY_RESULT_2 = "https://openapi.alipay.com/gateway.do/";
    String PAY_RESULT_3 = "http://wappaygw.alipay.com/service/";
    String START_PLACE_TYPE = "startPlaceType";
    String TARGET_PLACE_TYPE = "targetPlaceType";

    String BACK_TO_VC_KEY = "backToVC";

}
