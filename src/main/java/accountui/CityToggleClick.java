package accountui;

import android.view.View;

import com.caltevan.base.account.LoginActivity;
import com.caltevan.base.account.presenter.LoginPresenter;
import com.caltevan.base.databinding.ActivityLibLoginBinding;

/**
 * Click lambdas told apart by index: 0 = LoginActivity's Next: with the agreements accepted, the server is asked
 * whether the phone is registered (then password login, else code registration).
 */
public final class CityToggleClick implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public CityToggleClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                LoginActivity activity = (LoginActivity) owner;
                ActivityLibLoginBinding binding = (ActivityLibLoginBinding) activity.mDataBinding;
                if (!binding.loginLibSecret.isCheck()) {
                    activity.toast("请先阅读并同意隐私政策和软件服务协议");
                    return;
                }
                String phone = binding.loginLibPhoneEdit.getText() == null ? "" : binding.loginLibPhoneEdit.getText().toString();
                ((LoginPresenter) activity.mPresenter).checkRegistered(phone);
                break;
            }
            default:
                break;
        }
    }
}
