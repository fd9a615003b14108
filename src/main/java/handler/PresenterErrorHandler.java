package handler;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PresenterErrorHandler implements com.caltevan.base.http.StringCallBack {
    private final int index;
    private final Object owner;

    public PresenterErrorHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public PresenterErrorHandler(Object owner) {
        this(-1, owner);
    }

    @Override
    public void callBack(String text) {
        if (owner instanceof com.caltevan.client.car.intercity.presenter.CreateQuickPresenter) {
            com.caltevan.client.car.intercity.presenter.CreateQuickPresenter o = (com.caltevan.client.car.intercity.presenter.CreateQuickPresenter) owner;
            // 乘车人信息变动的提示
            o.mView.toast(text);
            return;
        }
    }
}
