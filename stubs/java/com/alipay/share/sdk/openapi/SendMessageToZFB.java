// Stand-in for the Alipay share SDK's send request (com.alipay.share.sdk.openapi.SendMessageToZFB), which no
// registry serves.
package com.alipay.share.sdk.openapi;

public class SendMessageToZFB {

    public static class Req extends BaseReq {

        public APMediaMessage message;
    }
}
