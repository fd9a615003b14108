/*
 * Filters ChoiceStudentCity's cities as the search text changes. The shared searchResults list is
 * cleared, refilled with every city whose name contains the trimmed text, and shown in the search
 * recycler in place of the full one. Blank or null text instead hides the search recycler and
 * shows the full list again. The adapter given at construction is notified after either branch.
 */
package listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.caltevan.base.databinding.ActivityLibChoiceProvoinceBinding;
import com.caltevan.base.data.global.StudentCity;
import com.caltevan.base.passenger.ChoiceStudentCity;
import com.caltevan.base.passenger.adapter.StudentCityAdapter;
import com.caltevan.base.passenger.presenter.ChoiceStudentCityPresenter;
import com.caltevan.lib.widget.SearchView;

/**
 * The search of ChoiceStudentCity: the entries whose name holds the text fill the search list, shown over the full list;
 * an empty text brings the full list back.
 */
public final class StudentCitySearchCallback implements SearchView.OnSearchCallBack {

    private final ChoiceStudentCity activity;
    private final StudentCityAdapter adapter;

    public StudentCitySearchCallback(ChoiceStudentCity activity, StudentCityAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSearch(String content, boolean showTip) {
        ActivityLibChoiceProvoinceBinding binding = (ActivityLibChoiceProvoinceBinding) activity.mDataBinding;
        // Clearing first means each search starts empty, so results from the previous text never
        // linger, and blank text leaves the list empty.
        activity.searchResults.clear();
        if (content == null || content.trim().isEmpty()) {
            binding.choiceProvinceSearchRecycler.setVisibility(View.GONE);
            binding.choiceProvinceRecycler.setVisibility(View.VISIBLE);
        } else {
            for (Object item : ((ChoiceStudentCityPresenter) activity.mPresenter).cities) {
                String name = ((StudentCity.StudentCityItem) item).getCityName();
                // Matching is a case-sensitive substring test on the trimmed text: " ab " becomes
                // "ab", which matches "cab" but not "AB", and cities with a null name are skipped.
                if (name != null && name.contains(content.trim())) {
                    activity.searchResults.add((StudentCity.StudentCityItem) item);
                }
            }
            binding.choiceProvinceSearchRecycler.setVisibility(View.VISIBLE);
            binding.choiceProvinceRecycler.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
