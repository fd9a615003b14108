/*
 * Holds a city, its district and their codes as matched for a location, exposes them read-only,
 * and derives one display name that prefers the district.
 */
package entity;

/**
 * 按定位点或业务查到的开通城市（getLocationCity 等的结果）。
 */
public class LocationCityResult {
    private String cityNo;
    private String cityName;
    private String regionNo;
    private String regionName;
    private String adCode;

    public String getCityNo() {
        return cityNo;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionNo() {
        return regionNo;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The district when the city has one, else the city. */
    public String getDisplayName() {
        // A blank regionName counts the same as null here.
        return regionName == null || regionName.isEmpty() ? cityName : regionName;
    }
}
