/*
 * Models the train detail used by the order and ticket-grab pages. It holds the chosen train, the
 * 12306 account that will buy, the grab speed options, the bookable seat classes with their fares
 * and insurance, and the seats left. The nested types are plain holders. Their few helpers either
 * alias a field, copy a speed option, or turn a string price into a number with a zero fallback.
 * MainPriority and TrainSpeed inherit SpeedInfo's fields, so the default speed and a list entry
 * share one shape.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainClassType;

import com.caltevan.base.data.enums.YesNo;
import enums.SeatClass;
import java.util.List;

/**
 * 火车车次详情（getTrainDetail）：下单页与抢票页使用
 */
public class TrainDetail {
    /** 车次 */
    private String trainNo;
    /** 出发站编号 */
    private String fromStationNo;
    /** 到达站编号 */
    private String toStationNo;
    /** 选择状态（见 CheckState） */
    private int checkType;
    /** 每张票的服务费 */
    private double serviceFee;
    /** 车次信息 */
    private ShiftInfo shiftInfo;
    /** 12306 账号 */
    private AccountInfo accountInfo;
    /** 默认抢票速度 */
    private MainPriority mainPriority;
    /** 抢票速度 */
    private List<SpeedInfo> speedList;
    /** 可选席别 */
    private List<TicketOption> ticketOptions;
    /** 席别余票 */
    private List<TrainShiftSeatInfo> seatList;

    public TrainDetail() {
    }

