/*
 * Shows a swipeable series of full-screen images in a ViewPager, with two buttons below it.
 * initCreate builds the page images into pageViews, hands them to PageAdapter, and registers the
 * activity as the pager's page-change listener. onPageSelected then shows navigationNext only
 * while the last page is selected and hides it on any other page. Taps on both buttons pass
 * through a two-second throttleFirst before reaching their consumers. There are two or three
 * pages, depending on the stored channel name.
 */
package com.caltevan.app.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;
import com.zh.carbyticket.databinding.ActivityNavigationBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import viewclick.ClickObservables;

import c3.PrefUtil;

import k0.JumpClickConsumer;

import p2.LoginPasswordCodeClickConsumer;

import x2.BaseActivity;

public class NavigationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Page views in display order. The list is filled once in initCreate and read by position in
     * PageAdapter, so it must be complete before the adapter is set on the pager.
     */
    public final ArrayList<ImageView> pageViews = new ArrayList<>();

    public final PageAdapter pagerAdapter = new PageAdapter();

    public final static int INITIAL_PAGE = 0;

    /**
     * Serves the prebuilt views in pageViews instead of inflating pages. Each page's key object is
     * the view itself, which is why isViewFromObject compares by identity.
     */
    private class PageAdapter extends PagerAdapter {
        public int getCount() {
            return pageViews.size();
        }

        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Detaches the view of a page the pager drops. The view stays in pageViews, and
         * instantiateItem adds it back if that position is needed again.
         */
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pageViews.get(position));
        }

        @NonNull
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the cached view to the container and returns that same view as the page key
            // that isViewFromObject matches.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }

    @Override
    public void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        setDefaultStatusBar(false);
        immersiveStatusBar();

        // A single MATCH_PARENT params object is shared by every page view.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView pageView;

        pageView = new ImageView(this);
        pageView.setImageResource(R.mipmap.ticket_bar_1);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pageView.setLayoutParams(mParams);
        pageViews.add(pageView);

        pageView = new ImageView(this);
        pageView.setImageResource(R.mipmap.ticket_bar_2);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pageView.setLayoutParams(mParams);
        pageViews.add(pageView);

        // A third page is added only when the stored channel_name differs from this string. The
        // pager then has three pages, otherwise two, which also moves the position where
        // navigationNext appears.
        if (!PrefUtil.getString("channel_name").equals("android_wfcx")){
            pageView = new ImageView(this);
            pageView.setImageResource(R.mipmap.ticket_bar_3);
            pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            pageView.setLayoutParams(mParams);
            pageViews.add(pageView);
        }

        ((ActivityNavigationBinding)mDataBinding).navigationPager.setAdapter(pagerAdapter);
        ((ActivityNavigationBinding)mDataBinding).navigationPager.addOnPageChangeListener(this);

        // throttleFirst passes the first tap and drops further taps for two seconds after it.
        // Accepted taps go to the consumer built with 0 and this activity.
        ClickObservables.clicks(((ActivityNavigationBinding)mDataBinding).navigationNext)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new LoginPasswordCodeClickConsumer(0,this));

        ClickObservables.clicks(((ActivityNavigationBinding)mDataBinding).navigationJump)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new JumpClickConsumer(1,this));

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example: with three pages, positions 0 and 1 hide navigationNext and position 2 shows
        // it. With two pages, position 1 shows it. This runs only when the selection changes, so
        // before any swipe the button keeps its layout visibility.
        if (position == pageViews.size()-1){
            ((ActivityNavigationBinding)mDataBinding).navigationNext.setVisibility(View.VISIBLE);
        }else{
            ((ActivityNavigationBinding)mDataBinding).navigationNext.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public BaseTicketPresenter initPresenter() {
        // Returns a TicketBlankPresenter with a new TicketBaseModel. This activity calls nothing
        // on mPresenter itself.
        return new TicketBlankPresenter(this,this,new TicketBaseModel());
    }
}
