/*
 * Hands a server message string to a screen: the index given at construction picks the case, and
 * case 1 shows the text as a toast through the view of a NetCityShiftPresenter owner.
 */
package s3;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ErrorCallback implements com.caltevan.base.http.StringCallBack {
    private final int index;
    private final Object owner;

    public ErrorCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // Same as the other constructor with the arguments in the other order; both fill the same two
    // fields.
    public ErrorCallback(Object owner, int index) {
        this(index, owner);
    }

    @Override
    public void callBack(String text) {
        // Any index but 1 drops the text without effect.
        switch (index) {
            case 1: {
                com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter o = (com.caltevan.client.car.netcity.presenter.NetCityShiftPresenter) owner;
                // 常用乘车人信息有变化（证件过期、信息不全等）：把服务端的说明告诉用户
                o.mView.toast(text);
                break;
            }
            default:
                break;
        }
    }
}
