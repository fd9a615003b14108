/*
 * Models one passenger as it is selected and shown while booking a ticket: identity and contact
 * fields, the passenger's list of ID cards, and one selected card, currentRider. The getShow
 * methods turn that selected card, or the whole card list, into display text, and fall back to
 * prompt strings when nothing is selected. The flags isChecked, childChecked and insuranceChecked
 * hold on-screen choices, and childChecked changes the fare type that getPayType reports. clone
 * builds a separate copy for editing. Parcelable support writes enum fields as ordinals, with -1
 * for null, and the Parcel constructor reads them back in the same order.
 */
package com.caltevan.ticket.data.entity.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.Sex;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  车票乘车人
 */
public class TicketPassengerModel implements Parcelable {
    private Sex gender;                // 性别
    private IdType cardType;           // 证件类型
    private String cardNo;             // 证件号码
    private String phone;              // 乘车人联系方式
    private String birthday;           // 生日
    /**
     * The enum check and the plain boolean isChecked are separate fields. Both are parceled and
     * cloned, but nothing here keeps them in sync.
     */
    private BooleanType check;
    private boolean isChecked;
    // 特殊，儿童票，学生票，保险
    private boolean childChecked; // 儿童票
    private boolean insuranceChecked; // 保险
    private String createTime;                // 创建时间
    private String groupNo;                   // 组编号
    private List<RiderCardModel> riderCards;  // 乘车人证件列表
    private String riderNo;                   // 乘车人编号
    private TicketPassengerType riderType;             // 乘车人类型
    private BooleanType self;                 // 是否是本人
    private String updateTime;                // 修改时间
    private String userName;                  // 真实姓名
    private String userNo;                    // 用户编号

    /**
     * Null means no ID card has been picked yet. The card-info display methods and isFullInfo all
     * test this field.
     */
    private RiderCardModel currentRider;// 当前已选择人员证件信息
    private String fullName;
    private String shortName;

    public RiderCardModel getCurrentRider() {
        return currentRider;
    }

    public void setCurrentRider(RiderCardModel currentRider) {
        this.currentRider = currentRider;
    }

    /**
     * Builds text such as "<type label>：<card number>", using a full-width colon. When no card is
     * selected it returns the prompt to complete the ID details.
     */
    public String getShowCardInfo() {
        return currentRider == null ? "请完善证件信息" : currentRider.getCardType().getType() + "：" + currentRider.getCardNo();
    }

    public String getShowContactCardNo() {
        return currentRider == null ? "" : currentRider.getCardNo();
    }

    /**
     * Returns null when no card is selected, while getShowContactCardNo returns an empty string in
     * the same case. Callers need to handle both.
     */
    public String getShowContactCardType() {
        return currentRider == null ? null : currentRider.getCardType().getType();
    }

    /**
     * Joins every card number, with a newline between entries and none at the start. For example,
     * cards "A1" and "B2" give "A1\nB2". A null or empty list gives "".
     */
    public String getShowPersonalCardNo() {
        String cardNo = "";
        if (riderCards != null && riderCards.size() > 0) {
            for (int i = 0; i < riderCards.size(); i++) {
                cardNo = i == 0 ? cardNo + riderCards.get(i).getCardNo() :
                        cardNo + "\n" + riderCards.get(i).getCardNo();
            }
        }

        return cardNo;
    }

    /**
     * Joins card-type labels the same way and in the same list order as getShowPersonalCardNo.
     * Line n of each result therefore belongs to the same card.
     */
    public String getShowPersonalCardType() {
        String cardType = "";
        if (riderCards != null && riderCards.size() > 0) {
            for (int i = 0; i < riderCards.size(); i++) {
                cardType = i == 0 ? cardType + riderCards.get(i).getCardType().getType() :
                        cardType + "\n" + riderCards.get(i).getCardType().getType();
            }
        }

        return cardType;
    }

