/*
 * Describes one bus shift as received: start and target city and station, schedule and shift type,
 * departure time, seat and sale limits, prices, and the insurance products on offer. Numeric
 * values arrive as strings. Paired getters convert them: one returns a display string passed
 * through TextUtil.subZeroAndDot, the other returns a number with a default when the string is
 * empty. totalPrice is set from outside through setTotalPrice, and getInsurancePrice takes the
 * price of the first checked insurance product.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

public class ShiftDetailResult extends BaseTrainResult {

    private String startCityNo;
    private String startCityName;
    private String startStationNo;
    private String startStationName;

    private String targetCityNo;
    private String targetStationNo;
    private String targetCityName;
    private String targetStationName;
    private String motName;
    private String allowIdCardType;
    private String busTypeName;
    private ScheduleType scheduleType;          //智能车票标识
    private String busNo;
    
    private String drvTime;             //班次时间
    private String allowTicketType;
    private BooleanType extraFlag;
    private BooleanType isForbid;       //是否禁止出票

    private String mile;
    private String maxSellNum;          //一次最大购票数量
    private String childSAmount;
    private String servicePrice;        //票人手续费
    private String fullPrice;
    private String halfPrice;
    private String passId;
    private String signId;
    private String schId;
    private String stopName;

    private ShiftType schTypeId;        //班次分类
    private String seatAmount;          //余票张数
    private String endName;             //终点名称
    private String premiumRate;         //保险费率

    private String tip;
    private BooleanType isIns;          //是否提供保险
    private List<TicketInsuranceModel> insProducts; //保险产品

    /**
     * Nothing in this class computes this value; callers store it with setTotalPrice.
     */
    private double totalPrice;

    public String getTargetCityNo() {
        return targetCityNo;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    public String getMaxSellNum() {
        return maxSellNum;
    }

    public String getChildSAmount() {
        return childSAmount;
    }


    public String getStartCityName() {
        return startCityName;
    }

    public String getDrvDate(){
        // Formats drvTime to hours and minutes with DateUtil.formatDateSecond, returning "" when
        // the time is empty. getDrvTimeShow gives the same result.
        return TextUtil.isEmptyString(this.drvTime)? "" : DateUtil.formatDateSecond(this.drvTime, "HH:mm");
    }
    
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
    
    public String getSignId() {
        return signId;
    }

    public String getDrvTime() {
        return drvTime;
    }


    public String getDrvTimeShow() {
        return TextUtil.isEmptyString(drvTime)? "" :DateUtil.formatDateSecond(drvTime, "HH:mm");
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

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }
    
    public String getPremiumRate() {
        return premiumRate;
    }

    public double getPremiumRateInt() {
        // An empty rate gives 0; otherwise the string is parsed, so "0.02" gives 0.02. Non-numeric
        // text throws NumberFormatException.
        return TextUtil.isEmptyString(premiumRate)?0:Double.parseDouble(premiumRate);
    }

    public String getFullPrice() {
        // An empty fullPrice displays as "". Otherwise the parsed double is passed to
        // TextUtil.subZeroAndDot for display.
        return TextUtil.isEmptyString(fullPrice)? "":TextUtil.subZeroAndDot(Double.parseDouble(fullPrice));
    }

    public double getFullPriceInt() {
        return TextUtil.isEmptyString(fullPrice)?0:Double.parseDouble(fullPrice);
    }

    public String getHalfPrice() {
        // Unlike getFullPrice, an empty halfPrice displays as "0" rather than "".
        return TextUtil.isEmptyString(halfPrice)?"0":TextUtil.subZeroAndDot(Double.parseDouble(halfPrice));
    }

    public double getHalfPriceInt() {
        return TextUtil.isEmptyString(halfPrice) ? 0 : Double.parseDouble(halfPrice);
    }

    public String getSeatAmount() {
        return seatAmount;
    }

    public int getSeatAmountInt() {
        // An empty seat count reads as 0 and "12" gives 12. Integer.parseInt rejects a decimal
        // such as "12.0" with NumberFormatException.
        return TextUtil.isEmptyString(seatAmount) ? 0 : Integer.parseInt(seatAmount);
    }

    public int getChildSAmountInt() {
        // Same rule as getSeatAmountInt: empty gives 0, and anything else must be a plain integer
        // string.
        return TextUtil.isEmptyString(childSAmount) ? 0 : Integer.parseInt(childSAmount);
    }

    public ShiftType getSchTypeId() {
        return schTypeId;
    }

    public String getMile() {
        return mile;
    }

    public BooleanType getExtraFlag() {
        return extraFlag;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getBusTypeName() {
        return busTypeName;
    }

    public String getPassId() {
        return passId;
    }

    public String getMotName() {
        return motName;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo(){
        return startStationNo;
    }

    public String getStartCityNo(){
        return startCityNo;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public BooleanType getIsForbid() {
        return isForbid;
    }

    public String getTip() {
        return tip;
    }

    public String getAllowTicketType() {
        return allowTicketType;
    }

    public int getMaxSellNumInt() {
        // An empty maxSellNum falls back to 5, whereas the other numeric getters fall back to 0.
        return TextUtil.isEmptyString(maxSellNum) ? 5 : Integer.parseInt(maxSellNum);
    }

    public String getServicePrice() {
        // An empty fee displays as "0", the same as getHalfPrice.
        return TextUtil.isEmptyString(servicePrice) ?"0" :TextUtil.subZeroAndDot(Double.parseDouble(servicePrice));
    }

    public double getServicePriceInt() {
        return TextUtil.isEmptyString(servicePrice) ?0 :Double.parseDouble(servicePrice);
    }
    
    public BooleanType getIsIns() {
        return isIns;
    }

    public List<TicketInsuranceModel> getInsProducts() {
        return insProducts;
    }

    public String getAllowIdCardType() {
        return allowIdCardType;
    }

    /**
     * 取出保险信息
     */
    public double getInsurancePrice(){
        // The list must be non-null and non-empty and isIns must report true through isType().
        // getIsIns() is reached only after the list checks, so a null isIns with an empty list
        // returns 0.0, but with a non-empty list it throws NullPointerException.
        if (insProducts!=null&&insProducts.size()>0&&getIsIns().isType()) {
           for (TicketInsuranceModel item : insProducts){
               // Returns on the first product whose checked flag is true. With checked products
               // priced "3" and then "5", the result is 3.0; a product whose checked is null
               // throws.
               if (item.getChecked().isType()){
                   return Double.parseDouble(item.getInsPrice());
               }
           }
        }
        // Reached when insurance is not offered, no products are listed, or none is checked.
        return 0.0;
    }
}
