/*
 * Runs the confirmed delete of the emergency contact shown by EditEmergencyContact. Index 0 builds
 * a request from the user token and the contact's phone, shows loading, and calls deleteEmergency.
 * A successful answer stops loading and tells the view the delete succeeded, while an error is
 * passed to netError.
 */
package listeners;

import android.view.View;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.passenger.EditEmergencyContact;
import com.caltevan.base.passenger.presenter.EditEmergencyPresenter;

import java.util.HashMap;

/**
 * Click lambdas told apart by index: 0 = the confirmed delete of EditEmergencyContact's contact
 * (deleteEmergencyContact, the contact known by its phone); on success the page ends with its result.
 */
public final class DeleteEmergencyListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public DeleteEmergencyListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                EditEmergencyContact activity = (EditEmergencyContact) owner;
                EditEmergencyPresenter presenter = (EditEmergencyPresenter) activity.mPresenter;
                HashMap<String, String> map = new HashMap<>(2);
                // A missing token or contact phone is sent as an empty string rather than null, so
                // the map never holds null values.
                String token = BaseApplication.getInstance().getUserToken();
                map.put("userToken", token == null ? "" : token);
                map.put("phone", activity.emergencyContact == null || activity.emergencyContact.getPhone() == null ? "" : activity.emergencyContact.getPhone());
                // Loading starts before the request, and onResult stops it whatever the result
                // says.
                presenter.mView.loading();
                presenter.mModel.deleteEmergency(map, new SingleCallBack<BaseResult<Object>>() {
                    @Override
                    public void onResult(BaseResult<Object> result) {
                        presenter.mView.stopLoading();
                        // A failed result only ends the loading, with no further call.
                        if (result.isSuccess()) {
                            presenter.mView.notifyDeleteSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        presenter.mView.netError(e);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
