/*
 * Carries the payment details returned for a shuttle order. It wraps a single PayInfo, which holds
 * one string per payment route, an out trade number, a pay URL and separate app payment data.
 * PayInfo is a non-static inner class, so each PayInfo instance belongs to an enclosing
 * ShuttlePayResultInfo and cannot be created without one. Every field is read and written through
 * a plain getter and setter, except appWeixin, which is stored untyped and converted when it is
 * read.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.base.util.JasonParsons;

import java.util.Map;

public class ShuttlePayResultInfo extends BaseResult {
    /**
     * Null until setPayInfo is called, so callers must check it before reading payment fields.
     */
    private PayInfo payInfo;

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public class PayInfo{
        private String alipay;
        private String wsAlipay;
        private String unionpay;
        private String tenpay;
        private String outTradeNo;
        private String payUrl;
        private String weixin;
        private String wsAlipayM;//移动支付宝
        private String wsUnionpay;//银联
        private String abcBank;      //农行
        private String proWsUnionpay;       //跨境银联支付
        /**
         * Declared as Object even though the setter only accepts a Map, so whatever value is
         * stored here is passed to JasonParsons.parseToMap on each read rather than cast.
         */
        private Object appWeixin;       // 获取微信app支付信息

        public String getProWsUnionpay() {
            return proWsUnionpay;
        }

        public void setProWsUnionpay(String proWsUnionpay) {
            this.proWsUnionpay = proWsUnionpay;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }
        /**
         * Stores the map in the Object-typed field without copying it, so later changes to the
         * caller's map are still visible through this field.
         */
        public void setAppWeixin(Map<String, String> appWeixin) {
            this.appWeixin = appWeixin;
        }
        public String getTenpay() {
            return tenpay;
        }

        public void setTenpay(String tenpay) {
            this.tenpay = tenpay;
        }

        public String getWsUnionpay() {
            return wsUnionpay;
        }

        public void setWsUnionpay(String wsUnionpay) {
            this.wsUnionpay = wsUnionpay;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getUnionpay() {
            return unionpay;
        }

        public void setUnionpay(String unionpay) {
            this.unionpay = unionpay;
        }

        public String getWsAlipayM() {
            return wsAlipayM;
        }

        public void setWsAlipayM(String wsAlipayM) {
            this.wsAlipayM = wsAlipayM;
        }

        public String getWsAlipay() {
            return wsAlipay;
        }

        public void setWsAlipay(String wsAlipay) {
            this.wsAlipay = wsAlipay;
        }

        public String getAbcBank() {
            return abcBank;
        }

        public void setAbcBank(String abcBank) {
            this.abcBank = abcBank;
        }

        /**
         * Builds the result by calling JasonParsons.parseToMap on the stored value each time, so
         * the returned map comes from that helper and is not the field itself.
         */
        public Map<String, String> getAppWeixin() {
            return JasonParsons.parseToMap(appWeixin);
        }
    }
}
