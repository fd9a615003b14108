/*
 * Serializable record of one contact passenger from an account, with enum-typed passenger, card,
 * sex and status fields and getters only. The inner MobileTicketPassengerResult wraps the account
 * number and a list of these records as a BaseTrainResult response. With no setters or constructor
 * arguments, the fields are filled by deserialization or reflection.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.data.enums.Sex;
import com.caltevan.ticket.data.enums.TrainPassengerType;

import java.io.Serializable;
import java.util.List;

public class MobileTicketPassengerModel implements Serializable {
    private String passengerId;     //乘车人ID
    private TrainPassengerType passengerType;        //乘车人类型
    private String name;            //乘车人姓名
    private IdType cardType;          //证件类型
    private String cardNo;          //证件号码
    private String birthday;        //生日
    private Sex sex;                //性别
    /**
     * Unlike PassengerModel, where checkStatus is a string tested against "1", this flag is a
     * BooleanType.
     */
    private BooleanType checkStatus;   //是否校验
    private BooleanType canBuyNow;     //是否能购买
    private String phone;           //手机
    private String shortName;
    private String fullName;

    public String getPassengerId() {
        return passengerId;
    }

    public TrainPassengerType getPassengerType() {
        return passengerType;
    }

    public String getName() {
        return name;
    }

    public IdType getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getBirthday() {
        return birthday;
    }

    public Sex getSex() {
        return sex;
    }

    public BooleanType getCheckStatus() {
        return checkStatus;
    }

    public BooleanType getCanBuyNow() {
        return canBuyNow;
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

    /**
     * Non-static inner class, so each instance is tied to an enclosing MobileTicketPassengerModel
     * and cannot be created without one.
     */
    public class MobileTicketPassengerResult extends BaseTrainResult {

        private String accountNo;
        /**
         * getContacts hands out this same list, so changes made by a caller show in the result.
         */
        private List<MobileTicketPassengerModel> contacts;

        public String getAccountNo() {
            return accountNo;
        }

        public List<MobileTicketPassengerModel> getContacts() {
            return contacts;
        }
    }
}
