/*
 * Filters the schools held by ChoiceSchoolPresenter by name for ChoiceSchool's search box. Matches
 * are written into the activity's shared searchResults list, the search list or the full list is
 * shown, and the adapter passed in is notified after every search whether or not anything matched.
 */
package search;

import android.annotation.SuppressLint;
import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.data.global.School;
import com.caltevan.base.passenger.ChoiceSchool;
import com.caltevan.base.passenger.adapter.SchoolAdapter;
import com.caltevan.base.passenger.presenter.ChoiceSchoolPresenter;
import com.caltevan.lib.widget.SearchView;

/**
 * The search of ChoiceSchool: the entries whose name holds the text fill the search list, shown over the full list;
 * an empty text brings the full list back.
 */
public final class SchoolSearchCallBack implements SearchView.OnSearchCallBack {

    private final ChoiceSchool activity;
    private final SchoolAdapter adapter;

    public SchoolSearchCallBack(ChoiceSchool activity, SchoolAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSearch(String content, boolean showTip) {
        ActivityLibChoiceProvoinceBinding binding = (ActivityLibChoiceProvoinceBinding) activity.mDataBinding;
        // Cleared first on every call, so results never pile up across keystrokes and a blank
        // query leaves the list empty.
        activity.searchResults.clear();
        // Whitespace-only text counts as empty: "  " brings back the full list.
        if (content == null || content.trim().isEmpty()) {
            binding.choiceProvinceSearchRecycler.setVisibility(View.GONE);
            binding.choiceProvinceRecycler.setVisibility(View.VISIBLE);
        } else {
            for (Object item : ((ChoiceSchoolPresenter) activity.mPresenter).schools) {
                String name = ((School) item).getSchoolName();
                // A plain, case-sensitive substring test against the trimmed text: " Tech "
                // matches any name containing "Tech", and a school without a name never matches.
                if (name != null && name.contains(content.trim())) {
                    activity.searchResults.add((School) item);
                }
            }
            binding.choiceProvinceSearchRecycler.setVisibility(View.VISIBLE);
            binding.choiceProvinceRecycler.setVisibility(View.GONE);
        }
        // Runs in both branches, so the search list also drops its stale rows when it is hidden.
        adapter.notifyDataSetChanged();
    }
}
