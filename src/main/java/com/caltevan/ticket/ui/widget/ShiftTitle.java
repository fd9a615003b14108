/*
 * Title bar that inflates its own layout, with a back button that finishes the hosting Activity
 * and a centred "start—end" route label. init(String, String) fills the label and narrows the
 * right padding for long routes.
 */
package com.caltevan.ticket.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.Dip;

public class ShiftTitle extends RelativeLayout {

	private Context context;
	private ImageView backButton;
	private TextView startCityView;
	/**
	 * The 40 px default is replaced in init by 40 dp converted to pixels.
	 */
	private int padding = 40;
	
	public ShiftTitle(Context context) {
		super(context);
		init(context);
	}

	public ShiftTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ShiftTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		this.context = context;
		padding = Dip.dip2px(context, 40f);
		LayoutInflater.from(context).inflate(R.layout.widget_shift_title, this, true);
		backButton = (ImageView) findViewById(R.id.shift_title_back);
		startCityView = (TextView) findViewById(R.id.shift_title_start_city);
		
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((Activity)ShiftTitle.this.context).finish();
			}
		});
	}
	
	public void init(String startCity, String endCity){
		startCityView.setText(startCity + "—" + endCity);
		// Counts both names plus the dash. Example: 8 + 9 + 1 = 18 > 17, so the right padding
		// drops from 40 dp to 20 dp and the text gets more room. Both names must be non-null.
		if ((startCity.length()+endCity.length()+1) > 17) {
			startCityView.setPadding(padding, 0, Dip.dip2px(context, 20f), 0);
		}else {
			startCityView.setPadding(padding,0, padding, 0);
		}
	}

}
