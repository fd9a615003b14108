/*
 * Carries a coupon-matching reply: the valid coupon code and details, trade type, usable count,
 * per-person limit and the coupon-selection choice. Counts arrive as strings and are parsed on
 * demand. The object travels through a Parcel, with writeToParcel and the Parcel constructor
 * sharing one field order.
 */
package com.caltevan.ticket.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.entity.train.Coupons;
import com.caltevan.ticket.data.enums.CupSelect;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

/**
 * 卡券匹配结果
 */
public class CouponMatchResult extends BaseTrainResult implements Parcelable {
    private String coupon;// 有效卡券code
    private List<Coupons> coupons; // 有效卡券详细信息
    private String tradeType;// 订单类型
    private String useableCount;// 可用卡券数量
    private String cupPerPerson;// 每人用券数量限制
    private CupSelect cupSelect;// 用券选择

    public String getCoupon() {
        return coupon;
    }

    public List<Coupons> getCoupons() {
        return coupons;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUseableCount() {
        return useableCount;
    }

    /**
     * Returns 0 when TextUtil.isEmptyString reports the string empty; otherwise parses it, so "3"
     * gives 3 and non-numeric text throws NumberFormatException.
     */
    public int getUseableCountInt() {
        return !TextUtil.isEmptyString(useableCount) ? Integer.parseInt(useableCount) : 0;
    }

    public String getCupPerPerson() {
        return cupPerPerson;
    }

    public int getCupPerPersonInt() {
        return !TextUtil.isEmptyString(cupPerPerson) ? Integer.parseInt(cupPerPerson) : 0;
    }

    public CupSelect getCupSelect() {
        return cupSelect;
    }

    public CouponMatchResult() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coupon);
        // A null list is written as a -1 count, which createTypedArrayList reads back as null
        // rather than as an empty list.
        dest.writeTypedList(coupons);
        dest.writeString(this.tradeType);
        dest.writeString(this.useableCount);
        dest.writeString(this.cupPerPerson);
        // A null cupSelect is encoded as -1 and any other value as its ordinal, so reordering the
        // CupSelect constants changes which constant a parcel decodes to.
        dest.writeInt(this.cupSelect == null ? -1 : this.cupSelect.ordinal());
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must go at the same position
     * in both.
     */
    protected CouponMatchResult(Parcel in) {
        this.coupon = in.readString();
        this.coupons = in.createTypedArrayList(Coupons.CREATOR);
        this.tradeType = in.readString();
        this.useableCount = in.readString();
        this.cupPerPerson = in.readString();
        int tmpCupSelect = in.readInt();
        this.cupSelect = tmpCupSelect == -1 ? null : CupSelect.values()[tmpCupSelect];
    }

    public static final Parcelable.Creator<CouponMatchResult> CREATOR = new Parcelable.Creator<CouponMatchResult>() {
        @Override
        public CouponMatchResult createFromParcel(Parcel source) {
            return new CouponMatchResult(source);
        }

        @Override
        public CouponMatchResult[] newArray(int size) {
            return new CouponMatchResult[size];
        }
    };
}
