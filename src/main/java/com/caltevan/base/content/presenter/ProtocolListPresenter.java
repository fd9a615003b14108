/*
 * Requests one page of protocol entries through ContentModel. It shows the view's loading state
 * first, then hands the response to ProtocolListCallBack along with the requested page number. The
 * view learns the list state through notifyList.
 */
package com.caltevan.base.content.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.CouponTabType;
import com.caltevan.base.http.model.ContentModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;

import collection.MapBuilder;

public final class ProtocolListPresenter extends BaseLibPresenter<ProtocolListPresenter.ProtocolView, ContentModel> {

    /**
     * Kept public so an adapter and the callback can share this list.
     */
    public final ArrayList protocolList = new ArrayList();

    public ProtocolListPresenter(Context context, ProtocolView view, ContentModel model) {
        super(context, view, model);
    }

    public final void loadProtocolList(int pageNum, String brand, String channel, String bizType) {
        // The channel argument is passed next to the "bizType" key, and the bizType argument is
        // stored under "type" below.
        HashMap params = MapBuilder.of(5, "bizType", channel, "brand", brand);
        params.put("type", bizType);
        params.put("pageNum", pageNum + "");
        // Page size is fixed at 10, so pageNum counts pages of 10 entries.
        params.put("pageSize", 10 + "");
        this.mView.loading();
        mModel.getProtocolList(params, new ProtocolListCallBack(this, pageNum));
    }

    public interface ProtocolView extends IBaseView {
        void notifyList(CouponTabType state);
    }

}
