package listener;

import android.view.View;

import com.caltevan.lib.util.ToastUtil;

/**
 * The card type label of AddAdultAdapter's row: tells which certificate to enter.
 */
public final class TipClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ToastUtil.showShortToast(v.getContext(), "请填写乘车时所持证件的类型与号码");
    }
}
