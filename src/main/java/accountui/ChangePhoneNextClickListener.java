package accountui;

import android.view.View;

import com.caltevan.base.account.ChangePhone;
import com.caltevan.base.account.presenter.LoginPresenter;
import com.caltevan.base.databinding.ActivityLibChangePhoneBinding;

/**
 * Click lambdas told apart by index: 0 = ChangePhone's Next: the new number must not belong to another account
 * (isRegister), then its SMS code is asked for.
 */
public final class ChangePhoneNextClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public ChangePhoneNextClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                ChangePhone activity = (ChangePhone) owner;
                ActivityLibChangePhoneBinding binding = (ActivityLibChangePhoneBinding) activity.mDataBinding;
                String phone = binding.changePhoneLibEdit.getText() == null ? "" : binding.changePhoneLibEdit.getText().toString();
                ((LoginPresenter) activity.mPresenter).checkRegistered(phone);
                break;
            }
            default:
                break;
        }
    }
}
