/*
 * Compound view with a name line and a station line. setNameText picks the name's styling from
 * whether a station is already shown. With no station, the name's line count is only known just
 * before drawing, so a one-shot pre-draw listener reads it and posts a message that the Handler
 * turns into the 2-line or 3-line style. With a station, the name is forced to one ellipsized line
 * at 17 dp.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.util.TextUtil;

public class StationView extends LinearLayout {

	private TextView nameView;
	private TextView stationView;
	@SuppressWarnings("unused")
	private LinearLayout stationLayout;
	
	private Context context;
	
	/**
	 * what 1 gives two lines at 17 dp and what 2 gives three lines at 12 dp, both ellipsized at
	 * the end.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				nameView.setMaxLines(2);
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
				nameView.setEllipsize(TextUtils.TruncateAt.END);
				break;
			case 2:
				nameView.setMaxLines(3);
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
				nameView.setEllipsize(TextUtils.TruncateAt.END);
				break;

			default:
				break;
			}
		}
		
	};
	
	public StationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context,attrs);
		this.context = context;
	}

	public StationView(Context context) {
		super(context);
		// This constructor inflates the layout the same way as the attribute constructor.
		init(context, null);
		this.context = context;
	}

	private void init(Context context,AttributeSet attrs){
		LayoutInflater.from(context).inflate(R.layout.widget_station_view, this, true);
		nameView = (TextView) findViewById(R.id.widget_station_name);
		stationView = (TextView) findViewById(R.id.widget_station_station);
		stationLayout = (LinearLayout) findViewById(R.id.widget_station_layout);
	}
	
	public void setNameText(String name){
		// Order matters: the station text has to be set before the name for the single-line branch
		// to apply.
		if (TextUtil.isEmptyString(stationView.getText().toString())){
			nameView.setText(name);
			nameView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				
				@Override
				public boolean onPreDraw() {
					// Removed first so the check runs once per call; returning false cancels this
					// drawing pass, and the view is drawn again with the restyled text.
					nameView.getViewTreeObserver().removeOnPreDrawListener(this);
					if(nameView.getLineCount() == 2) {
						handler.sendEmptyMessage(1);
					}
			        // A one-line name sends no message and keeps whatever styling it already has.
			        if(nameView.getLineCount() >= 3) {
			        	handler.sendEmptyMessage(2);
			        }
					return false;
				}
			});
		}else {
			nameView.setText(name);
			nameView.setMaxLines(1);
			nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
			nameView.setEllipsize(TextUtils.TruncateAt.END);
		}

	}
	
	public void setStationText(String station){
		stationView.setText(station);
	}
	
	public TextView getName(){
		return nameView;
	}
	
	public TextView getStation(){
		return stationView;
	}
}
