/*
 * Bottom-anchored dialog listing text options: setItems rebuilds one row per string in itemLayout,
 * a tap closes the dialog and reports the row's index to listener, and a fixed cancel row below
 * only closes it. listener is read at tap time, so it may be set before or after setItems.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部列表选择框：点选一项后关闭并回调所选位置，最后一行为取消
 */
public class ListPopup extends Dialog {

    private final LinearLayout itemLayout;
    private final List<String> items = new ArrayList<>();

    public OnItemClickListener listener;

    public ListPopup(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // itemLayout is added before the cancel row, so option rows rebuilt later still sit above
        // it.
        layout.addView(itemLayout);
        TextView cancelView = createItem(context, "取消");
        cancelView.setOnClickListener(v -> dismiss());
        layout.addView(cancelView);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Width fills the screen and height wraps the rows, so the list hugs the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置选项
     */
    public void setItems(List<String> list) {
        // Old strings and rows are dropped first so repeated calls do not stack up; a null list
        // leaves no options.
        items.clear();
        itemLayout.removeAllViews();
        if (list == null) return;
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            // Each row captures its own index, e.g. the third string reports position 2.
            final int position = i;
            TextView itemView = createItem(getContext(), items.get(i));
            itemView.setOnClickListener(v -> {
                // The dialog closes before the listener runs; with no listener set, a tap only
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(this, v, position);
                }
            });
            itemLayout.addView(itemView);
        }
    }

    public void showPopup() {
        show();
    }

    private static TextView createItem(Context context, String text) {
        TextView textView = new TextView(context);
        // 14 dp is turned into pixels for the screen's density; the cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(text);
        return textView;
    }

    /**
     * 选项点击
     */
    public interface OnItemClickListener {
        void onItemClick(ListPopup popup, View view, int position);
    }
}
