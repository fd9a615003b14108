/*
 * Holds the data for one trip card: order, dispatch and vehicle numbers, departure date,
 * addresses, city names, coordinates, seat and ticket lists, a code status and a trip state.
 * Accessors only store and return fields, except bindCallback, which runs a given action
 * immediately. The nested enum pairs each trip state with its display text and colour, so a card
 * can show a state without a separate lookup.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 首页“我的行程”卡片 */
public class QuickLatestTripResult implements java.io.Serializable {
    private String orderNo;
    private String dispatchNo;
    private String vehicleNo;
    private String departureDate;
    private String startAddress;
    private String endAddress;
    private String fromAddress;
    private String fromCityName;
    private String toCityName;
    /**
     * Coordinates are strings, so callers must parse them; a missing or malformed value is not
     * caught here.
     */
    private String latitude;
    private String longitude;
    private String place;
    /**
     * Both lists start empty so callers can iterate them at once; setters can replace them with
     * any list, null included.
     */
    private List<String> seats = new ArrayList<>();
    private List<String> tickets = new ArrayList<>();
    private boolean supportShowSeatNo;
    private String codeStatus;
    /**
     * Null until set, so code reading getTripState().getText() must handle a trip with no state.
     */
    private TripState tripState;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDispatchNo() {
        return dispatchNo;
    }

    public void setDispatchNo(String dispatchNo) {
        this.dispatchNo = dispatchNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * Returns the stored list itself; changes made through it are visible in this object.
     */
    public List<String> getSeats() {
        return seats;
    }

    public void setSeats(List<String> seats) {
        this.seats = seats;
    }

    public List<String> getTickets() {
        return tickets;
    }

    public void setTickets(List<String> tickets) {
        this.tickets = tickets;
    }

    public boolean isSupportShowSeatNo() {
        return supportShowSeatNo;
    }

    public void setSupportShowSeatNo(boolean supportShowSeatNo) {
        this.supportShowSeatNo = supportShowSeatNo;
    }

    public String getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(String codeStatus) {
        this.codeStatus = codeStatus;
    }

    public TripState getTripState() {
        return tripState;
    }

    public void setTripState(TripState tripState) {
        this.tripState = tripState;
    }

    /** The card's code button reads the order's state on each bind. */
    public void bindCallback(Runnable callback) {
        // Runs the callback right away on the calling thread and keeps no reference to it; a null
        // callback is ignored, so calling with null does nothing.
        if (callback != null) callback.run();
    }

    /** 行程状态：文字与颜色 */
    public enum TripState {
        /**
         * Colours are Android-style 0xAARRGGBB ints with alpha 0xFF, fully opaque; because the top
         * bit is set, each literal is a negative int value.
         */
        WAIT("待出发", 0xFF2F7BF6),
        RUNNING("行程中", 0xFFFF8A00),
        FINISH("已完成", 0xFF999999);

        private final String text;
        private final int color;

        /**
         * Enum constructors are implicitly private, so these three constants are the only
         * instances.
         */
        TripState(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }
}
