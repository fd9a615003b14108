/*
 * Holds the details of one intercity shift for the order page: line and product keys, many date
 * and time strings, stop and city names, carrier and service data, invoice and refund fields,
 * stock and candidate state, child-ticket, carry, coupon and discount settings and ticket limits.
 * Almost every member is a plain field accessor with no validation, so strings stay unparsed and
 * ints, doubles and booleans default to 0, 0.0 and false until set. The one derived value is
 * getShowPrice, which builds a styled price string from ticketPrice alone.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城际班次详情（下单页） */
public class QuickShiftDetailResult implements java.io.Serializable {
    /**
     * lineNo and productNo are kept as strings and are not checked for being set or matching each
     * other.
     */
    private String lineNo;
    private String productNo;
    private String bizType;
    private String protocol;
    /**
     * The date and time fields from here to endTime are separate free-form strings; no format is
     * parsed and no order between start and end is enforced.
     */
    private String selectDate;
    private String date;
    private String shiftDate;
    private String shiftTime;
    private String beginDate;
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private String startName;
    private String endName;
    /**
     * City numbers and city names are set independently, so nothing keeps a number matched to its
     * name.
     */
    private String startCityNo;
    private String startCityName;
    private String endCityNo;
    private String endCityName;
    private String carrierName;
    private String supplierName;
    private String serviceType;
    private String serviceTypeCode;
    private String invoice;
    private String supportInvoice;
    private String refundTime;
    /**
     * stockCount and block are ints that start at 0; this class attaches no limit or meaning to
     * either.
     */
    private int stockCount;
    private int block;
    /**
     * The accessors are isCandidate() and setCandidate(), so a name taken from them is candidate
     * while the field is isCandidate; a mapper binding by field and one binding by accessor use
     * different keys.
     */
    private boolean isCandidate;
    /**
     * Stored independently of isCandidate; nothing here requires a time when candidate booking is
     * on.
     */
    private String candidateTime;
    /**
     * Same naming as isCandidate: the accessors are isShowNote() and setShowNote(), while the
     * field keeps the is prefix.
     */
    private boolean isShowNote;
    /**
     * price is a string and is never read by getShowPrice, which uses ticketPrice; the two are not
     * kept in step.
     */
    private String price;
    /**
     * A double, so a value set here goes straight to the formatter in getShowPrice; it is 0.0 when
     * never set.
     */
    private double ticketPrice;
    /**
     * childCount is an int and sits beside the string flags for child tickets; nothing here
     * relates the count to those flags.
     */
    private int childCount;
    private String childTicketSell;
    private String childUsedAdultCard;
    private String supportCarry;
    /**
     * Enum-typed flags are null until set, unlike the boolean fields, so callers comparing them
     * must handle null; supportCarryFlag is stored apart from the supportCarry string.
     */
    private com.caltevan.base.data.enums.YesNo supportCarryFlag;
    private com.caltevan.base.data.enums.YesNo memberStatus;
    /**
     * Coupon fields are plain strings with no check that start and end form a valid range.
     */
    private String couponLine;
    private String couponRegionStart;
    private String couponRegionEnd;
    /**
     * Discount flag and rate are strings; no rate is applied to any price in this class.
     */
    private String discountFlag;
    private String discountRate;
    /**
     * The boolean and its rate string are stored independently, so the rate may be set while the
     * flag is false.
     */
    private boolean disabledDiscountEnabled;
    private String disabledDiscountRate;
    /**
     * These limit values are separate ints and a flag; this class never compares them with each
     * other or with a ticket count, so callers choose which one to apply.
     */
    private boolean ticketLimitEnabled;
    private int ticketLimit;
    private int limitValue;
    private int maxTicketCount;

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public void setShiftDate(String shiftDate) {
        this.shiftDate = shiftDate;
    }

    public String getShiftTime() {
        return shiftTime;
    }

