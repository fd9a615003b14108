/*
 * Adapts a list of CancelReasonResult groups to an expandable list. Each group row is a plain
 * TextView with the group name. Each child row is a horizontal LinearLayout holding the reason
 * text and a check icon chosen from the item's checked flag. Views are built in code and recycled
 * through convertView, so getChildView relies on the child row's layout order when it reuses a
 * row. The adapter only reads the checked flags, so the list must be notified before changed flags
 * show.
 */
package reasonlist;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.CancelReasonResult;

import java.util.List;

/**
 * 取消原因列表：分组为原因类别，组内为可勾选的原因（勾选状态存在 CancelReasonItem.checked）。
 */
public class ReasonAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<CancelReasonResult> groups;

    public ReasonAdapter(Context context, List<CancelReasonResult> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups. The other methods index the list directly, so they need
        // a non-null list once rows were reported here.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null item list gives zero children.
        List<CancelReasonResult.CancelReasonItem> items = groups.get(groupPosition).getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public CancelReasonResult getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CancelReasonResult.CancelReasonItem getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this does not guard a null item list; it is only reached for
        // positions counted there.
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions that shift when the lists change, so they are declared unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused, and its padding, color and size are set again on each
        // bind.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = dp(16);
        view.setPadding(pad, dp(14), pad, dp(14));
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setText(getGroup(groupPosition).getGroupName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout row;
        TextView textView;
        ImageView checkView;
        // A recycled LinearLayout is taken to be one built in the else branch, with the text at
        // child 0 and the icon at child 1.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            textView = (TextView) row.getChildAt(0);
            checkView = (ImageView) row.getChildAt(1);
        } else {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(28), dp(12), dp(16), dp(12));
            row.setBackgroundColor(Color.WHITE);
            textView = new TextView(context);
            textView.setTextColor(0xFF666666);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Zero width with weight 1 lets the text take all the width left after the 18dp icon.
            row.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            checkView = new ImageView(context);
            row.addView(checkView, new LinearLayout.LayoutParams(dp(18), dp(18)));
        }
        CancelReasonResult.CancelReasonItem item = getChild(groupPosition, childPosition);
        textView.setText(item.getReason());
        // The icon is set from isChecked() on every bind, so a recycled row never keeps a previous
        // item's state.
        checkView.setImageResource(item.isChecked() ? R.mipmap.icon_checked_1 : R.mipmap.icon_check_able_1);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result. For example, 16dp at
     * density 2.0 gives 32 px, and 18dp at density 1.5 gives 27 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
