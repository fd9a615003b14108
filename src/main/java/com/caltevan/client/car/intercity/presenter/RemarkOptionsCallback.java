/*
 * Rebuilds the presenter's list of quick remark tabs from the server reply and tells the view to
 * redraw it. Each option becomes a tab made from its name and code.
 */
package com.caltevan.client.car.intercity.presenter;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.QuickRemarkResult;
import com.caltevan.lib.bean.TabBean;

import java.util.List;

/**
 * 订单备注的快捷选项：每个选项一个标签。
 */
public class RemarkOptionsCallback implements SingleCallBack<BaseResult<List<QuickRemarkResult>>> {

    private final IntercityNotesPresenter presenter;

    public RemarkOptionsCallback(IntercityNotesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BaseResult<List<QuickRemarkResult>> result) {
        presenter.mView.stopLoading();
        // A failed reply returns before the list is cleared, so the tabs already shown stay as
        // they were.
        if (!result.isSuccess()) {
            return;
        }
        // A successful reply with a null body still clears the list, which leaves the view with no
        // tabs.
        presenter.getNotesList().clear();
        if (result.getBody() != null) {
            for (QuickRemarkResult item : result.getBody()) {
                presenter.getNotesList().add(new TabBean(item.getName(), item.getCode()));
            }
        }
        presenter.mView.notifyNotesData();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.stopLoading();
        presenter.mView.netError(e);
    }
}
