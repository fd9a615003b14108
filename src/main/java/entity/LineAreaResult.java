/*
 * Holds a line's areas as a Parcelable tree. The result holds a list of AreaGroup, and each group
 * holds polygon vertices (AreaStation), selectable sites (AreaPoint) and an optional single
 * station. Every class writes its fields in a fixed order in writeToParcel and reads them back in
 * the same order in its Parcel constructor, and the nested CREATORs let a parent rebuild typed
 * lists. List getters never return null; a null list becomes a fresh, detached empty list. The
 * line's own coordinates are strings, unlike the doubles in the nested types.
 */
package entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路的上下车区域（quickFindLineArea / hireFindLineArea 的结果）：每个区域组由围成区域的顶点
 * （stations）和组内可选的上下车站点（points）组成。
 */
public class LineAreaResult implements Parcelable {

    /** 区域多边形的一个顶点。 */
    public static class AreaStation implements Parcelable {
        private double lat;
        private double lng;
        /** 区域组沿线路的顺序（上车区域在前） */
        private int order;

        /**
         * order is set only by the parcel constructor; this and the coordinate constructor both
         * leave it at 0.
         */
        public AreaStation() {
        }

        public int getOrder() {
            return order;
        }

        public AreaStation(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        /**
         * getLatitude and getLongitude alias getLat and getLng, so either naming reads the same
         * fields.
         */
        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }

        /**
         * Reads lat, lng, order in exactly the order writeToParcel writes them; changing one side
         * without the other shifts every later value.
         */
        protected AreaStation(Parcel in) {
            lat = in.readDouble();
            lng = in.readDouble();
            order = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeInt(order);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * AreaGroup passes this to createTypedArrayList, and readParcelable finds it through the
         * class loader for the single station.
         */
        public static final Creator<AreaStation> CREATOR = new Creator<AreaStation>() {
            @Override
            public AreaStation createFromParcel(Parcel in) {
                return new AreaStation(in);
            }

            @Override
            public AreaStation[] newArray(int size) {
                return new AreaStation[size];
            }
        };
    }

    /** 区域内的上下车站点。 */
    public static class AreaPoint implements Parcelable {
        private String siteNo;
        private String siteName;
        private String address;
        private double lat;
        private double lng;
        /**
         * sort is text, so comparing two values as strings puts "10" before "9".
         */
        private String sort;
        private String areaNo;
        private String shiftStartTime;
        private String changeTime;
        /**
         * checked is the only field with a setter and travels through the parcel as a byte.
         */
        private boolean checked;

        public AreaPoint() {
        }

        public String getSiteNo() {
            return siteNo;
        }

