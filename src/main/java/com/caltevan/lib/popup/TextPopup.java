/*
 * Builds a centred message card inside a full-screen PopupWindow over a dim layer, using an
 * inflated binding. Many public members are aliases: several view fields point at the same three
 * text views, several setters forward to one method, and nine listener fields all act on the right
 * button. Each button tap first dismisses, then calls every listener set for that button in a
 * fixed order. setLayoutMode decides which of title, close icon, left button and divider are
 * visible. The constructor applies TEXT_ONE_BUTTON before any caller changes it, and showPopup or
 * togglePopup then show the card centred over the activity's window.
 */
package com.caltevan.lib.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.databinding.DialogTextBinding;
import com.caltevan.lib.util.Dip;

/**
 * A centred message popup over a dimmed screen: optional title, the message, and one or two
 * buttons (layout mode). A button tap runs its listener and closes the popup.
 */
public class TextPopup extends PopupWindow {

    /** 一个按钮，没有标题 */
    public static final int TEXT_ONE_BUTTON = 0;
    /** 左右两个按钮，没有标题 */
    public static final int TEXT_TWO_BUTTON = 1;
    /** 有一个按钮，有标题 */
    public static final int TITLE_ONE_BUTTON = 2;
    /** 有两个按钮，有标题 */
    public static final int TITLE_TWO_BUTTON = 3;
    /** 有关闭按钮和一个按钮，有标题 */
    public static final int TITLE_WITH_ONE_CLOSE = 4;
    /** 有关闭按钮和左右两个按钮，没有标题 */
    public static final int TITLE_WITH_TWO_CLOSE = 5;

    /** Runs when the right (confirm) button is tapped. */
    public interface OnButtonListener {
        void onButton();
    }

    /** Runs with the popup when the right (confirm) button is tapped. */
    public interface OnWindowListener {
        void onWindow(PopupWindow window);
    }

    /** Runs for the popup's one event: the right (confirm) button. */
    public interface OnEventListener {
        void onEvent();
    }

    /** Reports which clickable word of the content was tapped (its index in the words given). */
    public interface OnTextClickListener {
        void onTextClick(int index);
    }

    /**
     * Kept so showPopup can find the activity's window.
     */
    public final Context context;
    public final DialogTextBinding binding;
    /**
     * titleView and titleText name the same view.
     */
    public final TextView titleView;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView leftButton;
    public final TextView rightButton;
    public final ImageView closeView;
    /** The same views under the names other callers use. */
    public final TextView contentView;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView confirmButton;
    /**
     * singleText and singleButton are also the right button, the one button that the single-button
     * modes keep visible.
     */
    public final TextView singleText;
    public final TextView singleButton;

    /**
     * Run with the tapped view, after the popup is dismissed.
     */
    public View.OnClickListener leftListener;
    public View.OnClickListener rightListener;
    /** Left-button action without the view. */
    public OnButtonListener textListener;
    /** Right-button actions without the view, under the names the callers use. */
    public OnButtonListener onButtonListener;
    public OnButtonListener listener;
    public OnButtonListener confirmListener;
    public OnButtonListener onConfirmListener;
    public OnButtonListener onRightListener;
    public OnButtonListener rightClickListener;
    public OnButtonListener onRightClickListener;
    public OnButtonListener onRightButtonClickListener;
    public OnButtonListener rightPopupListener;
    public OnEventListener onEventListener;
    /**
     * Receives this popup itself, after every other right-button listener.
     */
    public OnWindowListener r2lListener;
    /**
     * The last mode passed to setLayoutMode, stored even when it is outside 0 to 5.
     */
    private int layoutMode;

