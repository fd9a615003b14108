/*
 * Fetches a single protocol document and passes it to the view as a NoticeInfo. requestProtocol
 * builds the request map and shows the loading state. The anonymous callback then stops loading
 * and notifies the view only when the result reports success. The caller's type value is echoed
 * back so the view can tell which request the document answers.
 */
package com.caltevan.base.content.presenter;

import android.content.Context;

import com.caltevan.base.data.global.NoticeInfo;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.lib.util.TextUtil;

import protocol.ProtocolInfo;

import java.util.HashMap;

import collection.MapBuilder;

public final class RichPresenter extends BaseLibPresenter<RichPresenter.RichView, ContentModel> {

    public RichPresenter(Context context, RichView view, ContentModel model) {
        super(context, view, model);
    }

    public final void requestProtocol(String bizType, String channel, String accountType, boolean login, ProtocolInfo protocolInfo, String type) {
        HashMap keyMap = MapBuilder.of(6, "code", bizType, "bizType", channel);
        keyMap.put("type", accountType);
        // The channel key is always sent as an empty string. The channel argument goes under
        // "bizType" instead.
        keyMap.put("channel", "");
        if (!TextUtil.isEmptyString(type)) {
            // channelNo is omitted entirely when type is null or empty, rather than sent blank.
            keyMap.put("channelNo", type);
        }

        keyMap.put("isTemplate", login ? "1" : "0");
        // The raw HashMap holds mixed value types, so the whole ProtocolInfo object travels under
        // "params".
        keyMap.put("params", protocolInfo);
        this.mView.loading();
        mModel.getProtocol(keyMap, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                final BaseResult result = (BaseResult) o;
                mView.stopLoading();

                // On an unsuccessful result the loading state is cleared, but the view gets no
                // notification.
                if (result.isSuccess()) {
                    mView.notifyProtocol((NoticeInfo) result.getBody(), type);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to netError. stopLoading is not called on this path.
                mView.netError(e);
            }
        });
    }

    public interface RichView extends IBaseView {
        void notifyProtocol(NoticeInfo noticeInfo, String type);
    }
}
