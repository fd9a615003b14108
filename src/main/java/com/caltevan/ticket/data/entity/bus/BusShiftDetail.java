/*
 * Holds one bus schedule's booking details as a mutable bean that is filled through its setters,
 * with codes, prices and times kept as strings next to a list of insurance options. A few derived
 * getters turn the raw fields into what the booking page shows. getShiftType chooses the schedule
 * type from two sources, and getFormattedStartDrvTime cuts the earliest rolling departure down to
 * hour and minute. Two flag checks each need a "show" flag and a "state" flag together, and
 * getCountInfo maps the remaining seats to a label and a colour. No field is checked on the way
 * in, so each stays null, zero or false until set.
 */
package com.caltevan.ticket.data.entity.bus;

import android.content.Context;
import androidx.core.content.ContextCompat;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import enums.SchTypeCode;
import enums.ShiftType;
import java.util.List;
import kotlin.Pair;

/**
 * 汽车票班次详情（getSignSchedule）：下单页使用
 */
public class BusShiftDetail {
    /** 班次标识 */
    private String signId;
    /** 班次号 */
    private String schId;
    /** 车次 */
    private String busNo;
    /** 车型 */
    private String busTypeName;
    /** 出发城市编号 */
    private String startCityNo;
    /** 出发城市 */
    private String startCityName;
    /** 出发站编号 */
    private String startStationNo;
    /** 出发站名称 */
    private String startName;
    /** 出发区域（用券） */
    private String startRegion;
    /** 到达城市编号 */
    private String endCityNo;
    /** 到达城市 */
    private String endCityName;
    /** 到达站编号 */
    private String endStationNo;
    /** 到达站名称 */
    private String endName;
    /** 到达区域（用券） */
    private String endRegion;
    /** 发车时间 yyyy-MM-dd HH:mm */
    private String drvTime;
    /** 流水班最早发车时间 */
    private String startDrvTime;
    /** 班次类别，见 SchTypeCode */
    private String schTypeId;
    /** 班次类型 */
    private ShiftType scheduleType;
    /** 班次类型编码（定制班次时由页面写入） */
    private String shiftMode;
    /** 全价 */
    private String fullPrice;
    /** 儿童票价 */
    private String childPrice;
    /** 服务费 */
    private String servicePrice;
    /** 显示的票价 */
    private String price;
    /** 座位说明 */
    private String seat;
    /** 座位类型说明 */
    private String type;
    /** 余票 */
    private int remainSeats;
    /** 单次最多购票数 */
    private int maxBuyCount;
    /** 是否可售 */
    private boolean saleable;
    /** 是否展示价格说明 */
    private boolean showPrice;
    /** 可售票种（乘客类型编码，逗号分隔） */
    private String ticketTypes;
    /** 座位类型名称 */
    private String seatTypeName;
    /** 退票说明 */
    private String refundText;
    /** 是否展示加班标记，见 YesNo */
    private String displayExtraFlag;
    /** 是否加班车，见 YesNo */
    private String extraFlag;
    /** 是否展示过路标记，见 YesNo */
    private String showPassed;
    /** 是否过路班次，见 YesNo */
    private String isPassStation;
    /** 可选保险 */
    private List<InsuranceInfo> insuranceList;

