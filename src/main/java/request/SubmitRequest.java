/*
 * Mutable holder for an order submission. It carries contact name and phone, proxy and reserved
 * flags, booking time, passenger count, a full-car flag and a list of RouteBusinessInfo. Setters
 * store values as given, with no validation.
 */
package request;

import com.caltevan.client.data.entity.online.RouteBusinessInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 叫车确认页提交的内容：联系人、是否代叫、是否预约及时间、乘车人数、是否一口价（满座）和勾选的业务。
 */
public class SubmitRequest {
    private String contactName;
    private String phone;
    private boolean reserved;
    private boolean proxy;
    private String preTime;
    /**
     * Starts at 1, so a request never given a count still carries one passenger.
     */
    private int count = 1;
    private boolean fullCar;
    /**
     * Starts as an empty list rather than null. setBusinessList replaces it with whatever is
     * passed, null included.
     */
    private List<RouteBusinessInfo> businessList = new ArrayList<>();

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public boolean isProxy() {
        return proxy;
    }

    public void setProxy(boolean proxy) {
        this.proxy = proxy;
    }

    public String getPreTime() {
        return preTime;
    }

    public void setPreTime(String preTime) {
        this.preTime = preTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFullCar() {
        return fullCar;
    }

    public void setFullCar(boolean fullCar) {
        this.fullCar = fullCar;
    }

    /**
     * Returns the stored list itself, so a caller adding to it changes this request.
     */
    public List<RouteBusinessInfo> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<RouteBusinessInfo> businessList) {
        this.businessList = businessList;
    }
}
