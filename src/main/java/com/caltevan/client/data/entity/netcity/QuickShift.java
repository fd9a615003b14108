/*
 * Models intercity shifts grouped by date and the selectable shift rows shown in the choice pages.
 * Data flows from dateShifts, a list of QuickShiftGroup, down to each group's Shift list; Shift
 * extends NetCityChoiceItem, which holds seat, price and time details and the checked selection
 * flag. getShiftList exposes the live group list, while getDateShifts returns a copy typed as
 * DateShift. Several fields of NetCityChoiceItem have only getters, so within this code they are
 * read but never written.
 */
package com.caltevan.client.data.entity.netcity;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 网约城际班次（按日期分组） */
public class QuickShift implements java.io.Serializable {
    /**
     * Single backing list for both getters; if setDateShifts is given null, getDateShifts throws
     * NullPointerException from the ArrayList copy constructor while getShiftList simply returns
     * null.
     */
    private List<QuickShiftGroup> dateShifts = new ArrayList<>();

    public void setDateShifts(List<QuickShiftGroup> dateShifts) {
        this.dateShifts = dateShifts;
    }

    public List<DateShift> getDateShifts() {
        // Copies into a new list so the QuickShiftGroup elements can be returned as
        // List<DateShift>; the groups themselves are shared, so edits to a group's shifts show up
        // through getShiftList too.
        return new ArrayList<DateShift>(dateShifts);
    }

    public List<QuickShiftGroup> getShiftList() {
        // Live list: adding or removing groups here changes the stored state.
        return dateShifts;
    }

    /**
     * One selectable shift row; the fields from productNo to originalPrice each have a getter and
     * a setter, and checked holds the selection.
     */
    public static class NetCityChoiceItem implements java.io.Serializable {
        private String productNo;
        private String lineNo;
        private String date;
        private String dateText;
        private String departureTime;
        private String text;
        private String seatDesc;
        private int iconRes;
        private int durationMinutes;
        private int maxCount;
        private int pickupCount;
        private String price;
        private String originalPrice;
        private boolean checked;

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getLineNo() {
            return lineNo;
        }

        public void setLineNo(String lineNo) {
            this.lineNo = lineNo;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDateText() {
            return dateText;
        }

        public void setDateText(String dateText) {
            this.dateText = dateText;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSeatDesc() {
            return seatDesc;
        }

        public void setSeatDesc(String seatDesc) {
            this.seatDesc = seatDesc;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getDurationMinutes() {
            return durationMinutes;
        }

        public void setDurationMinutes(int durationMinutes) {
            this.durationMinutes = durationMinutes;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getPickupCount() {
            return pickupCount;
        }

        public void setPickupCount(int pickupCount) {
            this.pickupCount = pickupCount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        // ---- members the net-city shift pages use (car-2 added) ----
        private String id;
        private String label;
        private String shiftNo;
        private String lineCode;
        private String departureDate;
        private String fullPrice;
        /**
         * The only field of this later group with a setter in this class; Shift also keeps its own
         * remainSeat, and nothing here copies one into the other.
         */
        private int seatCount;
        /**
         * Protected rather than private so that Shift, which overrides their getters with the same
         * bodies, can add setters; on a plain NetCityChoiceItem they cannot be set through this
         * class.
         */
        protected String dateLabel;
        protected String startTime;
        protected String endTime;
        /**
         * These three are object-typed YesNo values with no setter here, so they default to null
         * rather than to either enum constant, and a reader has to handle null as well.
         */
        private com.caltevan.base.data.enums.YesNo ticketType;
        private com.caltevan.base.data.enums.YesNo isChoice;
        private com.caltevan.base.data.enums.YesNo needPassenger;

        /** 班次编号 */
        public String getId() {
            return id;
        }

        /** 班次日期 yyyy-MM-dd（选择弹框按它分页） */
        public String getLabel() {
            return label;
        }

        public String getShiftNo() {
            return shiftNo;
        }

        public String getLineCode() {
            return lineCode;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getFullPrice() {
            return fullPrice;
        }

        /** 剩余座位数 */
        public int getSeatCount() {
            return seatCount;
        }

        public void setSeatCount(int seatCount) {
            this.seatCount = seatCount;
        }

        public String getDateLabel() {
            return dateLabel;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /** TRUE: 实名购票（逐个选乘车人）；否则只选人数 */
        public com.caltevan.base.data.enums.YesNo getTicketType() {
            return ticketType;
        }

        /** TRUE: 选择时刻（乘客自选出发时间） */
        public com.caltevan.base.data.enums.YesNo getIsChoice() {
            return isChoice;
        }

        /** TRUE: 下单须带乘车人 */
        public com.caltevan.base.data.enums.YesNo getNeedPassenger() {
            return needPassenger;
        }

        /** 选中标记，与 checked 同一个 */
        public void setSelected(boolean selected) {
            // Writes the same field as setChecked, so the two setters are interchangeable and
            // isChecked reports whichever ran last.
            this.checked = selected;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Adds a sale state, its own remaining-seat count and its own depart date on top of the choice
     * row; these are separate from the inherited seatCount and departureDate, and nothing here
     * keeps them in step.
     */
    public static class Shift extends NetCityChoiceItem implements java.io.Serializable {
        private com.caltevan.base.data.enums.YesNo canSale;
        private int remainSeat;
        private String departDate;

        public com.caltevan.base.data.enums.YesNo getCanSale() {
            return canSale;
        }

        public void setCanSale(com.caltevan.base.data.enums.YesNo canSale) {
            this.canSale = canSale;
        }

        public int getRemainSeat() {
            return remainSeat;
        }

        public void setRemainSeat(int remainSeat) {
            this.remainSeat = remainSeat;
        }

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        /**
         * Same body as the inherited getter; paired with setDateLabel it gives the protected field
         * a read-write pair here, and startTime and endTime below follow the same pattern.
         */
        public String getDateLabel() {
            return dateLabel;
        }

        public void setDateLabel(String dateLabel) {
            this.dateLabel = dateLabel;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

    public static class DateShift implements java.io.Serializable {
        private String departDate;
        private String dateLabel;
        /**
         * Empty by default; setShifts swaps in another list, and getShifts returns it live.
         */
        private List<Shift> shifts = new ArrayList<>();

        public String getDepartDate() {
            return departDate;
        }

        public void setDepartDate(String departDate) {
            this.departDate = departDate;
        }

        public String getDateLabel() {
            return dateLabel;
        }

        public void setDateLabel(String dateLabel) {
            this.dateLabel = dateLabel;
        }

        public List<Shift> getShifts() {
            return shifts;
        }

        public void setShifts(List<Shift> shifts) {
            this.shifts = shifts;
        }
    }

    /**
     * Adds date and dateText as read-only aliases: getDate returns departDate and getDateText
     * returns dateLabel, so setting those two fields updates the aliases with nothing stored
     * twice.
     */
    public static class QuickShiftGroup extends DateShift implements java.io.Serializable {

        public String getDate() {
            return getDepartDate();
        }

        public String getDateText() {
            return getDateLabel();
        }
    }
}
