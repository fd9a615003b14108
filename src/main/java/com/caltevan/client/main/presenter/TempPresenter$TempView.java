/*
 * View contract with one callback, notifyHomeConfig, that its presenter calls.
 */
package com.caltevan.client.main.presenter;

import com.caltevan.base.mvp.IBaseView;

public interface TempPresenter$TempView extends IBaseView {

        void notifyHomeConfig();//通知首页
    }
