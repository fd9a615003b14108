/*
 * Pager listener for ETicketActivity that passes the newly selected page index to updateButtons;
 * scroll progress and scroll state are ignored.
 */
package pages;

import androidx.viewpager.widget.ViewPager;

import com.caltevan.ticket.expand.eticket.ETicketActivity;

/**
 * ETicketActivity's pager: a swiped-to page updates the previous/next buttons.
 */
public final class ETicketPageChangeListener implements ViewPager.OnPageChangeListener {

    private final ETicketActivity activity;

    public ETicketPageChangeListener(ETicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Receives the index of the page that has just become selected.
        activity.updateButtons(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
