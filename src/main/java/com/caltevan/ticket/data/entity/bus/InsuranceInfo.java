/*
 * Holds one optional insurance product for a bus ticket and is Parcelable, so it can travel
 * between Android components. writeToParcel and the Parcel constructor must handle the six fields
 * in the same order, five strings and then one byte for isDefault. Changing one side without the
 * other would misread every field that follows. copy builds a separate instance, so a caller can
 * toggle isDefault on the copy without touching the original.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 汽车票可选保险
 */
public class InsuranceInfo implements Parcelable {
    /** 保险编码 */
    private String code;
    /** 保险名称 */
    private String name;
    /** 保险产品名称 */
    private String productName;
    /** 保费 */
    private String price;
    /** 保额 */
    private String amount;
    /** 是否默认选中 */
    private boolean isDefault;

    public InsuranceInfo() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Copies all six fields one by one. Strings are immutable, so sharing them is harmless, and
     * the copy's isDefault can change on its own.
     */
    public InsuranceInfo copy() {
        InsuranceInfo info = new InsuranceInfo();
        info.code = code;
        info.name = name;
        info.productName = productName;
        info.price = price;
        info.amount = amount;
        info.isDefault = isDefault;
        return info;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected InsuranceInfo(Parcel in) {
        code = in.readString();
        name = in.readString();
        productName = in.readString();
        price = in.readString();
        amount = in.readString();
        // Any non-zero byte reads as true, although writeToParcel only ever writes 1 or 0.
        isDefault = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays on the receiving
     * side.
     */
    public static final Creator<InsuranceInfo> CREATOR = new Creator<InsuranceInfo>() {
        @Override
        public InsuranceInfo createFromParcel(Parcel in) {
            return new InsuranceInfo(in);
        }

        @Override
        public InsuranceInfo[] newArray(int size) {
            return new InsuranceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(productName);
        dest.writeString(price);
        dest.writeString(amount);
        // The boolean travels as one byte, 1 for true and 0 for false, matching the read in the
        // Parcel constructor.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }
}