    /**
     * Leaves every field at its default, so an instance built here carries no data until the
     * setters are called.
     */
    public BusShiftDetail() {
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getSchId() {
        return schId;
    }

    public void setSchId(String schId) {
        this.schId = schId;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    public void setBusTypeName(String busTypeName) {
        this.busTypeName = busTypeName;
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

    public String getStartStationNo() {
        return startStationNo;
    }

    public void setStartStationNo(String startStationNo) {
        this.startStationNo = startStationNo;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getStartRegion() {
        return startRegion;
    }

    public void setStartRegion(String startRegion) {
        this.startRegion = startRegion;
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

    public String getEndStationNo() {
        return endStationNo;
    }

    public void setEndStationNo(String endStationNo) {
        this.endStationNo = endStationNo;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getEndRegion() {
        return endRegion;
    }

    public void setEndRegion(String endRegion) {
        this.endRegion = endRegion;
    }

    public String getDrvTime() {
        return drvTime;
    }

    public void setDrvTime(String drvTime) {
        this.drvTime = drvTime;
    }

    public String getStartDrvTime() {
        return startDrvTime;
    }

    public void setStartDrvTime(String startDrvTime) {
        this.startDrvTime = startDrvTime;
    }

    public String getSchTypeId() {
        return schTypeId;
    }

    public void setSchTypeId(String schTypeId) {
        this.schTypeId = schTypeId;
    }

    /**
     * Returns only the raw server value; getShiftType also weighs shiftMode and falls back to
     * SHIFT_BST, so the two results can differ.
     */
    public ShiftType getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(ShiftType scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getShiftMode() {
        return shiftMode;
    }

    /**
     * A non-empty value stored here takes precedence over scheduleType in getShiftType, while null
     * or "" lets scheduleType or the default apply again.
     */
    public void setShiftMode(String shiftMode) {
        this.shiftMode = shiftMode;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public String getChildPrice() {
        return childPrice;
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This raw count drives the thresholds in getCountInfo, where a negative value is shown the
     * same as zero.
     */
    public int getRemainSeats() {
        return remainSeats;
    }

    public void setRemainSeats(int remainSeats) {
        this.remainSeats = remainSeats;
    }

    public int getMaxBuyCount() {
        return maxBuyCount;
    }

    public void setMaxBuyCount(int maxBuyCount) {
        this.maxBuyCount = maxBuyCount;
    }

    public boolean isSaleable() {
        return saleable;
    }

    public void setSaleable(boolean saleable) {
        this.saleable = saleable;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * Returns the comma-separated codes as one unsplit string; any splitting happens in the
     * caller.
     */
    public String getTicketTypes() {
        return ticketTypes;
    }

    public void setTicketTypes(String ticketTypes) {
        this.ticketTypes = ticketTypes;
    }

    public String getSeatTypeName() {
        return seatTypeName;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.seatTypeName = seatTypeName;
    }

    public String getRefundText() {
        return refundText;
    }

    public void setRefundText(String refundText) {
        this.refundText = refundText;
    }

    public String getDisplayExtraFlag() {
        return displayExtraFlag;
    }

    public void setDisplayExtraFlag(String displayExtraFlag) {
        this.displayExtraFlag = displayExtraFlag;
    }

    public String getExtraFlag() {
        return extraFlag;
    }

    public void setExtraFlag(String extraFlag) {
        this.extraFlag = extraFlag;
    }

    public String getShowPassed() {
        return showPassed;
    }

    public void setShowPassed(String showPassed) {
        this.showPassed = showPassed;
    }

    public String getIsPassStation() {
        return isPassStation;
    }

    public void setIsPassStation(String isPassStation) {
        this.isPassStation = isPassStation;
    }

    /**
     * Returns the stored list reference without copying it, so changes made through it reach this
     * object.
     */
    public List<InsuranceInfo> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<InsuranceInfo> insuranceList) {
        this.insuranceList = insuranceList;
    }

    /**
     * 班次类型：页面写入的 shiftMode 优先，其次服务端的 scheduleType，都没有时为车站班次
     */
    public ShiftType getShiftType() {
        // An empty string counts as unset, just like null, so only a non-empty code written by the
        // page reaches ShiftType.typeOf.
        if (shiftMode != null && !shiftMode.isEmpty()) {
            return ShiftType.typeOf(shiftMode);
        }
        // With no page code, the server's scheduleType is used, and only when that is null too
        // does the result default to SHIFT_BST, so this branch never yields null.
        return scheduleType == null ? ShiftType.SHIFT_BST : scheduleType;
    }

    /**
     * The enum is resolved from schTypeId on each call and nothing is cached, so a later
     * setSchTypeId changes what this returns.
     */
    public SchTypeCode getSchType() {
        return SchTypeCode.factory(schTypeId);
    }

    /**
     * 流水班最早发车时间 HH:mm，没有时为 ""
     */
    public String getFormattedStartDrvTime() {
        // Null and empty both return "", so callers can concatenate the result without a null
        // check.
        if (startDrvTime == null || startDrvTime.isEmpty()) {
            return "";
        }
        // Parses with the same yyyy-MM-dd HH:mm pattern that drvTime uses and keeps only the time
        // part, so a departure at 07:30 on any day comes back as "07:30".
        return DateUtil.getDateTime(startDrvTime, "yyyy-MM-dd HH:mm", "HH:mm");
    }

    /**
     * 是否展示加班标记
     */
    public boolean isDisplayExtraFlagEmpty() {
        // True only when displayExtraFlag and extraFlag both equal the YesNo TRUE value, and a
        // null or any other value in either field gives false. equals is called on the constant's
        // value rather than on the fields, so a null field does not throw.
        return YesNo.TRUE.getValue().equals(displayExtraFlag) && YesNo.TRUE.getValue().equals(extraFlag);
    }

    /**
     * 是否展示过路标记
     */
    public boolean isPassed() {
        // Follows the same two-flag rule: showPassed permits the mark and isPassStation marks a
        // through schedule, and both must equal the TRUE value.
        return YesNo.TRUE.getValue().equals(showPassed) && YesNo.TRUE.getValue().equals(isPassStation);
    }

    /**
     * 余票文字与颜色：余票 1-5 张用醒目颜色，0 张为"已售罄"，1000 张及以上不显示张数
     */
    public Pair<String, Integer> getCountInfo(Context context) {
        // Both colours are resolved from resources on every call, before the seat count is looked
        // at.
        int lightColor = ContextCompat.getColor(context, R.color.orange_3);
        int darkColor = ContextCompat.getColor(context, R.color.ticket_blue_text_10);
        // Zero and negative counts both give the sold-out label in the dark colour.
        if (remainSeats <= 0) {
            return new Pair<>("已售罄", darkColor);
        } else if (remainSeats <= 5) {
            return new Pair<>("余" + remainSeats + "张", lightColor);
        } else if (remainSeats >= 1000) {
            return new Pair<>("有票", darkColor);
        }
        // Covers the rest, 6 to 999 seats, which shows the exact count in the dark colour; for
        // example, 12 seats gives "余12张".
        return new Pair<>("余" + remainSeats + "张", darkColor);
    }
}
