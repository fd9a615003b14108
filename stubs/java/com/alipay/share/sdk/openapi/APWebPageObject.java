// Stand-in for the Alipay share SDK's web page object (com.alipay.share.sdk.openapi.APWebPageObject), which
// no registry serves.
package com.alipay.share.sdk.openapi;

public class APWebPageObject implements APMediaMessage.IMediaObject {

    public String webpageUrl;
}
