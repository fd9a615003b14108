/*
 * Holds the result of logging in with a railway account: a status code, two message texts, two
 * login flags, and account and contact details. It is Serializable, so an instance can be put in
 * an Intent or Bundle. Each field is a plain value with no link to the others.
 */
package com.caltevan.ticket.data.entity.train;

import java.io.Serializable;

/**
 * 12306 账号登录（loginBy12306）结果
 */
public class Login12306Result implements Serializable {
    /** 结果码（472 为需要核验） */
    private String code;
    /** 说明 */
    private String msg;
    /** 说明 */
    private String message;
    /** 是否已登录 */
    private boolean login;
    /** 是否登录成功 */
    private boolean loginSuccess;
    /** 12306 登录名 */
    private String account;
    /** 12306 账号名称 */
    private String accountName;
    /** 账号编号 */
    private String accountNo;
    /** 姓名 */
    private String name;
    /** 用户名 */
    private String userName;
    /** 手机号 */
    private String mobile;
    /** 手机号 */
    private String phone;

    public Login12306Result() {
    }

    /**
     * The code is a string, so compare it with equals, not ==.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * msg and message are separate fields, and neither getter falls back to the other, so read
     * whichever one the response fills.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * login and loginSuccess are set independently, and both read false when the response leaves
     * them out.
     */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * mobile and phone are also separate fields, and neither getter fills in from the other.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
