/*
 * Common base for the app's AppCompat screens. onCreate registers the activity with CacheActivity,
 * runs the subclass's create, and then registers a receiver for expiry broadcasts. An expiry
 * broadcast raises a confirm popup that leads back to Main page 10. onDestroy undoes these
 * registrations and stops the repeating delay. The class also offers status-bar tinting chosen by
 * API level, a back-button handler, a Handler-based repeating callback, and helpers that return to
 * Main.
 */
package com.caltevan.ticket.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.widget.popup.EnsurePopup;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.TextUtil;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener{

    protected Context context;

    private onDelayListener delayListener;

    /**
     * In milliseconds. It starts at 3000 and is overwritten by each startDelay call.
     */
    private int delayInterval=1000 * 3;

    /**
     * Created with the activity, so delayRunnable runs on the activity's main thread.
     */
    private Handler handler=new Handler();

    private EnsurePopup ensurePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CacheActivity.addActivity(this);
        context = this;
        create(savedInstanceState);
        // Registered after create, so the subclass's setup has already run before any expiry
        // broadcast is handled.
        registerResultReceiver();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheActivity.removeActivity(this);
        // Clears the listener and the pending post, so delayRunnable stops reposting itself after
        // destruction.
        stopDelay();
        if(resultReceiver!=null){
            unregisterReceiver(resultReceiver);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Hands the application the activity that most recently became visible.
        MyApplication.getInstance().setContext(this);
    }

    protected abstract void create(Bundle savedInstanceState);

    protected void initStatusBar(){
      initStatusBar(R.color.title);
    }

    protected void initStatusBar(int drawableId) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // API 22 and up colors the real status bar. When the content has a root child, that child
        // is set to fit system windows so it is inset below the bar.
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
                // A height of 0 or less falls back to 20 dp via Dip.dip2px.
                if(mStatusBarHeight<=0){
                    mStatusBarHeight= Dip.dip2px(this,20);
                }
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, mStatusBarHeight);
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
                mStatusBarHeight= Dip.dip2px(this,20);
            }
            View mChildView = contentView.getChildAt(0);
            if (mChildView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
                // Skips a child already offset by the bar height, or one that is itself bar
                // height, so repeated calls don't keep adding margin.
                if (lp != null && lp.topMargin < mStatusBarHeight && lp.height != mStatusBarHeight) {
                    ViewCompat.setFitsSystemWindows(mChildView, false);
                    lp.topMargin += mStatusBarHeight;

                    mChildView.setLayoutParams(lp);
                }
            }
            // Re-read after the margin change. On a repeat call, child 0 is the inserted bar,
            // recognized by its height, and it is only recolored.
            mChildView = contentView.getChildAt(0);
            if (mChildView == null || mChildView.getLayoutParams() == null || mChildView.getLayoutParams().height != mStatusBarHeight) {
                mChildView = new View(this);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, mStatusBarHeight);
                mChildView.setBackgroundColor(getResources().getColor(drawableId));
                mChildView.setLayoutParams(lp);
                contentView.addView(mChildView, 0, lp);
            } else {
                mChildView.setBackgroundColor(getResources().getColor(drawableId));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()== R.id.back){
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_in);
            finish();
        }
    }

    public interface onDelayListener{
        void delay();
    }

    /**
     * The interval is in seconds, so 5 gives 5000 ms. The first run comes one interval after this
     * call.
     */
    public void startDelay(onDelayListener listener, int interval){
        delayInterval=interval*1000;
        setDelayListener(listener);
        handler.postDelayed(delayRunnable,delayInterval);
    }

    public void stopDelay(){
        delayListener=null;
        handler.removeCallbacks(delayRunnable);
    }

    public void setDelayListener(onDelayListener listener){
        this.delayListener = listener;
    }


    Runnable delayRunnable= new Runnable() {
        @Override
        public void run() {
            // Reposts itself only while a listener is set. stopDelay nulls the listener and
            // removes the pending post.
            if(delayListener!=null){
                delayListener.delay();
                handler.postDelayed(this,delayInterval);
            }
        }
    };


    /**
     * 跳转界面
     */
    public void backToMain(int page) {
        Intent intent = new Intent(context, Main.class);
        intent.putExtra("page",page);
        // CLEAR_TOP brings an existing Main in the back stack forward and finishes the activities
        // above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        CacheActivity.finishActivity();
    }
    /**
     * Same as backToMain(int), but also passes the bundle under "bundle".
     */
    public void backToMain(int page,Bundle bundle) {
        Intent intent = new Intent(context, Main.class);
        intent.putExtra("page",page);
        intent.putExtra("bundle",bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        CacheActivity.finishActivity();
    }


    private void registerResultReceiver() {
        resultReceiver = new ResultReceiver();
        IntentFilter filter = new IntentFilter(ResultReceiver.RECEIVER_ACTION);
        registerReceiver(resultReceiver, filter);
    }

    private ResultReceiver resultReceiver;
    public class ResultReceiver extends BroadcastReceiver {
        /**
         * A broadcast with this action reaches every BaseActivity that is still registered. Its
         * "code" extra is judged by TextUtil.isExpire.
         */
        public static final String RECEIVER_ACTION = "com.caltevan.ticket.ui.BaseActivity.ResultReceiver";
        @Override
        public void onReceive(Context context, Intent intent) {
            String code=intent.getStringExtra("code");

            if(TextUtil.isExpire(code)){
                showExpirePopup();
            }
        }

    }

    /**
     * The popup is built once, with the message "该班次已过期" and a confirm button that dismisses it
     * and calls backToMain(10). A later broadcast hides the popup if it is showing and shows it if
     * it is hidden.
     */
    private void showExpirePopup(){
        View view=getLayoutInflater().inflate(R.layout.popup_delete,null);


        if(ensurePopup==null) {
            ensurePopup = new EnsurePopup(this, view, "该班次已过期",
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ensurePopup.dismiss();
                    backToMain(10);
                }
            });
            ensurePopup.setButtonText(context.getResources().getString(R.string.ensure));
        }

        if(ensurePopup.isShowing()){
            ensurePopup.dismiss();
        }else{
            ensurePopup.showAtLocation(view, Gravity.CENTER,0,0);
        }

    }

}
