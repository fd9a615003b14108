/*
 * A serializable value for a chosen pick-up or drop-off spot. Coordinates, name and address are
 * fixed at construction, time stays mutable, and siteNo is set only when the point is built from
 * an AreaPoint.
 */
package address;

import java.io.Serializable;

import entity.LineAreaResult;

/**
 * 城际包车选中的上/下车地址：固定点（来自线路区域的点位，总在服务内）或地图上自由选的位置（是否在服务范围由围栏判定）。
 */
public class AddressPoint implements Serializable {
    private double latitude;
    private double longitude;
    private String name;
    private String address;
    private String time;
    private String siteNo;
    private boolean inService;

    /**
     * Leaves every field at its default: zero coordinates, null strings and not in service.
     */
    public AddressPoint() {
    }

    /**
     * A point built from an area point is always marked in service and copies its site number. The
     * five-argument constructor leaves siteNo null.
     */
    public AddressPoint(LineAreaResult.AreaPoint point) {
        this(point.getLat(), point.getLng(), point.getName(), point.getAddress(), true);
        this.siteNo = point.getSiteNo();
    }

    public AddressPoint(double latitude, double longitude, String name, String address, boolean inService) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
        this.inService = inService;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public boolean isInService() {
        return inService;
    }
}
