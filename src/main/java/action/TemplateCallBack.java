/*
 * Answers the two choices of the PerfectSelfPopup shown on SetPassword. Cancelling ends the login
 * at once. Ensuring loads the passenger list behind a loading indicator and hands the first
 * passenger marked as self to the activity. The login ends instead when the request fails, returns
 * no body or finds no such passenger.
 */
package action;

import com.caltevan.base.account.SetPassword;
import com.caltevan.base.account.widget.PerfectSelfPopup;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.HashMap;
import java.util.List;

import paramutil.ParamMapUtil;

/**
 * SetPassword's PerfectSelfPopup after a registration: "去完善" loads the passengers and opens the user's own one for
 * completing; "暂不完善" (or no own passenger) ends the login.
 */
public final class TemplateCallBack implements PerfectSelfPopup.OnPerfectListener {

    private final SetPassword activity;

    public TemplateCallBack(SetPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.notifyLoginResult();
    }

    @Override
    public void onEnsure() {
        HashMap<String, String> map = new HashMap<>(2);
        ParamMapUtil.putUserAndValue(map, "userNo", "needCheck", "false");
        activity.mPresenter.mView.loading();
        activity.mPresenter.mModel.getPassengerList(map, new SingleCallBack<BaseResult<List<Passenger>>>() {
            @Override
            public void onResult(BaseResult<List<Passenger>> result) {
                activity.stopLoading();
                if (result.isSuccess() && result.getBody() != null) {
                    for (Passenger passenger : result.getBody()) {
                        // The loop returns at the first match, so if two passengers are marked
                        // self, only the earlier one is opened.
                        if (passenger.getIsSelf() == YesNo.TRUE) {
                            activity.notifyPassenger(passenger);
                            return;
                        }
                    }
                }
                // This line is reached on a failed result, a null body or a list with no self
                // passenger.
                activity.notifyLoginResult();
            }

            @Override
            public void onError(Throwable e) {
                // On error, netError reports the failure and the login is still completed
                // afterwards.
                activity.netError(e);
                activity.notifyLoginResult();
            }
        }, text -> { });
    }
}
