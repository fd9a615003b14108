package com.caltevan.client.car.hire.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickRefundRuleResult;

import java.util.ArrayList;
import java.util.List;

import protocol.ProtocolInfo;

/**
 * 线路退改规则（queryLineRefundRule）：规则放进协议的退款规则组，打开协议页（noticeCode 为协议编号）。
 */
public final class RefundRuleCallback implements SingleCallBack<BaseResult<List<QuickRefundRuleResult>>> {

    private final CreateHirePresenter presenter;
    private final String noticeCode;

    public RefundRuleCallback(CreateHirePresenter presenter, String noticeCode) {
        this.presenter = presenter;
        this.noticeCode = noticeCode;
    }

    @Override
    public void onResult(BaseResult<List<QuickRefundRuleResult>> result) {
        presenter.mView.stopLoading();
        if (!result.isSuccess()) {
            return;
        }
        List<Object> items = new ArrayList<>();
        if (result.getBody() != null) {
            for (QuickRefundRuleResult rule : result.getBody()) {
                ProtocolInfo.RefundItem item = new ProtocolInfo.RefundItem();
                item.setCondition(rule.getCondition());
                item.setDescription(rule.getDescription());
                item.setRate(rule.getRate());
                items.add(item);
            }
        }
        ProtocolInfo.RefundGroup group = new ProtocolInfo.RefundGroup();
        group.initTitle();
        group.initStyle();
        group.setItems(items);
        List<Object> groups = new ArrayList<>();
        groups.add(group);
        ProtocolInfo info = new ProtocolInfo();
        info.setGroups(groups);
        presenter.mView.notifyToProtocol(info, noticeCode);
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.netError(e);
    }
}
