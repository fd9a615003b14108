/*
 * Carries bookable schedule results along with their shuttle data: ticket lines, shuttle sites
 * with service areas, start and end coordinates, page texts, URLs and tied products. Coordinates,
 * prices and counts arrive as text. The parsing getters return zero when TextUtil.isEmptyString
 * reports the text empty, and otherwise call the standard parse methods, which throw
 * NumberFormatException on non-numeric text. Raw-text getters sit beside several of them for
 * callers that need the value unchanged. TicketLines, ShiftShuttle and Area are non-static,
 * serializable inner classes, so serializing one also takes its enclosing result along.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.entity.TicketTiedModel;
import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.util.DateUtil;
import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 可以购票班次接驳信息
 */
public class ShiftDetailResult extends BaseResult implements Serializable {

    /**
     * Has a setter, so callers can replace the whole list after the result is built. The shuttles
     * and tiedProducts lists have getters only.
     */
    private List<TicketLines> ticketLines;
    private String            startLatitude;
    private String            startLongitude;
    private String            endLatitude;
    private String            endLongitude;
    private String            scPagePinche;
    private BooleanType       isCoordinate;
    private BooleanType       isFixed;
    private String            scPageZhuanche;
    /**
     * Unlike the coordinates, totalPrice is a primitive double with a setter. It starts at 0.0 and
     * callers can overwrite it, while the other numbers here are derived from text on each call.
     */
    private double            totalPrice;
    private String            scPageNoinfo;
    private String            shuttleUrl;
    private List<ShiftShuttle>  shuttles;
    private String              insuranceUrl;
    private String              buyTicketUrl;
    private List<TicketTiedModel> tiedProducts;
    private String                tiedProductUrl;//绑定产品或者自由行的列表接口url

    public String getTiedProductUrl() {
        return tiedProductUrl;
    }

    public List<TicketTiedModel> getTiedProducts() {
        return tiedProducts;
    }

    public String getShuttleUrl() {
        return shuttleUrl;
    }

    public String getScPageZhuanche() {
        return scPageZhuanche;
    }

    public String getScPagePinche() {
        return scPagePinche;
    }

    public String getScPageNoinfo() {
        return scPageNoinfo;
    }

