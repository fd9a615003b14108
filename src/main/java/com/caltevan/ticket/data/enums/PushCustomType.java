/*
 * Maps string keys to in-app destinations. Each constant pairs its key with a label, the screen
 * class to start, a jumpPage number and whether login is required; valuesOf turns a raw key into a
 * constant, defaulting to HOME, and the getters hand the remaining data to the code that opens the
 * screen.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.ticket.ui.Main;
import com.caltevan.ticket.ui.auth.Coupon;
import com.caltevan.ticket.ui.ticket.About;
import com.caltevan.ticket.ui.ticket.AccountSecurity;
import com.caltevan.ticket.ui.ticket.ContactList;
import com.caltevan.ticket.ui.ticket.FeedBack;
import com.caltevan.ticket.ui.ticket.TicketOrderList;
import com.caltevan.ticket.ui.ticket.UpdatePersonalInfo;
import com.caltevan.ticket.ui.train.TrainOrderList;
import com.google.gson.annotations.SerializedName;

public enum PushCustomType {
    /**
     * Several keys share Main.class and differ only by jumpPage, e.g. ORDER uses 2, PERSON_CENTER
     * 3 and HOME_TRAIN 5.
     */
    @SerializedName("home")
    HOME("home", "首页",Main.class,-1,false),

    @SerializedName("order")
    ORDER("order", "订单页面",Main.class,2,true),

    @SerializedName("ticket_order")
    TICKET_ORDER("ticket_order", "汽车票订单页面",TicketOrderList.class,9,true),

    @SerializedName("train_order")
    TRAIN_ORDER("train_order", "火车票订单页面",TrainOrderList.class,13,true),

    @SerializedName("person_center")
    PERSON_CENTER("person_center", "个人中心首页",Main.class,3,false),

    @SerializedName("person_data")
    PERSON_DATA("person_data", "个人资料页",UpdatePersonalInfo.class,10,true),

    @SerializedName("common_passenger")
    COMMON_PASSENGER("common_passenger", "常用乘车人",ContactList.class,11,true),

    @SerializedName("feedback")
    FEEDBACK("feedback", "意见反馈",FeedBack.class,12,true),

    @SerializedName("account_safe")
    ACCOUNT_SAFE("account_safe", "账号与安全",AccountSecurity.class,6,true),

    /**
     * ABOUT_US and HOME both use jumpPage -1 and need no login.
     */
    @SerializedName("about_us")
    ABOUT_US("about_us", "关于我们(升级)",About.class,-1,false),

    @SerializedName("home_train")
    HOME_TRAIN("home_train", "火车票首页",Main.class,5,false),

    @SerializedName("my_coupon")
    MY_COUPON("my_coupon", "我的优惠劵",Coupon.class,14,true);

    /**
     * msg holds the label and is read back through isType, which returns this String.
     */
    private String msg;
    private String value;
    private Class<?> cls;
    private int jumpPage;
    private boolean needLogin;

    /**
     * Parameters run key first, then label, unlike the field order.
     */
    PushCustomType(String value, String msg,Class<?> cls,int jumpPage,boolean needLogin) {
        this.msg = msg;
        this.value = value;
        this.cls = cls;
        this.jumpPage = jumpPage;
        this.needLogin = needLogin;
    }

    /**
     * Exact match on the key; unknown keys and null both give HOME, which needs no login.
     */
    public static PushCustomType valuesOf(String type) {
        for(PushCustomType p : values()) {
            if(p.getValue().equals(type))
                return p;
        }
        return HOME;
    }

    public String isType() {
        return  msg;
    }

    public String getValue() {
        return value;
    }

    public Class<?> getCls() {
        return cls;
    }

    public int getJumpPage() {
        return jumpPage;
    }

    public boolean getNeedLogin() {
        return needLogin;
    }
}