    /**
     * The top-level trainNo and station numbers are separate from the ones inside ShiftInfo;
     * setting one set does not update the other.
     */
    public String getTrainNo() {
        return trainNo;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public String getFromStationNo() {
        return fromStationNo;
    }

    public void setFromStationNo(String fromStationNo) {
        this.fromStationNo = fromStationNo;
    }

    public String getToStationNo() {
        return toStationNo;
    }

    public void setToStationNo(String toStationNo) {
        this.toStationNo = toStationNo;
    }

    /**
     * No range check is made; any int is stored as given, and 0 is the value until set.
     */
    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    /**
     * A per-ticket amount, so a total for several passengers multiplies it by the ticket count,
     * e.g. 5.0 for 3 passengers gives 15.0; this class does no such multiplication.
     */
    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Null until set, so code reading it from a freshly built object must check first.
     */
    public ShiftInfo getShiftInfo() {
        return shiftInfo;
    }

    public void setShiftInfo(ShiftInfo shiftInfo) {
        this.shiftInfo = shiftInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * The default speed is a MainPriority, which extends SpeedInfo, so besides its own name and
     * enable state it carries product number, price and a checked flag.
     */
    public MainPriority getMainPriority() {
        return mainPriority;
    }

    public void setMainPriority(MainPriority mainPriority) {
        this.mainPriority = mainPriority;
    }

    /**
     * Entries are typed as SpeedInfo, so MainPriority or TrainSpeed instances also fit in this
     * list.
     */
    public List<SpeedInfo> getSpeedList() {
        return speedList;
    }

    public void setSpeedList(List<SpeedInfo> speedList) {
        this.speedList = speedList;
    }

    /**
     * Each TicketOption carries its own checked flag; nothing here keeps only one of them checked.
     */
    public List<TicketOption> getTicketOptions() {
        return ticketOptions;
    }

    public void setTicketOptions(List<TicketOption> ticketOptions) {
        this.ticketOptions = ticketOptions;
    }

    public List<TrainShiftSeatInfo> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<TrainShiftSeatInfo> seatList) {
        this.seatList = seatList;
    }

    /**
     * 12306 账号（下单时使用的购票账号）
     */
    public static class AccountInfo implements java.io.Serializable {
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
        /** 是否已登录 */
        private YesNo loginStatus;
        /** 账号是否可用 */
        private YesNo accountAvailable;
        /** 是否启用 12306 账号购票 */
        private YesNo enabled;

        /**
         * account, accountName and accountNo are three independent strings; no setter here fills
         * one from another.
         */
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

        /**
         * name and userName are stored separately and neither is derived from the other.
         */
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
         * mobile and phone are separate fields with their own setters; setting one leaves the
         * other unchanged.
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

        /**
         * loginStatus is also written by setLoginState, setVerified and setBound below, so it
         * holds whatever value the last of these four setters wrote.
         */
        public YesNo getLoginStatus() {
            return loginStatus;
        }

        public void setLoginStatus(YesNo loginStatus) {
            this.loginStatus = loginStatus;
        }

        /**
         * accountAvailable and enabled are independent YesNo fields; either may be null until set.
         */
        public YesNo getAccountAvailable() {
            return accountAvailable;
        }

        public void setAccountAvailable(YesNo accountAvailable) {
            this.accountAvailable = accountAvailable;
        }

        public YesNo getEnabled() {
            return enabled;
        }

        public void setEnabled(YesNo enabled) {
            this.enabled = enabled;
        }

    /**
     * Alias read of loginStatus; despite the is-prefix it returns the YesNo value, which may be
     * null, not a boolean.
     */
    public YesNo isLogin() {
        return loginStatus;
    }

    /**
     * Writes the same field as setLoginStatus.
     */
    public void setLoginState(YesNo state) {
        this.loginStatus = state;
    }

    /**
     * Also overwrites loginStatus, as there is no separate verified field; a later setLoginStatus,
     * setLoginState or setBound replaces this value.
     */
    public void setVerified(YesNo verified) {
        this.loginStatus = verified;
    }

    /**
     * Likewise writes loginStatus, so being bound and being logged in share one stored value.
     */
    public void setBound(YesNo bound) {
        this.loginStatus = bound;
    }

    /**
     * Alias read of accountAvailable, returning the same value as getAccountAvailable.
     */
    public YesNo isAccountAvailable() {
        return accountAvailable;
    }
    }

    /**
     * 抢票速度（抢票服务产品）
     */
    public static class SpeedInfo {
        /** 产品编号 */
        private String productNo;
        /** 名称 */
        private String name;
        /** 速度名称 */
        private String speedName;
        /** 说明 */
        private String description;
        /** 价格 */
        private String price;
        /** 是否选中 */
        private boolean checked;

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        /**
         * name and speedName are separate strings; copyTo carries both.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpeedName() {
            return speedName;
        }

        public void setSpeedName(String speedName) {
            this.speedName = speedName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Kept as the raw string; SpeedInfo has no numeric price helper.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    /**
     * Always returns a plain SpeedInfo, even when called on a MainPriority or TrainSpeed, so
     * subclass-only fields such as priorityName and enableState are not in the copy.
     */
    public SpeedInfo copy() {
        SpeedInfo info = new SpeedInfo();
        copyTo(info);
        return info;
    }

    /**
     * Copies the six SpeedInfo fields by direct assignment. The Strings are shared references and
     * checked is copied by value, so toggling checked on the copy leaves the source unchanged.
     * Being protected, subclasses and classes in this package can call it.
     */
    protected void copyTo(SpeedInfo info) {
        info.productNo = productNo;
        info.name = name;
        info.speedName = speedName;
        info.description = description;
        info.price = price;
        info.checked = checked;
    }
    }

    /**
     * 默认的抢票速度
     */
    public static class MainPriority extends SpeedInfo {
        /** 名称 */
        private String priorityName;
        /** 是否可用 */
        private YesNo enableState;

        /**
         * priorityName is stored apart from the inherited name and speedName; none of them is
         * filled from the others.
         */
        public String getPriorityName() {
            return priorityName;
        }

        public void setPriorityName(String priorityName) {
            this.priorityName = priorityName;
        }

        /**
         * enableState is independent of the inherited checked flag; one can be set without the
         * other.
         */
        public YesNo getEnableState() {
            return enableState;
        }

        public void setEnableState(YesNo enableState) {
            this.enableState = enableState;
        }
    }

    /**
     * 抢票速度选择框中的一项
     */
    public static class TrainSpeed extends SpeedInfo {
    }

    /**
     * 车次信息
     */
    public static class ShiftInfo {
        /** 车次 */
        private String trainNo;
        /** 车次号 */
        private String shiftNo;
        /** 车次类型 */
        private TrainClassType shiftType;
        /** 出发站编号 */
        private String stationNo;
        /** 出发站编号 */
        private String fromStationNo;
        /** 到达站编号 */
        private String toStationNo;
        /** 出发站 */
        private String startCity;
        /** 到达站 */
        private String endCity;
        /** 出发时间 yyyy-MM-dd HH:mm:ss */
        private String startTime;
        /** 到达时间 yyyy-MM-dd HH:mm:ss */
        private String endTime;
        /** 出发时间 */
        private String departTime;
        /** 出发日期 yyyy-MM-dd */
        private String drvDate;

        public String getTrainNo() {
            return trainNo;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public String getShiftNo() {
            return shiftNo;
        }

        public void setShiftNo(String shiftNo) {
            this.shiftNo = shiftNo;
        }

        /**
         * Typed as the TrainClassType enum here, whereas TrainOrderItem keeps its shift type as a
         * plain string.
         */
        public TrainClassType getShiftType() {
            return shiftType;
        }

        public void setShiftType(TrainClassType shiftType) {
            this.shiftType = shiftType;
        }

        /**
         * stationNo and fromStationNo are separate fields with separate setters; nothing here
         * keeps them equal.
         */
        public String getStationNo() {
            return stationNo;
        }

        public void setStationNo(String stationNo) {
            this.stationNo = stationNo;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public void setFromStationNo(String fromStationNo) {
            this.fromStationNo = fromStationNo;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public void setToStationNo(String toStationNo) {
            this.toStationNo = toStationNo;
        }

        public String getStartCity() {
            return startCity;
        }

        public void setStartCity(String startCity) {
            this.startCity = startCity;
        }

        public String getEndCity() {
            return endCity;
        }

        public void setEndCity(String endCity) {
            this.endCity = endCity;
        }

        /**
         * A full date-time string; drvDate holds the date alone, and this class parses neither.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * No format is fixed for departTime, unlike startTime and endTime; it is stored as given.
         */
        public String getDepartTime() {
            return departTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public String getDrvDate() {
            return drvDate;
        }

        public void setDrvDate(String drvDate) {
            this.drvDate = drvDate;
        }
    }

    /**
     * 可选席别
     */
    public static class TicketOption {
        /** 席别 */
        private SeatClass seatClass;
        /** 席别编码 */
        private String seatType;
        /** 席别名称 */
        private String seatTypeName;
        /** 票价 */
        private String price;
        /** 余票 */
        private String ticketNum;
        /** 是否售罄 */
        private boolean soldOut;
        /** 是否选中 */
        private boolean checked;
        /** 是否可选座 */
        private YesNo seatChoiceAvailable;
        /** 是否可买保险 */
        private YesNo insuranceAvailable;
        /** 默认保险 */
        private TrainInsurance insurance;

        /**
         * The seatClass enum and the seatType string code are set independently; neither is
         * derived from the other.
         */
        public SeatClass getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(SeatClass seatClass) {
            this.seatClass = seatClass;
        }

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public String getSeatTypeName() {
            return seatTypeName;
        }

        public void setSeatTypeName(String seatTypeName) {
            this.seatTypeName = seatTypeName;
        }

        /**
         * Raw string as received; use getPriceValue for arithmetic or getPriceText for display.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Seat count kept as a string; soldOut is a separate flag and is not derived from it.
         */
        public String getTicketNum() {
            return ticketNum;
        }

        public void setTicketNum(String ticketNum) {
            this.ticketNum = ticketNum;
        }

        public boolean isSoldOut() {
            return soldOut;
        }

        public void setSoldOut(boolean soldOut) {
            this.soldOut = soldOut;
        }

        /**
         * Each option has its own flag, so selecting one does not clear the others.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * YesNo flags are null until set, so checks against them must allow for null.
         */
        public YesNo getSeatChoiceAvailable() {
            return seatChoiceAvailable;
        }

        public void setSeatChoiceAvailable(YesNo seatChoiceAvailable) {
            this.seatChoiceAvailable = seatChoiceAvailable;
        }

        /**
         * Stored independently of insurance; an option can hold a default insurance object
         * whatever this flag says.
         */
        public YesNo getInsuranceAvailable() {
            return insuranceAvailable;
        }

        public void setInsuranceAvailable(YesNo insuranceAvailable) {
            this.insuranceAvailable = insuranceAvailable;
        }

        public TrainInsurance getInsurance() {
            return insurance;
        }

        public void setInsurance(TrainInsurance insurance) {
            this.insurance = insurance;
        }

    /**
     * Null becomes an empty string so the result can be shown directly; an empty or non-numeric
     * price is returned unchanged.
     */
    public String getPriceText() {
        return price == null ? "" : price;
    }

    /**
     * Null, empty or unparseable prices all give 0, so no exception escapes but a bad price reads
     * the same as a zero fare. For example "553.5" gives 553.5, " 12 " gives 12.0 because
     * parseDouble trims surrounding whitespace, and "abc" gives 0.
     */
    public double getPriceValue() {
        try {
            return price == null || price.isEmpty() ? 0 : Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    }
}
