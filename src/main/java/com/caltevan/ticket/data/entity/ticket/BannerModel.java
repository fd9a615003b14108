/*
 * Describes one banner ad: its name and number, display window, click and visit counts, jump
 * target, platform and sort order. It can be built with the no-argument constructor and setters,
 * with the all-field constructor, or from a Parcel. writeToParcel and the protected Parcel
 * constructor handle the fourteen fields in the same fixed order. jumpType is the only enum field
 * and travels as its ordinal, with -1 standing for null. Every other field, including the counts
 * and times, is kept and sent as a String, and no values are parsed or checked here.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.PushOpenType;

/**
 * An item of the BannerResult
 */
public class BannerModel implements Parcelable {
    private String adName;      //广告名称
    private String adNo;       //广告编号
    /**
     * Kept as text, like visitNumber and sort, so any numeric use needs the caller to parse it.
     */
    private String clickNumber; //点击量
    private String effectiveBegin; //开始展示时间
    private String effectiveEnd; //结束展示时间
    private String id;
    /**
     * The one field sent by ordinal, so reordering PushOpenType constants would change what older
     * parcels restore as.
     */
    private PushOpenType jumpType;          //跳转类型
    private String jumpUrl;            //跳转URL
    private String params; //参数
    private String pid; //平台
    private String pidUrl;        //平台URL
    private String status;   // 播放状态
    private String sort;        //排序号
    private String visitNumber;     //访问量

    public String getAdName() {
        return adName;
    }

    public String getAdNo() {
        return adNo;
    }

    public String getClickNumber() {
        return clickNumber;
    }

    public String getEffectiveBegin() {
        return effectiveBegin;
    }

    public String getEffectiveEnd() {
        return effectiveEnd;
    }

    public String getId() {
        return id;
    }

    public PushOpenType getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getParams() {
        return params;
    }

    public String getPid() {
        return pid;
    }

    public String getPidUrl() {
        return pidUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getSort() {
        return sort;
    }

    public String getVisitNumber() {
        return visitNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must stay identical to the reads in BannerModel(Parcel).
        // Adding a field means inserting it at the same position on both sides.
        dest.writeString(this.adName);
        dest.writeString(this.adNo);
        dest.writeString(this.clickNumber);
        dest.writeString(this.effectiveBegin);
        dest.writeString(this.effectiveEnd);
        dest.writeString(this.id);
        // Placed between id and jumpUrl, so the reader must call readInt at exactly that point. If
        // jumpType is the third PushOpenType constant, 2 is written.
        dest.writeInt(this.jumpType == null ? -1 : this.jumpType.ordinal());
        dest.writeString(this.jumpUrl);
        dest.writeString(this.params);
        dest.writeString(this.pid);
        dest.writeString(this.pidUrl);
        dest.writeString(this.status);
        dest.writeString(this.sort);
        dest.writeString(this.visitNumber);
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdNo(String adNo) {
        this.adNo = adNo;
    }

    public void setClickNumber(String clickNumber) {
        this.clickNumber = clickNumber;
    }

    public void setEffectiveBegin(String effectiveBegin) {
        this.effectiveBegin = effectiveBegin;
    }

    public void setEffectiveEnd(String effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpType(PushOpenType jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPidUrl(String pidUrl) {
        this.pidUrl = pidUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setVisitNumber(String visitNumber) {
        this.visitNumber = visitNumber;
    }

    public BannerModel() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Any mismatch would shift every
     * later string into the wrong field.
     */
    protected BannerModel(Parcel in) {
        this.adName = in.readString();
        this.adNo = in.readString();
        this.clickNumber = in.readString();
        this.effectiveBegin = in.readString();
        this.effectiveEnd = in.readString();
        this.id = in.readString();
        int _jumpType = in.readInt();
        // Maps -1 back to null and otherwise indexes into PushOpenType.values(). An ordinal
        // outside the array throws ArrayIndexOutOfBoundsException.
        this.jumpType = _jumpType == -1 ? null : PushOpenType.values()[_jumpType];
        this.jumpUrl = in.readString();
        this.params = in.readString();
        this.pid = in.readString();
        this.pidUrl = in.readString();
        this.status = in.readString();
        this.sort = in.readString();
        this.visitNumber = in.readString();
    }

    public static final Parcelable.Creator<BannerModel> CREATOR = new Parcelable.Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel source) {
            return new BannerModel(source);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };

    /**
     * Assigns each argument directly to its field with no checks, so null or empty values are
     * stored as given.
     */
    public BannerModel(String adName, String adNo, String clickNumber, String effectiveBegin, String effectiveEnd, String id, PushOpenType jumpType, String jumpUrl, String params, String pid, String pidUrl, String status, String sort, String visitNumber) {
        this.adName = adName;
        this.adNo = adNo;
        this.clickNumber = clickNumber;
        this.effectiveBegin = effectiveBegin;
        this.effectiveEnd = effectiveEnd;
        this.id = id;
        this.jumpType = jumpType;
        this.jumpUrl = jumpUrl;
        this.params = params;
        this.pid = pid;
        this.pidUrl = pidUrl;
        this.status = status;
        this.sort = sort;
        this.visitNumber = visitNumber;
    }
}
