/*
 * Editable, Parcelable passenger used when choosing riders. It carries identity and card details,
 * a child-ticket link to an adult's card and id, a selection flag and display helpers. Display
 * getters such as getShowName and getCardToShow derive text from the raw fields. isFullInfo
 * decides whether the record has enough data for its passenger type, and clone builds an
 * independent copy through the setters. writeToParcel and the parcel constructor must stay in step
 * field by field, because the parcel carries only order, not names.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.Sex;
import com.caltevan.ticket.data.enums.TrainPassengerType;
import com.caltevan.ticket.util.TextUtil;

public class PassengerModel implements Parcelable {

    private String passengerId;     //乘车人ID
    private TrainPassengerType passengerType;        //乘车人类型
    private String name;            //乘车人姓名
    private IdType cardType;          //证件类型
    private String cardNo;          //证件号码
    private String birthday;        //生日
    private Sex sex;                //性别
    /**
     * Stored as a string; isCheckStatus counts only "1" as checked.
     */
    private String checkStatus;     //是否校验
    private BooleanType canBuyNow;    //是否可购买
    private String phone;           //手机
    private String shortName;
    private String fullName;
    private String childCardNo;     //对应补票时的乘车人所属的成年人的证件号码
    private String childPassengerId;//对应补票时的乘车人所属的成年人id
    private IdType childCardType;     //补票对应乘车人的证件类型
    /**
     * Selection state for the list UI; it is parceled and cloned along with the data fields.
     */
    private boolean isChecked;      //是否选中
    private BooleanType isUserSelf;   //是否是登录用户

    public PassengerModel() {
    }

    public IdType getChildCardType() {
        return childCardType;
    }

    public void setChildCardType(IdType childCardType) {
        this.childCardType = childCardType;
    }

    public String getChildPassengerId() {
        return childPassengerId;
    }

    public void setChildPassengerId(String childPassengerId) {
        this.childPassengerId = childPassengerId;
    }

    public String getChildCardNo() {
        return childCardNo;
    }

    public void setChildCardNo(String childCardNo) {
        this.childCardNo = childCardNo;
    }

    public void setCanBuyNow(BooleanType canBuyNow) {
        this.canBuyNow = canBuyNow;
    }

    public BooleanType getCanBuyNow() {
        return canBuyNow;
    }

    public BooleanType getIsUserSelf() {
        return isUserSelf;
    }

    public void setIsUserSelf(BooleanType isUserSelf) {
        this.isUserSelf = isUserSelf;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Returns "" instead of the stored value whenever TextUtil.isEmptyString reports the id empty.
     */
    public String getPassengerId() {
        return TextUtil.isEmptyString(passengerId)?"":passengerId;
    }

    public TrainPassengerType getPassengerType() {
        return passengerType;
    }

    public String getName() {
        return name;
    }

    /**
     * Falls back to "--" for an empty name, for display only; getName still returns the raw value.
     */
    public String getShowName(){
        return TextUtil.isEmptyString(name)?"--":name;
    }

    public IdType getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Masks numbers longer than 8 characters to the first three, "***", then the last three: for
     * example, a 10-character "ABCDEFGHIJ" becomes "ABC***HIJ". Values of 8 characters or fewer,
     * and empty ones, are returned unchanged.
     */
    public String getCardToShow(){
        String cardNo = this.cardNo;
        if (!TextUtil.isEmptyString(this.cardNo)&&this.cardNo.length()>8){
            return this.cardNo.substring(0,3)+"***"+this.cardNo.substring(this.cardNo.length()-3, this.cardNo.length());
        }
        return cardNo;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Turns every "-" into ".", so a yyyy-MM-dd value reads yyyy.MM.dd; birthday must be non-null,
     * because contains is called on it directly.
     */
    public String getBirthdayStr() {
        if (birthday.contains("-")) {
            return birthday.replaceAll("-", ".");
        }
        return birthday;
    }

    public Sex getSex() {
        return sex;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    /**
     * Only the exact string "1" counts; null, "0" or any other text gives false.
     */
    public boolean isCheckStatus(){
        return "1".equals(checkStatus);
    }

    public String getPhone() {
        return phone;
    }

    public String getShortName() {
        return shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerType(TrainPassengerType passengerType) {
        this.passengerType = passengerType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCardType(IdType cardType) {
        this.cardType = cardType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Copies every field through the setters into a new object, so the copy's isChecked can be
     * changed without touching the original. All fields are Strings, enums or a boolean, so
     * sharing references still yields an independent copy. passengerId is read through
     * getPassengerId, so an id that getter reports empty is stored in the copy as "".
     */
    @Override
    public PassengerModel clone(){
        PassengerModel passengerModel = new PassengerModel();
        passengerModel.setShortName(this.getShortName());
        passengerModel.setBirthday(this.getBirthday());
        passengerModel.setCanBuyNow(this.getCanBuyNow());
        passengerModel.setCardNo(this.getCardNo());
        passengerModel.setCardType(this.getCardType());
        passengerModel.setCheckStatus(this.getCheckStatus());
        passengerModel.setFullName(this.getFullName());
        passengerModel.setPassengerId(this.getPassengerId());
        passengerModel.setName(this.getName());
        passengerModel.setPhone(this.getPhone());
        passengerModel.setPassengerType(this.getPassengerType());
        passengerModel.setSex(this.getSex());
        passengerModel.setChecked(this.isChecked());
        passengerModel.setIsUserSelf(this.getIsUserSelf());
        passengerModel.setChildCardNo(this.getChildCardNo());
        passengerModel.setChildPassengerId(this.getChildPassengerId());
        passengerModel.setChildCardType(this.getChildCardType());
        return passengerModel;
    }

    /**
     * Children need only a name and a birthday. Every other passenger type, including a null type,
     * must also have cardNo. Any missing value makes the record incomplete.
     */
    public boolean isFullInfo(){
        if (this.getPassengerType()== TrainPassengerType.CHILD){
            //儿童票无需证件号码
            if (TextUtil.isEmptyString(this.name)||TextUtil.isEmptyString(this.birthday)){
                return false;
            }
        }else {
            if (TextUtil.isEmptyString(this.name)||TextUtil.isEmptyString(this.cardNo)||TextUtil.isEmptyString(this.birthday)){
                return false;
            }
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passengerId);
        // Each enum goes out as its ordinal, or -1 for null, and is read back through values().
        // Both sides must therefore see the same constant order in these enums.
        dest.writeInt(this.passengerType == null ? -1 : this.passengerType.ordinal());
        dest.writeString(this.name);
        dest.writeInt(this.cardType == null ? -1 : this.cardType.ordinal());
        dest.writeString(this.cardNo);
        dest.writeString(this.birthday);
        dest.writeInt(this.sex == null ? -1 : this.sex.ordinal());
        dest.writeString(this.checkStatus);
        dest.writeInt(this.canBuyNow == null ? -1 : this.canBuyNow.ordinal());
        dest.writeString(this.phone);
        dest.writeString(this.shortName);
        dest.writeString(this.fullName);
        dest.writeString(this.childCardNo);
        dest.writeString(this.childPassengerId);
        dest.writeInt(this.childCardType == null ? -1 : this.childCardType.ordinal());
        // The boolean is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isUserSelf == null ? -1 : this.isUserSelf.ordinal());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side only would shift every later value.
     */
    protected PassengerModel(Parcel in) {
        this.passengerId = in.readString();
        int tmpPassengerType = in.readInt();
        this.passengerType = tmpPassengerType == -1 ? null : TrainPassengerType.values()[tmpPassengerType];
        this.name = in.readString();
        int tmpCardType = in.readInt();
        this.cardType = tmpCardType == -1 ? null : IdType.values()[tmpCardType];
        this.cardNo = in.readString();
        this.birthday = in.readString();
        int tmpSex = in.readInt();
        this.sex = tmpSex == -1 ? null : Sex.values()[tmpSex];
        this.checkStatus = in.readString();
        int tmpCanBuyNow = in.readInt();
        this.canBuyNow = tmpCanBuyNow == -1 ? null : BooleanType.values()[tmpCanBuyNow];
        this.phone = in.readString();
        this.shortName = in.readString();
        this.fullName = in.readString();
        this.childCardNo = in.readString();
        this.childPassengerId = in.readString();
        int tmpChildCardType = in.readInt();
        this.childCardType = tmpChildCardType == -1 ? null : IdType.values()[tmpChildCardType];
        this.isChecked = in.readByte() != 0;
        int tmpIsUserSelf = in.readInt();
        this.isUserSelf = tmpIsUserSelf == -1 ? null : BooleanType.values()[tmpIsUserSelf];
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to create typed arrays of a given
     * size.
     */
    public static final Parcelable.Creator<PassengerModel> CREATOR = new Parcelable.Creator<PassengerModel>() {
        @Override
        public PassengerModel createFromParcel(Parcel source) {
            return new PassengerModel(source);
        }

        @Override
        public PassengerModel[] newArray(int size) {
            return new PassengerModel[size];
        }
    };
}
