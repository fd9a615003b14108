/*
 * Builds a full-screen popup that lists the rules a rider must accept before booking, and only
 * lets the rider submit once a checkbox is ticked. The constructor inflates the layout, wires two
 * click handlers and fills a RecyclerView with one of two fixed four-item lists, chosen by
 * bizType. The caller assigns listener after construction. Both handlers read it at click time and
 * skip the call while it is null. Tapping the button while the box is unchecked shows a toast and
 * never reaches the listener.
 */
package com.caltevan.client.car.netcity.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.car.client.R;
import com.caltevan.client.car.netcity.adapter.NetCityMustAdapter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.CheckLeft;

import e5.NetCityMustItem;

import java.util.ArrayList;
import java.util.List;

public final class NetCityMustPopup extends PopupWindow {
    public final View contentView;
    public RecyclerView recycler;
    public CheckLeft protocolCheck;
    /**
     * The constructor does not set this, so the owner assigns it afterwards. Until then every
     * click is ignored, except the toast shown for an unchecked box.
     */
    public OnPopupListener listener;
    public final BizType bizType;

    @SuppressLint("InflateParams")
    public NetCityMustPopup(AppCompatActivity activity, BizType bizType) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.bizType = bizType;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_net_city_must, null);

        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        this.recycler = contentView.findViewById(R.id.net_city_must_recycler);
        this.protocolCheck = contentView.findViewById(R.id.net_city_must_check);
        TextView protocolText = contentView.findViewById(R.id.net_city_must_protocol);
        TextView btn = contentView.findViewById(R.id.net_city_must_button);
        RxViewUtils.clicks(protocolText, unused -> {
            if (listener != null) {
                listener.onProtocol();
            }
        });
        RxViewUtils.clicks(btn, unused -> {
            // The check state is read on each click, so the user may tick the box at any time
            // before pressing the button.
            if (protocolCheck.isCheck()) {
                if (listener != null) {
                    listener.onSubmit();
                }
            } else {
                ToastUtil.showShortToast(activity, R.string.car_net_city_must_tips);
            }
        });

        List<NetCityMustItem> list = new ArrayList<>();
        // Only CAR_INTERCITY gets the first list; every other value, null included, falls through
        // to the second list.
        if (bizType == BizType.CAR_INTERCITY) {
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_2, "儿童（含婴幼儿）需购全票，否则司机有权拒载"));
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_5, "可免费携带一件24寸一下行李"));
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_6, "禁止携带宠物上车"));
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_4, "禁止携带易燃易爆，有毒等违禁品上车"));
        } else {
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_1, "离用车时间60分钟内，将不再办理订单取消及退款服务"));
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_2, "儿童（含婴幼儿）必须在监护人陪同下乘坐后排座位"));
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_3, "请根据您出行人数（儿童与婴幼儿应记录人数）订购合适车辆，超过车辆核定人数，司机有权拒载"));
            list.add(new NetCityMustItem(R.mipmap.car_net_city_must_4, "禁止携带易燃易爆、有毒等违禁品上车"));
        }
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        NetCityMustAdapter adapter = new NetCityMustAdapter(list);
        recycler.setAdapter(adapter);

        // Lets the window extend past the screen edges, so the full-screen popup is not clipped to
        // the area inside them.
        this.setClippingEnabled(false);
    }

    public interface OnPopupListener {
        void onProtocol();
        void onSubmit();
    }
}
