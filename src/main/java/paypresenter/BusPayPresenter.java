/*
 * Holds the bus pay page's state for its callbacks: the channel list, the order result and its
 * entries. queryOrder and loadOrder send the same order query with the user token under userToken.
 * queryOrder shows the loading indicator. loadOrder runs without it and flags its callback, so an
 * unpaid result is pointed out to the user.
 */
package paypresenter;

import android.content.Context;

import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.pay.PayModelResult;
import com.caltevan.ticket.expand.pay.presenter.BasePayView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.PayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dao.BaseCityDao;
import helper.MapHelper;

/**
 * Presenter of the bus pay page: the pay channels, the orders being paid and their state.
 */
public final class BusPayPresenter extends BaseTicketPresenter<BasePayView, PayModel> {

    /** 待支付的订单 */
    public final ArrayList<BusOrderDetailInfo> detailList = new ArrayList<>();
    public BusOrderDetailResult detailResult;

    /** 支付方式 */
    public final List<PayModelResult.PayChannelInfo> payWay = new ArrayList<>();

    /**
     * Reads the bus config table through the base presenter's GreenDAO session; it is built once
     * in the constructor.
     */
    public final BaseCityDao<ConfigBusBean, ConfigBusBeanDao> configDao;

    public BusPayPresenter(Context context, BasePayView view, PayModel model) {
        super(context, view, model);
        configDao = new BaseCityDao<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
    }

    /**
     * 查询订单：已支付的订单进入支付成功，未支付的显示金额和剩余时间
     */
    public void queryOrder(String orderNo) {
        // A null or empty order number sends no request, and the page keeps what it already shows.
        if (orderNo == null || orderNo.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        MapHelper.putUserToken(map, "userToken");
        mView.loading();
        mModel.queryOrderDetail(map, new BusPayOrderCallback(this, false));
    }

    /**
     * 支付未完成后重新加载订单
     */
    public void loadOrder(String orderNo) {
        if (orderNo == null || orderNo.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        MapHelper.putUserToken(map, "userToken");
        // Unlike queryOrder, this starts no loading indicator before the request.
        mModel.queryOrderDetail(map, new BusPayOrderCallback(this, true));
    }
}
