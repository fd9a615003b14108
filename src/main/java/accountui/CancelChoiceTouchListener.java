/*
 * Flips the tapped row's choice flag, redraws the list, then recomputes whether every row is
 * chosen and sets Next's background and clickability from that single result.
 */
package accountui;

import android.annotation.SuppressLint;
import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.account.CancelChoice;
import com.caltevan.base.account.adapter.CancelChoiceAdapter;
import com.caltevan.base.databinding.ActivityLibCancelAccountChoiceBinding;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tapped row of CancelChoice is checked or unchecked; Next works only when every row is checked.
 */
public final class CancelChoiceTouchListener extends OnItemClickListener {

    private final CancelChoice activity;
    private final CancelChoiceAdapter adapter;

    public CancelChoiceTouchListener(CancelChoice activity, CancelChoiceAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        TabBean item = adapter.getItem(position);
        // A position with no item is ignored, so nothing is toggled.
        if (item == null) {
            return;
        }
        item.setChoice(!item.isChoice());
        // The whole list is redrawn, which is why the lint warning is suppressed.
        adapter.notifyDataSetChanged();
        // Starts true and ANDs each row, e.g. [true, false, true] gives false; with no rows it
        // stays true and Next is enabled.
        boolean all = true;
        for (TabBean bean : adapter.getData()) {
            all &= bean.isChoice();
        }
        ActivityLibCancelAccountChoiceBinding binding = (ActivityLibCancelAccountChoiceBinding) activity.mDataBinding;
        binding.cancelChoiceNext.setBackgroundResource(all ? R.drawable.shape_blue_gradient_4 : R.drawable.shape_blue_press_4);
        // Unclickable while any row is unchecked, so Next can't be used until all rows are chosen.
        binding.cancelChoiceNext.setClickable(all);
    }
}
