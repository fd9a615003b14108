/*
 * Shows the order-category tab and sends the user to the ticket or train order lists. createView
 * tints the status bar and sets up a RecyclerView backed by orderClassifies. initOrderData then
 * fills that list first from the local GreenDao cache and then from the network, writing a
 * successful network result back to the cache. Row taps and the public jump methods use the
 * category's type and trade type to choose an activity, a web page or an update prompt. Other
 * public entry points open order lists from a push or after a login check.
 */
package com.caltevan.ticket.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.OrderClassifyModel;
import com.caltevan.ticket.data.entity.ticket.OrderClassifyResult;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.enums.MainIconTradeType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.OrderAdapter;
import com.caltevan.ticket.ui.auth.Login;
import com.caltevan.ticket.ui.ticket.TicketOrderList;
import com.caltevan.ticket.ui.train.TrainOrderList;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

///订单的flagment页(主要的功能是：显示订单的首页)
public class TabOrder extends BaseFragment {
    /**
     * Set in the constructor and, if still null there, filled from the application in createView.
     */
    private Context context;
    private RecyclerView orderRecyclerView;
    private OrderAdapter orderAdapter;
    /**
     * Shared by the adapter and the click handlers; it is refilled in place so that the adapter
     * keeps the same list object.
     */
    private List<OrderClassifyModel> orderClassifies = new ArrayList<>();

    public TabOrder() {
        context = getActivity();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)     //用来注释API版本可以使用的范围
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        if(null==context)
            context = MyApplication.getInstance().getContext();

        ///在视图一加载时就要运行状态栏的颜色变化，以下的代码就是实现了状态栏的颜色修改
        Window window = ((Activity) context).getWindow();
        // Makes the status bar translucent and lets the window draw the system bar backgrounds;
        // these flags need API 21, which is what the TargetApi annotation declares.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ///通过先前自定义的控件title来加载自定义的头部界面标题
        Title orderTitle = (Title) view.findViewById(R.id.order_list_title);
        orderTitle.hideBack();                //隐藏返回的图标
        orderTitle.resetStatusBar();          //重新调整状态栏
        orderRecyclerView = (RecyclerView) view.findViewById(R.id.click_order_list);

        // Must run before initOrderData, because cached data is applied at once through
        // orderAdapter.notifyDataSetChanged.
        setupRecyclerView();                  //更新Recycler的布局
        initOrderData();

