/*
 * A reusable title bar that inflates include_title into itself. It reads the back icon, title
 * text, menu text and menu colour from XML attributes, and wires a default back action that
 * finishes the hosting Activity unless it is Main. Callers then reconfigure it through the init
 * overloads and setters; each call replaces the back or menu click listener set before it, so the
 * last one set wins. Child views exist only after one of the AttributeSet constructors has run.
 */
package com.caltevan.ticket.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.TextUtil;

public class Title extends RelativeLayout {
    private ImageView backButton;
    private TextView titleView, menuView;
    private RelativeLayout rootLayout, titleLayout;
    private Context context;

    public Title(Context context) {
        // Leaves context and every child view unset, so the other methods need one of the
        // AttributeSet constructors to have run.
        super(context);
    }

    public Title(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(attrs);
    }

    public Title(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.include_title, this, true);

        rootLayout = (RelativeLayout) this.findViewById(R.id.title_root_layout);
        titleLayout = (RelativeLayout) this.findViewById(R.id.layout_title);

        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.include_title);
        menuView = (TextView) findViewById(R.id.menu);

        // Attribute indices within R.styleable.Title
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Title, 0, 0);
        // Index 0 supplies the back icon, 1 the menu text, 2 the menu colour resource and 3 the
        // title. A missing colour falls back to login_menu, so menuColor is normally positive.
        int backRes = array.getResourceId(0, 0);
        String titleRes = array.getString(3);
        String menuRes = array.getString(1);
        int menuColor = array.getResourceId(2, R.color.login_menu);

        // Zero means the attribute was absent, so the icon from the inflated layout stays.
        if (backRes > 0) {
            backButton.setImageResource(backRes);
        }
        if (menuColor > 0) {
            menuView.setTextColor(ContextCompat.getColor(context, menuColor));
        }

        titleView.setText(titleRes);
        // An empty or absent attribute keeps whatever menu text the layout already has.
        if (!TextUtil.isEmptyString(menuRes)) {
            menuView.setText(menuRes);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Main is excluded so its back icon never closes it, and a context that is not an
                // Activity makes the click do nothing.
                if (context instanceof Activity && !(context instanceof Main)) {
                    ((Activity) context).finish();
                }
            }
        });
    }


    public void setTitleColor(int resId) {
        // resId must be a colour resource id, not a colour value, because it is resolved through
        // ContextCompat.getColor.
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, resId));
        backButton.setImageResource(R.mipmap.back_black);
        // The padding is 15dp on the left and 12dp on the other sides, converted to pixels for the
        // current density.
        backButton.setPadding(Dip.dip2px(context, 15), Dip.dip2px(context, 12), Dip.dip2px(context, 12), Dip.dip2px(context, 12));
        titleView.setTextColor(ContextCompat.getColor(context, R.color.BLACK));
    }


    public void setOnMenuClickListener(OnClickListener listener) {
        menuView.setOnClickListener(listener);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void resetStatusBar() {
        // Applies only on API levels above KitKat. It gives the title row a 20dp top margin so it
        // sits below the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) titleLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0, Dip.dip2px(MyApplication.getInstance().getContext(), 20), 0, 0);

            }
            titleLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * The two-argument overloads hide the menu with INVISIBLE, which keeps its space in the
     * layout.
     */
    public void init(int title, OnClickListener listener) {
        titleView.setText(title);
        backButton.setOnClickListener(listener);
        menuView.setVisibility(View.INVISIBLE);
    }

    public void init(String title, OnClickListener listener) {
        titleView.setText(title);
        backButton.setOnClickListener(listener);
        menuView.setVisibility(View.INVISIBLE);
    }

    /**
     * The back icon and the menu share one listener, so the listener must tell them apart by the
     * clicked View.
     */
    public void init(int title, int menu, OnClickListener listener) {
        titleView.setText(title);
        menuView.setText(menu);
        backButton.setOnClickListener(listener);
        menuView.setOnClickListener(listener);
    }

    public void init(int title, String strMenu, OnClickListener listener) {
        titleView.setText(title);
        menuView.setText(strMenu);
        backButton.setOnClickListener(listener);
        menuView.setOnClickListener(listener);
    }

    public void initMenu(String title, OnClickListener listener) {
        menuView.setText(title);
        menuView.setOnClickListener(listener);
    }

    /**
     * Forces white menu text and shows strMenuImg as the menu label.
     */
    public void initEunsure(int title, OnClickListener listener, String strMenuImg) {
        titleView.setText(title);
        menuView.setTextColor(getResources().getColor(R.color.WHITE));
        menuView.setText(strMenuImg);
        backButton.setOnClickListener(listener);
        menuView.setOnClickListener(listener);
    }

    /**
     * Makes the menu visible again, in case an earlier init hid it, and puts shape_map_left to the
     * left of its text.
     */
    public void initAdvertDetail(String title, OnClickListener listener) {
        titleView.setText(title);
        menuView.setVisibility(VISIBLE);
        menuView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_map_left, 0, 0, 0);
        backButton.setOnClickListener(listener);
        menuView.setOnClickListener(listener);
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMenu(String menu) {
        menuView.setText(menu);
    }

    public void setMenuListener(OnClickListener listener) {
        menuView.setOnClickListener(listener);
    }

    public ImageView getBackView() {
        return backButton;
    }

    public void hideBack() {
        backButton.setVisibility(View.INVISIBLE);

    }

    /**
     * Finishes unconditionally, Main included, and casts getContext(), so a context that is not an
     * Activity throws ClassCastException on click.
     */
    public void addBackFinishListener() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }


        });
    }

    public TextView getMenuView() {
        return menuView;
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setMenuViewVisable(int visable) {
        menuView.setVisibility(visable);

    }
}
