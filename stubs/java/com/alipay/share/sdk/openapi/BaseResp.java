// Stand-in for the Alipay share SDK's response (com.alipay.share.sdk.openapi.BaseResp), which no registry
// serves. errCode 0 means the share went through; otherwise errStr may tell why.
package com.alipay.share.sdk.openapi;

public class BaseResp {

    public int errCode;
    public String errStr;
    public String transaction;
}
