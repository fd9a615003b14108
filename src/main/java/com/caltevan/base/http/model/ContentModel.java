/*
 * Builds JSON bodies for protocol content lookups and protocol lists, and hands each globalApi
 * call with its callback to setSubscribe, holding no state of its own.
 */
package com.caltevan.base.http.model;

import com.caltevan.base.data.global.ContentItem;
import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ContentModel extends IBaseModel {


    /**
     * 服务协议
     */
    public void getProtocol(Map<String, Object> params, SingleCallBack<BaseResult<NoticeInfo>> back) {
        // This version takes Object values and the Object builder, unlike
        // AccountModel.getProtocol, which sends the same operation from a String map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("findUniqueContent", params));
        setSubscribe(globalApi.getProtocol(requestBody), back);
    }

    /**
     * 协议列表
     */
    public void getProtocolList(Map<String, String> params, SingleCallBack<BaseResult<ContentItem>> back) {
        // The operation name is findContentListByLimit; despite the list name, the reply is typed
        // as one ContentItem.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findContentListByLimit", params));
        setSubscribe(globalApi.findContentListByLimit(requestBody), back);
    }

}