    public void setShiftTime(String shiftTime) {
        this.shiftTime = shiftTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public void setStartCityNo(String startCityNo) {
        this.startCityNo = startCityNo;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getEndCityNo() {
        return endCityNo;
    }

    public void setEndCityNo(String endCityNo) {
        this.endCityNo = endCityNo;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeCode() {
        return serviceTypeCode;
    }

    public void setServiceTypeCode(String serviceTypeCode) {
        this.serviceTypeCode = serviceTypeCode;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getSupportInvoice() {
        return supportInvoice;
    }

    public void setSupportInvoice(String supportInvoice) {
        this.supportInvoice = supportInvoice;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public boolean isCandidate() {
        return isCandidate;
    }

    public void setCandidate(boolean isCandidate) {
        this.isCandidate = isCandidate;
    }

    public String getCandidateTime() {
        return candidateTime;
    }

    public void setCandidateTime(String candidateTime) {
        this.candidateTime = candidateTime;
    }

    public boolean isShowNote() {
        return isShowNote;
    }

    public void setShowNote(boolean isShowNote) {
        this.isShowNote = isShowNote;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the raw double; the display form with the currency sign comes from getShowPrice.
     */
    public double getTicketPrice() {
        return ticketPrice;
    }

    public void setTicketPrice(double ticketPrice) {
        this.ticketPrice = ticketPrice;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public String getChildTicketSell() {
        return childTicketSell;
    }

    public void setChildTicketSell(String childTicketSell) {
        this.childTicketSell = childTicketSell;
    }

    public String getChildUsedAdultCard() {
        return childUsedAdultCard;
    }

    public void setChildUsedAdultCard(String childUsedAdultCard) {
        this.childUsedAdultCard = childUsedAdultCard;
    }

    public String getSupportCarry() {
        return supportCarry;
    }

    public void setSupportCarry(String supportCarry) {
        this.supportCarry = supportCarry;
    }

    public com.caltevan.base.data.enums.YesNo getSupportCarryFlag() {
        return supportCarryFlag;
    }

    public void setSupportCarryFlag(com.caltevan.base.data.enums.YesNo supportCarryFlag) {
        this.supportCarryFlag = supportCarryFlag;
    }

    public com.caltevan.base.data.enums.YesNo getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(com.caltevan.base.data.enums.YesNo memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getCouponLine() {
        return couponLine;
    }

    public void setCouponLine(String couponLine) {
        this.couponLine = couponLine;
    }

    public String getCouponRegionStart() {
        return couponRegionStart;
    }

    public void setCouponRegionStart(String couponRegionStart) {
        this.couponRegionStart = couponRegionStart;
    }

    public String getCouponRegionEnd() {
        return couponRegionEnd;
    }

    public void setCouponRegionEnd(String couponRegionEnd) {
        this.couponRegionEnd = couponRegionEnd;
    }

    public String getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(String discountFlag) {
        this.discountFlag = discountFlag;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public boolean isDisabledDiscountEnabled() {
        return disabledDiscountEnabled;
    }

    public void setDisabledDiscountEnabled(boolean disabledDiscountEnabled) {
        this.disabledDiscountEnabled = disabledDiscountEnabled;
    }

    public String getDisabledDiscountRate() {
        return disabledDiscountRate;
    }

    public void setDisabledDiscountRate(String disabledDiscountRate) {
        this.disabledDiscountRate = disabledDiscountRate;
    }

    public boolean isTicketLimitEnabled() {
        return ticketLimitEnabled;
    }

    public void setTicketLimitEnabled(boolean ticketLimitEnabled) {
        this.ticketLimitEnabled = ticketLimitEnabled;
    }

    public int getTicketLimit() {
        return ticketLimit;
    }

    public void setTicketLimit(int ticketLimit) {
        this.ticketLimit = ticketLimit;
    }

    public int getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(int limitValue) {
        this.limitValue = limitValue;
    }

    public int getMaxTicketCount() {
        return maxTicketCount;
    }

    public void setMaxTicketCount(int maxTicketCount) {
        this.maxTicketCount = maxTicketCount;
    }

    /** The price line shown by the extra list: the ticket price after a smaller "¥". */
    public android.text.SpannableString getShowPrice() {
        // Formats ticketPrice with TextUtil.subZeroAndDot and prefixes the sign, building a new
        // object each call, so the result reflects the current ticketPrice.
        android.text.SpannableString showPrice = new android.text.SpannableString("¥" + com.caltevan.lib.util.TextUtil.subZeroAndDot(ticketPrice));
        // The range 0 to 1 covers only the first character, the currency sign, drawn at 70% of the
        // normal size; for a formatted price of 25 the text is ¥25 and only index 0 shrinks.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from being shrunk.
        showPrice.setSpan(new android.text.style.RelativeSizeSpan(0.7f), 0, 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return showPrice;
    }
}