        return view;
    }

    ///配置recycle的相关函数值
    private void setupRecyclerView() {
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderAdapter = new OrderAdapter(orderClassifies);
        orderRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes orderClassifies directly, matching the adapter's
                // list.
                openOrderClassify(orderClassifies.get(position));
            }
        });
        orderRecyclerView.setAdapter(orderAdapter);

    }

    /**
     * 进入汽车票或火车票订单纪录列表
     */
    public void jumpToActivity(int position) {
        // Does nothing while the list is empty; otherwise position must be a valid index.
        if (orderClassifies != null && orderClassifies.size() > 0) {
            openOrderClassify(orderClassifies.get(position));
        }
    }

    private void openOrderClassify(OrderClassifyModel classify) {
        // GO_CUSTOM categories are routed by trade type; any other type opens the category URL in
        // a web page with its title.
        if (classify.getType() == PushOpenType.GO_CUSTOM) {
            if (classify.getTradeType() == MainIconTradeType.TICKET) {          //汽车票订单
                IntentUtil.startActivityForResult(getActivity(), TicketOrderList.class, 0, 0);
            } else if (classify.getTradeType() == MainIconTradeType.TRAIN) {    //火车票订单
                // Only the train branch logs an analytics event.
                MobclickAgent.onEvent(context, Count.train_view_order_list);
                Intent trainOrderList = new Intent(getActivity(), TrainOrderList.class);
                startActivityForResult(trainOrderList, 0);
            } else {                                                             //其他订单
                // Trade types this screen does not know about show an update-version prompt.
                Toast.showShortToast(context, context.getString(R.string.please_update_version));
            }
        } else {
            IntentUtil.startWeb(getActivity(), classify.getTitle(), classify.getUrl(), 1);
        }
    }

    ///向本地和网络数据请求订单数据
    public void initOrderData() {
        ///从本地查询订单数据(这一张专门用来订单数据的查询)
        GreenDaoManager dbManager = GreenDaoManager.getInstance(getActivity());
        // If a cached result exists, the list appears at once, before the network answers.
        OrderClassifyResult orderClassifyResult = (OrderClassifyResult) dbManager.getObject(dbManager.getDaoSession().getOrderClassifyResultDao());
        if (orderClassifyResult != null) {
            updateOrderList(orderClassifyResult.getData());
        }

        //从网络进行查询
        NetTicket.getOrderListInfo(new SingleCallBack<OrderClassifyResult>() {
            @Override
            public void onResult(OrderClassifyResult result) {
                handleOrderResult(result);
            }

            public void handleOrderResult(OrderClassifyResult result) {
                // Only a successful response is written to the cache and shown; a failure leaves
                // the cached list on screen.
                if (result.isShuttleSucceedWithOutMsg()) {
                    ///将查询到的数据写入本地
                    GreenDaoManager dbManager = GreenDaoManager.getInstance(context);
                    dbManager.addOrUpdate(result, dbManager.getDaoSession().getOrderClassifyResultDao());
                    updateOrderList(result.getData());
                }
            }
        });
    }

    ///更新指定列表数据
    private void updateOrderList(List<OrderClassifyModel> datas) {
        // Null or empty data is ignored, so a bad response never blanks an existing list.
        if (datas != null && datas.size() > 0) {
            orderClassifies.clear();
            orderClassifies.addAll(datas);
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 从推送进入不同界面
     */
    public void startLinkOrderList(PushCustomType customType) {
        // A push for ticket orders or train orders opens that list; any other push type shows the
        // update prompt.
        if (customType == PushCustomType.TICKET_ORDER) {
            IntentUtil.startActivityForResult(context, TicketOrderList.class, 0, 0);
        } else if (customType == PushCustomType.TRAIN_ORDER) {
            Intent trainOrderList = new Intent(getActivity(), TrainOrderList.class);
            startActivityForResult(trainOrderList, 0);
        } else {
            Toast.showShortToast(context, context.getString(R.string.please_update_version));
        }
    }

    /**
     * 跳转到订单界面
     */
    public void startOrderList() {
        UserInfoResult user = MyApplication.getInstance().getUserInfo();
        // Needs both the login flag and a non-empty token; otherwise it opens Login with type 2 as
        // an extra.
        if (user.isLogin() && !TextUtil.isEmptyString(user.getUserToken())) {
            IntentUtil.startActivityForResult(context, TicketOrderList.class, 0, 0);
        } else {
            Intent login = new Intent(context, Login.class);
            login.putExtra("type", 2);
            startActivityForResult(login, 0);
        }
    }

    /**
     * 跳转到火车票界面
     */
    public void jumpToTrain() {
        // Opens the train list only if some category has the TRAIN trade type, and at most once
        // because of the break.
        for (int i = 0; i < orderClassifies.size(); i++) {
            if (orderClassifies.get(i).getTradeType() == MainIconTradeType.TRAIN) {
                MobclickAgent.onEvent(context, Count.train_view_order_list);
                Intent trainOrderList = new Intent(getActivity(), TrainOrderList.class);
                startActivityForResult(trainOrderList, 0);
                break;
            }
        }
    }

    /**
     * 跳转到汽车票界面
     */
    public void jumpToTicket() {
        // Opens the ticket list only if some category has the TICKET trade type, at most once.
        for (int i = 0; i < orderClassifies.size(); i++) {
            if (orderClassifies.get(i).getTradeType() == MainIconTradeType.TICKET) {
                IntentUtil.startActivityForResult(getActivity(), TicketOrderList.class, 0, 0);
                break;
            }
        }
    }
}
