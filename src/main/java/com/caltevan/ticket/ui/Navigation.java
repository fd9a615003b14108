/*
 * A first-run guide: a ViewPager shows one cropped full-screen image per drawable in PAGES, and a
 * start view, shown only on the last page, opens Main and closes this screen.
 */
package com.caltevan.ticket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.gz.ticket.R;

/**
 * Guide pages shown on the first run (Splash opens it). Swiping shows the pages; the button on the
 * last page opens Main.
 */
public class Navigation extends BaseActivity {

    /**
     * Only this array sets the number and order of pages; the start view's visibility follows its
     * last index.
     */
    private static final int[] PAGES = {R.drawable.navigation_page_1, R.drawable.navigation_page_2,
            R.drawable.navigation_page_3};

    private View startView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.navigation);
        ViewPager viewPager = (ViewPager) findViewById(R.id.navigation_view_pager);
        startView = findViewById(R.id.navigation_start);
        startView.setOnClickListener(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, so the pager matches pages to views
                // by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(Navigation.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(PAGES[position]);
                // PagerAdapter requires the adapter to add the view itself; destroyItem removes
                // the same object.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                startView.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected does not fire for the first page, so the start view's first state is set
        // here; it shows at once only when there is a single page.
        startView.setVisibility(PAGES.length == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.navigation_start) {
            startActivity(new Intent(this, Main.class));
            // Finishing keeps the guide off the back stack, so back from Main does not return
            // here.
            finish();
        }
    }
}