    /**
     * Only a contact whose userName is empty gets the longer prompt asking for both real name and
     * ID number. Every other case gets the ID-only prompt.
     */
    public String getDefaultCardNo(boolean isContact){
        return isContact ? TextUtil.isEmptyString(userName) ?
                "请完善真实姓名和证件号码" : "请完善证件信息" : "请完善证件信息";
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The checks run in a fixed order: a checked child ticket comes first, then a missing
     * riderType falls back to ADULT, and otherwise riderType's own value is used. For example,
     * with riderType null and childChecked false the result is ADULT's type.
     */
    public String getPayType() {
        return childChecked ? TicketPassengerType.EXTRA_CHILD.getType() :
                riderType == null ? TicketPassengerType.ADULT.getType() :
                        riderType.getType();
    }

    public void setGender(Sex gender) {
        this.gender = gender;
    }

    public void setCheck(BooleanType check) {
        this.check = check;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isChildChecked() {
        return childChecked;
    }

    public void setChildChecked(boolean childChecked) {
        this.childChecked = childChecked;
    }

    public boolean isInsuranceChecked() {
        return insuranceChecked;
    }

    public void setInsuranceChecked(boolean insuranceChecked) {
        this.insuranceChecked = insuranceChecked;
    }

    public Sex getGender() {
        return gender;
    }

    public IdType getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public BooleanType getCheck() {
        return check;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public List<RiderCardModel> getRiderCards() {
        return riderCards;
    }

    public void setRiderCards(List<RiderCardModel> riderCards) {
        this.riderCards = riderCards;
    }

    public String getRiderNo() {
        return riderNo;
    }

    public void setRiderNo(String riderNo) {
        this.riderNo = riderNo;
    }

    public TicketPassengerType getRiderType() {
        return riderType;
    }

    public void setRiderType(TicketPassengerType riderType) {
        this.riderType = riderType;
    }

    public BooleanType getSelf() {
        return self;
    }

    public void setSelf(BooleanType self) {
        this.self = self;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * An empty or missing name is shown as "--".
     */
    public String getShowUserName(){
        return TextUtil.isEmptyString(userName) ? "--" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    /**
     * Builds a new instance through the setters and does not call Object.clone. Every scalar and
     * enum field is copied. The riderCards list is rebuilt by cloning each card, so editing the
     * copy's cards leaves the original's cards unchanged.
     */
    @Override
    public TicketPassengerModel clone(){
        TicketPassengerModel ticketPassenger = new TicketPassengerModel();
        ticketPassenger.setUserName(getUserName());
        ticketPassenger.setCardType(getCardType());
        ticketPassenger.setCardNo(getCardNo());
        ticketPassenger.setPhone(getPhone());
        ticketPassenger.setBirthday(getBirthday());
        ticketPassenger.setChecked(isChecked());
        ticketPassenger.setChildChecked(isChildChecked());
        ticketPassenger.setInsuranceChecked(isInsuranceChecked());
        ticketPassenger.setGender(getGender());
        ticketPassenger.setRiderType(getRiderType());
        ticketPassenger.setRiderNo(getRiderNo());
        ticketPassenger.setCheck(getCheck());
        List<RiderCardModel> riderCards = getRiderCards();
        // The copy always gets a new list. When the source list is null or empty, the copy gets an
        // empty ArrayList rather than null.
        List<RiderCardModel> riderCardModels = new ArrayList<>();
        if (riderCards != null && riderCards.size() > 0){
            for (RiderCardModel riderCard : riderCards) {
                riderCardModels.add(riderCard.clone());
            }
        }
        ticketPassenger.setRiderCards(riderCardModels);
        ticketPassenger.setUpdateTime(getUpdateTime());
        ticketPassenger.setGroupNo(getGroupNo());
        ticketPassenger.setSelf(getSelf());
        ticketPassenger.setCreateTime(getCreateTime());
        ticketPassenger.setUserNo(getUserNo());
        ticketPassenger.setFullName(getFullName());
        ticketPassenger.setShortName(getShortName());
        // currentRider is assigned by reference rather than cloned. It points to the original's
        // card object, which is not one of the copy's cloned riderCards entries.
        ticketPassenger.setCurrentRider(getCurrentRider());
        return ticketPassenger;
    }

    /**
     * True only once a card has been selected. Having cards in riderCards is not enough.
     */
    public boolean isFullInfo(){
        return currentRider != null;
    }

    public TicketPassengerModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each enum is written as its ordinal, with -1 standing for null. The reader indexes
        // values() with that number, so both sides have to see the same enum declaration order.
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeInt(this.cardType == null ? -1 : this.cardType.ordinal());
        dest.writeString(this.cardNo);
        dest.writeString(this.phone);
        dest.writeInt(this.check == null ? -1 : this.check.ordinal());
        dest.writeString(this.birthday);
        // Booleans are written as a single byte, 1 or 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.childChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.insuranceChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeString(this.groupNo);
        // writeTypedList records the list's length and each element's own parcel form. The
        // matching read uses RiderCardModel.CREATOR.
        dest.writeTypedList(this.riderCards);
        dest.writeString(this.riderNo);
        dest.writeInt(this.riderType == null ? -1 : this.riderType.ordinal());
        dest.writeInt(this.self == null ? -1 : this.self.ordinal());
        dest.writeString(this.updateTime);
        dest.writeString(this.userName);
        dest.writeString(this.userNo);
        dest.writeString(this.fullName);
        dest.writeString(this.shortName);
        // writeParcelable also stores the class name. That lets it handle a null currentRider, and
        // it is why the read side needs a class loader.
        dest.writeParcelable(this.currentRider, flags);
    }

    /**
     * The read order must mirror writeToParcel field for field. An ordinal of -1 becomes null
     * again, and any other value picks the enum constant at that index.
     */
    protected TicketPassengerModel(Parcel in) {
        int tmpGender = in.readInt();
        this.gender = tmpGender == -1 ? null : Sex.values()[tmpGender];
        int tmpCardType = in.readInt();
        this.cardType = tmpCardType == -1 ? null : IdType.values()[tmpCardType];
        this.cardNo = in.readString();
        this.phone = in.readString();
        int tmpCheck = in.readInt();
        this.check = tmpCheck == -1 ? null : BooleanType.values()[tmpCheck];
        this.birthday = in.readString();
        this.isChecked = in.readByte() != 0;
        this.childChecked = in.readByte() != 0;
        this.insuranceChecked = in.readByte() != 0;
        this.createTime = in.readString();
        this.groupNo = in.readString();
        this.riderCards = in.createTypedArrayList(RiderCardModel.CREATOR);
        this.riderNo = in.readString();
        int tmpRiderType = in.readInt();
        this.riderType = tmpRiderType == -1 ? null : TicketPassengerType.values()[tmpRiderType];
        int tmpSelf = in.readInt();
        this.self = tmpSelf == -1 ? null : BooleanType.values()[tmpSelf];
        this.updateTime = in.readString();
        this.userName = in.readString();
        this.userNo = in.readString();
        this.fullName = in.readString();
        this.shortName = in.readString();
        // The class loader lets Parcel find and instantiate RiderCardModel from the class name
        // that writeParcelable stored.
        this.currentRider = in.readParcelable(RiderCardModel.class.getClassLoader());
    }

    /**
     * Android uses this CREATOR to rebuild passengers from a Parcel. The typed-list calls on
     * result objects rely on it too.
     */
    public static final Parcelable.Creator<TicketPassengerModel> CREATOR = new Parcelable.Creator<TicketPassengerModel>() {
        @Override
        public TicketPassengerModel createFromParcel(Parcel source) {
            return new TicketPassengerModel(source);
        }

        @Override
        public TicketPassengerModel[] newArray(int size) {
            return new TicketPassengerModel[size];
        }
    };
}
