/*
 * Full-screen popup built from a layout that shows a charter car type's name with how many
 * passengers and pieces of luggage it takes; setData fills the three text views, and a tap
 * anywhere on the root closes it.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;

/**
 * 包车车型说明：车型名（座位、类型、车型），可乘人数与可带行李数；点遮罩关闭。rootView 与 anchorView
 * 是同一个根视图，供 showAtLocation 用。
 */
public class CharterPricePopup extends PopupWindow {

    public final View rootView;
    public final View anchorView;
    public final TextView titleText;
    public final TextView passengerText;
    public final TextView luggageText;

    public CharterPricePopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_car2_charter_price, null);
        anchorView = rootView;
        setContentView(rootView);
        setFocusable(true);
        // Outside touches are enabled and a background drawable is set, so touches outside the
        // window also close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        titleText = rootView.findViewById(R.id.car2_charter_price_title);
        passengerText = rootView.findViewById(R.id.car2_charter_price_passenger);
        luggageText = rootView.findViewById(R.id.car2_charter_price_luggage);
        rootView.setOnClickListener(v -> dismiss());
    }

    public void setData(String title, int passengerNum, int luggageNum) {
        titleText.setText(title);
        // With 4 and 2 the lines read "可乘坐 4 人" and "可携带 2 件行李".
        passengerText.setText("可乘坐 " + passengerNum + " 人");
        luggageText.setText("可携带 " + luggageNum + " 件行李");
    }
}
