/*
 * Describes one invoice title: buyer type and name, taxpayer number, address, phone and bank
 * details. It also holds a selection flag, a user token and an email cache. It can pass between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the same
 * twelve fields in the same order, with isCheck as a single byte, so any field added must go into
 * both at the same position. type is kept as raw text and mapped to InvoiceTitleType on each
 * getTypeEnum call.
 */
package com.caltevan.ticket.data.entity.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.InvoiceTitleType;

public class InvoiceTitleResult extends BaseTrainResult implements Parcelable {
    private String id;//发票抬头ID
    private String itNo;//平台编号
    private String type;//抬头类型
    private String name;//抬头名称/开票全称
    private String taxpayerNum;//纳税人识别号/统一社会信用代码
    private String address;//地址
    private String phone;//电话
    private String bankName;//开户银行
    private String bankAccount;//开户账号
    private boolean isCheck;
    private String userToken;
    private String emailCache;
    /**
     * Leaves every field null and isCheck false.
     */
    public InvoiceTitleResult(){}

    /**
     * id is not a parameter, so it stays null and is parcelled as null; bank and account fill
     * bankName and bankAccount.
     */
    public InvoiceTitleResult(String itNo, String type, String name, String taxpayerNum, String address, String phone,
                              String bank, String account,boolean isCheck,String userToken,String emailCache) {
        this.itNo = itNo;
        this.type = type;
        this.name = name;
        this.taxpayerNum = taxpayerNum;
        this.address = address;
        this.phone = phone;
        bankName = bank;
        bankAccount = account;
        this.isCheck = isCheck;
        this.userToken = userToken;
        this.emailCache = emailCache;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; if the two ever differ, every
     * later value lands in the wrong field.
     */
    protected InvoiceTitleResult(Parcel in) {
        id = in.readString();
        itNo = in.readString();
        type = in.readString();
        name = in.readString();
        taxpayerNum = in.readString();
        address = in.readString();
        phone = in.readString();
        bankName = in.readString();
        bankAccount = in.readString();
        // Any nonzero byte counts as true, and writeToParcel only writes 1 or 0.
        isCheck = in.readByte() != 0x00;
        userToken = in.readString();
        emailCache = in.readString();
    }

    /**
     * The platform uses this factory to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<InvoiceTitleResult> CREATOR = new Creator<InvoiceTitleResult>() {
        @Override
        public InvoiceTitleResult createFromParcel(Parcel in) {
            return new InvoiceTitleResult(in);
        }

        @Override
        public InvoiceTitleResult[] newArray(int size) {
            // Returns an array of nulls of the given size for the platform to fill.
            return new InvoiceTitleResult[size];
        }
    };

    public String getItNo() {
        return itNo;
    }

    public String getType() {
        return type;
    }

    /**
     * Calls InvoiceTitleType.valuesOf on every call; what happens for null or unknown text depends
     * on that method.
     */
    public InvoiceTitleType getTypeEnum(){
        return InvoiceTitleType.valuesOf(type);
    }

    public String getName() {
        return name;
    }

    public String getTaxpayerNum() {
        return taxpayerNum;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * isCheck and getIsCheck read the same field, just as setCheck and setIsCheck write it, so
     * either pair may be used.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(itNo);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(taxpayerNum);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(bankName);
        dest.writeString(bankAccount);
        // The boolean goes out as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean.
        dest.writeByte((byte) (isCheck ? 0x01 : 0x00));
        dest.writeString(userToken);
        dest.writeString(emailCache);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        this.taxpayerNum = taxpayerNum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean check) {
        isCheck = check;
    }

    public void setItNo(String itNo) {
        this.itNo = itNo;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getEmailCache() {
        return emailCache;
    }

    public void setEmailCache(String emailCache) {
        this.emailCache = emailCache;
    }
}
