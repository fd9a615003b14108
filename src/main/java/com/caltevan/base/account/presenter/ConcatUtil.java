package com.caltevan.base.account.presenter;

import com.caltevan.base.data.bean.OnHomeConfigListener;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.YesNo;

/**
 * The cached home config of the login page: when its one-click login switch is on, the fast login is offered.
 */
public final class ConcatUtil implements OnHomeConfigListener {

    private final LoginPresenter presenter;

    public ConcatUtil(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfig(HomeConfigResultG config) {
        if (YesNo.TRUE.getValue().equals(config.getUmengVerifySwitch())) {
            presenter.mView.notifyVerifyLogin();
        }
    }
}