        /**
         * getCode, getName, getOrder and getTime alias getSiteNo, getSiteName, getSort and
         * getShiftStartTime.
         */
        public String getCode() {
            return siteNo;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getName() {
            return siteName;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public double getLatitude() {
            return lat;
        }

        public double getLongitude() {
            return lng;
        }

        public String getSort() {
            return sort;
        }

        public String getOrder() {
            return sort;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getShiftStartTime() {
            return shiftStartTime;
        }

        public String getTime() {
            return shiftStartTime;
        }

        public String getChangeTime() {
            return changeTime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Ten values come back in the order written below, and checked is true for any non-zero
         * byte.
         */
        protected AreaPoint(Parcel in) {
            siteNo = in.readString();
            siteName = in.readString();
            address = in.readString();
            lat = in.readDouble();
            lng = in.readDouble();
            sort = in.readString();
            areaNo = in.readString();
            shiftStartTime = in.readString();
            changeTime = in.readString();
            checked = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(siteNo);
            dest.writeString(siteName);
            dest.writeString(address);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
            dest.writeString(sort);
            dest.writeString(areaNo);
            dest.writeString(shiftStartTime);
            dest.writeString(changeTime);
            // The boolean is stored as a single byte, 1 or 0.
            dest.writeByte((byte) (checked ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AreaPoint> CREATOR = new Creator<AreaPoint>() {
            @Override
            public AreaPoint createFromParcel(Parcel in) {
                return new AreaPoint(in);
            }

            @Override
            public AreaPoint[] newArray(int size) {
                return new AreaPoint[size];
            }
        };
    }

    /** 一个区域：顶点与站点。 */
    public static class AreaGroup implements Parcelable {
        private String areaNo;
        private String areaName;
        /**
         * Both lists start empty, but the parcel constructor sets them to null when a null list
         * was written; the getters below cover that case.
         */
        private List<AreaStation> stations = new ArrayList<>();
        private List<AreaPoint> points = new ArrayList<>();
        /** 区域组的代表站（带沿线顺序），可为 null */
        private AreaStation station;

        public AreaGroup() {
        }

        public AreaStation getStation() {
            return station;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<AreaStation> getStations() {
            // A null list gives a new empty list on each call, so additions to it are lost; a
            // non-null list is returned itself, and changes to it reach the group.
            return stations == null ? new ArrayList<>() : stations;
        }

        public List<AreaPoint> getPoints() {
            return points == null ? new ArrayList<>() : points;
        }

        /**
         * Reads areaNo, areaName, stations, points, station, the same order writeToParcel uses;
         * the typed lists are decoded with the nested CREATORs.
         */
        protected AreaGroup(Parcel in) {
            areaNo = in.readString();
            areaName = in.readString();
            stations = in.createTypedArrayList(AreaStation.CREATOR);
            points = in.createTypedArrayList(AreaPoint.CREATOR);
            // Restores the single station or null, since writeParcelable accepts a null value.
            station = in.readParcelable(AreaStation.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(areaNo);
            dest.writeString(areaName);
            dest.writeTypedList(stations);
            dest.writeTypedList(points);
            // flags are passed on so the nested station is written with the same parcel flags.
            dest.writeParcelable(station, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AreaGroup> CREATOR = new Creator<AreaGroup>() {
            @Override
            public AreaGroup createFromParcel(Parcel in) {
                return new AreaGroup(in);
            }

            @Override
            public AreaGroup[] newArray(int size) {
                return new AreaGroup[size];
            }
        };
    }

    private String name;
    private String lineNo;
    /**
     * Starts empty, but becomes null after unparcelling if null was written; getGroups and its
     * aliases guard that.
     */
    private List<AreaGroup> groups = new ArrayList<>();
    /** 线路起终点编号；都为空时下单页带入的默认上下车点（defaultStart/defaultEnd）生效 */
    private String startCode;
    private String endCode;
    private String defaultStart;
    private String defaultEnd;
    /** 地图初始中心（文本坐标） */
    private String latitude;
    private String longitude;
    /** 包车：起终点地址与起点坐标 */
    private String startAddress;
    private String endAddress;
    private String startLat;
    private String startLng;
    /** 线路所在城市 */
    private String cityName;
    private String cityNo;

    public LineAreaResult() {
    }

    public String getStartCode() {
        return startCode;
    }

    public String getEndCode() {
        return endCode;
    }

    public String getDefaultStart() {
        return defaultStart;
    }

    public void setDefaultStart(String defaultStart) {
        this.defaultStart = defaultStart;
    }

    public String getDefaultEnd() {
        return defaultEnd;
    }

    public void setDefaultEnd(String defaultEnd) {
        this.defaultEnd = defaultEnd;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public String getStartLat() {
        return startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getName() {
        return name;
    }

    public String getLineNo() {
        return lineNo;
    }

    public List<AreaGroup> getGroups() {
        // getAreaGroups and getAreaList both go through here, so all three share the null-to-empty
        // rule and return the same list when one exists.
        return groups == null ? new ArrayList<>() : groups;
    }

    public List<AreaGroup> getAreaGroups() {
        return getGroups();
    }

    public List<AreaGroup> getAreaList() {
        return getGroups();
    }

    /**
     * Reads fifteen values in exactly the order writeToParcel writes them; a new field must go at
     * the same position on both sides, or every later string shifts.
     */
    protected LineAreaResult(Parcel in) {
        name = in.readString();
        lineNo = in.readString();
        // AreaGroup.CREATOR decodes each group along with its stations, points and station, so the
        // whole tree comes back in one pass.
        groups = in.createTypedArrayList(AreaGroup.CREATOR);
        startCode = in.readString();
        endCode = in.readString();
        defaultStart = in.readString();
        defaultEnd = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        startAddress = in.readString();
        endAddress = in.readString();
        startLat = in.readString();
        startLng = in.readString();
        cityName = in.readString();
        cityNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lineNo);
        // writeTypedList writes a size and then each group through its own writeToParcel; a null
        // list writes a marker that reads back as null.
        dest.writeTypedList(groups);
        dest.writeString(startCode);
        dest.writeString(endCode);
        dest.writeString(defaultStart);
        dest.writeString(defaultEnd);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeString(startLat);
        dest.writeString(startLng);
        dest.writeString(cityName);
        dest.writeString(cityNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name whenever a LineAreaResult is read from a Parcel,
     * for example from Intent extras.
     */
    public static final Creator<LineAreaResult> CREATOR = new Creator<LineAreaResult>() {
        @Override
        public LineAreaResult createFromParcel(Parcel in) {
            return new LineAreaResult(in);
        }

        @Override
        public LineAreaResult[] newArray(int size) {
            return new LineAreaResult[size];
        }
    };
}
