/*
 * Base for FragmentActivity screens, with the same status-bar tinting and return-to-Main helper as
 * BaseActivity. It does not register itself in CacheActivity and has no delay timer or expiry
 * receiver. onStart hands the application this activity each time it becomes visible.
 */
package com.caltevan.ticket.ui;

import android.content.Intent;
import android.os.Build;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.Dip;

public class BaseFragmentActivity extends FragmentActivity{




    /**
     * Tints the bar with the app's title color.
     */
    protected void initStatusBar(){
        initStatusBar(R.color.title);
    }

    protected void initStatusBar(int drawableId) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // API 22 and up sets the window's status bar color. The root content child is set to fit
        // system windows so it sits below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            window.setStatusBarColor(getResources().getColor(drawableId));
            View childView = contentView.getChildAt(0);
            if (childView != null) {
                ViewCompat.setFitsSystemWindows(childView, true);
            } else {
                View mChildView = new View(this);
                int mStatusBarHeight = MyApplication.getInstance().getStatusBarHeight(this);
                // A height of 0 or less falls back to 20 dp.
                if(mStatusBarHeight<=0){
                    mStatusBarHeight=Dip.dip2px(this,20);
                }
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStatusBarHeight);
                mChildView.setBackgroundColor(getResources().getColor(drawableId));
                mChildView.setLayoutParams(lp);
                ViewCompat.setFitsSystemWindows(mChildView, true);
            }
        } else if (sdk >= Build.VERSION_CODES.KITKAT && sdk < Build.VERSION_CODES.LOLLIPOP_MR1) {
            Window window = getWindow();
            ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int mStatusBarHeight = MyApplication.getInstance().getStatusBarHeight(this);
            if(mStatusBarHeight<=0){
                mStatusBarHeight=Dip.dip2px(this,20);
            }
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
                // The margin is added only if it is below the bar height and the child is not
                // itself bar height. For example, with a 48 px bar and margin 10, 10 < 48, so the
                // margin becomes 58.
                if (lp != null && lp.topMargin < mStatusBarHeight && lp.height != mStatusBarHeight) {
                    ViewCompat.setFitsSystemWindows(mChildView, false);
                    lp.topMargin += mStatusBarHeight;

                    mChildView.setLayoutParams(lp);
                }
            }
            mChildView = contentView.getChildAt(0);
            // A bar-height child 0 is taken as the bar inserted by an earlier call and is only
            // recolored.
            if (mChildView == null || mChildView.getLayoutParams() == null || mChildView.getLayoutParams().height != mStatusBarHeight) {
                mChildView = new View(this);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStatusBarHeight);
                mChildView.setBackgroundColor(getResources().getColor(drawableId));
                mChildView.setLayoutParams(lp);
                contentView.addView(mChildView, 0, lp);
            } else {
                mChildView.setBackgroundColor(getResources().getColor(drawableId));
            }
        }
    }

    /**
     * 跳转界面
     */
    public void backToMain(int page) {
        Intent intent = new Intent(this, Main.class);
        intent.putExtra("page",page);
        // Brings an existing Main forward with the requested page and clears the activities above
        // it, then calls CacheActivity.finishActivity().
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        MyApplication.getInstance().setContext(this);
    }
}
