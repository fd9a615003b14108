/*
 * Displays one tab entry in a FrameLayout: an icon TextView drawn with an icon font, plus a label
 * TextView. Label and icon glyph can come from XML attributes. initTabData copies colours,
 * drawable ids and image URLs from a TabData and then applies the state given by isChoiceSelected.
 * setChoiceImage switches between the selected and normal sets. When the matching URL is
 * non-empty, Picasso loads it into the icon background and falls back to the drawable id on
 * failure; otherwise the drawable id is used directly. setChoiceIcon only recolours text and icon
 * with two fixed colour resources.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabData;
import com.caltevan.lib.util.TextUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class TabView extends FrameLayout {

    private TextView textView;

    /**
     * Colour values, not resource ids, because setChoiceImage passes them straight to
     * setTextColor.
     */
    int choiceColor;
    int normalColor;

    /**
     * Drawable resource ids used as the icon background when the matching URL is empty or its load
     * fails.
     */
    int normalId;
    int choiceId;

    /**
     * A URL that TextUtil.isEmptyString reports as empty selects the drawable-id path instead of a
     * Picasso load.
     */
    String choiceUrl;
    String normalUrl;

    private Context context;

    private TextView iconView;

    // Strong reference so the pending icon load is not dropped before it completes.
    private Target iconTarget;

    public TabView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public TabView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Read from assets on every construction; the icon view shows glyph strings drawn in this
        // font.
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        // 创建视图
        LayoutInflater.from(context).inflate(R.layout.widget_tab_view, this, true);
        this.iconView = findViewById(R.id.widget_tab_icon);
        this.iconView.setTypeface(iconFont);
        this.textView = findViewById(R.id.widget_tab_text);
        // attrs is null when the view is created from code, so XML text and icon are read only for
        // inflated views.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabView, 0, 0);
            String text = typedArray.getString(R.styleable.TabView_tv_text);
            textView.setText(text);
            String icon = typedArray.getString(R.styleable.TabView_tv_icon);
            iconView.setText(icon);
            typedArray.recycle();
        }
    }

    /**
     * setChoiceImage reads the fields set here, so this must run before toggling state. It ends by
     * applying the initial state.
     */
    public void initTabData(TabData data) {
        this.textView.setText(data.getText());
        this.choiceId = data.getChoiceId();
        this.normalId = data.getNormalId();
        this.choiceColor = data.getChoiceColor();
        this.normalColor = data.getNormalColor();
        this.choiceUrl = data.getChoiceUrl();
        this.normalUrl = data.getNormalUrl();
        // Draws either the selected or the normal state right away.
        setChoiceImage(data.isChoiceSelected());
    }

    public void setChoiceIcon(boolean isChoice) {
        if (isChoice) {
            this.textView.setTextColor(ContextCompat.getColor(context, R.color.blue_4));
            this.iconView.setTextColor(ContextCompat.getColor(context, R.color.blue_4));
        } else {
            this.textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            this.iconView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    public void setChoiceImage(boolean isChoice) {
        if (isChoice) {
            if (!TextUtil.isEmptyString(choiceUrl)) {
                // Each call replaces the previous target held in the field.
                iconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Wraps the bitmap with this view's resources so it is sized for the
                        // screen density, then uses it as the icon background.
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        iconView.setBackground(drawable);
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {
                        // Falls back to the local selected drawable when the URL cannot be loaded.
                        iconView.setBackgroundResource(choiceId);
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                };
                Picasso.with(context).load(choiceUrl).into(iconTarget);
            } else {
                this.iconView.setBackgroundResource(this.choiceId);
            }
            // The text colour changes at once, while a remote image may arrive later through the
            // callback.
            this.textView.setTextColor(this.choiceColor);
        } else {
            if (!TextUtil.isEmptyString(normalUrl)) {
                iconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        iconView.setBackground(drawable);
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {
                        // Falls back to the local normal drawable when the URL cannot be loaded.
                        iconView.setBackgroundResource(normalId);
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {

                    }
                };
                Picasso.with(context).load(normalUrl).into(iconTarget);
            } else {
                this.iconView.setBackgroundResource(this.normalId);
            }
            this.textView.setTextColor(this.normalColor);
        }
    }

    public void setIcon(int icon) {
        // icon is a string resource id holding a glyph for the icon font, not a drawable id.
        this.iconView.setText(getResources().getText(icon));
    }

    /**
     * Returns this so calls can be chained.
     */
    public TabView setText(String text) {
        this.textView.setText(text);
        return this;
    }
}
