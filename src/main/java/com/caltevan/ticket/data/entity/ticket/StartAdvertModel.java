/*
 * Describes a start-up advertisement: name and number, click and visit counts, an effective begin
 * and end, a sort key, an id, a jump type with its URL and parameters, a pid and pidUrl pair, and
 * a status. As a Parcelable, writeToParcel and the Parcel constructor walk all fourteen fields in
 * one fixed order, with jumpType stored as its ordinal or -1 for null. getShowSecond turns the
 * effective window into whole seconds through DateUtil.getSectionTime. The public constructor
 * takes the fields in that same parcel order.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.PushOpenType;
import com.caltevan.ticket.util.DateUtil;

public class StartAdvertModel extends BaseTrainResult implements Parcelable {
    // 广告名字
    private String adName;

    // 广告编号
    private String adNo;

    // 总共点击数
    private String clickNumber;

    // 生效日期
    private String effectiveBegin;
    // 过期日期
    private String effectiveEnd;

    //广告排序字段
    private String sort;

    private String id;
    // 跳转类型
    private PushOpenType jumpType;
    // 跳转的URL地址
    private String jumpUrl;
    // 参数
    private String params;
    private String pid;
    private String pidUrl;

    // 状态
    private String status;

    //访问数
    private String visitNumber;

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

    /**
     * 应该多长时间展示完毕
     * @return 多少秒
     */
    public int getShowSecond(){
        // Passes both date strings to DateUtil.getSectionTime and divides the long result by 1000
        // to get the seconds named in the doc. Integer division truncates before the int cast, so
        // 5500 gives 5.
        long showSecond=DateUtil.getSectionTime(getEffectiveBegin(),getEffectiveEnd());
        return (int) (showSecond/1000);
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
        // This sequence is the parcel layout, and the Parcel constructor reads it back in exactly
        // this order. Note that sort comes after status here, not in declaration order. A new
        // field must go into the same position in both methods.
        dest.writeString(this.adName);
        dest.writeString(this.adNo);
        dest.writeString(this.clickNumber);
        dest.writeString(this.effectiveBegin);
        dest.writeString(this.effectiveEnd);
        dest.writeString(this.id);
        // -1 marks a null jumpType. Any other value is a PushOpenType ordinal, which maps back
        // correctly only while that enum keeps its constant order.
        dest.writeInt(this.jumpType == null ? -1 : this.jumpType.ordinal());
        dest.writeString(this.jumpUrl);
        dest.writeString(this.params);
        dest.writeString(this.pid);
        dest.writeString(this.pidUrl);
        dest.writeString(this.status);
        dest.writeString(this.sort);
        dest.writeString(this.visitNumber);
    }

    /**
     * Every field starts null and is filled through the setters.
     */
    public StartAdvertModel() {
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

    protected StartAdvertModel(Parcel in) {
        // Reads the values in writeToParcel's order; any mismatch would shift every later string
        // into the wrong field.
        this.adName = in.readString();
        this.adNo = in.readString();
        this.clickNumber = in.readString();
        this.effectiveBegin = in.readString();
        this.effectiveEnd = in.readString();
        this.id = in.readString();
        int tmpJumpType = in.readInt();
        // Rebuilds the enum from its ordinal, so 0 gives the first PushOpenType constant and -1
        // restores null.
        this.jumpType = tmpJumpType == -1 ? null : PushOpenType.values()[tmpJumpType];
        this.jumpUrl = in.readString();
        this.params = in.readString();
        this.pid = in.readString();
        this.pidUrl = in.readString();
        this.status = in.readString();
        this.sort = in.readString();
        this.visitNumber = in.readString();
    }

    /**
     * The parameters follow the parcel order, including sort after status, and set all fourteen
     * fields at once.
     */
    public StartAdvertModel(String adName, String adNo, String clickNumber, String effectiveBegin, String effectiveEnd, String id, PushOpenType jumpType, String jumpUrl, String params, String pid, String pidUrl, String status, String sort, String visitNumber) {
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

    /**
     * createFromParcel builds an instance through the Parcel constructor, and newArray allocates
     * an empty typed array for the framework.
     */
    public static final Creator<StartAdvertModel> CREATOR = new Creator<StartAdvertModel>() {
        public StartAdvertModel readStartAdvertModel(Parcel source) {
            return new StartAdvertModel(source);
        }

        public StartAdvertModel[] newStartAdvertModelArray(int size) {
            return new StartAdvertModel[size];
        }

        @Override
        public StartAdvertModel createFromParcel(Parcel source) {
            return readStartAdvertModel(source);
        }

        @Override
        public StartAdvertModel[] newArray(int size) {
            return newStartAdvertModelArray(size);
        }
    };


}
