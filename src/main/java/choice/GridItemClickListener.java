/*
 * Filters the province picker as the user searches. Each search clears the activity's
 * searchResults list, refills it with the presenter's provinces whose names contain the trimmed
 * text, and swaps which of the two recycler views is visible. The adapter passed in is notified
 * after every search, whether the text was blank or matched anything.
 */
package choice;

import android.annotation.SuppressLint;
import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.data.global.Province;
import com.caltevan.base.passenger.ChoiceProvince;
import com.caltevan.base.passenger.adapter.ProvinceAdapter;
import com.caltevan.base.passenger.presenter.ChoiceProvincePresenter;
import com.caltevan.lib.widget.SearchView;

/**
 * The search of ChoiceProvince: the entries whose name holds the text fill the search list, shown over the full list;
 * an empty text brings the full list back.
 */
public final class GridItemClickListener implements SearchView.OnSearchCallBack {

    private final ChoiceProvince activity;
    private final ProvinceAdapter adapter;

    public GridItemClickListener(ChoiceProvince activity, ProvinceAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSearch(String content, boolean showTip) {
        ActivityLibChoiceProvoinceBinding binding = (ActivityLibChoiceProvoinceBinding) activity.mDataBinding;
        // Clearing first keeps an earlier search's results from lingering, and leaves the list
        // empty when the text is blank.
        activity.searchResults.clear();
        if (content == null || content.trim().isEmpty()) {
            binding.choiceProvinceSearchRecycler.setVisibility(View.GONE);
            binding.choiceProvinceRecycler.setVisibility(View.VISIBLE);
        } else {
            for (Object item : ((ChoiceProvincePresenter) activity.mPresenter).provinces) {
                String name = ((Province) item).getName();
                // The test is a case-sensitive substring match on the trimmed text, so spaces
                // typed before or after are ignored but inner spaces count; provinces with a null
                // name never match.
                if (name != null && name.contains(content.trim())) {
                    activity.searchResults.add((Province) item);
                }
            }
            binding.choiceProvinceSearchRecycler.setVisibility(View.VISIBLE);
            binding.choiceProvinceRecycler.setVisibility(View.GONE);
        }
        // Runs on both branches, so the search list redraws even when it was just emptied.
        adapter.notifyDataSetChanged();
    }
}
