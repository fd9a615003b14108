/*
 * Builds the home-page icon grid from MainIconModel entries with a view holder, and turns taps
 * into navigation by each model's open type. Custom entries open the shuttle or charter screens.
 * Web entries open a web page for result through the hosting Main activity. Not-open entries toast
 * their url text. Shuttle and charter taps are reported to the server and to analytics before
 * navigating. The context is cast to Activity, and to Main for web entries. The handler gets
 * message 4 when a logged-out user taps shuttle.
 */
package com.caltevan.ticket.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.entity.ticket.MainIconModel;
import com.caltevan.ticket.data.enums.MainIconTradeType;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.service.networks.NetWorks;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.shuttle.ShuttleAppointment;
import com.caltevan.ticket.ui.ticket.Charter;
import com.caltevan.ticket.ui.ticket.TrainWeb;
import com.caltevan.ticket.ui.ticket.Web;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：主页面图片列表
 */

public class MainIconAdapter extends BaseAdapter<MainIconModel> {


    /**
     * Supplied by the host; used only to send message 4 when the shuttle tap finds no logged-in
     * user.
     */
    private Handler handler;

    public MainIconAdapter(Context context, List<MainIconModel> list, Handler handler) {
        super(context, list);
        this.handler = handler;
    }

    @Override
    public View getViews(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view exists. The holder is stored as the view's tag, so
        // recycled rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the item root's layout parameters are not applied by
            // the inflater.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_icons, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.main_icons_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.main_icons_name);
            holder.activeText = (TextView) convertView.findViewById(R.id.main_icons_active);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MainIconModel model = list.get(position);
        holder.nameText.setText(model.getTitle());
        // Not-open entries are grayed. Both branches set a color because a recycled view keeps
        // whatever color it had last.
        if (model.getType() == PushOpenType.UN_OPEN)
            holder.nameText.setTextColor(context.getResources().getColor(R.color.text_gray));
        else
            holder.nameText.setTextColor(context.getResources().getColor(R.color.BLACK));
        PicassoUtil.Picasso(context, model.getLconUrl(), R.mipmap.icon_default, holder.icon);
        // The badge hides when the buoy text is empty; otherwise it shows that text. Both states
        // are set explicitly for recycling.
        if (TextUtil.isEmptyString(model.getBuoy()))
            holder.activeText.setVisibility(View.GONE);
        else {
            holder.activeText.setVisibility(View.VISIBLE);
            holder.activeText.setText(model.getBuoy());
        }
        // Each bind sets a fresh listener, so a recycled view never keeps the position of the row
        // it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the model again at click time by position, so if the list changed after
                // binding, the entry now at that index is used.
                MainIconModel model = list.get(position);
                // Only the shuttle and charter trade types act for custom entries; any other trade
                // type does nothing on tap.
                if (model.getType() == PushOpenType.GO_CUSTOM) {
                    if (model.getTradeType() == MainIconTradeType.CAR_SHUTTLE) {
                        reportClick(model.getTradeType().getTradeType());
                        MobclickAgent.onEvent(context, Count.Count_Main_Shuttle);
                        // Shuttle needs fine location. Without that grant, only a toast appears.
                        // With it, logged-out users are routed through the handler, and logged-in
                        // users open the appointment screen with a slide transition.
                        if (!PermissionsManager.getInstance().hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            Toast.showShortToast(context, context.getResources().getString(R.string.toast_click_granted_permission));
                        } else {
                            if (!MyApplication.getInstance().getUserInfo().isLogin()) {
                                handler.sendEmptyMessage(4);
                            } else {
                                context.startActivity(new Intent(context, ShuttleAppointment.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
                            }
                        }
                    } else if (model.getTradeType() == MainIconTradeType.CAR_CHARTER) {
                        reportClick(model.getTradeType().getTradeType());
                        MobclickAgent.onEvent(context, Count.Count_Charter);
                        context.startActivity(new Intent(context, Charter.class));
                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_in);
                    }
                } else if (model.getType() == PushOpenType.GO_WEB) {
                    if (!TextUtil.isEmptyString(model.getUrl())) {
                        MainIconTradeType type = model.getTradeType();
                        // A blank url skips navigation entirely. Train opens TrainWeb with type 3
                        // and request code 0. Shuttle opens Web with type 4 and request code 4.
                        // Every other trade type opens Web with type 1 and request code 0.
                        if (type == MainIconTradeType.TRAIN) {
                            MobclickAgent.onEvent(context, Count.Count_Main_train);
                            Intent intent = new Intent(context, TrainWeb.class);
                            intent.putExtra("title", "火车票");
                            intent.putExtra("url", model.getUrl());
                            intent.putExtra("type", 3);
                            ((Main) context).startActivityForResult(intent, 0);
                        } else if (type == MainIconTradeType.CAR_SHUTTLE) {
                            Intent intent = new Intent(context, Web.class);
                            intent.putExtra("title", model.getTitle());
                            intent.putExtra("url", model.getUrl());
                            intent.putExtra("type", 4);    //班线车
                            ((Main) context).startActivityForResult(intent, 4);
                        } else {
                            Intent intent = new Intent(context, Web.class);
                            intent.putExtra("title", model.getTitle());
                            intent.putExtra("url", model.getUrl());
                            intent.putExtra("type", 1);
                            ((Main) context).startActivityForResult(intent, 0);
                        }
                    }
                } else if (model.getType() == PushOpenType.UN_OPEN) {
                    // For not-open entries the url field's text is shown as a toast as is, and
                    // only when it is not empty.
                    if (!TextUtil.isEmptyString(model.getUrl())) {
                        Toast.showShortToast(context, model.getUrl());
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 点击动作上报
     */
    private void reportClick(String type) {
        // Sends the trade type as clickType to the click counter without waiting. The reply is
        // cast to BaseResult and handled by an empty method.
        Map<String, String> mObjectMap = new HashMap<>();
        mObjectMap.put("clickType", type);
        NetWorks.getClickCounts(false,mObjectMap, new SingleCallBack() {
            @Override
            public void onResult(Object data) {
                // A reply that is not a BaseResult would throw a ClassCastException at this cast.
                handleResult((BaseResult)data);
            }

            public void handleResult(BaseResult result) {
            }
        });
    }

    /**
     * Caches the three child views of one row; it is stored as that row's view tag.
     */
    private class ViewHolder {
        private ImageView icon;
        private TextView nameText, activeText;
    }
}
