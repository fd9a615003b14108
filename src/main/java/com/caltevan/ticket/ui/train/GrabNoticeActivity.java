/*
 * Shows the grab-ticket notice screen for a train chosen on an earlier screen and decides, on a
 * button tap, whether grabbing is allowed. The date and train arrive as parcelables inside a
 * bundle extra. A tap logs an analytics event and reads the cached global train config to find the
 * grab time interval in hours. If the train's start time falls within that interval, a limit
 * dialog is shown; otherwise GrabTrainTicket opens with the same date and train.
 */
package com.caltevan.ticket.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.popup.GrabNoticeDialog;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.LocalTrainCache;
import com.caltevan.ticket.util.RxViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.functions.Action1;

public class GrabNoticeActivity extends BaseActivity{
    @BindView(R.id.go_grab_ticket)
    TextView goGrabView;
    /**
     * Both are filled once in create from the intent and read later by the click path and
     * startGrabTicket.
     */
    private DateModel date;
    private TrainModel train;
    private GrabNoticeDialog limitDialog;
    private int intervalHours;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_grab_ticket);
        ButterKnife.bind(this);
        initStatusBar();

        // If the intent has no "bundle" extra, this is null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        date = bundle.getParcelable("day");
        train = bundle.getParcelable("train");

        RxViewUtils.clicks(goGrabView, new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                MobclickAgent.onEvent(GrabNoticeActivity.this, Count.Count_Train_Grab_Click_Go);
                registerResultReceiver();
            }
        });
    }

    private void registerResultReceiver(){
        // If there is no cached config, no config list, or no entry with the interval name, the
        // tap does nothing.
        GlobalConfigModel.GlobalConfigResult config = LocalTrainCache.getTrainGlobalConfig(this);
        if(config != null){
            List<GlobalConfigModel> grabConfigList = config.getConfig();
            if(grabConfigList != null && grabConfigList.size()> 0){
                for (GlobalConfigModel grabConfig : grabConfigList)
                    if(grabConfig.getName() == TrainGlobalConfig.GRAB_DRIVE_TIME_INTERVAL) {
                        // The value is a whole number of hours; a non-numeric value makes parseInt
                        // throw NumberFormatException.
                        intervalHours = Integer.parseInt(grabConfig.getValue());
                        // Hours are converted to milliseconds before the comparison. For example,
                        // 2 hours gives 2*60*60*1000 = 7,200,000, and any result from
                        // getSectionDate at or below that blocks grabbing.
                        if (DateUtil.getSectionDate(train.getStartTime()) <= (intervalHours*60*60*1000))
                            showLimitPopup();
                        else startGrabTicket();
                        // The first matching entry decides, and any later entries are ignored.
                        return;
                    }
            }
        }
    }

    public void startGrabTicket(){
        // The incoming "day" and "train" values are forwarded under the keys "checked" and
        // "model".
        Intent intent = new Intent(this, GrabTrainTicket.class);
        intent.putExtra("checked", date);
        intent.putExtra("model", train);
        startActivity(intent);
    }

    public void showLimitPopup(){
        // Created on first use and reused, so repeated taps show the same dialog.
        if(limitDialog == null)
            limitDialog = new GrabNoticeDialog(this, "由于您选的车次距离发车时间太近，暂不支持抢票，建议您更换车次或者出发日期后再试");
        limitDialog.showDialog();
    }

}
