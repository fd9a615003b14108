/*
 * Builds a title bar from an inflated layout, where attributes choose the title text and colour,
 * bold style, back and menu icons, background and whether a message view is shown. A tap on the
 * back icon goes to an OnBackListener or, when none is set, finishes the hosting Activity. Taps on
 * the menu icon or menu text go to an OnMenuListener. Other methods change the title and
 * background after inflation and check for or close the soft keyboard.
 */
package com.caltevan.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.StatusBarUtils;

public class TitleView extends FrameLayout{

    private TextView textView;
    private ImageView backView;
    private ImageView menuView;
    private FrameLayout titleLayout;
    private TextView menuTextView;


    public TitleView(Context context) {
        this(context, null);
    }

    /**
     * Public and read only at tap time, so listeners may be assigned directly or through the
     * setters at any point after construction.
     */
    public OnBackListener onBackListener;
    public OnMenuListener onMenuListener;
    /**
     * Only this constructor inflates the layout and reads attributes; the one-argument
     * constructor goes through it.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_title,this,true);
        textView = findViewById(R.id.title_text);
        backView = findViewById(R.id.title_back);
        menuView = findViewById(R.id.title_menu);
        menuTextView = findViewById(R.id.title_menu_text);
        titleLayout = findViewById(R.id.title_layout);
        // Kept local because only its visibility is set here, and only when tv_message is true.
        MessageView messageView = findViewById(R.id.title_message);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.TitleView,0,0);
        String title = types.getString(R.styleable.TitleView_tv_title);
        int backImg = types.getResourceId(R.styleable.TitleView_tv_back,0);
        int menuImg = types.getResourceId(R.styleable.TitleView_tv_menu_img,0);
        int titleColor = types.getResourceId(R.styleable.TitleView_tv_title_color,0);
        int bg = types.getResourceId(R.styleable.TitleView_tv_bg,0);
        boolean showMessage = types.getBoolean(R.styleable.TitleView_tv_message,false);
        boolean isBold = types.getBoolean(R.styleable.TitleView_tv_bold,false);
        // A missing tv_title yields null, which leaves the title empty.
        textView.setText(title);
        if (showMessage) {
            messageView.setVisibility(VISIBLE);
        }
        if (isBold) {
            textView.getPaint().setFakeBoldText(true);
        }
        // Attributes that resolve to id 0 are skipped, so the layout's own colour, icons and
        // background stay.
        if (titleColor != 0) {
            textView.setTextColor(ContextCompat.getColor(context,titleColor));
        }
        // The menu icon becomes visible only through this attribute or setMenuImage; otherwise it
        // keeps its layout visibility.
        if (menuImg > 0 ) {
            menuView.setVisibility(VISIBLE);
            menuView.setImageResource(menuImg);
        }

        if (backImg > 0) {
            backView.setImageResource(backImg);
        }
        if (bg > 0) {
            titleLayout.setBackgroundResource(bg);
        }
        // Without a back listener the context must be an Activity, or the cast throws when back is
        // tapped.
        backView.setOnClickListener(view -> {
            if (onBackListener != null) {
                onBackListener.onBack();
            } else {
                ((Activity)context).finish();
            }
        });
        menuView.setOnClickListener(v-> {
            if(onMenuListener != null) {
                onMenuListener.onMenu();
            }
        });
        // Recycled only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        types.recycle();
    }

    public ImageView getBackView() {
        return backView;
    }

    public TextView getTitleView(){
        return textView;
    }
    public void setMenuImage(int image) {
        menuView.setVisibility(VISIBLE);
        menuView.setImageResource(image);
    }

    /**
     * color is a colour resource id resolved through ContextCompat, unlike setTitleTextColor,
     * which takes a colour value; each call installs a new click listener that forwards to
     * onMenuListener.
     */
    public void setMenuText(String text,int color){
        menuTextView.setVisibility(VISIBLE);
        menuTextView.setText(text);
        menuTextView.setTextColor(ContextCompat.getColor(getContext(),color));
        menuTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuListener != null) {
                    onMenuListener.onMenu();
                }
            }
        });
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    public interface OnBackListener{
        void onBack();
    }

    public interface OnMenuListener{
        void onMenu();
    }

    public void setStatusBar(Activity activity){
        StatusBarUtils.initStatusBar(activity,titleLayout);
    }

    /**
     * Takes a drawable or colour resource id, not a colour value.
     */
    public void setTitleBackground(int colorId) {
        titleLayout.setBackgroundResource(colorId);
    }

    public void setTitleBackground(GradientDrawable drawable){
        titleLayout.setBackground(drawable);
    }

    public void setTitle(String titleText) {
        textView.setText(titleText);
    }

    public String getTitle() {
        return textView.getText().toString();
    }

    /** Whether the soft keyboard is open for a view of this window. */
    public boolean isKeyboard() {
        View focus = getRootView().findFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // All four checks must hold: a focused view exists, the service is available, the input
        // method is active for that view, and the view accepts text input.
        return focus != null && manager != null && manager.isActive(focus) && focus.onCheckIsTextEditor();
    }

    /** Closes the soft keyboard. */
    public void hintKeyboard() {
        View focus = getRootView().findFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Falls back to this view's window token when nothing in the hierarchy has focus.
            manager.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : getWindowToken(), 0);
        }
        if (focus != null) {
            focus.clearFocus();
        }
    }

    public void setTitleTextColor(int color) {
        textView.setTextColor(color);
    }
}
