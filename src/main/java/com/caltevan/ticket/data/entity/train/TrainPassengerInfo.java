/*
 * Holds one train passenger, including ID document and student-discount certificate details, as a
 * Parcelable, and converts it into the shared Passenger model through toGlobalPassenger. The
 * Parcel constructor and writeToParcel share one fixed field order. Enum fields travel as ordinals
 * with -1 for null, and the two booleans use a byte and an int respectively. getUserSelf is the
 * only getter.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.enums.Sex;
import com.caltevan.base.data.enums.YesNo;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.data.global.Passenger.PassengerCertificate;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainPassengerInfo implements Parcelable {

    public static final Parcelable.Creator<TrainPassengerInfo>CREATOR=new Parcelable.Creator<TrainPassengerInfo>(){

        @Override
        public TrainPassengerInfo createFromParcel(Parcel source) {
            return new TrainPassengerInfo(source);
        }

        @Override
        public TrainPassengerInfo[] newArray(int size) {
            return new TrainPassengerInfo[size];
        }
    };

    private String passengerId;    //乘车人id
    private String passengerType;  //乘车人乘客类型
    private String name;
    private String cardType;   //证件类型
    private String cardNo;     //证件号码
    private String birthday;     //生日
    private Sex sex;        //性别
    private String checkStatus;   //证件验证状态
    private YesNo canBuyNow; //是否可以订票
    private String phone;
    private String shortName;
    private String fullName;

    /** 原证件号码 */
    private String childCardNo;
    /** 原乘车人id */
    private String childPassengerId;
    /** 原证件类型 */
    private String childCardType;

    private boolean isChecked;
    /** 是否是用户自己 */
    private YesNo isUserSelf;
    private String department;
    private String enterYear;
    /** 优待证号 */
    private String preferenceCardNo;
    /** 优待证出发站 */
    private String preferenceFromStationName;
    private String preferenceFromStationCode;
    /** 优待证到达站 */
    private String preferenceToStationCode;
    private String preferenceToStationName;
    /** 优待证出发地省code */
    private String provinceCode;
    /** 优待证出发地省名称 */
    private String provinceName;
    /** 优待证学校班级 */
    private String schoolClass;
    /** 优待证学校code */
    private String schoolCode;
    private String schoolName;
    /** 优待证学制 */
    private String schoolSystem;
    /** 优待证学生号 */
    private String studentNo;
    /** 是否以成人票购票 */
    private boolean isAsAdult;

    /*** 验证状态*/
    private String verifyStatus;
    /*** 审核失败原因*/
    private String verifyMes;


    /**
     * Copies fields into a new Passenger with a few defaults: a blank passengerId becomes "" for
     * both the passenger id and the passenger code, and a blank name becomes "--", two plain
     * hyphens rather than the "——" used by the ticket entities. The raw passengerType string is
     * set both as the type code and, through PassengerType.fromValue, as the enum. canBuyNow,
     * shortName, fullName, the child fields, isChecked and isAsAdult are not transferred.
     */
    public final Passenger toGlobalPassenger() {
        Passenger passenger=new Passenger();
        passenger.setPhone(phone);
        passenger.setPassengerId(TextUtil.isEmptyString(passengerId)?"":passengerId);
        passenger.setPassengerType(PassengerType.fromValue(passengerType));
        passenger.setTypeCode(passengerType);
        passenger.setName(TextUtil.isEmptyString(name)?"--":name);
        passenger.setPassengerCode(TextUtil.isEmptyString(passengerId)?"":passengerId);
        passenger.setUserSelf(isUserSelf);
        passenger.setCheckStatus(checkStatus);
        passenger.setSex(sex);
        passenger.setBirthday(birthday);
        // Builds a one-element certificate list from cardType and cardNo and sets that same
        // element as the current certificate; CardInfo gets a separate object with the same type
        // and number.
        List<PassengerCertificate> certificates=new ArrayList<>();
        certificates.add(new PassengerCertificate(CardType.fromCode(cardType),cardNo));
        passenger.setCertificates(certificates);
        passenger.setCertificate(certificates.get(0));
        passenger.setCardInfo(new Passenger.CardInfo(CardType.fromCode(cardType), cardNo));
        passenger.setDepartment(department);
        passenger.setSchoolClass(schoolClass);
        passenger.setStudentNo(studentNo);
        passenger.setSchoolSystem(schoolSystem);
        passenger.setEnterYear(enterYear);
        passenger.setPreferenceCardNo(preferenceCardNo);
        passenger.setPreferenceFromStationCode(preferenceFromStationCode);
        passenger.setPreferenceToStationCode(preferenceToStationCode);
        passenger.setPreferenceFromStationName(preferenceFromStationName);
        passenger.setPreferenceToStationName(preferenceToStationName);
        passenger.setSchoolCode(schoolCode);
        passenger.setSchoolName(schoolName);
        passenger.setProvinceName(provinceName);
        passenger.setProvinceCode(provinceCode);
        passenger.setVerifyStatus(verifyStatus);
        passenger.setVerifyMes(verifyMes);
        return passenger;
    }

    public TrainPassengerInfo() {
        super();
    }

    public TrainPassengerInfo(Parcel source) {
        super();
        passengerId=source.readString();
        passengerType=source.readString();
        name=source.readString();
        cardType=source.readString();
        cardNo=source.readString();
        birthday=source.readString();
        // Enums are read as ordinals: -1 restores null and any other value indexes values(). This
        // round-trips only while Sex and YesNo keep the same constant order on the writing and
        // reading sides, and an ordinal beyond the array throws ArrayIndexOutOfBoundsException.
        int tempInt=source.readInt();
        sex=tempInt==-1?null:Sex.values()[tempInt];
        checkStatus=source.readString();
        tempInt=source.readInt();
        canBuyNow=tempInt==-1?null:YesNo.values()[tempInt];
        phone=source.readString();
        shortName=source.readString();
        fullName=source.readString();
        childCardNo=source.readString();
        childPassengerId=source.readString();
        childCardType=source.readString();
        isChecked=source.readByte()!=0;
        tempInt=source.readInt();
        isUserSelf=tempInt==-1?null:YesNo.values()[tempInt];
        department=source.readString();
        enterYear=source.readString();
        preferenceCardNo=source.readString();
        preferenceFromStationName=source.readString();
        preferenceFromStationCode=source.readString();
        preferenceToStationCode=source.readString();
        preferenceToStationName=source.readString();
        provinceCode=source.readString();
        provinceName=source.readString();
        schoolClass=source.readString();
        schoolCode=source.readString();
        schoolName=source.readString();
        schoolSystem=source.readString();
        studentNo=source.readString();
        // Counts as true only for exactly 1, matching the 1 or 0 that writeToParcel produces.
        isAsAdult=source.readInt()==1;
    }

    /**
     * Returns the YesNo as stored, which is null when it was never set or was parceled as null.
     */
    public final YesNo getUserSelf() {
        return isUserSelf;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor; inserting a field in only one of
     * the two methods shifts every later value.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerId);
        dest.writeString(passengerType);
        dest.writeString(name);
        dest.writeString(cardType);
        dest.writeString(cardNo);
        dest.writeString(birthday);
        // Null is encoded as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(sex==null?-1:sex.ordinal());
        dest.writeString(checkStatus);
        dest.writeInt(canBuyNow==null?-1:canBuyNow.ordinal());
        dest.writeString(phone);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(childCardNo);
        dest.writeString(childPassengerId);
        dest.writeString(childCardType);
        dest.writeByte((byte)(isChecked?1:0));
        dest.writeInt(isUserSelf==null?-1:isUserSelf.ordinal());
        dest.writeString(department);
        dest.writeString(enterYear);
        dest.writeString(preferenceCardNo);
        dest.writeString(preferenceFromStationName);
        dest.writeString(preferenceFromStationCode);
        dest.writeString(preferenceToStationCode);
        dest.writeString(preferenceToStationName);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(schoolClass);
        dest.writeString(schoolCode);
        dest.writeString(schoolName);
        dest.writeString(schoolSystem);
        dest.writeString(studentNo);
        dest.writeInt(isAsAdult?1:0);
    }

}
