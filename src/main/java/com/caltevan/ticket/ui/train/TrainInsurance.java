/*
 * Lets the user pick one insurance product, or the "不购买" (no insurance) row, and returns that
 * choice to the calling activity. create reads price, stationNo and a previously chosen product
 * number from the intent, sets up the list, then requests the products. The response rebuilds
 * insuranceList with the matching product checked and the no-insurance row always appended last.
 * The click handler, the popup and finishWithResult all rely on that order. Picking a product, the
 * back key, the title's back button and the popup's cancel button all lead to finishWithResult.
 */
package com.caltevan.ticket.ui.train;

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
import com.caltevan.ticket.data.entity.train.NoticeResult;
import com.caltevan.ticket.data.entity.train.TrainInsuranceModel;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainInsurance extends BaseActivity {

    @BindView(R.id.train_insurance_list)
    RecyclerView listView;
    @BindView(R.id.title_train_insurance)
    Title titleView;

    /**
     * 购买的保险
     */
    private String insuranceNo;
    /**
     * Sent with stationNo as the product query. Both stay null when the intent has no "price"
     * extra.
     */
    private String price;
    private String stationNo;

    private NoticeResult insuranceNotice;

    private TrainInsuranceAdapter insuranceAdapter;
    /**
     * Once loaded, holds the products followed by the no-insurance row in the last slot.
     */
    private List<TrainInsuranceModel> insuranceList = new ArrayList<>();
    /**
     * 保险确认弹框
     */
    private DeletePopup deletePopup;

    /**
     * 选中的保险位置，-1：未选中
     */
    private int selectedIndex = -1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.train_insurance);
        ButterKnife.bind(this);
        initStatusBar();

        Intent intent = getIntent();
        // Without a "price" extra none of the three values is read, so no product is pre-checked.
        if (null != intent && intent.hasExtra("price")) {
            price = intent.getStringExtra("price");
            stationNo = intent.getStringExtra("stationNo");
            insuranceNo = intent.getStringExtra("no");
        }
        initViews();
        registerResultReceiver();
    }

    /**
     * 获取接口数据
     */
    private void registerResultReceiver() {

        Map<String, String> map = new HashMap<>();
        map.put("price", price);
        map.put("stationNo", stationNo);

        NetTicket.getInsuranceByPrice(true, map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                handleInsuranceResult((TrainInsuranceModel.TrainInsuranceResult) result);
            }

            public void handleInsuranceResult(TrainInsuranceModel.TrainInsuranceResult result) {
                if (null != result && result.isSucceed()) {
                    List<TrainInsuranceModel> insurances = new ArrayList<>();
                    insurances.addAll(result.getInsuranceProducts());
                    // insuranceList is cleared and refilled in the same order as insurances, so an
                    // index i below is also the row's position in insuranceList. That is why
                    // selectedIndex can be taken from it.
                    insuranceList.clear();
                    if (!TextUtil.isEmptyString(insuranceNo)) {
                        for (int i = 0; i < insurances.size(); i++) {
                            // Every product whose number equals insuranceNo is checked, and
                            // selectedIndex ends at the last match. Example: insuranceNo "B" with
                            // products A, B, C checks B and sets selectedIndex to 1.
                            if (insurances.get(i).getNo().equals(insuranceNo)) {
                                //设置默认选中
                                insurances.get(i).setChecked(BooleanType.TRUE);
                                selectedIndex = i;
                            } else {
                                insurances.get(i).setChecked(BooleanType.FALSE);
                            }
                            insuranceList.add(insurances.get(i));
                        }
                    } else {
                        for (TrainInsuranceModel model : insurances) {
                            model.setChecked(BooleanType.FALSE);
                        }
                        insuranceList.addAll(insurances);
                    }

                    //添加不购买的选项
                    TrainInsuranceModel model = new TrainInsuranceModel();
                    model.setName("不购买");
                    model.setDesc("出票慢");
                    // The no-insurance row is checked exactly when no product number came in,
                    // which makes it the default on a first visit.
                    if (TextUtil.isEmptyString(insuranceNo)) {
                        model.setChecked(BooleanType.TRUE);
                    } else {
                        model.setChecked(BooleanType.FALSE);
                    }

                    insuranceList.add(model);
                    insuranceAdapter.setNewData(insuranceList);
                }
            }
        });

    }

    /**
     * 显示保险说明
     */
    private void showExpirePopup() {

        // A cached notice is reused only if it has a page URL. Otherwise it is requested under key
        // "train_insurance_doc", the same document for every row.
        if (null != insuranceNotice && !TextUtil.isEmptyString(insuranceNotice.getHtmlUrl())) {
            IntentUtil.startWeb(TrainInsurance.this, insuranceNotice.getTitle(), insuranceNotice.getHtmlUrl());
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("key", "train_insurance_doc");

            NetTicket.getTrainNotification(true, map, new SingleCallBack() {
                @Override
                public void onResult(Object result) {
                    handleNoticeResult((NoticeResult) result);
                }

                public void handleNoticeResult(NoticeResult result) {
                    // A failed request opens nothing and leaves the cache unset, so the next tap
                    // tries again.
                    if (null != result && result.isSucceed()) {
                        insuranceNotice = result;
                        IntentUtil.startWeb(TrainInsurance.this, result.getTitle(), result.getHtmlUrl());
                    }
                }
            });
        }
    }

    private void initViews() {

        listView.setLayoutManager(new LinearLayoutManager(this));
        insuranceAdapter = new TrainInsuranceAdapter(insuranceList);
        listView.setAdapter(insuranceAdapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The last row is the no-insurance row. Tapping it while it is unchecked asks for
                // confirmation first, and tapping it while it is checked does nothing.
                if (position == insuranceList.size() - 1) {
                    //"不购买"
                    if (!insuranceList.get(insuranceList.size() - 1).getChecked().isType()) {
                        showInsurancePopup();
                    }

                } else {
                    selectInsurance(position);
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the notice button is registered for child clicks in convert. It opens the
                // document and does not select the row.
                if (view.getId() == R.id.train_insurance_notice) {
                    showExpirePopup();
                }
            }
        });
        titleView.setOnBackClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 finishWithResult();
                                             }
                                         }
        );
    }

    /**
     * 回传值
     */
    private void finishWithResult() {
        // With the list not loaded, or no row checked, nothing was chosen here: no data goes back,
        // so the caller keeps its choice.
        if (insuranceList.isEmpty() || (selectedIndex < 0
                && insuranceList.get(insuranceList.size() - 1).getChecked() != BooleanType.TRUE)) {
            finish();
            return;
        }
        // isInsurance is false exactly when the no-insurance row is checked, whatever
        // selectedIndex holds. Example: arriving with product 1 preselected and then confirming no
        // insurance leaves selectedIndex at 1, but isInsurance is false.
        boolean isInsurance;
        isInsurance = insuranceList.get(insuranceList.size() - 1).getChecked() != BooleanType.TRUE;
        Intent intent = new Intent();
        intent.putExtra("isInsurance", isInsurance);
        if (isInsurance) {
            // When isInsurance is true, the early return above has already ensured that
            // selectedIndex is at least 0.
            intent.putExtra("data", insuranceList.get(selectedIndex));
        } else {
            intent.putExtra("data", new TrainInsuranceModel());
        }
        // Result code 0 equals Activity.RESULT_CANCELED. The choice is carried only in the extras.
        setResult(0, intent);
        finish();
    }

    /**
     * 显示保险信息弹框
     */
    private void showInsurancePopup() {

        // A view is inflated on every call, but only the first one is given to DeletePopup. Later
        // ones serve only as the anchor for showAtLocation.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_delete, null);
        if (null == deletePopup) {
            deletePopup = new DeletePopup(this, view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setContentText("为了让家人放心，建议您选购出行保障; 小小一份保险，守护大安全");
            deletePopup.setEnsureButtonText("残忍拒绝");
            deletePopup.setEnsureButtonTextColor(ContextCompat.getColor(context, R.color.text_gray));
            deletePopup.setCancelButtonText("买份安心");
            deletePopup.setCancelButtonTextColor(ContextCompat.getColor(context, R.color.title));
            deletePopup.setOnClickListener(new DeletePopup.onClickListener() {
                @Override
                public void onClickEnsure(View view) {
                    // Confirming the refusal checks the no-insurance row but keeps the screen
                    // open. Leaving later then returns isInsurance false.
                    selectInsurance(insuranceList.size() - 1);
                }

                @Override
                public void onClickCancel(View view) {

                    // Choosing to buy returns the current product only if one has been selected.
                    if (selectedIndex >= 0) {
                        finishWithResult();
                    }
                }
            });
        }
        if (deletePopup.isShowing()) {
            deletePopup.dismiss();
        } else {
            deletePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key returns the current choice through finishWithResult. false is
        // returned in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return false;
    }

    /**
     * Makes position the only checked row and redraws the list. For a product row it also records
     * selectedIndex and returns the choice at once. For the last row it only changes the checks
     * and leaves selectedIndex as it was.
     */
    private void selectInsurance(int position) {

        //设置选中
        insuranceList.get(position).setChecked(BooleanType.TRUE);
        //取消其他选中
        for (int i = 0; i < insuranceList.size(); i++) {
            if (i != position && insuranceList.get(i).getChecked() == BooleanType.TRUE) {
                insuranceList.get(i).setChecked(BooleanType.FALSE);
            }
        }
        insuranceAdapter.notifyDataSetChanged();

        //选中的不是最后一个元素（不购买）时回传
        if (position != insuranceList.size() - 1) {
            selectedIndex = position;
            finishWithResult();
        }
    }

    /**
     * Draws each row with a checked or unchecked icon taken from the model, a title, a description
     * and a notice button that is hidden on the no-insurance row.
     */
    private class TrainInsuranceAdapter extends BaseQuickAdapter<TrainInsuranceModel, BaseViewHolder> {

        public TrainInsuranceAdapter(List<TrainInsuranceModel> data) {
            super(R.layout.item_train_insurance, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrainInsuranceModel item) {
            // Rows with a number show desc, then the price when there is one. Example: desc "X"
            // and price "20" give "X  ¥20份", with two spaces because both pieces add one. A
            // getIntInsurancePrice of 30 gives "【优先出票】，保额30万元", and zero or less gives the
            // slow-issue text.
            helper.setImageResource(R.id.train_insurance_state, item.getChecked() == BooleanType.TRUE ?
                    R.mipmap.button_checked_new : R.mipmap.button_uncheck_new)
                    .setText(R.id.train_insurance_name, TextUtil.isEmptyString(item.getNo()) ? item.getName() :
                            item.getDesc() + " " + (TextUtil.isEmptyString(item.getPrice()) ? "" :
                                    " ¥" + item.getPrice() + "份"))
                    .setText(R.id.train_insurance_desc, item.getIntInsurancePrice() > 0 ?
                            "【优先出票】，保额" + item.getIntInsurancePrice() + "万元" : "【出票慢】，有时排队")
                    .addOnClickListener(R.id.train_insurance_notice)
                    .setVisible(R.id.train_insurance_notice, !"不购买".equals(item.getName()));
        }
    }

}
