/*
 * Turns an AddPassengerActivity click with index 1 into an add or update request. submit checks
 * the adult form field by field and stops at the first failure with a toast. It then builds the
 * request map, shows loading, and calls addPassenger when there is no contact being edited or
 * updatePassenger when there is one. The callback stops loading, stores the first returned draft
 * on the presenter and picks between showToast and addSucceed by how many drafts came back.
 */
package handlers;

import android.view.View;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.PassengerDraft;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.base.passenger.presenter.AddPassengerPresenter;
import com.caltevan.base.passenger.widget.AddAdult;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click lambdas told apart by index: 1 = AddPassengerActivity's submit: the form is checked (name, phone, card
 * numbers), then the passenger is added (addRider) or, in edit mode, updated (updateRider). Several passengers
 * in the answer mean the server merged the new one with the user's own record: the merge notice is shown first.
 */
public final class PerfectCancelListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public PerfectCancelListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                // For index 1, owner must be an AddPassengerActivity, or the cast throws.
                submit((AddPassengerActivity) owner);
                break;
            default:
                break;
        }
    }

    private static void submit(AddPassengerActivity activity) {
        AddAdult adult = activity.getAdultView();
        // Without an adult form nothing is sent and no message is shown.
        if (adult == null) {
            return;
        }
        String name = adult.getName();
        String phone = adult.getPhone();
        if (TextUtil.isEmptyString(name)) {
            activity.toast("请输入乘车人姓名");
            return;
        }
        if (!TextUtil.isName(name)) {
            activity.toast("请输入正确的乘车人姓名");
            return;
        }
        // The phone is optional: an empty one passes, and only a non-empty phone must be a mobile
        // number.
        if (!TextUtil.isEmptyString(phone) && !TextUtil.isMobileNum(phone)) {
            activity.toast("请输入正确的手机号码");
            return;
        }
        List<Map<String, String>> certificates = new ArrayList<>();
        // The first card that fails aborts the whole submit, so no request is sent with some cards
        // dropped. An empty card list sends an empty certificates list.
        for (Passenger.PassengerCertificate card : adult.getCardList()) {
            if (TextUtil.isEmptyString(card.getCardNo())) {
                activity.toast("请输入" + card.getCertificateType().getDisplayName() + "号码");
                return;
            }
            // An ID card number must also be 18 characters long.
            if (!TextUtil.isCardNumber(card.getCardNo())
                    || card.getCertificateType() == CardType.ID_CARD && card.getCardNo().length() != 18) {
                activity.toast("请输入正确的" + card.getCertificateType().getDisplayName() + "号码");
                return;
            }
            // Each certificate becomes a two-key entry of the card type's code and the card
            // number.
            Map<String, String> item = new HashMap<>(2);
            item.put("cardType", card.getCertificateType().getCode());
            item.put("cardNo", card.getCardNo());
            certificates.add(item);
        }
        AddPassengerPresenter presenter = (AddPassengerPresenter) activity.mPresenter;
        Map<String, Object> map = new HashMap<>(8);
        String token = BaseApplication.getInstance().getUserToken();
        // A missing token or phone is sent as an empty string rather than left out.
        map.put("userNo", token == null ? "" : token);
        map.put("name", name);
        map.put("phone", phone == null ? "" : phone);
        map.put("passengerType", activity.getRiderType().getCode());
        map.put("certificates", certificates);
        Passenger contact = activity.getContactInfo();
        // The same contact that adds riderNo here also picks updatePassenger over addPassenger
        // below, so riderNo travels only with updates.
        if (contact != null) {
            map.put("riderNo", contact.getRiderNo() == null ? "" : contact.getRiderNo());
        }
        // updateSelfToken is sent only when it is non-empty.
        if (!TextUtil.isEmptyString(activity.getUpdateSelfToken())) {
            map.put("updateSelfToken", activity.getUpdateSelfToken());
        }
        SingleCallBack<BaseResult<List<PassengerDraft>>> back = new SingleCallBack<BaseResult<List<PassengerDraft>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerDraft>> result) {
                presenter.mView.stopLoading();
                // A failed result only stops the loading indicator, and draft keeps its earlier
                // value.
                if (!result.isSuccess()) {
                    return;
                }
                List<PassengerDraft> drafts = result.getBody();
                // Two drafts set draft to the first and call showToast, one draft calls
                // addSucceed, and a null or empty body sets draft to null and also calls
                // addSucceed.
                presenter.draft = drafts == null || drafts.isEmpty() ? null : drafts.get(0);
                if (drafts != null && drafts.size() > 1) {
                    presenter.mView.showToast();
                } else {
                    presenter.mView.addSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.mView.netError(e);
            }
        };
        // Loading starts before the request, and onResult's stopLoading ends it.
        presenter.mView.loading();
        if (contact == null) {
            presenter.mModel.addPassenger(map, back);
        } else {
            presenter.mModel.updatePassenger(map, back);
        }
    }
}
