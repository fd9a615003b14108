/*
 * Callbacks a presenter can drive on its screen: showing network errors and toasts, controlling
 * the loading indicator and opening an advertisement.
 */
package com.caltevan.base.mvp;

import com.caltevan.base.data.dao.AdvertisementResultG;

public interface IBaseView {

    void netError(Throwable exception);

    void toast(String msg);

    void loading();

    void loadingNoCancel();

    void stopLoading();

    void pushToAdvertisement(AdvertisementResultG advertisement);
}
