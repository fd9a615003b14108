/*
 * A compound view that shows a single location glyph drawn from a bundled icon font.
 */
package com.caltevan.client.car.intercity.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class LocationIcon extends LinearLayout {

    public LocationIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Typeface.createFromAsset loads the font file from the app assets each time this
        // constructor runs.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        LayoutInflater.from(context).inflate(R.layout.widget_car_location_icon, this, true);
        TextView iconView = (TextView) findViewById(R.id.map_location);
        iconView.setTypeface(typeface);
        iconView.setText(getResources().getString(R.string.icon_location_2));
    }

    /**
     * This constructor inflates nothing, so a view built this way has no icon child.
     */
    public LocationIcon(Context context) {
        super(context);
    }
}
