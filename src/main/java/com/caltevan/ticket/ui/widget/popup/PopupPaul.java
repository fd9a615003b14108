/*
 * Base PopupWindow that keeps its content view in popupPanel, so subclasses can look up child
 * views in it. A focusable popup gets a transparent background, touches outside enabled, and a key
 * listener that dismisses on a menu key press. A non-focusable popup gets touches outside disabled
 * and a key listener that passes every key on. It can also serve as a click listener that
 * dismisses on one button id.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.caltevan.gz.ticket.R;

public class PopupPaul extends PopupWindow implements View.OnClickListener {


    protected View popupPanel;

    /**
     * Outside touch is set last, after either setup path, so it always ends equal to focusable;
     * the three-argument super call leaves the window unfocusable until defaultSetting turns focus
     * on.
     */
    public PopupPaul(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height);
        this.popupPanel = contentView;
        if (focusable) {
            defaultSetting();
        } else {
            setOutSideCancelable();
        }
        this.setOutsideTouchable(focusable);
    }


    public PopupPaul(View contentView, int width, int height) {
        super(contentView, width, height);
        this.popupPanel = contentView;
    }

    /**
     * Unlike the first constructor, focusability also goes to the super call, and the animation
     * style is applied before the focus setup.
     */
    public PopupPaul(View contentView, int width, int height, int animationstyle, boolean focusable) {
        super(contentView, width, height, focusable);
        this.popupPanel = contentView;
        setAnimationStyle(animationstyle);
        if (focusable) {
            defaultSetting();
        } else {
            setOutSideCancelable();
        }
        this.setOutsideTouchable(focusable);
    }


    public void defaultSetting() {
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindKeyListener();
    }

    /**
     * The panel must be focusable, also in touch mode, or its key listener would receive no
     * events.
     */
    private void bindKeyListener() {
        popupPanel.setFocusable(true);
        popupPanel.setFocusableInTouchMode(true);
        popupPanel.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the menu key's down event dismisses; every other key event, including the
                // menu key's up, returns true and so counts as consumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissSelf();
                    return false;
                }
                return true;
            }
        });
    }

    private void dismissSelf() {
        this.dismiss();
    }

    protected void setOutSideCancelable() {
        this.setOutsideTouchable(false);
        popupPanel.setFocusableInTouchMode(true);
        popupPanel.setFocusable(true);
        // Both branches return false, so this replaces any earlier listener, such as the
        // dismissing one, with one that lets every key event through.
        popupPanel.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the view with id popup_delete_cancel dismisses; clicks on any other view are
        // ignored.
        if (v.getId() == R.id.popup_delete_cancel) {
            dismiss();
        }
    }
}
