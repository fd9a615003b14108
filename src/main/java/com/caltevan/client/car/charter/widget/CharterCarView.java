/*
 * Row view for one charter vehicle option. init inflates the capacities item layout and caches its
 * icon, name, description and price views. setCapacitiesData fills those views from a
 * CapacitiesItem, and a click on the click target reports the row's choice to the listener. The
 * choice is decoded from the view's tag, so whoever binds the row must set both the tag and the
 * listener before the row is clicked.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.adapter.CharterCapacitiesAdapter;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

/**
 * @Package : com.caltevan.client.car.charter.widget
 */

public class CharterCarView extends ConstraintLayout {

    /**
     * Kept for the Picasso image load in setCapacitiesData.
     */
    public Context context;
    public CharterCapacitiesAdapter.OnChoiceCapacities choiceListener;
    public ImageView iconView;
    public TextView nameView,decView,priceView;

    public CharterCarView(Context context) {
        super(context);
        init(context);
    }

    public CharterCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context){
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.item_car_charter_capacities,this,true);
        TextView textView=findViewById(R.id.item_charter_capacities_click);
        iconView=findViewById(R.id.item_charter_capacities_icon);
        nameView=findViewById(R.id.item_charter_capacities_name);
        decView=findViewById(R.id.item_charter_capacities_dec);
        priceView=findViewById(R.id.item_charter_capacities_price);

        RxViewUtils.clicks(textView, view -> {
            // The tag is "vehicle row##seat option##provider" (CharterCapacitiesAdapter).
            String[] tag = String.valueOf(getTag()).split("##");
            // Arguments go out as tag[0], tag[2], tag[1]: tag "4##1##7" calls onChoice(4, 7, 1).
            // With fewer than three parts, non-numeric parts or no listener set, this throws.
            choiceListener.onChoice(Integer.parseInt(tag[0]), Integer.parseInt(tag[2]), Integer.parseInt(tag[1]));
        });
    }

    public void setCapacitiesData(CapacitiesEntity.CapacitiesItem data){
        // The icon is loaded only for a non-empty URL; otherwise the icon view keeps whatever it
        // showed before.
        if(!TextUtil.isEmptyString(data.getIconUrl())){
            PicassoUtil.picasso(context,data.getIconUrl(),R.mipmap.car_charter_capacities_icon,iconView);
        }
        nameView.setText(data.getName());
        decView.setText(data.getDescription());
        priceView.setText(TextUtil.subZeroAndDot(TextUtil.subZeroAndDot(data.getPrice())));
    }

    public void setOnChoiceCapacities(CharterCapacitiesAdapter.OnChoiceCapacities choice){
        this.choiceListener=choice;
    }
}
