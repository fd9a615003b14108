/*
 * Shows an order's tickets as swipeable pages, one ElectronicFragment per ticket, with optional
 * previous/next buttons and a warning banner. create reads the serialized order from the "result"
 * extra, then showExpirePopup counts the tickets and calls loadTourismPrompt, which reads the
 * cached TourismResult, fills the banner and builds the pager. currentPage is shared state: the
 * pager's scroll callback and the two buttons both move it. Brightness is forced to full in create
 * and handed back to the system in onDestroy.
 */
package com.caltevan.ticket.ui.ticket;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.ticket.TourismResult;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子二维码
 */

public class ElectronicTicket extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.electronic_button_previous)
    TextView previousView;

    @BindView(R.id.electronic_button_next)
    TextView nextView;

    @BindView(R.id.electronic_ticket_waring)
    TextView waringView;

    @BindView(R.id.electronic_ticket_waring_layout)
    LinearLayout waringLayout;

    @BindView(R.id.electronic_view_pager)
    ViewPager viewPagerView;

    @BindView(R.id.electronic_button_layout)
    LinearLayout buttonLayout;

    /**
     * Stays null when the intent has no "result" extra; the screen then shows only its layout,
     * with no pager adapter.
     */
    private TicketOrderDetailResult.TicketOrderDetailModel orderDetail;
    /**
     * Indexed by pager position; ElectronicPagerAdapter.getItem reads ticket N for page N.
     */
    private List<TicketOrderDetailResult.TicketDetailModel> ticketDetails;

    private TourismResult tourismResult;

    /**
     * Zero-based pager index kept in step with both swipes and button clicks.
     */
    private int currentPage=0;
    /**
     * Stays 0 when the ticket list is null or empty, which gives an adapter with no pages.
     */
    private int pageCount;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_electronic_ticket);
        ButterKnife.bind(this);
        initStatusBar();
        registerResultReceiver();
        // Everything after binding and button setup depends on this extra being present.
        if(getIntent().hasExtra("result")){
            orderDetail= (TicketOrderDetailResult.TicketOrderDetailModel) getIntent().getSerializableExtra("result");
            showExpirePopup();
        }
    }

    private void registerResultReceiver() {
        // 1f is the top of the 0.0f to 1.0f range, so the ticket screen is shown at full
        // brightness.
        setScreenBrightness(1f);
        previousView.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    private void showExpirePopup() {
        if (orderDetail != null) {
            ticketDetails = orderDetail.getShowTicketDetails();
            // For 3 tickets pageCount becomes 3; a null or empty list leaves it at 0.
            if (ticketDetails != null && ticketDetails.size() > 0) {
                pageCount = ticketDetails.size();
            }
            loadTourismPrompt();
        }
    }
    private void loadTourismPrompt() {
        GreenDaoManager manager = GreenDaoManager.getInstance(this);
        // May return null when nothing is cached, so both prompt lookups below are guarded.
        tourismResult = (TourismResult) manager.getObject(manager.getDaoSession().getTourismResultDao());

        if (tourismResult != null) {
            String msg=tourismResult.getValue("e_ticket_system_prompt");
            // An empty prompt leaves the banner at its layout default visibility.
            if (!TextUtil.isEmptyString(msg)) {
                waringLayout.setVisibility(View.VISIBLE);
                waringView.setText(msg);
            }
        }
        // Navigation appears only with two or more tickets; a single ticket is reached by the
        // pager alone.
        if(pageCount>1){
            buttonLayout.setVisibility(View.VISIBLE);
        }
        setupViewPager();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's click handling runs before the page buttons are checked.
        super.onClick(v);
        switch (v.getId()){
            case R.id.electronic_button_next:
                nextPage();
                break;
            case R.id.electronic_button_previous:
                previousPage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A negative value clears the window override so the user's own brightness applies again.
        setScreenBrightness(-1);
    }

    private void setScreenBrightness(float value){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
         /*设置当前window的屏幕亮度值 0.0f-1.0f，值越大越亮
         */
        lp.screenBrightness = value;
        window.setAttributes(lp);
    }


    private void setupViewPager() {
        viewPagerView.setAdapter(new ElectronicPagerAdapter(getSupportFragmentManager(),pageCount));
        viewPagerView.setCurrentItem(0);
        // Keeping pageCount pages off screen keeps every ticket's fragment alive while swiping.
        viewPagerView.setOffscreenPageLimit(pageCount);
        
        viewPagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a drag, so currentPage and the button states follow
                // swipes as well as button clicks.
                currentPage = position;
                updateButtons();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void nextPage() {
        // With 3 pages, index 2 is the last, so next does nothing there.
        if (currentPage < pageCount - 1) {
            currentPage++;
            viewPagerView.setCurrentItem(currentPage);
        }
    }
    private void previousPage() {
        // Stops at the first page; index 0 never goes negative.
        if (currentPage > 0) {
            currentPage--;
            viewPagerView.setCurrentItem(currentPage);
        }
    }
    private void updateButtons() {
        updateNextButton();
        updatePreviousButton();
    }
    private void updateNextButton() {
        // Disables next on the last page; with one page both buttons are disabled.
        if (currentPage >= pageCount - 1) {
            nextView.setEnabled(false);
            nextView.setBackgroundColor(ContextCompat.getColor(this, R.color.line_split));
        } else {
            nextView.setEnabled(true);
            nextView.setBackgroundColor(ContextCompat.getColor(this, R.color.train_submit_order));
        }
    }
    private void updatePreviousButton() {
        // The disabled colour matches the next button's; the enabled colour is white rather than
        // the next button's colour.
        if (currentPage == 0) {
            previousView.setEnabled(false);
            previousView.setBackgroundColor(ContextCompat.getColor(this, R.color.line_split));
        } else {
            previousView.setEnabled(true);
            previousView.setBackgroundColor(ContextCompat.getColor(this, R.color.WHITE));
        }
    }

    /**
     * Creates one ElectronicFragment per page up front and hands back the same instance for that
     * position each time getItem is called.
     */
    public class ElectronicPagerAdapter extends  FragmentStatePagerAdapter{
        private List<ElectronicFragment> fragments=new ArrayList<>();
        private int count;
        public ElectronicPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count=count;
            for(int i=0;i<count;i++){
                fragments.add(new ElectronicFragment());
            }
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // Guards against positions beyond the ticket list; such a page gets an empty bundle.
            if(position<ticketDetails.size()){
                bundle.putSerializable("data",ticketDetails.get(position));
                bundle.putSerializable("result",orderDetail);
                bundle.putString("passId",orderDetail.getPassId());
                if(tourismResult!=null){
                    // The check-ticket notice is added only when cached prompts exist.
                    bundle.putString("notice",tourismResult.getValue("e_ticket_check_ticket_prompt"));
                }
            }
            // Arguments are replaced each time the pager asks for this position.
            fragments.get(position).setArguments(bundle);
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
