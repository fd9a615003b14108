/*
 * Shows the insurance options passed in by the caller and returns the chosen one. Tapping any
 * entry except the last selects it and closes the screen at once. The last entry needs
 * confirmation in a popup and keeps the screen open. Closing through the title back view, the back
 * key, a chosen entry or the popup's cancel button goes through showExpirePopup. That method
 * returns the chosen position, the whole list with its checked flags, and the chosen item. The
 * notice link opens a protocol page that is fetched from NetTicket once and then cached.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.ProtocolResult;
import com.caltevan.ticket.data.entity.ticket.TicketInsuranceModel;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.TicketInsuranceAdapter;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class Insurance extends BaseActivity {

    /**
     * 保险列表
     */
    @BindView(R.id.ticket_insurance_list)
    RecyclerView listView;
    /**
     * 标题栏
     */
    @BindView(R.id.insurance_title)
    Title titleView;
    /**
     * 取消保险弹窗
     */
    private DeletePopup deletePopup;

    /**
     * 保险列表数据
     */
    private List<TicketInsuranceModel> insuranceList;
    /**
     * 保险列表适配器
     */
    private TicketInsuranceAdapter insuranceAdapter;

    /**
     * 已选保险
     */
    private int checkedPosition = -1;

    /**
     * 保险协议数据
     */
    private ProtocolResult protocolResult;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.insurance);
        ButterKnife.bind(this);
        initStatusBar();

        Intent intent = getIntent();
        // Without the insurance extra, the list stays null and checkedPosition stays at -1.
        if (intent.hasExtra("insurance")) {
            insuranceList = (List<TicketInsuranceModel>) intent.getSerializableExtra("insurance");
            checkedPosition = intent.getIntExtra("checkedPosition", 0);
        }

        //保险列表
        listView.setLayoutManager(new LinearLayoutManager(this));
        insuranceAdapter = new TicketInsuranceAdapter(insuranceList);
        listView.setAdapter(insuranceAdapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the last entry while it is unchecked asks for confirmation, and tapping
                // it while already checked does nothing.
                if (position == insuranceList.size() - 1) {
                    if (!insuranceList.get(insuranceList.size() - 1).getChecked().isType()) {
                        showCancelInsuranceDialog(position);
                    }
                } else {
                    selectInsurance(position);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a child click on the notice view reacts, by opening the protocol page.
                if (view.getId() == R.id.train_insurance_notice) {
                    registerResultReceiver();
                }
            }
        });

        // throttleFirst drops further back taps within one second, so a double tap returns the
        // result only once.
        RxView.clicks(titleView.getBackView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showExpirePopup();
                    }
                });
    }

    /**
     * 查看协议
     */
    private void registerResultReceiver() {
        // A cached result with a URL opens straight away. Otherwise ins_protocol is fetched, and
        // only a successful reply is cached and opened, so a failed fetch is tried again on the
        // next tap.
        if (null != protocolResult && !TextUtil.isEmptyString(protocolResult.getHtmlUrl())) {
            IntentUtil.startWeb(this, protocolResult.getTitle(), protocolResult.getHtmlUrl());
        } else {
            NetTicket.getProtocol("ins_protocol", new SingleCallBack() {
                @Override
                public void onResult(Object o) {
                    ProtocolResult result = (ProtocolResult) o;
                    if (result.isSucceed()) {
                        protocolResult = result;
                        IntentUtil.startWeb(Insurance.this, result.getTitle(), result.getHtmlUrl());
                    }
                }
            });
        }
    }

    /**
     * 选保险
     *
     * @param position {@link Integer} 点击position
     */
    private void selectInsurance(int position) {
        insuranceList.get(position).setChecked(BooleanType.TRUE);

        // Clears every other checked entry so that at most one stays TRUE.
        for (int i = 0; i < insuranceList.size(); i++) {
            if (i != position && insuranceList.get(i).getChecked() == BooleanType.TRUE) {
                insuranceList.get(i).setChecked(BooleanType.FALSE);
            }
        }
        insuranceAdapter.notifyDataSetChanged();

        // Choosing the last entry only updates the checks. On that path checkedPosition was
        // already set by the popup, and the screen stays open.
        if (position != insuranceList.size() - 1) {
            checkedPosition = position;
            showExpirePopup();
        }
    }

    private void showExpirePopup() {

        // get(checkedPosition) needs checkedPosition to be 0 or more when this runs. Result code 0
        // is the value of Activity.RESULT_CANCELED, so the caller receives the choice through the
        // extras.
        Intent intent = new Intent();
        intent.putExtra("position", checkedPosition);
        intent.putExtra("data", (Serializable) insuranceList);
        intent.putExtra("checked", insuranceList.get(checkedPosition));
        setResult(0, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns the current choice before the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExpirePopup();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹窗
     *
     * @param position {@link Integer} 点击position
     */
    private void showCancelInsuranceDialog(final int position) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        // Built once, so the ensure handler keeps the position from the first call. That is always
        // the last index, because only a tap on the last entry opens this popup.
        if (deletePopup == null) {
            deletePopup = new DeletePopup(this, contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContent(getResources().getString(R.string.ensure_cancel_insurance));
            deletePopup.setEnsureButtonText("残忍拒绝");
            deletePopup.setEnsureButtonTextColor(ContextCompat.getColor(this, R.color.text_gray));
            deletePopup.setCancelButtonText("买份安心");
            deletePopup.setCancelButtonTextColor(ContextCompat.getColor(this, R.color.title));
            deletePopup.setOnClickListener(new DeletePopup.onClickListener() {
                @Override
                public void onClickEnsure(View view) {
                    // Example with three entries: tapping index 2 and confirming sets
                    // checkedPosition to 2, checks entry 2, clears entries 0 and 1, and the screen
                    // stays open until back is pressed.
                    checkedPosition = position;
                    selectInsurance(insuranceList.size() - 1);
                }

                @Override
                public void onClickCancel(View view) {
                    // Cancelling returns the earlier choice at once. With no choice yet (-1),
                    // nothing happens here.
                    if (checkedPosition >= 0) {
                        showExpirePopup();
                    }
                }
            });
        }
        if (deletePopup.isShowing()){
            deletePopup.dismiss();
        }else {
            deletePopup.showAtLocation(contentView, Gravity.CENTER,0,0);
        }
    }
}
