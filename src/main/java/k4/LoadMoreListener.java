/*
 * A click listener whose action is chosen by the index it was built with. Index 0 treats the owner
 * as an IntercityCity and leaves search mode; any other index ignores the click.
 */
package k4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoadMoreListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public LoadMoreListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 0: {
                com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
                // 取消搜索
                o.hideKeyboard();
                // The search text is cleared before the layouts are swapped, so the search box is
                // empty the next time it is shown.
                o.getMDataBinding().intercityCitySearch.getEditView().setText("");
                // Hiding the search layout and showing the city layout together return the screen
                // from search results to the full city list.
                o.getMDataBinding().intercityCitySearchLayout.setVisibility(android.view.View.GONE);
                o.getMDataBinding().intercityCityLayout.setVisibility(android.view.View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
