/*
 * Update prompt popup showing a version code, a scrollable message and cancel and ensure controls.
 * Both controls only call the OnDialogListener and never dismiss the popup themselves, so the
 * listener has to close it. isMustUpgrade switches between an optional and a forced prompt.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class UpdateGradePopup extends PopupPaul {

    private TextView codeView, contentView,ensureView;
    private ImageView cancelView;
    private OnDialogListener dialogListener;

    private Context context;

    public UpdateGradePopup(Context context, View view, int width, int height) {
        super(view, width, height);
        this.context=context;
        codeView = (TextView) popupPanel.findViewById(R.id.popup_update_code);
        contentView = (TextView) popupPanel.findViewById(R.id.popup_update_content);
        // ScrollingMovementMethod lets a long message scroll inside the TextView instead of being
        // cut off.
        contentView.setMovementMethod(new ScrollingMovementMethod());
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = (ImageView) popupPanel.findViewById(R.id.popup_update_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.cancel();
                }
            }
        });
        ensureView = (TextView) popupPanel.findViewById(R.id.popup_update_ensure);
        ensureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    dialogListener.confirm();
                }
            }
        });

    }

    public void setEnsure(String content) {
        ensureView.setText(content);
    }

    public void setCode(String code) {
        codeView.setText(code);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * Overload taking a string resource id, resolved through the stored context.
     */
    public void setContent(int content){
        contentView.setText(context.getResources().getString(content));
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    public interface OnDialogListener {
        void cancel();

        void confirm();
    }

    /**
     * For a forced upgrade the cancel icon is hidden and setOutSideCancelable from the base class
     * is applied; otherwise only defaultSetting from the base class runs.
     */
    public void isMustUpgrade(boolean isMustUpgrade) {
        if (isMustUpgrade) {
            cancelView.setVisibility(View.GONE);
            setOutSideCancelable();
        } else {
            defaultSetting();
        }
    }

}
