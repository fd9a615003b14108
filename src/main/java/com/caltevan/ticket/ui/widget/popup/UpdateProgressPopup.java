/*
 * Download progress popup with a progress bar, a speed text, a total text and a cancel control
 * that forwards to OnCancelListener without dismissing the popup itself.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class UpdateProgressPopup extends PopupPaul {

    private Context context;
    private TextView allView, speedView;
    private ProgressBar progressBar;
    private TextView cancelView;
    private OnCancelListener cancelListener;

    public UpdateProgressPopup(Context context, View contentView, int width, int height,boolean isGrade) {
        super(contentView, width, height);
        this.context=context;
        allView = (TextView) popupPanel.findViewById(R.id.popup_download_all);
        speedView = (TextView) popupPanel.findViewById(R.id.popup_download_speed);
        cancelView = (TextView) popupPanel.findViewById(R.id.popup_download_cancel);
        // isGrade true hides the cancel control, so a download shown with that flag cannot be
        // cancelled from this popup.
        if(isGrade){
            cancelView.setVisibility(View.GONE);
        }else{
            cancelView.setVisibility(View.VISIBLE);
        }
        progressBar = (ProgressBar) popupPanel.findViewById(R.id.popup_download_progress);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener!=null){
                    cancelListener.cancel();
                }
            }
        });
        setOutSideCancelable();
    }

    /**
     * ProgressBar clamps the value to its min and max range.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setSpeed(String speed) {
        speedView.setText(speed);
    }

    public void setAll(String all) {
        // The total is shown with a leading slash, so 25MB is displayed as /25MB.
        allView.setText("/" + all);
    }

    public interface OnCancelListener {
        void cancel();
    }

    public void setOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}
