/*
 * A home-config listener that repaints one SearchButton: each config that arrives sets the
 * button's background to the button-colour gradient, running left to right.
 */
package com.caltevan.ticket.mvp;

import android.graphics.drawable.GradientDrawable;

import com.caltevan.base.data.bean.OnHomeConfigListener;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.enums.ColorType;
import com.caltevan.lib.widget.SearchButton;

/**
 * Paints the search button with the home config's button gradient, left to right.
 */
public final class ButtonColorCallback implements OnHomeConfigListener {

    /**
     * Fixed at construction, so every config repaints this same button.
     */
    private final SearchButton button;

    public ButtonColorCallback(SearchButton button) {
        this.button = button;
    }

    @Override
    public void onConfig(HomeConfigResultG config) {
        button.buttonBackground(config.getGradientBackground(ColorType.BUTTON, GradientDrawable.Orientation.LEFT_RIGHT));
    }
}
