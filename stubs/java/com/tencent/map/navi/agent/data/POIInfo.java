// Stand-in for the Tencent navigation SDK's search agent: one place of a suggestion or reverse-geocoding
// answer (sub places carry their parent's id).
package com.tencent.map.navi.agent.data;

import java.util.List;

public class POIInfo {

    private String id;
    private String parentId;
    private String title;
    private String address;
    private String city;
    private String adcode;
    private SearchLatLng location;
    private double distance;
    private List<POIInfo> subPoiList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public SearchLatLng getLocation() {
        return location;
    }

    public void setLocation(SearchLatLng location) {
        this.location = location;
    }

    /** Metres from the request's point (0 when the request had none). */
    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<POIInfo> getSubPoiList() {
        return subPoiList;
    }

    public void setSubPoiList(List<POIInfo> subPoiList) {
        this.subPoiList = subPoiList;
    }
}
