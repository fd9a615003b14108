/*
 * Activity for choosing why an order was cancelled and submitting that reason. Reasons live in the
 * presenter's grouped list and are shown in an expandable list where only one group is open and
 * only one child can be checked at a time; the last group also reveals a free-text box. initCreate
 * reads the order number, wires the listeners and requests the reason list, and the submit button
 * stays disabled until a child is checked. submitCancelReason posts the order number with the
 * checked or typed reason, and doBack returns the isCoupon flag as the result.
 */
package com.caltevan.client.car.online;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineCancelReasonBinding;
import com.caltevan.client.car.online.presenter.CommitReasonCallback;
import com.caltevan.client.car.online.presenter.OnlineCancelReasonPresenter;
import com.caltevan.client.car.online.presenter.ReasonListCallback;
import com.caltevan.client.data.entity.online.CancelReasonResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;

import model.CarOrderModel;
import model.RequestParams;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import reasonclick.ReasonChildClickListener;

import reasonlist.ReasonAdapter;

public class OnlineCancelReason extends BaseCarActivity<OnlineCancelReasonPresenter, ActivityCarOnlineCancelReasonBinding> implements OnlineCancelReasonPresenter.ReasonView {
    public static final int defaultIndex = 0;
    // 页面参数
    public String orderNo;
    /**
     * Passed back unchanged in doBack's result.
     */
    public boolean isCoupon;// 是否是优惠券进入界面的

