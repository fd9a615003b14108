/*
 * On message 1, fills a NetCityChoiceDialog's pager with its shift pages, ties the tab strip to
 * the pager, titles the tabs from dateLabels and turns to the chosen page. Owners of other types
 * are ignored, and so are other message codes.
 */
package choicehandler;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChoiceHandlerCallback implements com.caltevan.lib.util.MyHandler.HandlerCallback {
    private final int index;
    private final Object owner;

    public ChoiceHandlerCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ChoiceHandlerCallback(Object owner) {
        this(-1, owner);
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        if (owner instanceof com.caltevan.client.car.netcity.widget.choice.NetCityChoiceDialog) {
            com.caltevan.client.car.netcity.widget.choice.NetCityChoiceDialog o = (com.caltevan.client.car.netcity.widget.choice.NetCityChoiceDialog) owner;
            // 视图建好约 200ms 后（消息 1）装上按日期分页的班次页，并翻到选中班次所在的那一天
            if (msg.what != 1 || o.viewPager == null || o.tabLayout == null) return;
            o.viewPager.setAdapter(new com.caltevan.lib.adapter.MyPagerAdapter(o.fragmentManager, o.pages.size(), new java.util.ArrayList<androidx.fragment.app.Fragment>(o.pages)));
            o.tabLayout.setupWithViewPager(o.viewPager);
            // The loop runs to the shorter of dateLabels and the tab count, so 3 labels and 5 tabs
            // titles tabs 0 to 2 and never reads past either list.
            for (int i = 0; i < o.dateLabels.size() && i < o.tabLayout.getTabCount(); i++) {
                com.google.android.material.tabs.TabLayout.Tab tab = o.tabLayout.getTabAt(i);
                if (tab != null) tab.setText(o.dateLabels.get(i));
            }
            // A currentPage of -1, or one at or past pages.size(), skips the jump.
            if (o.currentPage >= 0 && o.currentPage < o.pages.size()) o.viewPager.setCurrentItem(o.currentPage);
            return;
        }
    }
}
