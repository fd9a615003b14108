/*
 * With index 4, runs AddEmergencyContact's submit step: it reads the phone and name from the
 * page's data binding, checks them, builds a request map and sends it through the page's presenter
 * model. The loading indicator is shown before the call. When a result arrives, loading stops, and
 * on success the view is told the contact was added; errors go to netError. Other indexes do
 * nothing.
 */
package subscribers;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.EmergencyContact;
import com.caltevan.base.databinding.ActivityLibAddEmergencyBinding;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.passenger.AddEmergencyContact;
import com.caltevan.base.passenger.presenter.AddEmergencyPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 4 = AddEmergencyContact's ensure: a valid phone and a name are sent with the
 * share switch and time (addEmergencyContact); on success the page ends with its result.
 */
public final class ClickSubscriber implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ClickSubscriber(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 4:
                submit((AddEmergencyContact) owner);
                break;
            default:
                break;
        }
    }

    /**
     * Validation stops at the first failure, with a toast. A phone that isMobileNum rejects is
     * reported before an empty name, so only one message shows per tap.
     */
    private static void submit(AddEmergencyContact activity) {
        ActivityLibAddEmergencyBinding binding = (ActivityLibAddEmergencyBinding) activity.mDataBinding;
        String phone = binding.libAddEmergencyPhone.getEditString();
        String name = binding.libAddEmergencyName.getEditString();
        if (!TextUtil.isMobileNum(phone)) {
            activity.toast("请输入正确的手机号码");
            return;
        }
        if (TextUtil.isEmptyString(name)) {
            activity.toast("请输入联系人姓名");
            return;
        }
        boolean share = binding.libAddEmergencyShare.isSelected();
        AddEmergencyPresenter presenter = (AddEmergencyPresenter) activity.mPresenter;
        // The capacity of 5 matches the five keys put below. A null user token is sent as an empty
        // string.
        HashMap<String, String> map = new HashMap<>(5);
        String token = BaseApplication.getInstance().getUserToken();
        map.put("userToken", token == null ? "" : token);
        map.put("phone", phone);
        map.put("name", name);
        map.put("shareState", share ? YesNo.TRUE.getValue() : YesNo.FALSE.getValue());
        // shareTime carries the page's timeText only while sharing is selected; otherwise it is
        // sent empty.
        map.put("shareTime", share ? activity.timeText : "");
        presenter.mView.loading();
        presenter.mModel.addEmergency(map, new SingleCallBack<BaseResult<EmergencyContact>>() {
            @Override
            public void onResult(BaseResult<EmergencyContact> result) {
                // stopLoading runs for every result, but notifyAddSucceed runs only when
                // isSuccess. A failed result just ends the loading.
                presenter.mView.stopLoading();
                if (result.isSuccess()) {
                    presenter.mView.notifyAddSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.mView.netError(e);
            }
        });
    }
}
