/*
 * Turns server coordinate text into a LatLng and returns null instead of throwing on bad input.
 * parseLatLng is the same call under a second name.
 */
package geo;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * 解析服务端的坐标文本。坐标以 "经度,纬度"（lng,lat）传递，例如 "113.26,23.13"
 */
public final class LatLngParser {

    private LatLngParser() {
    }

    /**
     * 文本为空、不是两段或不是数字时返回 null
     */
    public static LatLng parse(String location) {
        if (location == null || location.trim().isEmpty()) {
            return null;
        }
        // split drops trailing empty parts, so "113.26," yields one part and gives null. "1,2,3"
        // yields three parts and also gives null.
        String[] parts = location.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            // Each part is trimmed first, so " 113.26 , 23.13 " parses too. Values out of the
            // usual coordinate range are not checked.
            double lng = Double.parseDouble(parts[0].trim());
            double lat = Double.parseDouble(parts[1].trim());
            // The order is swapped here because LatLng takes latitude first.
            return new LatLng(lat, lng);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static LatLng parseLatLng(String location) {
        return parse(location);
    }
}
