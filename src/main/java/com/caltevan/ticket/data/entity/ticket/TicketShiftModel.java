/*
 * Describes one bus shift in a search result: its times, prices, seats left, stations and flags.
 * The fields are kept mostly as the strings received. It implements MultiItemEntity, so a
 * multi-type list adapter uses getItemType to pick a row layout. Being Serializable, it can be
 * passed whole between screens. The numeric getters parse their strings and treat empty values as
 * 0. The display helpers build labels and HH:mm times from the raw fields.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TicketShiftModel implements MultiItemEntity, Serializable{
    private String signId;
    private String schId;      // 班次号
    private ShiftType schTypeId; // 线路类型
    private String extraFlag;
    private String stopName;
    private String type;
    private String drvTime;    // 发车时间
    private String drvTimeEx;    // 滚动班
    private String fullPrice;  // 全价
    private String halfPrice;  // 半价
    private String childSAmount;    // 儿童票座位数
    private String seatAmount; // 余票
    private BooleanType isForbid; // 禁止购买

    private String mile;
    private String busTypeName;

    private ScheduleType scheduleType;
    private String endName;
    private String startStationNo;
    private String startStationName;
    private String targetStationNo;
    private String targetStationName;
    private BooleanType isPassStation;

    private boolean isInsure;
    private String cornerText;  // 角标

    public String getCornerText() {
        return cornerText;
    }

    public boolean isInsure() {
        return isInsure;
    }

    /**
     * A missing pass-station flag is treated as FALSE, so callers such as getShowShiftType can
     * call isType without checking for null.
     */
    public BooleanType getIsPassStation() {
        return isPassStation == null     ?
                BooleanType.FALSE : isPassStation;
    }

    /**
     * The schedule-type test runs first, so a BST shift is type 2 even when it has no seats.
     * Otherwise, for example, seatAmount "5" with a not-forbidden shift gives 0, while "0" or a
     * forbidden shift gives 1.
     */
    @Override
    public int getItemType() {
        // 2: BST shift, 0: bookable, 1: sold out or forbidden
        return scheduleType == ScheduleType.SHIFT_BST      ?
                2                                          :
                getAmount() > 0 && !getIsForbid().isType() ?
                        0                                  :
                        1;
    }

    public String getSignId() {
        return signId;
    }

    public String getDrvTime() {
        return drvTime;
    }

    /**
     * Returns the raw string used for ordering. drvTimeEx is chosen only when type is "2",
     * schTypeId is ROLL and drvTimeEx is not empty; every other case uses drvTime.
     */
    public String getSortTime(){
        return "2".equals(type) && getSchTypeId() == ShiftType.ROLL &&
                !TextUtil.isEmptyString(drvTimeEx) ? drvTimeEx : drvTime;
    }

    public String getSchId() {
        return schId;
    }

    public String getEndName() {
        return endName;
    }

    public String getStopName() {
        return stopName;
    }

    public String getFullPriceString() {
        return fullPrice;
    }

    /**
     * An empty or missing price gives 0.0. Otherwise the string goes to Double.parseDouble, which
     * throws NumberFormatException on text that is not a number.
     */
    public double getFullPrice() {
        return TextUtil.isEmptyString(fullPrice) ?
                0 : Double.parseDouble(fullPrice);
    }

    public String getHalfPrice() {
        return halfPrice;
    }

    public String getSeatAmount() {
        return seatAmount;
    }

    public ShiftType getSchTypeId() {
        return schTypeId;
    }

    public String getMile() {
        return mile;
    }

    public String getExtraFlag() {
        return extraFlag;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    /**
     * Builds the shift label from the bus type name and the pass-through marker. A slash goes
     * between them only when both are present. For example, a bus type name plus a pass station
     * gives "<name>/过路车", a pass station alone gives "过路车", and neither gives "".
     */
    public String getShowShiftType(){
        String show = "";
        if (!TextUtil.isEmptyString(getBusTypeName())) {
            show += getBusTypeName();
        }

        if (getIsPassStation().isType()){
            if (show.length() > 0){
                show += "/";
            }
            show += "过路车";
        }
        return show;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public BooleanType getIsForbid() {
        return isForbid;
    }

    /**
     * Seats left as an int: empty gives 0. getItemType uses this value to tell bookable shifts
     * from sold-out ones.
     */
    public int getAmount(){
        return TextUtil.isEmptyString(seatAmount) ?
                0 :
                Integer.parseInt(seatAmount);
    }

    /**
     * Formats drvTime through DateUtil.formatDateSecond with the pattern "HH:mm". An empty or
     * missing time gives "".
     */
    public String getDrvDate(){
        return !TextUtil.isEmptyString(drvTime) ?
                DateUtil.formatDateSecond(
                        drvTime, "HH:mm")       :
                "";
    }

    public String getType() {
        return type;
    }

    /**
     * Unlike getDrvDate, an empty drvTimeEx is returned unchanged, so null stays null instead of
     * becoming "".
     */
    public String getDrvTimeEx() {
        return !TextUtil.isEmptyString(drvTimeEx) ?
                DateUtil.formatDateSecond(drvTimeEx, "HH:mm") :
                drvTimeEx;
    }

    public String getChildSAmount() {
        return childSAmount;
    }

    /**
     * Child-seat count as an int: empty or missing gives 0. Non-numeric text throws
     * NumberFormatException.
     */
    public int getChildAmount(){
        return TextUtil.isEmptyString(childSAmount) ?
                0 : Integer.parseInt(childSAmount);
    }
}
