/*
 * Payment option row with an icon, a name, an active marker and a check marker. Every constructor
 * inflates the same layout and the attribute set is not read; the code-only constructor passes
 * null attributes. Callers set the icon, name and check images and the active marker's visibility,
 * and can reach the icon and active views directly.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

public class PayModelView extends RelativeLayout {
    private ImageView   iconView;
    private TextView    nameView;
    private ImageView   activeView;
    private ImageView   checkedView;

    public PayModelView(Context context) {
        super(context);
        initView(context,null);
    }

    public PayModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public PayModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater inflater=LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_pay_model,this,true);
        iconView   =(ImageView)findViewById(R.id.pay_with_weixin_icon);
        nameView   =(TextView)findViewById(R.id.pay_with_weixin);
        activeView =(ImageView)findViewById(R.id.pay_with_weixin_active);
        checkedView=(ImageView)findViewById(R.id.pay_with_weixin_check);
    }

    /**
     * 设置图标
     */
    public void setIconResourceId(int resId){
        iconView.setImageResource(resId);
    }

    public void setNameText(String text){
        nameView.setText(text);
    }

    public ImageView getIconView(){
        return iconView;
    }

    public ImageView getActiveView(){
        return activeView;
    }

    public void setCheckedResourceId(int resId){
        // Sets only the check marker's image; its visibility is left as inflated.
        checkedView.setImageResource(resId);
    }

    public void setActiveViewVisible(int t){
        // t takes a View visibility constant such as View.VISIBLE or View.GONE.
        activeView.setVisibility(t);
    }
}
