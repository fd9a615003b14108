package listener;

import com.caltevan.app.main.MainCityActivity;
import com.caltevan.lib.widget.SearchView;

/**
 * Search lambdas of several screens, told apart by index: each caller passes its own index and itself as owner, and the case of that index acts on the owner.
 */
public final class MarkerClickListener implements SearchView.OnSearchCallBack {

    private final int index;
    private final Object owner;

    public MarkerClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onSearch(String content, boolean showTip) {
        switch (index) {
            case 0:
                {
                    // 搜索城市：清空时回到城市列表
                    MainCityActivity activity = (MainCityActivity) owner;
                    if (content == null || content.trim().isEmpty()) {
                        MainCityActivity.hideSearchLayout(activity);
                    } else {
                        MainCityActivity.searchCity(activity, content.trim().toLowerCase());
                    }
                }
                break;
            default:
                break;
        }
    }
}
