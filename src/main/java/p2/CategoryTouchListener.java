/*
 * Item click handler for the disclosure category list. The clicked position indexes the
 * presenter's static sectionTypes list, and that entry's type and title open the detail page.
 */
package p2;

import android.view.View;
import com.caltevan.app.main.PersonalInfoListActivity;
import com.caltevan.app.main.presenter.PersonalInfoPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import n2.SectionType;

/**
 * 信息披露分类点击：打开分类详情
 */
public final class CategoryTouchListener extends OnItemClickListener {

    private final PersonalInfoListActivity owner;

    public CategoryTouchListener(PersonalInfoListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Out-of-range positions, including negative ones, are ignored instead of throwing.
        if (position < 0 || position >= PersonalInfoPresenter.sectionTypes.size()) return;
        SectionType type = PersonalInfoPresenter.sectionTypes.get(position);
        PersonalInfoListActivity.openDetail(owner, type.getType(), type.getTitle());
    }
}
