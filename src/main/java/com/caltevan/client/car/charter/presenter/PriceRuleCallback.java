/*
 * Stores fetched price rules in a list the page reads, then opens the rules popup. Each
 * constructor picks the target list and view from its own presenter. onResult clears that list,
 * fills it with the answer, and only then runs the popup, so the popup always reads the new rules.
 */
package com.caltevan.client.car.charter.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterPriceRule;

import java.util.List;

/**
 * 费用规则（contents）：规则存进页面读的列表后弹出规则框。下单页读 selectedPassengers，订单详情读 items。
 */
public final class PriceRuleCallback implements SingleCallBack<BaseResult<List<CharterPriceRule>>> {

    private final IBaseView view;
    /**
     * A raw List, so it can hold either presenter's list; the unchecked addAll places
     * CharterPriceRule items into it.
     */
    private final List rules;
    private final Runnable showPopup;

    public PriceRuleCallback(CharterDayCreatePresenter presenter) {
        this.view = presenter.mView;
        this.rules = presenter.selectedPassengers;
        // The view method is bound now, so the popup opens on the view present when this callback
        // was built.
        this.showPopup = presenter.mView::showPriceProtocolPopup;
    }

    public PriceRuleCallback(CharterOrderDetailPresenter presenter) {
        this.view = presenter.mView;
        this.rules = presenter.items;
        this.showPopup = presenter.mView::showPriceProtocolPopup;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(BaseResult<List<CharterPriceRule>> result) {
        view.stopLoading();
        // A failure or null body keeps the old rules and shows no popup.
        if (result.isSuccess() && result.getBody() != null) {
            // Clearing first makes the list hold only this answer's rules.
            rules.clear();
            rules.addAll(result.getBody());
            showPopup.run();
        }
    }

    @Override
    public void onError(Throwable e) {
        view.netError(e);
    }
}
