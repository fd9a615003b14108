/*
 * Item click listener for PermissionActivity's permission list that opens the system detail page
 * for this app, with the page's URI built from the owner's package name.
 */
package p2;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import com.caltevan.app.main.PermissionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 系统权限列表点击：打开本应用的系统设置
 */
public final class PermissionTouchListener extends OnItemClickListener {

    private final PermissionActivity owner;

    public PermissionTouchListener(PermissionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 各项权限均在系统的应用详情页中设置
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", owner.getPackageName(), null));
        // Neither the position nor the item is read, so every row opens the same page; the owner
        // starts it through its own customStartActivity.
        owner.customStartActivity(intent);
    }
}
