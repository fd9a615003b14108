/*
 * Models the detail response for one train: account status, speed products, the train's schedule
 * data with its seat list, and a schedule count. The nested seat and speed-product types hold a
 * local checked flag and a clone method. That method copies each field into a new instance, so
 * selection can be toggled on the copy without changing the source. Numeric text from the response
 * becomes an int through helpers that map empty text to 0. Each nested type is a non-static inner
 * class, so its instances are created against an enclosing TrainDetailResult.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.SeatType;
import com.caltevan.ticket.data.enums.TrainBookState;
import com.caltevan.ticket.data.enums.TrainClassType;
import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class TrainDetailResult extends BaseTrainResult {

    /**
     * Read-only account fields; isLogin and phoneStatus are BooleanType references rather than
     * boolean, so they stay null unless the response sets them.
     */
    public class MobileTicketInfo implements Serializable{
        private String accountNo;
        private BooleanType isLogin;
        private BooleanType phoneStatus;
        private String accountName;

        public String getAccountNo() {
            return accountNo;
        }

        public BooleanType getIsLogin() {
            return isLogin;
        }

        public BooleanType getPhoneStatus() {
            return phoneStatus;
        }

        public String getAccountName() {
            return accountName;
        }
    }


    /**
     * Speed product option with two selection markers: checked, a BooleanType from the response,
     * and isCheck, a local boolean; they are separate fields, and nothing in this class keeps them
     * in step.
     */
    public class SpeedProductModel{
        private String productNo;
        private String name;
        private String price;
        private BooleanType checked;
        private String label;
        private String level;
        private boolean isCheck;

        /**
         * Copies all seven fields, including both selection markers; the new instance is created
         * against the same enclosing TrainDetailResult as this one.
         */
        public SpeedProductModel clone() {

            SpeedProductModel model = new SpeedProductModel();
            model.setCheck(this.isCheck);
            model.setChecked(this.getChecked());
            model.setLabel(getLabel());
            model.setName(getName());
            model.setPrice(getPrice());
            model.setProductNo(getProductNo());
            model.setLevel(getLevel());
            return model;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setChecked(BooleanType checked) {
            this.checked = checked;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public BooleanType getChecked() {
            return checked;
        }

        public String getLabel() {
            return label;
        }

        public String getLevel() {
            return level;
        }

        /**
         * Builds display text from name and price, for example name "A" with price "5" gives "A
         * ¥5/份"; the price string is inserted as is, without formatting.
         */
        public String getShowCheckedPrice(){
            return getName() + " ¥" + getPrice() + "/份";
        }
    }

    /**
     * Schedule data for the detailed train; seatList holds the SeatModel entries offered for it.
     */
    public class TrainInfo implements Serializable {

        private TrainBookState bookState;
        private String fromPassType;
        private String minPrice;
        private String pullInByIdCard;
        private String queryKey;
        private List<SeatModel> seatList;
        private String trainNo;
        private TrainClassType trainClass;
        private String fromStation;
        private String fromStationNo;
        private String startTime;
        private String toStation;
        private String toStationNo;
        private String drvDate;
        private String endTime;
        private String miles;
        private String runTimeSpan;

        public TrainBookState getBookState() {
            return bookState;
        }

        public String getFromPassType() {
            return fromPassType;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getPullInByIdCard() {
            return pullInByIdCard;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public List<SeatModel> getSeatList() {
            return seatList;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public TrainClassType getTrainClass() {
            return trainClass;
        }

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationNo() {
            return fromStationNo;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Cuts startTime to its first 10 characters: a 16-character value keeps only its first 10,
         * a value of 10 characters or fewer is returned whole, and empty text gives "".
         */
        public String getDriveDate(){
            return TextUtil.isEmptyString(startTime) ? "" : startTime.length() > 10 ? startTime.substring(0,10) : startTime;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationNo() {
            return toStationNo;
        }

        public String getDrvDate() {
            return drvDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMiles() {
            return miles;
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }
    }

    /**
     * One seat class with price, remaining seats, state and the insurance offered with it;
     * isChecked is local selection state kept apart from the response fields.
     */
    public class SeatModel implements Serializable{
        private BooleanType canBuyInsurance;
        private String price;
        private String seatName;
        private String seats;
        private SeatType seatClass;
        private TrainBookState seatState;
        private boolean isChecked;
        private TrainInsuranceModel defaultInsuranceProduct;
        private String outSeatClass;

        public BooleanType getCanBuyInsurance() {
            return canBuyInsurance;
        }

        public TrainInsuranceModel getDefaultInsuranceProduct() {
            return defaultInsuranceProduct;
        }

        public void setCanBuyInsurance(BooleanType canBuyInsurance) {
            this.canBuyInsurance = canBuyInsurance;
        }

        public void setDefaultInsuranceProduct(TrainInsuranceModel defaultInsuranceProduct) {
            this.defaultInsuranceProduct = defaultInsuranceProduct;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getSeats() {
            return seats;
        }

        /**
         * Parses the seat count, returning 0 for empty text, so "12" gives 12; non-numeric text
         * makes Integer.parseInt throw NumberFormatException.
         */
        public int getIntSeats(){
            return TextUtil.isEmptyString(seats) ? 0 : Integer.parseInt(seats);
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        public SeatType getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(SeatType seatClass) {
            this.seatClass = seatClass;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSeatName() {
            return seatName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public TrainBookState getSeatState() {
            return seatState;
        }

        public void setSeatState(TrainBookState seatState) {
            this.seatState = seatState;
        }

        public String getOutSeatClass() {
            return outSeatClass;
        }

        public void setOutSeatClass(String outSeatClass) {
            this.outSeatClass = outSeatClass;
        }

        /**
         * Copies all nine fields; defaultInsuranceProduct is the same TrainInsuranceModel object
         * in both, so changing it through the copy changes it for the original too.
         */
        public SeatModel clone(){
            SeatModel model = new SeatModel();
            model.setChecked(isChecked());
            model.setSeatState(getSeatState());
            model.setPrice(getPrice());
            model.setSeatClass(getSeatClass());
            model.setSeatName(getSeatName());
            model.setSeats(getSeats());
            model.setOutSeatClass(getOutSeatClass());
            model.setCanBuyInsurance(getCanBuyInsurance());
            model.setDefaultInsuranceProduct(getDefaultInsuranceProduct());
            return model;
        }

    }

    /**
     * Kept as text and read as an int only through getScheduleNum.
     */
    private String scheduleNum;
    private MobileTicketInfo accountStatus;
    private List<SpeedProductModel> speedProducts;
    private TrainInfo trainInfo;

    /**
     * Returns 0 when scheduleNum is empty, else its parsed value, so "3" gives 3; non-numeric text
     * makes Integer.parseInt throw.
     */
    public int getScheduleNum() {
        return TextUtil.isEmptyString(scheduleNum) ? 0 : Integer.parseInt(scheduleNum);
    }

    public List<SpeedProductModel> getSpeedProducts() {
        return speedProducts;
    }

    public TrainInfo getTrainInfo() {
        return trainInfo;
    }

    public MobileTicketInfo getAccountStatus() {
        return accountStatus;
    }
}
