/*
 * Models the full detail of an intercity charter order: identity and a typed status, several
 * timestamps and payment text, city codes and names, endpoint addresses with coordinates, and
 * travel date and time. It also holds operator names, contact phones, vehicle and ticket lists,
 * and discount and final amount. Every field is reached only through its getter and setter, with
 * no derived values or checks, so each must be filled on its own and none is kept in step with
 * another.
 */
package com.caltevan.client.data.entity.hire;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城际包车订单详情 */
public class HireDetailResult implements java.io.Serializable {
    private String orderNo;
    /**
     * Typed status using route.OrderStatus2, the same type that HireOrderInfo rows use for their
     * state.
     */
    private route.OrderStatus2 orderStatus;
    /**
     * Order, make and pay times are strings, so their format depends on whoever fills them, and
     * ordering them needs parsing.
     */
    private String orderTime;
    private String makeTime;
    private String payTime;
    /**
     * Payment text is kept alongside payTime, and nothing ties the two together.
     */
    private String payText;
    /**
     * Two pairs of city fields exist, startCity/endCity and fromCityName/toCityName. They are
     * independent, so updating one pair leaves the other as it was.
     */
    private String startCity;
    private String endCity;
    private String fromCityName;
    private String toCityName;
    private String startAddress;
    private String endAddress;
    /**
     * Coordinates here are strings, unlike the double coordinates in CharterPoint, so they need
     * parsing before any distance math. The origin side is named formLatitude and formLongitude,
     * and its accessors use those same names.
     */
    private String formLatitude;
    private String formLongitude;
    private String toLatitude;
    private String toLongitude;
    /**
     * Start/end time and travel date/time are separate string pairs with no check between them.
     */
    private String startTime;
    private String endTime;
    private String travelDate;
    private String travelTime;
    /**
     * Carrier and supplier names are stored with two separate phones, phone and servicePhone.
     */
    private String carrierName;
    private String supplierName;
    private String phone;
    private String servicePhone;
    /**
     * Vehicle count is its own int defaulting to 0. It is not computed from vehiclesInfos, so the
     * two can differ if only one is set.
     */
    private int vehicleCount;
    /**
     * Both lists start empty, so their getters return an empty list rather than null unless a
     * setter is given null.
     */
    private List<com.caltevan.client.data.entity.car.VehiclesInfo> vehiclesInfos = new ArrayList<>();
    private List<com.caltevan.client.data.entity.car.TicketInfo> ticketList = new ArrayList<>();
    /**
     * Discount, discount amount and reality amount are strings with no arithmetic here;
     * realityAmount is not derived from the other two.
     */
    private String discount;
    private String discountAmount;
    private String realityAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public route.OrderStatus2 getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(route.OrderStatus2 orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getMakeTime() {
        return makeTime;
    }

    public void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayText() {
        return payText;
    }

    public void setPayText(String payText) {
        this.payText = payText;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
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

    public String getFormLatitude() {
        return formLatitude;
    }

    public void setFormLatitude(String formLatitude) {
        this.formLatitude = formLatitude;
    }

    public String getFormLongitude() {
        return formLongitude;
    }

    public void setFormLongitude(String formLongitude) {
        this.formLongitude = formLongitude;
    }

    public String getToLatitude() {
        return toLatitude;
    }

    public void setToLatitude(String toLatitude) {
        this.toLatitude = toLatitude;
    }

    public String getToLongitude() {
        return toLongitude;
    }

    public void setToLongitude(String toLongitude) {
        this.toLongitude = toLongitude;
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

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    /**
     * Returns the held list itself, so callers change this result when they change the list.
     */
    public List<com.caltevan.client.data.entity.car.VehiclesInfo> getVehiclesInfos() {
        return vehiclesInfos;
    }

    public void setVehiclesInfos(List<com.caltevan.client.data.entity.car.VehiclesInfo> vehiclesInfos) {
        this.vehiclesInfos = vehiclesInfos;
    }

    public List<com.caltevan.client.data.entity.car.TicketInfo> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<com.caltevan.client.data.entity.car.TicketInfo> ticketList) {
        this.ticketList = ticketList;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getRealityAmount() {
        return realityAmount;
    }

    public void setRealityAmount(String realityAmount) {
        this.realityAmount = realityAmount;
    }
}
