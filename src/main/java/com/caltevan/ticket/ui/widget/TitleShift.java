/*
 * A route title bar that inflates widget_title_shift into itself in every constructor, so all
 * three constructors yield usable views. Its back icon finishes the hosting Activity, and its
 * station text shows either one string or a from–to pair. The menu view is handed to callers
 * through getChangeView.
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

public class TitleShift extends RelativeLayout {
    private ImageView backView;
    private TextView changeView,stationView;

    public Context mContext;

    public TextView getChangeView() {
        return changeView;
    }

    public TitleShift(Context context) {
        super(context);
        initViews(context);
    }

    public TitleShift(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleShift(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    private void initViews(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.widget_title_shift,this,true);
        backView = (ImageView)findViewById(R.id.title_shift_back);
        stationView = (TextView)findViewById(R.id.title_shift_start_end);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is set before the listener is attached, so this check passes; the cast
                // requires an Activity context.
                if(mContext!=null){
                    ((Activity)mContext).finish();
                }
            }
        });
        changeView = (TextView)findViewById(R.id.title_shift_menu);

    }

    public void setStationView(String sttation){
        stationView.setText(sttation);
    }

    public void setStationView(String from,String to){
        // For example, "A" and "B" give "A—B", joined by an em dash with no spaces.
        stationView.setText(from+"—"+to);
    }

    /**
     * Callers can replace the default finish behaviour by setting their own listener on this view.
     */
    public ImageView getBackView(){
        return backView;
    }
}
