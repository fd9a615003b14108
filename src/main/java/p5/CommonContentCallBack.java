/*
 * Tab listener that reacts only to selection. When the owner is a CarCalendarBar, the selected
 * tab's position becomes the current page of its carCalendarPage pager, so the third tab shows
 * page 2. The index is stored but never read.
 */
package p5;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CommonContentCallBack implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    private final int index;
    private final Object owner;

    public CommonContentCallBack(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CommonContentCallBack(Object owner) {
        // -1 marks that no index was given.
        this(-1, owner);
    }

    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // Owners of any other type are ignored.
        if (owner instanceof com.caltevan.client.widget.calendar.CarCalendarBar) {
            com.caltevan.client.widget.calendar.CarCalendarBar o = (com.caltevan.client.widget.calendar.CarCalendarBar) owner;
            o.getBinding().carCalendarPage.setCurrentItem(tab.getPosition());
            return;
        }
    }

    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }
}
