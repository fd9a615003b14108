/*
 * Screen where a logged-in user changes the password: it checks the three inputs locally, sends
 * the old and new password with the stored user token to NetTicket.modifyPassword, and on success
 * stores the new password in the application's user info, sets result code 1 and closes. The
 * submit view reaches onClick because create registers the activity itself as its click listener,
 * while the title's back view is wired to finish directly. Leaving by the back key hides the
 * keyboard and also returns result code 1.
 */
package com.caltevan.ticket.ui.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.UserInfoResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.InputText;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/*
    修改密码
 */
public class UpdatePassword extends BaseActivity {

    @BindView(R.id.update_password_title)
    Title title;
    @BindView(R.id.input_old_password)
    InputText inputOldPassword;
    @BindView(R.id.input_new_password)
    InputText inputNewPassword;
    @BindView(R.id.input_new_password_repeat)
    InputText inputNewPasswordRepeat;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.update_password);
        // The layout must be set before binding, because binding looks up the four annotated views
        // inside it.
        ButterKnife.bind(this);
        initStatusBar();
        this.findViewById(R.id.click_update_password).setOnClickListener(this);
        RxViewUtils.clicks(title.getBackView(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishPage(aVoid);
            }

            private void finishPage(Void aVoid) {
                finish();
            }
        });
        inputOldPassword.setRemoveChinese(true);
        inputNewPasswordRepeat.setRemoveChinese(true);
        inputNewPassword.setRemoveChinese(true);
    }

    @Override
    public void onClick(View v) {
        // A view with id back only hides the keyboard and sets result code 1; this branch does not
        // close the screen.
        if (v.getId() == R.id.back) {
            SoftInput.hideSoftInput(this, inputOldPassword);
            UpdatePassword.this.setResult(1);
        } else if (v.getId() == R.id.click_update_password) {
            registerResultReceiver();
        }
    }

    /*
        校验输入并提交修改
     */
    private void registerResultReceiver() {
        String oldPassword = inputOldPassword.getText();
        String newPassword = inputNewPassword.getText();
        String newPasswordRepeat = inputNewPasswordRepeat.getText();
        // Checks run in order and stop at the first failure, each showing one toast: old password
        // present and 6 to 16 characters, new password present, 6 to 16 characters and accepted by
        // TextUtil.isPassword, then an exact match with the repeat field; e.g. a 5-character old
        // password stops here, 16 characters passes, 17 does not.
        if (TextUtil.isEmptyString(oldPassword)) {
            Toast.showShortToast(this, R.string.toast_old_password_is_null);
        } else if (oldPassword.length() < 6 || oldPassword.length() > 16) {
            Toast.showShortToast(this, R.string.toast_new_password_is_short);
        } else if (TextUtil.isEmptyString(newPassword)) {
            Toast.showShortToast(this, R.string.toast_new_password_is_null);
        } else if (newPassword.length() < 6 || newPassword.length() > 16 || !TextUtil.isPassword(newPassword)) {
            Toast.showShortToast(this, R.string.toast_new_password_is_short);
        } else if (!newPassword.equals(newPasswordRepeat)) {
            Toast.showShortToast(this, R.string.toast_old_equals_new);
        } else {
            modifyPassword(oldPassword, newPassword);
        }
    }

    /*
        请求接口
     */
    private void modifyPassword(String oldPassword, final String newPassword) {
        Map<String, String> map = new HashMap<>();
        // A stored user info is required, since getUserToken is called on it before any request is
        // sent; passwd and newPasswd carry the old and new password.
        map.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        map.put("passwd", oldPassword);
        map.put("newPasswd", newPassword);

        NetTicket.modifyPassword(map, new SingleCallBack() {
            @Override
            public void onResult(Object o) {
                handleResult((BaseTrainResult) o);
            }

            private void handleResult(BaseTrainResult result) {
                // Only a successful result is acted on; writing the new password into the stored
                // user info lets later reads of that record see it, and result code 1 goes back to
                // the caller.
                if (result.isSucceed()) {
                    UserInfoResult logInfo = MyApplication.getInstance().getUserInfo();
                    logInfo.setPassword(newPassword);
                    MyApplication.getInstance().setUserInfo(logInfo);
                    Toast.showShortToast(context, "密码修改成功！");
                    SoftInput.hideSoftInput(context, inputOldPassword);
                    setResult(1);
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key hides the keyboard, sets result code 1 and finishes, and the event is still
        // passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoftInput.hideSoftInput(this, inputOldPassword);
            setResult(1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
