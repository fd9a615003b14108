/*
 * Item-click listener for a CarReportScene's choice list. A tap marks only the tapped entry
 * checked, redraws the adapter, then reports that entry's question to the scene's listener. Owners
 * of any other type are ignored.
 */
package report;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportSceneTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public ReportSceneTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ReportSceneTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.online.report.widget.CarReportScene) {
            com.caltevan.client.car.online.report.widget.CarReportScene o = (com.caltevan.client.car.online.report.widget.CarReportScene) owner;
            // 单选：选中点击的问题类型
            for (int i = 0; i < o.choices.size(); i++) ((e5.ReportChoiceItem) o.choices.get(i)).setChecked(i == position);
            adapter.notifyDataSetChanged();
            // The bounds check keeps an out-of-range position from reaching get. For example,
            // position 5 with 3 choices notifies nobody.
            if (o.listener != null && position >= 0 && position < o.choices.size()) o.listener.onChoice(((e5.ReportChoiceItem) o.choices.get(position)).getQuestion());
            return;
        }
    }
}
