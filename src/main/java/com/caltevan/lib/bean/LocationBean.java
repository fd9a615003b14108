/*
 * Holds one location record with all values stored as strings, including coordinates, a center
 * point and area codes. Coordinates are turned into numbers only on demand through
 * TextUtil.strToDouble. It moves between components as a Parcelable: the Parcel constructor and
 * writeToParcel must keep the same field order. Most text getters return "" in place of an empty
 * value, while the center getters and getTime return the raw field.
 */
package com.caltevan.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

public class LocationBean
    implements Parcelable
{
  /**
   * The center fields hold a second point and area code, which isSameAdCode compares against
   * adCode.
   */
  private String adCode, lat, lng, address, title, city, accuracy, centerLat, centerLng, centerAdCode;
  /**
   * time is not part of the parcel form, so a bean read back from a Parcel has time null; copy()
   * does carry it.
   */
  private String time;
  
  public static final Parcelable.Creator<LocationBean> CREATOR=new Parcelable.Creator<LocationBean>(){
    public final LocationBean createFromParcel(Parcel parcel) {
      return new LocationBean(parcel);
    }
    
    public final LocationBean[] newArray(int size) {
      return new LocationBean[size];
    }
  };
  
  public LocationBean() {
  }
  
  /**
   * Reads ten strings in exactly the order writeToParcel writes them, so adding a field means
   * inserting it at the same position in both methods.
   */
  public LocationBean(Parcel parcel){
    adCode=parcel.readString();
    lat=parcel.readString();
    lng=parcel.readString();
    address=parcel.readString();
    title=parcel.readString();
    city=parcel.readString();
    accuracy=parcel.readString();
    centerLat=parcel.readString();
    centerLng=parcel.readString();
    centerAdCode=parcel.readString();
  }
  
  public final void setLng(String lng) {
    this.lng = lng;
  }
  
  public final void setTime(String time) {
    this.time = time;
  }
  
  public final void setTitle(String title) {
    this.title = title;
  }
  
  public final LocationBean copy() {
    // Copies field by field, including time; the strings are shared, which works because Java
    // strings are immutable.
    LocationBean locationBean=new LocationBean();
    locationBean.lat=lat;
    locationBean.lng=lng;
    locationBean.address=address;
    locationBean.title=title;
    locationBean.accuracy=accuracy;
    locationBean.time=time;
    locationBean.city=city;
    locationBean.adCode=adCode;
    locationBean.centerAdCode=centerAdCode;
    locationBean.centerLat=centerLat;
    locationBean.centerLng=centerLng;
    return locationBean;
  }

  public final String getAccuracy() {
    // The same empty check is used for adCode, address, city, lat, lng and title, so callers of
    // these getters get "" instead of an empty value.
    if(TextUtil.isEmptyString(accuracy)) {
      return "";
    }
    return this.accuracy;
  }
  
  public final String getAdCode() {
    if(TextUtil.isEmptyString(adCode)) {
      return "";
    }
    return this.adCode;
  }
  
  public final String getAddress() {
    if(TextUtil.isEmptyString(address)) {
      return "";
    }
    return this.address;
  }
  
  public final int describeContents() {
    return 0;
  }
  
  public final String getCenterAdCode() {
    // Unlike the guarded getters, this one and the other center getters return the field as
    // stored.
    return this.centerAdCode;
  }
  
  public final String getCenterLat() {
    return this.centerLat;
  }
  
  public final double getCenterLatAsDouble() {
    // Parsing happens on every call; nothing is cached.
    return TextUtil.strToDouble(this.centerLat);
  }
  
  public final String getCenterLng() {
    return this.centerLng;
  }
  
  public final double getCenterLngAsDouble() {
    return TextUtil.strToDouble(this.centerLng);
  }
  
  public final String getCity() {
    if(TextUtil.isEmptyString(city)) {
      return "";
    }
    return this.city;
  }
  
  public final String getLat() {
    if(TextUtil.isEmptyString(lat)) {
      return "";
    }
    return this.lat;
  }
  
  public final double getLatAsDouble() {
    return TextUtil.strToDouble(this.lat);
  }
  
  public final String getLng() {
    if(TextUtil.isEmptyString(lng)) {
      return "";
    }
    return this.lng;
  }
  
  public final double getLngAsDouble() {
    return TextUtil.strToDouble(this.lng);
  }
  
  public final String getTime() {
    return this.time;
  }
  
  public final String getTitle() {
    if(TextUtil.isEmptyString(title)) {
      return "";
    }
    return this.title;
  }
  
  public final boolean hasLatLng() {
    // XOR with true negates the test, so the result is true only when both are non-empty, e.g. lat
    // "31.2" with lng "" gives true ^ true = false.
    return(TextUtil.isEmptyString(lat)||TextUtil.isEmptyString(lng))^true;
  }
  
  public final boolean isSameAdCode() {
    // If either code is empty the answer is false, so two empty codes do not count as the same;
    // otherwise it is plain string equality.
    if(!TextUtil.isEmptyString(centerAdCode)&&!TextUtil.isEmptyString(adCode)) {
      return centerAdCode.equals(adCode);
    }else {
      return false;
    }
  }
  
  public final void setAccuracy(String accuracy) {
    this.accuracy = accuracy;
  }
  
  public final void setAdCode(String adCode) {
    this.adCode = adCode;
  }
  
  public final void setAddress(String address) {
    this.address = address;
  }
  
  public final void setCenterAdCode(String centerAdCode) {
    this.centerAdCode = centerAdCode;
  }
  
  public final void setCenterLat(String centerLat) {
    this.centerLat = centerLat;
  }
  
  public final void writeToParcel(Parcel parcel, int flags) {
    // The order must match the Parcel constructor: adCode, lat, lng, address, title, city,
    // accuracy, centerLat, centerLng, centerAdCode.
    parcel.writeString(this.adCode);
    parcel.writeString(this.lat);
    parcel.writeString(this.lng);
    parcel.writeString(this.address);
    parcel.writeString(this.title);
    parcel.writeString(this.city);
    parcel.writeString(this.accuracy);
    parcel.writeString(this.centerLat);
    parcel.writeString(this.centerLng);
    parcel.writeString(this.centerAdCode);
  }
  
  public final void setCenterLng(String centerLng) {
    this.centerLng = centerLng;
  }
  
  public final void setCity(String city) {
    this.city = city;
  }
  
  public final void setLat(String lat) {
    this.lat = lat;
  }

  /** Latitude as a number (the screens read it as latitude / getLatitude()). */
  public final double getLatitude() {
    // Delegates to getLatAsDouble, so it parses the lat string with the same rules.
    return getLatAsDouble();
  }

  /** Longitude as a number. */
  public final double getLongitude() {
    return getLngAsDouble();
  }
}
