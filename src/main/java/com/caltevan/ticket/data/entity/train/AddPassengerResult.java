/*
 * Response of adding a passenger: whether buying is possible now, card number, review status,
 * name, phone, birthday, captcha, passenger id and passenger number. All are read through getters,
 * and only birthday has a setter. It inherits the train response header and is Serializable rather
 * than Parcelable.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CheckStatus;

import java.io.Serializable;

public class AddPassengerResult extends BaseTrainResult implements Serializable {
    private String canBuyNow;
    private String cardNo;
    /** 信息审核状态 **/
    private CheckStatus checkStatus;
    /**乘客**/
    private String passengerName;
    /**电话**/
    private String phone;

    public String getCanBuyNow() {
        return canBuyNow;
    }

    public String getCardNo() {
        return cardNo;
    }

    public CheckStatus getCheckStatus() {
        return checkStatus;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPhone() {
        return phone;
    }

    private String birthday;
    private String captcha;
    private String passengerId;
    private String passengerNo;

    /**
     * getName and getUserName both return passengerName, so callers using either accessor get the
     * same value.
     */
    public String getName() {
        return passengerName;
    }

    public String getUserName() {
        return passengerName;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerNo() {
        return passengerNo;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
