// Stand-in for the Alipay share SDK's request (com.alipay.share.sdk.openapi.BaseReq), which no registry serves.
package com.alipay.share.sdk.openapi;

public abstract class BaseReq {

    public String transaction;
}
