/*
 * Holds a locally stored user profile, made of a row id, a Sex gender and many string fields, and
 * lets it pass between Android components as a Parcelable. UserInfoResultGDao builds instances
 * through the all-arguments constructor, so that constructor's parameter order must follow the
 * DAO's column order. Only id has a setter, so the other fields stay as built. The Parcel
 * constructor and writeToParcel must keep one sequence: the id null marker, eighteen strings, the
 * gender ordinal, then idType.
 */
package com.caltevan.base.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.Sex;

/**
 * Description:本地用户信息
 */
public class UserInfoResultG implements Parcelable {

    /**
     * Row key for USER_INFO_RESULT_G, null before insert; after the insert the DAO sets it to the
     * row id.
     */
    private Long id;

    /* 出生日期 */
    private String birthday;

    /* 邮箱地址 */
    private String email;

    /* 邮箱是否激活验证 */
    private String emailVerify;

    /* 性别 */
    private Sex gender;

    /* 用户头像 */
    private String headFid;

    /* 身份证号 */
    private String idCard;

    /* 证件类型 */
    private String idType;

    /* 最后登录时间 */
    private String lastLogin;

    /* 用户姓名 */
    private String name;

    /* 手机号码 */
    private String phone;

    /* 手机号是否通过短信验证 */
    private String phoneVerify;

    /* 注册品牌 */
    private String registerBrand;

    /* 注册渠道 */
    private String registerChannel;

    /* 注册时间 */
    private String registerTime;

    private String remark;

    /* 状态 */
    private String status;

    /* 更新时间 */
    private String updateTime;

    /* 用户名 */
    private String userName;

    /* 用户编号 */
    private String userNo;

    /* 头像地址 */
    private String headAccessUrl;

    public UserInfoResultG() {
    }

    /**
     * Parameters follow database column order, so gender comes fifth and idType eighth, unlike the
     * Parcel order, where both come after headAccessUrl.
     */
    public UserInfoResultG(Long id, String birthday, String email, String emailVerify,
                           Sex gender, String headFid, String idCard, String idType,
                           String lastLogin, String name, String phone, String phoneVerify,
                           String registerBrand, String registerChannel, String registerTime,
                           String remark, String status, String updateTime, String userName,
                           String userNo, String headAccessUrl) {
        this.id = id;
        this.birthday = birthday;
        this.email = email;
        this.emailVerify = emailVerify;
        this.gender = gender;
        this.headFid = headFid;
        this.idCard = idCard;
        this.idType = idType;
        this.lastLogin = lastLogin;
        this.name = name;
        this.phone = phone;
        this.phoneVerify = phoneVerify;
        this.registerBrand = registerBrand;
        this.registerChannel = registerChannel;
        this.registerTime = registerTime;
        this.remark = remark;
        this.status = status;
        this.updateTime = updateTime;
        this.userName = userName;
        this.userNo = userNo;
        this.headAccessUrl = headAccessUrl;
    }


    /**
     * 使用 parcelable
     *
     * @param in 数据源
     */
    public UserInfoResultG(Parcel in) {
        // A marker byte of 0 means id was null and no long follows it.
        id = in.readByte() == 0 ? null : in.readLong();

        // Strings are read in exactly the order writeToParcel writes them; reordering either side
        // shifts every later value into the wrong field.
        birthday = in.readString();
        email = in.readString();
        emailVerify = in.readString();
        headFid = in.readString();
        idCard = in.readString();
        lastLogin = in.readString();
        name = in.readString();
        phone = in.readString();
        phoneVerify = in.readString();
        registerBrand = in.readString();
        registerChannel = in.readString();
        registerTime = in.readString();
        remark = in.readString();
        status = in.readString();
        updateTime = in.readString();
        userName = in.readString();
        userNo = in.readString();
        headAccessUrl = in.readString();

        // Gender arrives as its enum ordinal, with -1 for null; for example, a stored 1 becomes
        // Sex.values()[1]. The ordinal depends on the declaration order of Sex, so reordering that
        // enum changes what existing parcels decode to.
        int tmpFlightGender = in.readInt();
        this.gender = tmpFlightGender == -1 ? null : Sex.values()[tmpFlightGender];
        // idType is the final value, read after gender to match writeToParcel.
        idType = in.readString();
    }

    public static final Creator<UserInfoResultG> CREATOR = new Creator<UserInfoResultG>() {
        @Override
        public UserInfoResultG createFromParcel(Parcel in) {
            return new UserInfoResultG(in);
        }

        @Override
        public UserInfoResultG[] newArray(int size) {
            return new UserInfoResultG[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }


    public String getEmail() {
        return email;
    }


    public String getEmailVerify() {
        return emailVerify;
    }

    public Sex getGender() {
        return gender;
    }

    public String getHeadFid() {
        return headFid;
    }


    public String getIdCard() {
        return idCard;
    }


    public String getIdType() {
        return idType;
    }


    public String getLastLogin() {
        return lastLogin;
    }


    public String getName() {
        return name;
    }


    public String getPhone() {
        return phone;
    }


    public String getPhoneVerify() {
        return phoneVerify;
    }


    public String getRegisterBrand() {
        return registerBrand;
    }


    public String getRegisterChannel() {
        return registerChannel;
    }


    public String getRegisterTime() {
        return registerTime;
    }


    public String getRemark() {
        return remark;
    }


    public String getStatus() {
        return status;
    }


    public String getUpdateTime() {
        return updateTime;
    }


    public String getUserName() {
        return userName;
    }


    public String getUserNo() {
        return userNo;
    }


    public String getHeadAccessUrl() {
        return headAccessUrl;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A Parcel long cannot be null, so a null id is written as byte 0 alone and any other id
        // as byte 1 plus the long.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(id);
        }
        parcel.writeString(birthday);
        parcel.writeString(email);
        parcel.writeString(emailVerify);
        parcel.writeString(headFid);
        parcel.writeString(idCard);
        parcel.writeString(lastLogin);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(phoneVerify);
        parcel.writeString(registerBrand);
        parcel.writeString(registerChannel);
        parcel.writeString(registerTime);
        parcel.writeString(remark);
        parcel.writeString(status);
        parcel.writeString(updateTime);
        parcel.writeString(userName);
        parcel.writeString(userNo);
        parcel.writeString(headAccessUrl);

        // The ordinal is written instead of the enum itself, with -1 standing for null, which the
        // Parcel constructor maps back.
        parcel.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        parcel.writeString(idType);
    }
}
