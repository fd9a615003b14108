/*
 * Holds the result of changing a passenger: the passenger id, a CheckStatus, a captcha, a phone
 * number, a user name and a passenger number.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.CheckStatus;

/**
 * 修改乘车人（updateTrainPassenger）结果
 */
public class PassengerUpdateResult {
    /** 乘车人编号 */
    private String passengerId;

    public PassengerUpdateResult() {
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    private CheckStatus checkStatus;
    private String captcha;
    private String phone;
    private String userName;
    private String passengerNo;

    /**
     * checkStatus and the four strings after it have only getters here, so this class offers no
     * way to change them, and they read null unless filled by other means.
     */
    public CheckStatus getCheckStatus() {
        return checkStatus;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassengerNo() {
        return passengerNo;
    }
}
