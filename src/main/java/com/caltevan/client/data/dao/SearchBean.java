/*
 * Models one place or address: its title and snippet, its coordinates kept as decimal strings, its
 * city, several "0"/"1" string flags, sub-places held as JSON text or as a list, and polygon
 * outlines. It moves between screens as a Parcelable, but the parcel carries only the id, 25
 * string fields, category and parentTitle. direction, isChoice, isOften, navigationContentNo,
 * navigationContentAbstractImgUrl, tpped, subList, scope and the transient fields come back at
 * their defaults. As a MultiItemEntity it picks its list row layout from customType. equals and
 * hashCode compare only the lat and lng strings. The second half adds alias accessors that map
 * other names onto the same fields.
 */
package com.caltevan.client.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import route.AddressType;
import route.SearchItemType;

import java.util.ArrayList;
import java.util.List;

public class SearchBean implements Parcelable, MultiItemEntity {

    /**
     * Leaves every field null, direction 0 and every transient flag false; copy starts from this
     * constructor.
     */
    public SearchBean() {}

    /** 数据库主键 */
    private Long id;

    /** 标题 */
    private String title;

    /** 内容 */
    private String snippet;

    /** 纬度 */
    private String lat;

    /** 经度 */
    private String lng;

    /** 城市编号 */
    private String cityNo;

    /** 地址类型 */
    private String type;

    /** 二级POI */
    private String subPoi;

    /** 二级POI名称 */
    private String subName;

    /** POI_ID */
    private String poiId;

    /** POI类型 */
    private String poiType;

    /** 原始经度 */
    private String fromOrigLongitude;

    /** 原始纬度 */
    private String fromOrigLatitude;

    /** 更新时间 */
    private String history;

    /** 距离 */
    private String distance;

    /** 出行业务类型 */
    private String bizNo;

    /** 业务自定义类型 */
    private String customType;

    /** 城市名称 */
    private String cityName;

    /** 是否是点位(0:否 1:是) */
    private String isPoint;

    /** 是否是(当前定位(0:否 1:是)) */
    private String isLocation;

    /** 线路编号 */
    private String lineNo;

    /** 是否是城市外(0:否 1:是)，默认是0 */
    private String isOutSide;

    /** 是否是热点推荐(0:否 1:是)，默认是0 */
    private String isRecommend;

    /** 是否选中(0:否 1:是) */
    private String isChoice;

    /** 方向 */
    private int direction;

    /** 子列表 */
    private List<SearchBean> subList;

    /** 地址来源 */
    private String addressSource;

    /** 是否是经常使用的(0:否 1:是) */
    private String isOften;

    /**
     * Read only through isSelfed, which counts exactly "1" as true.
     */
    private String selfed;

    /** 导航内容标号 */
    private String navigationContentNo;

    /** 导航内容摘要 图片地址 */
    private String navigationContentAbstractImgUrl;

    /** POI 范围 */
    private List<List<LatLng>> scope;

    /**
     * Set and read only through its accessors; neither the parcel code nor copy carries it.
     */
    private String tpped;
    /** 类别 */
    private String category;
    /** 上级标题 */
    private String parentTitle;


    /**
     * Sets 28 fields but leaves navigationContentNo, navigationContentAbstractImgUrl, scope,
     * subList, tpped, category and parentTitle null. Apart from id and direction every parameter
     * is a String, and the order differs from the field order (bizNo, isPoint, lineNo come before
     * customType), so a swapped argument still compiles and silently lands in the wrong field.
     */
    public SearchBean(Long id, String title, String snippet, String lat, String lng, String cityNo, String type, String subPoi, String subName, String poiId, String poiType, String fromOrigLongitude, String fromOrigLatitude, String history, String distance, String bizNo, String isPoint, String lineNo, String customType, String cityName, String isLocation, String isOutSide, String isRecommend, String addressSource, String selfed, String isChoice, int direction, String isOften) {
        this.id = id;
        this.title = title;
        this.snippet = snippet;
        this.lat = lat;
        this.lng = lng;
        this.cityNo = cityNo;
        this.type = type;
        this.subPoi = subPoi;
        this.subName = subName;
        this.poiId = poiId;
        this.poiType = poiType;
        this.fromOrigLongitude = fromOrigLongitude;
        this.fromOrigLatitude = fromOrigLatitude;
        this.history = history;
        this.distance = distance;
        this.bizNo = bizNo;
        this.isPoint = isPoint;
        this.lineNo = lineNo;
        this.customType = customType;
        this.cityName = cityName;
        this.isLocation = isLocation;
        this.isOutSide = isOutSide;
        this.isRecommend = isRecommend;
        this.addressSource = addressSource;
        this.selfed = selfed;
        this.isChoice = isChoice;
        this.direction = direction;
        this.isOften = isOften;
    }

