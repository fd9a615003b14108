/*
 * Holds the login response for a ticket account: whether the linked phone is verified, the account
 * name and number, and a result code. isCanBuyTicket and getErrorMessage both read code and
 * phoneStatus. The first decides whether buying may go on, and the second picks a message when it
 * may not. The class is Parcelable so it can pass between Android components. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.BooleanType;

public class MobileTicketLoginResult extends BaseTrainResult
        implements Parcelable {

    private BooleanType phoneStatus;    //关联手机号是否已校验
    private String accountName;         //用户姓名
    private String code;
    private String accountNo;

    public void setPhoneStatus(BooleanType phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BooleanType getPhoneStatus() {
        return phoneStatus;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCode() {
        return code;
    }

    public String getAccountNo() {
        return accountNo;
    }

    /**
     * True only when code is exactly "200" and phoneStatus is BooleanType.TRUE; a null phoneStatus
     * or any other code, including null, gives false.
     */
    public boolean isCanBuyTicket() {
        return "200".equals(code) && phoneStatus == BooleanType.TRUE;
    }

    /**
     * The six known codes are checked first, so a recognised code wins even when the phone is also
     * unverified. Only with none of them does a FALSE phoneStatus get its own message, and a null
     * status falls through to the generic failure text.
     */
    @Override
    public String getErrorMessage() {
        if ("418".equals(code)) {
            return "密码错误，如密码输错3次\n账号将被锁定";
        } else if ("404".equals(code)) {
            return "12306账号尚未激活，请用注册时的邮箱激活后重试";
        } else if ("405".equals(code)) {
            return "12306账号未通过身份信息核验，请核验后重试";
        } else if ("406".equals(code)) {
            return "12306账号已被锁定";
        } else if ("408".equals(code)) {
            return "12306账号格式不正确";
        } else if ("415".equals(code)) {
            return "12306账号不可用";
        }
        if (phoneStatus == BooleanType.FALSE) {
            return "该账号关联的手机号未校验";
        }
        return "登录失败";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written as its ordinal, with -1 for null; the parcel constructor maps -1
        // back to null and any other value through BooleanType.values().
        dest.writeInt(this.phoneStatus == null ? -1 : this.phoneStatus.ordinal());
        dest.writeString(this.accountName);
        dest.writeString(this.accountNo);
        dest.writeString(this.code);
    }

    public MobileTicketLoginResult() {
    }

    /**
     * Must read accountName, accountNo and code in the same order writeToParcel writes them, or
     * the three strings would land in the wrong fields.
     */
    protected MobileTicketLoginResult(Parcel in) {
        int tmpPhoneStatus = in.readInt();
        this.phoneStatus = tmpPhoneStatus == -1 ? null : BooleanType.values()[tmpPhoneStatus];
        this.accountName = in.readString();
        this.accountNo = in.readString();
        this.code = in.readString();
    }

    public static final Creator<MobileTicketLoginResult> CREATOR = new Creator<MobileTicketLoginResult>() {
        @Override
        public MobileTicketLoginResult createFromParcel(Parcel source) {
            return new MobileTicketLoginResult(source);
        }

        @Override
        public MobileTicketLoginResult[] newArray(int size) {
            return new MobileTicketLoginResult[size];
        }
    };
}
