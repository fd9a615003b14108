/*
 * Hands the tapped item's position from the bottom navigation's adapter to
 * MainBottomNavigation.updateSelect; the adapter and clicked view are not read.
 */
package w2;

import android.view.View;
import com.caltevan.app.main.widget.MainBottomNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 底部导航点击
 */
public final class MainBottomTouchListener extends OnItemClickListener {

    private final MainBottomNavigation owner;

    public MainBottomTouchListener(MainBottomNavigation owner) {
        this.owner = owner;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        owner.updateSelect(position);
    }
}
