/*
 * Coupon record with amount, CouponType, validity start and end, coupon id, name, state, an id,
 * reduced amount and user id, all exposed through getters and parcelable between Android
 * components. getCpdEndDate turns the end time into display text. writeToParcel and the Parcel
 * constructor handle the ten fields in one fixed order, with the type sent as its ordinal and -1
 * meaning null.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.CouponType;
import com.caltevan.ticket.util.TextUtil;

import java.text.ParseException;

/**
 * 优惠券
 * */
public class Coupons implements Parcelable{

    /** 优惠金额 **/
    private String cpdDescAmount;
    /** 优惠类型 **/
    private CouponType cpdDescType;
    /** 结束时间 **/
    private String cpdExp;
    /** 优惠券编号 **/
    private String cpdId;
    /** 优惠券名称 **/
    private String cpdName;
    /** 状态 **/
    private String cpdSate;
    /** 开始时间 **/
    private String cpdStart;

    private String id;
    /** 减免金额 **/
    private String reduceAmount;
    /** 用户id **/
    private String userId;


    public String getCpdDescAmount() {
        return cpdDescAmount;
    }

    public CouponType getCpdDescType() {
        return cpdDescType;
    }

    public String getCpdExp() {
        return cpdExp;
    }

    public String getCpdId() {
        return cpdId;
    }

    public String getCpdName() {
        return cpdName;
    }

    public String getCpdSate() {
        return cpdSate;
    }

    public String getCpdStart() {
        return cpdStart;
    }

    public String getId() {
        return id;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public String getUserId() {
        return userId;
    }

    public String getCpdEndDate(){
        // Reformats cpdExp from "yyyy-MM-dd hh:mm:ss" to its date part and prefixes 有效期至 ("valid
        // until"). If TextUtil.changeTimeText throws ParseException, the stack trace is printed
        // and the raw cpdExp is returned without the prefix.
        try{
            return "有效期至" + TextUtil.changeTimeText(cpdExp,"yyyy-MM-dd hh:mm:ss","yyyy-MM-dd");
        }catch(ParseException e){
            e.printStackTrace();
        }
        return cpdExp;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(this.cpdDescAmount);
        // The reader indexes CouponType.values() with this ordinal, so changing the enum's
        // constant order alters how existing parcels decode.
        dest.writeInt(this.cpdDescType == null ? -1 : this.cpdDescType.ordinal());
        dest.writeString(this.cpdExp);
        dest.writeString(this.cpdId);
        dest.writeString(this.cpdName);
        dest.writeString(this.cpdSate);
        dest.writeString(this.cpdStart);
        dest.writeString(this.id);
        dest.writeString(this.reduceAmount);
        dest.writeString(this.userId);
    }

    public Coupons(){}

    /**
     * Reads in the same order writeToParcel writes, so any change to one side must be made on the
     * other.
     */
    protected Coupons(Parcel in){
        this.cpdDescAmount = in.readString();
        int tmpCpdDescType = in.readInt();
        this.cpdDescType = tmpCpdDescType == -1 ? null : CouponType.values()[tmpCpdDescType];
        this.cpdExp = in.readString();
        this.cpdId = in.readString();
        this.cpdName = in.readString();
        this.cpdSate = in.readString();
        this.cpdStart = in.readString();
        this.id = in.readString();
        this.reduceAmount = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>(){
        @Override
        public Coupons createFromParcel(Parcel source){
            return new Coupons(source);
        }

        @Override
        public Coupons[] newArray(int size){
            return new Coupons[size];
        }
    };
}
