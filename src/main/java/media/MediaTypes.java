/*
 * Side-bar letter listener. For index 7 it scrolls an OnlineMapChoice city list to the section of
 * the touched letter. Other indices ignore the touch.
 */
package media;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MediaTypes implements com.caltevan.lib.widget.SideBar.OnTouchingLetterChangedListener {
    private final int index;
    private final Object owner;

    public MediaTypes(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        switch (index) {
            case 7: {
                com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
                // Only the first character of s is read, so s must not be empty. A negative result
                // means the letter has no section, and nothing scrolls.
                int index = o.getPositionForSection(s.charAt(0));
                // Adding the adapter's header count turns the data position into a layout
                // position. For example, position 5 with 1 header scrolls row 6 to the top, with
                // offset 0.
                if (index >= 0) o.cityLayoutManager.scrollToPositionWithOffset(index + o.cityAdapter.getHeaderLayoutCount(), 0);
                break;
            }
            default:
                break;
        }
    }
}
