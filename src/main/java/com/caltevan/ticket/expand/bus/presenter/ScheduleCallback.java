/*
 * Handles the reply to a shift lookup made from either the order list presenter or the order
 * detail presenter, and sends the matching view to one of three pages. The constructor sets
 * exactly one presenter field, and every method checks whether listPresenter is non-null to reach
 * the right view. The date passed in is read only when the shift cannot be sold, so the shift list
 * opens on that line's date.
 */
package com.caltevan.ticket.expand.bus.presenter;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;

import java.util.ArrayList;

/**
 * The shift of an order, asked again to buy once more (getScheduleByOrderNo): a shift with a member
 * line opens the card page, a shift that still sells opens the order fill, otherwise the shift list
 * of that line and date.
 */
public final class ScheduleCallback implements SingleCallBack<BaseResult<BusShiftInfo>> {

    /**
     * Set only by the first constructor and null otherwise; this null check is what picks the
     * target view in each callback.
     */
    private final BusOrderPresenter listPresenter;
    private final BusOrderDetailPresenter detailPresenter;
    private final String date;

    public ScheduleCallback(BusOrderPresenter presenter, String date) {
        this.listPresenter = presenter;
        this.detailPresenter = null;
        this.date = date;
    }

    public ScheduleCallback(BusOrderDetailPresenter presenter, String date) {
        this.listPresenter = null;
        this.detailPresenter = presenter;
        this.date = date;
    }

    @Override
    public void onResult(BaseResult<BusShiftInfo> result) {
        if (listPresenter != null) {
            listPresenter.mView.stopLoading();
        } else {
            detailPresenter.mView.stopLoading();
        }
        // A failed or bodiless reply ends here with loading stopped and no page opened.
        if (!result.isSuccess() || result.getBody() == null) {
            return;
        }
        BusShiftInfo shift = result.getBody();
        // A shift is sellable only with at least one seat and a forbid status other than
        // YesNo.TRUE; for example, 3 seats but forbidden, or 0 seats and allowed, both fall
        // through to the shift list.
        boolean sellable = shift.getSeatAmountValue() > 0 && shift.getForbidStatus() != YesNo.TRUE;
        MemberLineResultG memberLine = shift.getMemberLine();
        if (sellable && memberLine != null) {
            // The card page takes a list, so the single member line is wrapped in a one-element
            // list.
            ArrayList<MemberLineResultG> cards = new ArrayList<>();
            cards.add(memberLine);
            if (listPresenter != null) {
                listPresenter.mView.notifyToCard(shift, cards);
            } else {
                detailPresenter.mView.notifyToCard(shift, cards);
            }
        } else if (sellable) {
            if (listPresenter != null) {
                listPresenter.mView.notifyToShiftDetail(shift);
            } else {
                detailPresenter.mView.notifyToShiftDetail(shift);
            }
        } else if (listPresenter != null) {
            listPresenter.mView.notifyToShiftList(shift, date);
        } else {
            detailPresenter.mView.notifyToShiftList(shift, date);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (listPresenter != null) {
            listPresenter.mView.netError(e);
        } else {
            detailPresenter.mView.netError(e);
        }
    }
}