    public final String getLng() {
        return this.lng;
    }

    public final void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * A null or empty lng as judged by TextUtil.isEmptyString gives 0; any other text goes to
     * Double.parseDouble, which throws NumberFormatException on non-numeric text such as "east".
     */
    public final double getLngAsDouble() {
        if (TextUtil.isEmptyString(this.lng)) {
            return 0;
        }
        return Double.parseDouble(this.lng);
    }

    public final void setSubPoi(String subPoi) {
        this.subPoi = subPoi;
    }

    public final String getNavigationContentAbstractImgUrl() {
        return this.navigationContentAbstractImgUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getNavigationContentNo() {
        return this.navigationContentNo;
    }

    public final void setTpped(String tpped) {
        this.tpped = tpped;
    }

    /**
     * True only for the exact string "1"; null, "0" or " 1" all give false.
     */
    public final boolean isOften() {
        String often = this.isOften;
        if (often != null && often.equals("1")) {
            return true;
        }
        return false;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getPoiId() {
        return this.poiId;
    }

    public final String getPoiType() {
        return this.poiType;
    }

    public final List<List<LatLng>> getScope() {
        return this.scope;
    }

    public final String getSelfed() {
        return this.selfed;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final List<SearchBean> getSubList() {
        return this.subList;
    }

    public final String getSubName() {
        return this.subName;
    }

    public final String getSubPoi() {
        return this.subPoi;
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting with the presence byte for id.
     * Fields that are never written, such as direction, isChoice, isOften, scope, subList and the
     * navigation fields, keep their defaults in the rebuilt object.
     */
    public SearchBean(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = Long.valueOf(in.readLong());
        }
        this.title = in.readString();
        this.snippet = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.cityNo = in.readString();
        this.type = in.readString();
        this.subPoi = in.readString();
        this.subName = in.readString();
        this.poiId = in.readString();
        this.poiType = in.readString();
        this.fromOrigLongitude = in.readString();
        this.fromOrigLatitude = in.readString();
        this.history = in.readString();
        this.distance = in.readString();
        this.bizNo = in.readString();
        this.customType = in.readString();
        this.cityName = in.readString();
        this.isPoint = in.readString();
        this.isLocation = in.readString();
        this.lineNo = in.readString();
        this.isOutSide = in.readString();
        this.isRecommend = in.readString();
        this.addressSource = in.readString();
        this.selfed = in.readString();
        this.category = in.readString();
        this.parentTitle = in.readString();
    }

    /**
     * subPoi holds the sub-places as JSON text; each call parses that text again into new
     * SearchBean objects.
     */
    public final ArrayList parseSubPois() {
        return JasonParsons.jsonToArrayList(this.subPoi, SearchBean.class);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Empty or null gives false; otherwise the text must equal YesNo.TRUE's value exactly.
     */
    public final boolean isRecommend() {
        if (TextUtil.isEmptyString(this.isRecommend)) {
            return false;
        }
        return this.isRecommend.equals(YesNo.TRUE.getValue());
    }

    /**
     * True only when category is exactly "scope_location"; null or any other text gives false.
     */
    public final boolean isScopeLocation() {
        String category = this.category;
        return category != null && category.equals("scope_location");
    }

    public final boolean isSelfed() {
        String selfed = this.selfed;
        return selfed != null && selfed.equals("1");
    }

    /**
     * Stores the enum's string value; getAddressSourceEnum turns it back through
     * AddressType.fromValue. A null type throws NullPointerException here.
     */
    public final void setAddressSource(AddressType type) {
        this.addressSource = type.getValue();
    }

    public final void setAddressSource(String type) {
        this.addressSource = type;
    }

    public final void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * Writes "1" or "0"; getChoice reads the field back by comparing it with YesNo.TRUE's value.
     */
    public final void setChoice(boolean choice) {
        this.isChoice = choice ? "1" : "0";
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    /**
     * Copies field by field into a fresh instance. scope, subList, tpped and the transient
     * alterClose, bigPoi, detail and areaNo are not copied and stay at their defaults. The copy
     * equals the original because lat and lng are shared.
     */
    public final SearchBean copy() {
        SearchBean SearchBean = new SearchBean();
        SearchBean.id = this.id;
        SearchBean.title = this.title;
        SearchBean.snippet = this.snippet;
        SearchBean.lat = this.lat;
        SearchBean.lng = this.lng;
        SearchBean.cityNo = this.cityNo;
        SearchBean.type = this.type;
        SearchBean.subPoi = this.subPoi;
        SearchBean.subName = this.subName;
        SearchBean.poiId = this.poiId;
        SearchBean.poiType = this.poiType;
        SearchBean.fromOrigLongitude = this.fromOrigLongitude;
        SearchBean.fromOrigLatitude = this.fromOrigLatitude;
        SearchBean.history = this.history;
        SearchBean.distance = this.distance;
        SearchBean.bizNo = this.bizNo;
        SearchBean.isPoint = this.isPoint;
        SearchBean.lineNo = this.lineNo;
        SearchBean.customType = this.customType;
        SearchBean.cityName = this.cityName;
        SearchBean.isLocation = this.isLocation;
        SearchBean.isOutSide = this.isOutSide;
        SearchBean.isRecommend = this.isRecommend;
        SearchBean.addressSource = this.addressSource;
        SearchBean.isChoice = this.isChoice;
        SearchBean.direction = this.direction;
        SearchBean.isOften = this.isOften;
        SearchBean.selfed = this.selfed;
        SearchBean.navigationContentNo = this.navigationContentNo;
        SearchBean.navigationContentAbstractImgUrl = this.navigationContentAbstractImgUrl;
        SearchBean.category = this.category;
        SearchBean.parentTitle = this.parentTitle;
        return SearchBean;
    }

    public final void setCustomType(String customType) {
        this.customType = customType;
    }

    public final String getAddressSource() {
        return this.addressSource;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Maps the stored addressSource text back to an AddressType through AddressType.fromValue.
     */
    public final AddressType getAddressSourceEnum() {
        return AddressType.fromValue(this.addressSource);
    }

    public final void setDistance(String distance) {
        this.distance = distance;
    }

    public final String getBizNo() {
        return this.bizNo;
    }

    public final void setFromOrigLatitude(String fromOrigLatitude) {
        this.fromOrigLatitude = fromOrigLatitude;
    }

    public final int describeContents() {
        return 0;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setFromOrigLongitude(String fromOrigLongitude) {
        this.fromOrigLongitude = fromOrigLongitude;
    }

    /**
     * Equality looks only at the lat and lng strings, compared as text: "30.5" and "30.50" differ,
     * while two places with different titles at the same coordinates are equal. The getClass check
     * means an instance of a subclass never equals a SearchBean.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            SearchBean addr = (SearchBean) obj;
            return (this.lat == null ? addr.lat == null : this.lat.equals(addr.lat))
                    && (this.lng == null ? addr.lng == null : this.lng.equals(addr.lng));
        }
        return false;
    }

    /**
     * Empty or null isChoice gives FALSE; otherwise the result is whether it equals YesNo.TRUE's
     * value.
     */
    public final Boolean getChoice() {
        if (TextUtil.isEmptyString(this.isChoice)) {
            return Boolean.valueOf(false);
        }
        return Boolean.valueOf(this.isChoice.equals(YesNo.TRUE.getValue()));
    }

    public final void setHistory(String history) {
        this.history = history;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    /**
     * The list adapter uses this number to choose a row layout; it is looked up from customType
     * through SearchItemType.fromValue on every call.
     */
    public final int getItemType() {
        return SearchItemType.fromValue(this.customType).getItemType();
    }

    public final String getCityNo() {
        return this.cityNo;
    }

    public final void markAsLocation() {
        this.isLocation = "1";
    }

    /**
     * Adds the hash codes of the lat and lng strings, counting null as 0, so objects that are
     * equal by lat and lng always share a hash code.
     */
    public final int hashCode() {
        String lat = this.lat;
        int lngHash = 0;
        int latHash = lat == null ? 0 : lat.hashCode();
        String lng = this.lng;
        if (lng != null) {
            lngHash = lng.hashCode();
        }
        return latHash + lngHash;
    }

    public final String getCustomType() {
        return this.customType;
    }

    public final void setIsOutSide(String isOutSide) {
        this.isOutSide = isOutSide;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final void markAsPoint() {
        this.isPoint = "1";
    }

    public final String getDistance() {
        // A distance that TextUtil.strToDouble turns into a negative number, such as "-1", comes
        // back as ""; otherwise the raw text is returned unchanged.
        if (0 > TextUtil.strToDouble(this.distance)) {
            return "";
        }
        return this.distance;
    }

    public final void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Same negative guard as getDistance; other values are converted to float and formatted by
     * OnlineHelper.getDistance.
     */
    public final String getDistanceText() {
        if (0 > TextUtil.strToDouble(this.distance)) {
            return "";
        }
        return OnlineHelper.getDistance(TextUtil.strToFloat(this.distance));
    }

    /**
     * String concatenation uses Double's own text form, so 30.5 becomes "30.5" and 1.0E-4 stays in
     * exponent form; setLatitude(double) gives the same text.
     */
    public final void setLat(double lat) {
        this.lat = "" + lat;
    }

    public final String getFromOrigLatitude() {
        return this.fromOrigLatitude;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final String getFromOrigLongitude() {
        return this.fromOrigLongitude;
    }

    public final void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public final String getHistory() {
        return this.history;
    }

    public final void setLng(double lng) {
        this.lng = "" + lng;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setLng(String lng) {
        this.lng = lng;
    }

    public final String getIsChoice() {
        return this.isChoice;
    }

    public final void setNavigationContentAbstractImgUrl(String navigationContentAbstractImgUrl) {
        this.navigationContentAbstractImgUrl = navigationContentAbstractImgUrl;
    }

    public final String getIsLocation() {
        return this.isLocation;
    }

    public final void setNavigationContentNo(String navigationContentNo) {
        this.navigationContentNo = navigationContentNo;
    }

    public final String getIsOften() {
        return this.isOften;
    }

    public final void setOften(boolean value) {
        this.isOften = value ? "1" : "0";
    }

    /**
     * Fills in "0" when the field is null or empty; getOutsided returns the raw field, which can
     * still be null.
     */
    public final String getIsOutSide() {
        if (TextUtil.isEmptyString(this.isOutSide)) {
            return "0";
        }
        return this.isOutSide;
    }

    public final void setParentTitle(String title) {
        this.parentTitle = title;
    }

    public final String getIsPoint() {
        return this.isPoint;
    }

    public final void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public final String getIsRecommend() {
        return this.isRecommend;
    }

    public final void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public final String getLat() {
        return this.lat;
    }

    public final void setScope(ArrayList scope) {
        this.scope = scope;
    }

    /**
     * The layout is a presence byte, an optional long id, then 26 strings from title through
     * parentTitle; the Parcel constructor must read them in the same order.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id.longValue());
        }
        dest.writeString(this.title);
        dest.writeString(this.snippet);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.cityNo);
        dest.writeString(this.type);
        dest.writeString(this.subPoi);
        dest.writeString(this.subName);
        dest.writeString(this.poiId);
        dest.writeString(this.poiType);
        dest.writeString(this.fromOrigLongitude);
        dest.writeString(this.fromOrigLatitude);
        dest.writeString(this.history);
        dest.writeString(this.distance);
        dest.writeString(this.bizNo);
        dest.writeString(this.customType);
        dest.writeString(this.cityName);
        dest.writeString(this.isPoint);
        dest.writeString(this.isLocation);
        dest.writeString(this.lineNo);
        dest.writeString(this.isOutSide);
        dest.writeString(this.isRecommend);
        dest.writeString(this.addressSource);
        dest.writeString(this.selfed);
        dest.writeString(this.category);
        dest.writeString(this.parentTitle);
    }

    /**
     * Looked up by name by the framework to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<SearchBean> CREATOR = new Parcelable.Creator<SearchBean>() {

        public final SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        public final SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };

    public final double getLatAsDouble() {
        if (TextUtil.isEmptyString(this.lat)) {
            return 0;
        }
        return Double.parseDouble(this.lat);
    }

    public final void setSelfed(String bool) {
        this.selfed = bool;
    }

    /**
     * Builds a fresh LatLng on each call; an empty lat or lng shows up as 0, which cannot be told
     * apart from a real zero coordinate.
     */
    public final LatLng toLatLng() {
        return new LatLng(getLatAsDouble(), getLngAsDouble());
    }

    public final void setSnippet(String content) {
        this.snippet = content;
    }

    public final String getLineNo() {
        return this.lineNo;
    }

    public final void setSubList(ArrayList subList) {
        this.subList = subList;
    }

    // ---- names the screens use for the same fields (address = snippet, latitude = lat, page type = type,
    // ad code = city number, sub title = sub name, sub POIs = the JSON list in subPoi) ----

    /** The sub-place tabs of this row were closed by picking one; not stored. */
    private transient boolean alterClose;
    /** A large place (station, airport …) with an area drawn on the map; not stored. */
    private transient boolean bigPoi;
    /** Address picked as a detailed point (net city map); not stored. */
    private transient boolean detail;
    /** 站点所在的线路区域编号，不入库（car-2 添加：网约城际选点） */
    private transient String areaNo;

    /**
     * areaNo is transient and is not written by writeToParcel or copied by copy, so it is lost on
     * both paths.
     */
    public final String getAreaNo() {
        return areaNo;
    }

    public final void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public final String getAddress() {
        return snippet;
    }

    public final void setAddress(String address) {
        this.snippet = address;
    }

    public final String getAddressName() {
        return title;
    }

    public final String getPoiName() {
        return title;
    }

    public final String getPoiAddress() {
        return snippet;
    }

    /**
     * Reads through getLatAsDouble, so an empty lat returns 0 and text that is not a number
     * throws.
     */
    public final double getLatitude() {
        return getLatAsDouble();
    }

    public final void setLatitude(String latitude) {
        this.lat = latitude;
    }

    public final void setLatitude(double latitude) {
        this.lat = String.valueOf(latitude);
    }

    public final double getLongitude() {
        return getLngAsDouble();
    }

    public final void setLongitude(String longitude) {
        this.lng = longitude;
    }

    public final void setLongitude(double longitude) {
        this.lng = String.valueOf(longitude);
    }

    public final LatLng getLatLng() {
        return new LatLng(getLatAsDouble(), getLngAsDouble());
    }

    /** The page the address was picked on (history is grouped by it). */
    public final void setPageType(String pageType) {
        this.type = pageType;
    }

    /** History is grouped by city: the ad code is kept as the city number. */
    public final void setAdCode(String adCode) {
        this.cityNo = adCode;
    }

    public final String getAdCode() {
        return cityNo;
    }

    public final void setSubTitle(String subTitle) {
        this.subName = subTitle;
    }

    /** The sub POIs, parsed from the stored JSON text. */
    @SuppressWarnings("unchecked")
    public final List<SearchBean> getSubPois() {
        // Parses subPoi again on each call; changes made to the returned list are not written back
        // to subPoi.
        return (List<SearchBean>) parseSubPois();
    }

    public final void setSubPois(String subPois) {
        this.subPoi = subPois;
    }

    @SuppressWarnings("unchecked")
    public final List<SearchBean> getSubPoiList() {
        // Same result as getSubPois: parsed from subPoi each time, not taken from subList.
        return (List<SearchBean>) parseSubPois();
    }

    public final boolean getOften() {
        return isOften();
    }

    public final String getOutsided() {
        return isOutSide;
    }

    /** "1" outside the service area, "0" inside. */
    public final void setOutArea(String outArea) {
        this.isOutSide = outArea;
    }

    public final void setOutArea(boolean outArea) {
        // Stores YesNo's values rather than literal "1"/"0", so reading it back through
        // getIsOutSide returns YesNo.TRUE's or YesNo.FALSE's text.
        this.isOutSide = outArea ? YesNo.TRUE.getValue() : YesNo.FALSE.getValue();
    }

    public final AddressType getAutoAddressType() {
        return getAddressSourceEnum();
    }

    public final void setAutoAddressType(AddressType type) {
        setAddressSource(type);
    }

    /**
     * An object counts as history when its history text is non-empty; the text itself is not
     * checked.
     */
    public final boolean isHistory() {
        return !TextUtil.isEmptyString(history);
    }

    /**
     * True when navigationContentNo is non-empty; that field is not parcelled, so an unparcelled
     * copy always answers false.
     */
    public final boolean isWalkNavGuide() {
        return !TextUtil.isEmptyString(navigationContentNo);
    }

    public final List<List<LatLng>> getScopePolygons() {
        return scope;
    }

    /** The place's name, its title. */
    public final String getName() {
        return title;
    }

    public final void setName(String name) {
        this.title = name;
    }

    public final boolean isAlterClose() {
        return alterClose;
    }

    public final void setAlterClose(boolean alterClose) {
        this.alterClose = alterClose;
    }

    public final boolean isBigPoi() {
        // True when the transient flag is set or scope holds at least one polygon, so
        // setBigPoi(false) does not make this false while scope is non-empty.
        return bigPoi || (scope != null && !scope.isEmpty());
    }

    public final void setBigPoi(boolean bigPoi) {
        this.bigPoi = bigPoi;
    }

    public final boolean isDetail() {
        return detail;
    }

    public final void setDetail(boolean detail) {
        this.detail = detail;
    }

    public final void setIsPoint(String isPoint) {
        this.isPoint = isPoint;
    }

    public final void setIsLocation(String isLocation) {
        this.isLocation = isLocation;
    }

    public final void setIsChoice(String isChoice) {
        this.isChoice = isChoice;
    }

    public final void setIsOften(String isOften) {
        this.isOften = isOften;
    }

    public final String getTpped() {
        return this.tpped;
    }

    public final String getParentTitle() {
        return this.parentTitle;
    }

    public final void setScope(List<List<LatLng>> scope) {
        this.scope = scope;
    }

    public final void setSubList(List<SearchBean> subList) {
        this.subList = subList;
    }

    /** The position as "lat,lng". */
    public final String getLocation() {
        // Joins the raw strings, so null fields print as text: a bean with no coordinates gives
        // "null,null".
        return lat + "," + lng;
    }

    /** Sets the position from "lat,lng"; anything else leaves it unchanged. */
    public final void setLocation(String location) {
        // Splits on commas and needs exactly two parts: "30.5,120.1" sets lat "30.5" and lng
        // "120.1", while "30.5" or "1,2,3" leaves both unchanged. Trailing empty parts are dropped
        // by split, so "30.5," also changes nothing.
        if (location == null) return;
        String[] parts = location.split(",");
        if (parts.length == 2) {
            this.lat = parts[0];
            this.lng = parts[1];
        }
    }
}
