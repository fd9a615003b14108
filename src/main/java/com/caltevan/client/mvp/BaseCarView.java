/*
 * View contract adding a one-button message popup and non-cancellable loading to IBaseView.
 */
package com.caltevan.client.mvp;

import com.caltevan.base.mvp.IBaseView;

public interface BaseCarView extends IBaseView {
    void showPopup(String message);

    @Override
    void loadingNoCancel();
}
