/*
 * Full-screen popup inflated from a layout, with four public text views for a line charter
 * product's usage, inclusions, exclusions and notes; the caller sets their text, and a tap on the
 * root closes it.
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
 * 线路包车产品详情：使用方式、费用包含、费用不含、注意事项；点遮罩关闭。
 */
public class LineDetailPopup extends PopupWindow {

    public final View rootView;
    public final TextView usageText;
    public final TextView inclusionText;
    public final TextView notInclusionText;
    public final TextView noteText;

    public LineDetailPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_car2_line_detail, null);
        setContentView(rootView);
        setFocusable(true);
        // Outside-touchable with a transparent background drawable, the window also closes on
        // touches outside its bounds.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        usageText = rootView.findViewById(R.id.car2_line_detail_usage);
        inclusionText = rootView.findViewById(R.id.car2_line_detail_inclusion);
        notInclusionText = rootView.findViewById(R.id.car2_line_detail_not_inclusion);
        noteText = rootView.findViewById(R.id.car2_line_detail_note);
        // The root fills the screen, so this listener makes the whole covered area act as the
        // closing mask.
        rootView.setOnClickListener(v -> dismiss());
    }
}