    public ReasonAdapter reasonAdapter;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Compares the touch point with the view's window-relative bounds using strict inequalities,
     * so a touch on the border counts as outside. For example, an EditText at (0,100) sized 300x50
     * and a touch at (150,300) give true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 焦点不是EditText则忽略
        return false;
    }

    @Override
    public final void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_online_cancel_reason);
        // Without extras there is no order to act on, so the page closes; a missing orderNo key
        // still leaves orderNo null.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        orderNo = getIntent().getExtras().getString("orderNo");
        isCoupon = getIntent().getExtras().getBoolean("isCoupon", false);

        // The adapter shares the presenter's reasons list, so filling that list and calling
        // notifyReasonList refreshes the view.
        reasonAdapter = new ReasonAdapter(this, mPresenter.reasons);
        mDataBinding.cancelReasonList.setAdapter(reasonAdapter);
        mDataBinding.cancelReasonList.setOnGroupExpandListener(groupPosition -> {
            // The last group is the free-text option: expanding it shows the edit box, and
            // expanding any other group hides it. All other groups are then collapsed, so only one
            // stays open.
            if (groupPosition == mPresenter.reasons.size() - 1) {
                mDataBinding.cancelReasonEdit.setVisibility(View.VISIBLE);
            } else {
                if (mDataBinding.cancelReasonEdit.getVisibility() == View.VISIBLE) {
                    mDataBinding.cancelReasonEdit.setVisibility(View.GONE);
                }
            }
            int groupCount = mDataBinding.cancelReasonList.getExpandableListAdapter().getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                if (groupPosition != i) {
                    mDataBinding.cancelReasonList.collapseGroup(i);
                }
            }
        });
        mDataBinding.cancelReasonList.setOnGroupCollapseListener(groupPosition -> {
            // Collapsing the last group hides the edit box again; collapsing any other group
            // leaves it alone.
            if (groupPosition == mPresenter.reasons.size() - 1) {
                if (mDataBinding.cancelReasonEdit.getVisibility() == View.VISIBLE) {
                    mDataBinding.cancelReasonEdit.setVisibility(View.GONE);
                }
            }
        });
        mDataBinding.cancelReasonList.setOnChildClickListener(new ReasonChildClickListener(this));
        // 获取取消原因列表
        OnlineCancelReasonPresenter presenter = mPresenter;
        presenter.mView.loading();
        CarOrderModel model = presenter.mModel;
        HashMap<String, Object> map = new HashMap<>(0);
        ReasonListCallback callback = new ReasonListCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                RequestParams.toJson("getCancelReason", map));
        model.setSubscribe(model.api.getCancelReason(body), callback);
        mDataBinding.cancelReasonTitle.setOnBackListener(() -> doBack());
        RxViewUtils.clicks(mDataBinding.cancelReasonSubmit, o -> submitCancelReason(this));
        // Submit starts with the unpressed style and unclickable until updateCancelSelection
        // checks a child.
        mDataBinding.cancelReasonSubmit.setBackgroundResource(R.drawable.shape_blue_press_4);
        mDataBinding.cancelReasonSubmit.setClickable(false);
    }

    @Override
    public final OnlineCancelReasonPresenter initPresenter() {
        return new OnlineCancelReasonPresenter(this, this, new CarOrderModel());
    }


    @Override
    public final void notifyReasonList() {
        reasonAdapter.notifyDataSetChanged();

    }

    @Override
    public final void notifySubmitSucceed() {
        // One-button confirmation whose button leaves through doBack, so the caller still gets the
        // usual result.
        TextPopup popup = new TextPopup(mContext);
        popup.setLayoutMode(TextPopup.TEXT_ONE_BUTTON);
        int color = R.color.black;
        popup.setContentWithColor(ContextCompat.getColor(mContext, color), "提交成功！感谢您的反馈");
        String ensure = getString(R.string.ensure);
        popup.rightButton.setText(ensure);
        popup.rightListener = v -> doBack();
        popup.togglePopup();
    }

    public static void updateCancelSelection(OnlineCancelReason reason, int groupPosition, int childPosition) {
        // Toggles the tapped child: isChecked is the inverse of its current state. Submit is
        // styled and enabled only when the child becomes checked; for example, tapping the
        // already-checked child unchecks it and disables submit.
        boolean isChecked = !reason.mPresenter.reasons.get(groupPosition).getItems().get(childPosition).isChecked();
        int background = isChecked ? R.drawable.btn_blue_g_4 : R.drawable.shape_blue_press_4;
        reason.mDataBinding.cancelReasonSubmit.setBackgroundResource(background);
        reason.mDataBinding.cancelReasonSubmit.setClickable(isChecked);
        // Typed text is cleared whenever the pick is outside the last, free-text group.
        if (groupPosition != reason.mPresenter.reasons.size() - 1) {
            reason.mDataBinding.cancelReasonEdit.setText("");
        }
        // Every other child in every group is unchecked, which keeps at most one item checked.
        for (int i = 0; i < reason.mPresenter.reasons.size(); i++) {
            for (int j = 0; j < reason.mPresenter.reasons.get(i).getItems().size(); j++) {
                if (i == groupPosition && j == childPosition) {
                    reason.mPresenter.reasons.get(i).getItems().get(j).setChecked(isChecked);
                } else {
                    reason.mPresenter.reasons.get(i).getItems().get(j).setChecked(false);
                }
            }
        }
        reason.reasonAdapter.notifyDataSetChanged();
    }

    public static void submitCancelReason(OnlineCancelReason reason) {
        CancelReasonResult.CancelReasonItem item = null;
        // The labelled break stops at the first checked child; when none is checked, nothing is
        // sent.
        search:
        for (int i = 0; i < reason.mPresenter.reasons.size(); i++) {
            for (int j = 0; j < reason.mPresenter.reasons.get(i).getItems().size(); j++) {
                if (reason.mPresenter.reasons.get(i).getItems().get(j).isChecked()) {
                    item = reason.mPresenter.reasons.get(i).getItems().get(j);
                    break search;
                }
            }
        }
        if (item == null) {
            return;
        }
        String reasonContent = item.getReason();
        // Non-empty text from a visible edit box replaces the preset reason text.
        if (reason.mDataBinding.cancelReasonEdit.getVisibility() == View.VISIBLE) {
            String edit = reason.mDataBinding.cancelReasonEdit.getText().toString();
            if (!TextUtil.isEmptyString(edit)) {
                reasonContent = edit;
            }
        }
        OnlineCancelReasonPresenter presenter = reason.mPresenter;
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("orderNo", reason.orderNo);
        map.put("reason", reasonContent);
        presenter.mView.loading();
        CarOrderModel model = presenter.mModel;
        CommitReasonCallback callback = new CommitReasonCallback(presenter);
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"),
                RequestParams.toJson("commitCancelReason", map));
        model.setSubscribe(model.api.commitCancelReason(body), callback);
    }


    /**
     * The result code comes from mPageType, and the extra carries isCoupon back to the caller.
     */
    public final void doBack() {
        Intent intent = new Intent();
        intent.putExtra("isCoupon", isCoupon);
        mContext.setResult(mPageType, intent);
        finish();
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key goes through doBack; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }


}
