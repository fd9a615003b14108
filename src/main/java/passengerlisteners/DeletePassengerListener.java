/*
 * Deletes one passenger once the user confirms. Only index 0 acts: it reads the passenger at
 * position from the presenter's list, sends the user token and the rider number to
 * deletePassenger, and removes the row on success.
 */
package passengerlisteners;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.base.passenger.presenter.PassengerPresenter;
import com.caltevan.lib.popup.TextPopup;

import java.util.HashMap;

/**
 * Confirm lambdas of PassengerActivity told apart by index: 0 = the passenger at position is deleted (deleteRider)
 * and its row removed.
 */
public final class DeletePassengerListener implements TextPopup.OnButtonListener {

    private final PassengerActivity activity;
    private final int position;
    private final int index;

    public DeletePassengerListener(PassengerActivity activity, int position, int index) {
        this.activity = activity;
        this.position = position;
        this.index = index;
    }

    @Override
    public void onButton() {
        if (index != 0) {
            return;
        }
        PassengerPresenter presenter = (PassengerPresenter) activity.mPresenter;
        // A position outside the list, such as 3 in a list of 3, ends the tap without sending a
        // request.
        if (position < 0 || position >= presenter.passengers.size()) {
            return;
        }
        Passenger passenger = (Passenger) presenter.passengers.get(position);
        HashMap<String, String> map = new HashMap<>(2);
        String token = BaseApplication.getInstance().getUserToken();
        map.put("userNo", token == null ? "" : token);
        // A null rider number is sent as an empty string, so the map holds no null values.
        map.put("riderNo", passenger.getRiderNo() == null ? "" : passenger.getRiderNo());
        presenter.mView.loading();
        presenter.mModel.deletePassenger(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                presenter.mView.stopLoading();
                if (result.isSuccess()) {
                    // The passenger is looked up again instead of reusing position, because the
                    // list may change while the request is out. A result of -1 skips the removal,
                    // so another row is never removed.
                    int at = presenter.passengers.indexOf(passenger);
                    if (at >= 0) {
                        presenter.passengers.remove(at);
                        presenter.mView.notifyDeletePassenger(at);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.mView.netError(e);
            }
        });
    }
}
