/*
 * Loading dialog that plays a frame animation and cannot be closed by touching outside or pressing
 * back. It shows or hides only when its context matches the application's current context.
 */
package com.caltevan.ticket.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.MyApplication;

public class LoadingDialog extends Dialog {
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        // Dim amount 0 leaves the screen behind the dialog undimmed.
        getWindow().setDimAmount(0);
        this.context=context;
        setCanceledOnTouchOutside(false); //不允许点击其他区域关闭加载框
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.loading_dialog,null);
        ImageView imageView=(ImageView)view.findViewById(R.id.loading_dialog_progress);
        imageView.setBackgroundResource(R.drawable.loading_dialog);
        final AnimationDrawable animationDrawable=(AnimationDrawable)imageView.getBackground();
        // Starting the animation is posted to the image view's queue instead of running inline
        // during construction.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });

        setContentView(view);
    }

    public void showLoading(){
        // Compared by hash code against MyApplication's context; any other context makes this a
        // no-op. Dismissing before show restarts a dialog that is already on screen.
        if (context.hashCode() == MyApplication.getInstance().getContext().hashCode()){
            if (isShowing())dismiss();
            show();
        }
    }

    public void dismissLoading(){
        if (isShowing()  &&  context.hashCode() == MyApplication.getInstance().getContext().hashCode()){
            dismiss();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed so the user cannot dismiss the loader; other keys fall through to
            // the default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