    public List<ShiftShuttle> getShuttles() {
        return shuttles;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Parses on every call rather than caching. For example, "23.12" gives 23.12 and empty text
     * gives 0.0.
     */
    public double getEndLatitude() {
        return TextUtil.isEmptyString(endLatitude) ? 0.0 : Double.parseDouble(endLatitude);
    }

    /**
     * Same raw text that getEndLatitude parses, returned unparsed for callers that pass the value
     * on as received.
     */
    public String getEndLatitudeString() {
        return endLatitude;
    }

    public String getStartLongitudeString() {
        return startLongitude;
    }

    public double getStartLongitude() {
        return TextUtil.isEmptyString(startLongitude) ? 0.0 : Double.parseDouble(startLongitude);
    }

    /**
     * Returns the same field as getStartLongitudeString, so the two are interchangeable.
     */
    public String getStartLongitudeStr() {
        return startLongitude;
    }

    public String getBuyTicketUrl() {
        return buyTicketUrl;
    }

    /**
     * buyTicketUrl and insuranceUrl are the only URLs here with setters. shuttleUrl and
     * tiedProductUrl can only be read.
     */
    public void setBuyTicketUrl(String buyTicketUrl) {
        this.buyTicketUrl = buyTicketUrl;
    }

    public double getStartLatitude() {
        return TextUtil.isEmptyString(startLatitude) ? 0.0 : Double.parseDouble(startLatitude);
    }

    /**
     * Returns the same field as getStartLatitudeString below.
     */
    public String getStartLatitudeStr() {
        return startLatitude;
    }

    public String getStartLatitudeString() {
        return startLatitude;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    public double getEndLongitude() {
        return TextUtil.isEmptyString(endLongitude) ? 0.0 : Double.parseDouble(endLongitude);
    }

    public String getEndLongitudeString() {
        return endLongitude;
    }

    public List<TicketLines> getTicketLines() {
        return ticketLines;
    }

    public void setTicketLines(List<TicketLines> ticketLines) {
        this.ticketLines = ticketLines;
    }

    /**
     * Returns the BooleanType value unchanged, which may be null.
     */
    public BooleanType isCoordinate() {
        return isCoordinate;
    }

    public BooleanType getIsFixed() {
        return isFixed;
    }

    /**
     * One bookable line. Prices, counts and the departure time are stored as text, and only some
     * have parsing getters: fullPrice as double, halfPrice as float, amount and childAmount as
     * int. insurePrice and servicePrice stay text.
     */
    public class TicketLines implements Serializable {
        private String signId;                     //二维码签名
        private String insureCoverage;             //保险保障
        private String insurePrice;                //保险价格
        private String bookingUrl;
        private String carryStaId;
        private String drvDateTime;
        private String fullPrice;                  //全价票价
        private String amount;                     //可坐人数
        private String halfPrice;
        private String schTypeId;
        private String mile;
        private String schId;
        private String extraFlag;
        private String bus;
        private String schTypeName;
        private String tips;
        private String busTypeName;
        private String carryStaName;
        private String endStaName;
        private String passId;
        private String motName;
        private String stopName;
        private String stopStaId;
        private String stopStaName;
        private String startCityName;
        private String servicePrice; //服务费（接驳费)
        private String childAmount;//儿童

        public String getInsureCoverage() {
            return insureCoverage;
        }

        public String getInsurePrice() {
            return insurePrice;
        }

        public String getCarryStaId() {
            return carryStaId;
        }

        public void setCarryStaId(String carryStaId) {
            this.carryStaId = carryStaId;
        }

        public String getCarryStaName() {
            return carryStaName;
        }

        public void setCarryStaName(String carryStaName) {
            this.carryStaName = carryStaName;
        }

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        /**
         * Returns "" for empty text. Otherwise it passes the raw value and the pattern HH:mm to
         * DateUtil.formatDateSecond, so only hour and minute are shown.
         */
        public String getDrvDateTimeShow() {
            return TextUtil.isEmptyString(drvDateTime) ? "" : DateUtil.formatDateSecond(drvDateTime, "HH:mm");
        }

        public String getDrvDateTime() {
            return drvDateTime;
        }

        public void setDrvDateTime(String drvDateTime) {
            this.drvDateTime = drvDateTime;
        }

        public String getSchId() {
            return schId;
        }

        public void setSchId(String schId) {
            this.schId = schId;
        }

        public String getEndStaName() {
            return endStaName;
        }

        public void setEndStaName(String endStaName) {
            this.endStaName = endStaName;
        }

        /**
         * Empty text gives 0.0. A value such as "45.5" gives 45.5 through Double.parseDouble, with
         * no rounding applied.
         */
        public double getFullPrice() {
            return TextUtil.isEmptyString(fullPrice) ? 0.0 : Double.parseDouble(fullPrice);
        }

        public void setFullPrice(String fullPrice) {
            this.fullPrice = fullPrice;
        }

        /**
         * Returns float while getFullPrice returns double, so mixing the two in arithmetic widens
         * the half price to double. Text such as "12.5" gives 12.5f.
         */
        public float getHalfPrice() {
            return TextUtil.isEmptyString(halfPrice) ? 0.0f: Float.parseFloat(halfPrice);
        }

        public void setHalfPrice(String halfPrice) {
            this.halfPrice = halfPrice;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Integer.parseInt accepts only whole numbers, so "3" gives 3 while "3.0" throws
         * NumberFormatException. getAmount returns the raw text instead.
         */
        public int getAmountInt() {
            return TextUtil.isEmptyString(amount) ? 0 : Integer.parseInt(amount);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * Unlike amount, childAmount has only this parsing getter, so its raw text cannot be read.
         * Empty text gives 0.
         */
        public int getChildAmount() {
            return TextUtil.isEmptyString(childAmount) ? 0 : Integer.parseInt(childAmount);
        }

        public void setChildAmount(String childAmount) {
            this.childAmount = childAmount;
        }

        public String getSchTypeId() {
            return schTypeId;
        }

        public void setSchTypeId(String schTypeId) {
            this.schTypeId = schTypeId;
        }

        public String getMile() {
            return mile;
        }

        public void setMile(String mile) {
            this.mile = mile;
        }

        public String getExtraFlag() {
            return extraFlag;
        }

        public void setExtraFlag(String extraFlag) {
            this.extraFlag = extraFlag;
        }

        public String getBus() {
            return bus;
        }

        public void setBus(String bus) {
            this.bus = bus;
        }

        public String getSchTypeName() {
            return schTypeName;
        }

        public void setSchTypeName(String schTypeName) {
            this.schTypeName = schTypeName;
        }

        public String getBusTypeName() {
            return busTypeName;
        }

        public void setBusTypeName(String busTypeName) {
            this.busTypeName = busTypeName;
        }

        public String getPassId() {
            return passId;
        }

        public void setPassId(String passId) {
            this.passId = passId;
        }

        public String getMotName() {
            return motName;
        }

        public void setMotName(String motName) {
            this.motName = motName;
        }

        public String getStopName() {
            return stopName;
        }

        public void setStopName(String stopName) {
            this.stopName = stopName;
        }

        public String getBookingUrl() {
            return bookingUrl;
        }

        public void setBookingUrl(String bookingUrl) {
            this.bookingUrl = bookingUrl;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getStopStaId() {
            return stopStaId;
        }

        public void setStopStaId(String stopStaId) {
            this.stopStaId = stopStaId;
        }

        public String getStopStaName() {
            return stopStaName;
        }

        public void setStopStaName(String stopStaName) {
            this.stopStaName = stopStaName;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public void setStartCityName(String startCityName) {
            this.startCityName = startCityName;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * One shuttle site: city, service city and site identifiers, coordinates, an open flag and its
     * service areas. getCityCode and getServiceCityCode return the cityNo and serviceCityNo fields
     * under different names.
     */
    public class ShiftShuttle implements Serializable{

        private String          cityName;
        private String          cityNo;
        private String          longitude;
        private String          latitude;
        private String          serviceCityName;
        private String          serviceCityNo;
        private String          siteNo;
        private BooleanType open;
        private List<Area>      area;

        /**
         * The int literal 0 widens to 0.0 for empty text. Otherwise the text is parsed to a
         * double, so "113.26" gives 113.26.
         */
        public double getLongitude() {
            return TextUtil.isEmptyString(longitude) ? 0 : Double.parseDouble(longitude);
        }

        public double getLatitude() {
            return TextUtil.isEmptyString(latitude) ? 0 : Double.parseDouble(latitude);
        }

        public String getSiteNo() {
            return siteNo;
        }

        /**
         * Returns the BooleanType field open directly. The getter name adds an Is prefix that the
         * field lacks.
         */
        public BooleanType getIsOpen() {
            return open;
        }

        public String getCityCode() {
            return cityNo;
        }

        public String getCityName() {
            return cityName;
        }

        public String getServiceCityCode() {
            return serviceCityNo;
        }

        public String getServiceCityName() {
            return serviceCityName;
        }

        /**
         * Returns the list as stored, possibly null or empty. Callers iterate it to reach each
         * Area's coordinates.
         */
        public List<Area> getArea() {
            return area;
        }
    }

    /**
     * Service area of a site. Its coordinates use the same empty-to-zero parsing as ShiftShuttle.
     */
    public class Area implements Serializable{

        private String serviceAreaNo;
        private String longitude;
        private String latitude;

        public String getServiceAreaNo() {
            return serviceAreaNo;
        }

        public double getLongitude() {
            return TextUtil.isEmptyString(longitude) ? 0 : Double.parseDouble(longitude);
        }

        public double getLatitude() {
            return TextUtil.isEmptyString(latitude) ? 0 : Double.parseDouble(latitude);
        }
    }
}
