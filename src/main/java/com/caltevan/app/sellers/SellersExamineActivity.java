/*
 * Shows the outcome of a merchant review, chosen by the auditState extra: refused, passed or still
 * auditing, each with its own icon, title and texts. The bottom button is wired only when extras
 * exist, and its handler object receives this activity. handleBackAction then either restarts the
 * entry flow with the stored license after a refusal or simply finishes.
 */
package com.caltevan.app.sellers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.AuditState;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.BlankPresenter;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.gz.ticket.R;
import com.caltevan.lib.util.StatusBarUtils;
import com.zh.carbyticket.databinding.ActivitySellersExamineBinding;

import listener.ContactNameRuleClickListener;

/**
 * 审批流程
 */
public class SellersExamineActivity extends BaseLibActivity {

    public String license;
    /**
     * Stays null when the intent has no extras. In that case no branch runs and the button gets no
     * listener.
     */
    public AuditState auditState;

    @Override
    public final void initCreate() {
        this.mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sellers_examine);
        StatusBarUtils.initStatusBar(this, R.color.white);
        final Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            this.license = bundle.getString("license", "");
            // A missing auditState key passes the empty string to AuditState.fromValue.
            auditState = AuditState.fromValue(bundle.getString("auditState", ""));
            final ActivitySellersExamineBinding binding = (ActivitySellersExamineBinding) this.mDataBinding;
            // Refusal shows the reason and time from the extras, which are empty when absent, and
            // relabels the button for re-uploading.
            if (auditState == AuditState.REFUSE) {
                final String auditReason = bundle.getString("auditReason", "");
                final String auditTime = bundle.getString("auditTime", "");
                binding.sellersExamineIcon.setImageResource(R.mipmap.main_sellers_fail);
                binding.sellersExamineState.setText("审核不通过");
                binding.sellersExamineTitle.setTitle("审核结果");
                binding.sellersExamineDec.setText("请您重新上传资料\n或电话联系客服咨询详细情况");
                binding.sellersExamineTip.setText("原因说明");
                binding.sellersExamineFail.setReasonText(auditReason);
                binding.sellersExamineFail.setTimeText(auditTime);
                binding.sellersExamineFail.setVisibility(View.VISIBLE);
                binding.sellersExamineBack.setText("重新上传");
                binding.sellersExamineBack.setVisibility(View.VISIBLE);
            } else if (auditState == AuditState.PASS) {
                binding.sellersExamineIcon.setImageResource(R.mipmap.main_sellers_success);
                binding.sellersExamineTitle.setTitle("审核结果");
                binding.sellersExamineState.setText("审核通过");
                binding.sellersExamineDec.setText("示例平台网址、登录账号及密码\n已通过邮箱发送给您，请您注意查收");
                binding.sellersExamineTip.setVisibility(View.GONE);
                binding.sellersExamineBack.setText("返回");
                binding.sellersExamineBack.setVisibility(View.VISIBLE);
            } else if (auditState == AuditState.AUDITING) {
                binding.sellersExamineIcon.setImageResource(R.mipmap.main_sellers_examine);
                binding.sellersExamineTitle.setTitle("提交结果");
                binding.sellersExamineState.setText("提交成功、审核中");
                binding.sellersExamineDec.setText("预计2个工作日审核完成\n请耐心等候电话或邮件通知");
                binding.sellersExamineTip.setText("审核进度");
                binding.sellersExamineIng.setVisibility(View.VISIBLE);
            }
            binding.sellersExamineBack.setOnClickListener(new ContactNameRuleClickListener(0x01, this));
        }
    }

    /**
     * Only a refusal leads back to SellersBusinessActivity, carrying the license so the form is
     * filled in again. Every other state, including null, just finishes.
     */
    public static void handleBackAction(SellersExamineActivity activity) {
        if (activity.auditState == AuditState.REFUSE) {
            final Intent intent = new Intent(activity.mContext, SellersBusinessActivity.class);
            intent.putExtra("license", activity.license);
            activity.customStartActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }

    @Override
    public final BaseLibPresenter initPresenter() {
        return new BlankPresenter(this, this, new IBaseModel());
    }
}
