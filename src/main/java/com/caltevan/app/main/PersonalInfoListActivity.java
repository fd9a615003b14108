/*
 * Shows the personal-information categories held in PersonalInfoPresenter.sectionTypes as a
 * vertical list, and opens a detail page for a chosen category. Row taps are handled by a
 * CategoryTouchListener attached to the RecyclerView. openDetail starts PersonalInfoDetailActivity
 * with the category's type and title as intent extras.
 */
package com.caltevan.app.main;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.app.main.adapter.PersonalInfoCategoryAdapter;
import com.caltevan.app.main.presenter.PersonalInfoPresenter;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.zh.carbyticket.databinding.ActivityPersonalInfoListBinding;

import p2.CategoryTouchListener;

import x2.BaseActivity;

public class PersonalInfoListActivity extends BaseActivity {

    @Override
    public void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_personal_info_list);

        // The adapter is given the static sectionTypes list shared through PersonalInfoPresenter,
        // not a list built by this activity.
        PersonalInfoCategoryAdapter adapter=new PersonalInfoCategoryAdapter(PersonalInfoPresenter.sectionTypes);
        ((ActivityPersonalInfoListBinding)mDataBinding).personalInfoRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ((ActivityPersonalInfoListBinding)mDataBinding).personalInfoRecycler.addOnItemTouchListener(new CategoryTouchListener(this));
        ((ActivityPersonalInfoListBinding)mDataBinding).personalInfoRecycler.setAdapter(adapter);
    }

    @Override
    public BaseTicketPresenter initPresenter() {
        return new TicketBlankPresenter(this,this,new TicketBaseModel());
    }


    /**
     * A static helper that takes the activity explicitly. The detail page receives the two values
     * under the keys type and title, and is started without a request code.
     */
    public static void openDetail(PersonalInfoListActivity activity, String type, String title){
        Intent intent=new Intent(activity.mContext, PersonalInfoDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.customStartActivity(intent);
    }
}