    public TextPopup(Context context) {
        super(context);
        this.context = context;
        // The dim root fills the popup, which is sized to the whole screen, so the dim covers
        // everything behind the card.
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.dim));
        // Inflated without attaching, so the card takes the layout params built below.
        binding = DialogTextBinding.inflate(LayoutInflater.from(context), root, false);
        // The card is the screen width less 80 dp, 40 dp on each side once centred. On a
        // 1080-pixel screen at density 3, that is 1080 - 240 = 840 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels - Dip.dip2px(80),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(binding.getRoot(), params);
        titleView = binding.dialogTextTitle;
        titleText = binding.dialogTextTitle;
        contentText = binding.dialogText;
        leftButton = binding.dialogTextLeft;
        rightButton = binding.dialogTextRight;
        closeView = binding.dialogTextClose;
        contentView = contentText;
        leftText = leftButton;
        rightText = rightButton;
        confirmButton = rightButton;
        singleText = rightButton;
        singleButton = rightButton;

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background with focus lets the popup take key input, so back can close it;
        // disabled clipping lets the window extend past the screen's bounds.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setClippingEnabled(false);

        leftButton.setOnClickListener(v -> {
            // Dismissal comes before the listeners, so a listener that reopens this popup or opens
            // another runs after this one is closed.
            dismiss();
            if (leftListener != null) leftListener.onClick(v);
            if (textListener != null) textListener.onButton();
        });
        rightButton.setOnClickListener(v -> {
            dismiss();
            if (rightListener != null) rightListener.onClick(v);
            // Each of the nine fields that is non-null runs, in this order; a listener stored in
            // several fields runs once per field.
            for (OnButtonListener action : new OnButtonListener[]{onButtonListener, listener, confirmListener,
                    onConfirmListener, onRightListener, rightClickListener, onRightClickListener,
                    onRightButtonClickListener, rightPopupListener}) {
                if (action != null) action.onButton();
            }
            if (onEventListener != null) onEventListener.onEvent();
            // Runs last and is handed this popup.
            if (r2lListener != null) r2lListener.onWindow(this);
        });
        // The close icon only dismisses; no listener runs.
        closeView.setOnClickListener(v -> dismiss());
        // Starts with one button and no title, so the visibilities match a known mode before any
        // caller picks one.
        setLayoutMode(TEXT_ONE_BUTTON);
    }

    //region 弹窗种类
    /** Shows the title, close icon and left button that the mode (0 to 5) has. */
    public void setLayoutMode(int mode) {
        layoutMode = mode;
        // For mode 4 this makes title and close visible with no left button; for mode 5, close and
        // both buttons but no title. Any value outside 0 to 5 leaves all three false, which looks
        // like mode 0.
        boolean title = mode == TITLE_ONE_BUTTON || mode == TITLE_TWO_BUTTON || mode == TITLE_WITH_ONE_CLOSE;
        boolean two = mode == TEXT_TWO_BUTTON || mode == TITLE_TWO_BUTTON || mode == TITLE_WITH_TWO_CLOSE;
        boolean close = mode == TITLE_WITH_ONE_CLOSE || mode == TITLE_WITH_TWO_CLOSE;
        titleView.setVisibility(title ? View.VISIBLE : View.GONE);
        leftButton.setVisibility(two ? View.VISIBLE : View.GONE);
        // The divider between the buttons shows only when there are two buttons.
        binding.dialogTextLine.setVisibility(two ? View.VISIBLE : View.GONE);
        closeView.setVisibility(close ? View.VISIBLE : View.GONE);
        // Top padding is 10 dp under a title and 25 dp without one.
        contentText.setPadding(Dip.dip2px(15), title ? Dip.dip2px(10) : Dip.dip2px(25),
                Dip.dip2px(15), Dip.dip2px(20));
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    /**
     * setType, setMode and setPopupType all forward to setLayoutMode.
     */
    public void setType(int type) {
        setLayoutMode(type);
    }

    public void setMode(int mode) {
        setLayoutMode(mode);
    }

    public void setPopupType(int type) {
        setLayoutMode(type);
    }
    //endregion

    //region 标题
    public void setTitle(int color, String title) {
        titleView.setText(title);
        titleView.setTextColor(color);
        // Shows the title even in a mode whose layout hides it; a later setLayoutMode hides it
        // again.
        titleView.setVisibility(View.VISIBLE);
    }

    public void setBoldTitle(int color, String title) {
        setTitle(color, title);
        // Fake bold stays set on the paint, so later plain setTitle calls keep the bold look.
        titleView.getPaint().setFakeBoldText(true);
    }
    //endregion

    //region 内容
    public void setContent(CharSequence content) {
        contentText.setText(content);
    }

    public void setContent(int color, CharSequence content) {
        setContentWithColor(color, content);
    }

    public void setText(int color, CharSequence content) {
        setContentWithColor(color, content);
    }

    /** A Gravity value for the content, e.g. Gravity.LEFT. */
    public void setContentGravity(int gravity) {
        contentText.setGravity(gravity);
    }

    public void setTextGravity(int gravity) {
        setContentGravity(gravity);
    }

    /** The content in normalColor with the first occurrence of highlight in highlightColor. */
    public void setHighlightContent(String content, int normalColor, int highlightColor, String highlight) {
        SpannableString spannable = new SpannableString(content);
        // Only the first occurrence is coloured. For example, content "pay 30 now" with highlight
        // "30" gives start 4 and a span over 4 to 6. A null or absent highlight leaves the text
        // plain.
        int start = highlight == null ? -1 : content.indexOf(highlight);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, start + highlight.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Goes through setContentWithColor, so normalColor applies to the rest of the text.
        setContentWithColor(normalColor, spannable);
    }

    public void setContentWithColor(int color, CharSequence content) {
        contentText.setText(content);
        contentText.setTextColor(color);
    }

    /**
     * The content in normalColor with each clickable word in linkColor; a tap on a word reports its
     * index in clickable.
     */
    public void setClickableContent(String content, int normalColor, int linkColor,
                                    OnTextClickListener listener, String... clickable) {
        SpannableString spannable = new SpannableString(content);
        // Each word is matched at its first occurrence only. A word that isn't found is skipped
        // but keeps its index: with words "A", "X", "B" and content "A and B", a tap on B reports
        // 2.
        for (int i = 0; i < clickable.length; i++) {
            int start = content.indexOf(clickable[i]);
            if (start < 0) continue;
            final int index = i;
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onTextClick(index);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(linkColor);
                    // No underline, so links differ from the text only by colour.
                    ds.setUnderlineText(false);
                }
            }, start, start + clickable[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentText.setTextColor(normalColor);
        // Transparent, so a tapped link is not drawn with a highlight box.
        contentText.setHighlightColor(Color.TRANSPARENT);
        // Without a link movement method, the ClickableSpan never receives taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannable);
    }
    //endregion

    //region 按钮
    /** Button texts; an empty text keeps the button's current text. */
    public void setButtonTexts(String left, String right) {
        // Null or empty keeps the current text, so one button can be changed by passing null for
        // the other.
        if (left != null && !left.isEmpty()) leftButton.setText(left);
        if (right != null && !right.isEmpty()) rightButton.setText(right);
    }

    public void setButtonText(String left, String right) {
        setButtonTexts(left, right);
    }

    public void setButtons(String left, String right) {
        setButtonTexts(left, right);
    }

    public void setButton(String left, String right) {
        setButtonTexts(left, right);
    }

    /**
     * The set and setOn variants write the same fields, so the last call of either wins.
     */
    public void setLeftListener(View.OnClickListener listener) {
        this.leftListener = listener;
    }

    public void setRightListener(View.OnClickListener listener) {
        this.rightListener = listener;
    }

    public void setOnLeftListener(View.OnClickListener listener) {
        this.leftListener = listener;
    }

    public void setOnRightListener(View.OnClickListener listener) {
        this.rightListener = listener;
    }
    //endregion

    /** Shows the popup over the activity's window, or closes it when it is showing. */
    public void togglePopup() {
        if (isShowing()) {
            dismiss();
            return;
        }
        showPopup();
    }

    public void toggle() {
        togglePopup();
    }

    /** Shows the popup over the activity's window. */
    public void showPopup() {
        // A call while the popup is showing does nothing.
        if (isShowing()) return;
        // An Activity context anchors on its decor view; any other context falls back to the
        // popup's own content view as the anchor.
        View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : contentText;
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void show() {
        showPopup();
    }

    public void showCheckPopup() {
        showPopup();
    }
}
