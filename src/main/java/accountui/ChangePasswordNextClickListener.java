/*
 * Only index 0 acts, calling submit. Submit checks the three fields in order and shows a toast and
 * returns at the first failure. Only after all checks pass does it hide the keyboard, send the
 * token with the old and new passwords to pwdModify, and on success show a toast and tell the view
 * the change is done.
 */
package accountui;

import android.view.View;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.account.ChangePassword;
import com.caltevan.base.account.presenter.ChangePasswordPresenter;
import com.caltevan.base.databinding.ActivityLibChangePasswordBinding;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;

/**
 * Click lambdas told apart by index: 0 = ChangePassword's submit: old password, new password (6 to 20 characters)
 * typed twice alike, then pwdModify; on success the page ends with its result.
 */
public final class ChangePasswordNextClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public ChangePasswordNextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                submit((ChangePassword) owner);
                break;
            default:
                break;
        }
    }

    /**
     * Static, so everything comes from the activity passed in: the binding's three inputs and its
     * presenter.
     */
    private static void submit(ChangePassword activity) {
        ActivityLibChangePasswordBinding binding = (ActivityLibChangePasswordBinding) activity.mDataBinding;
        String oldPassword = binding.loginLibChangeOldPwd.getEditString();
        String newPassword = binding.loginLibChangeNewPwd.getEditString();
        String again = binding.loginLibChangeNewPwdAgain.getEditString();
        if (TextUtil.isEmptyString(oldPassword)) {
            activity.toast("请输入原密码");
            return;
        }
        // Empty input is rejected before the length is read; lengths 6 to 20 pass, while 5 or 21
        // characters get the same toast.
        if (TextUtil.isEmptyString(newPassword) || newPassword.length() < 6 || newPassword.length() > 20) {
            activity.toast("请输入6-20位新密码");
            return;
        }
        // Compared from the new password, which is non-empty here, so a null repeat simply counts
        // as a mismatch.
        if (!newPassword.equals(again)) {
            activity.toast("两次输入的新密码不一致");
            return;
        }
        // The keyboard is hidden only once the input is valid, so it stays open while the user
        // fixes an error.
        activity.hideAllSoftInputs();
        ChangePasswordPresenter presenter = (ChangePasswordPresenter) activity.mPresenter;
        HashMap<String, String> map = new HashMap<>(3);
        String token = BaseApplication.getInstance().getUserToken();
        // A null token is sent as "".
        map.put("userToken", token == null ? "" : token);
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        presenter.mView.loading();
        presenter.mModel.pwdModify(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                presenter.mView.stopLoading();
                // A failed reply only stops loading; no message is shown from here.
                if (result.isSuccess()) {
                    presenter.mView.toast("修改密码成功");
                    presenter.mView.notifyChangeSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                presenter.mView.netError(e);
            }
        });
    }
}
