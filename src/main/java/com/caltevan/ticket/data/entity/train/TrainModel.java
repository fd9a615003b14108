/*
 * Represents one train schedule in a search result: times, stations, pass types, seat list, prices
 * and a local checkType. It is Parcelable so it can move between Android components. It is also a
 * MultiItemEntity, so a list adapter can pick a row layout from getItemType, which depends on
 * whether any seats remain. clone copies every field but shares the seat list. The nested
 * StationModel and TrainResult carry the station lists and TrainModel schedules of a whole search
 * response.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.data.enums.TrainClassType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainModel implements Parcelable, MultiItemEntity {

    /**
     * Numeric values such as totalSeats and minPrice stay as text; totalSeats is parsed on demand
     * by getIntTotalSeats.
     */
    private String bookState;
    private String endTime;
    private String fromPassType;
    private String minPrice;
    private String queryKey;
    private List<ShiftSeatModel> seatList;
    private String startTime;
    private String trainNo;
    private TrainClassType trainClass;
    private String totalSeats;
    private String fromStation;
    private String fromStationNo;
    private String toStation;
    private String toStationNo;
    private String toPassType;
    private BooleanType pullInByIdCard;
    private String miles;
    private String runTimeSpan;
    private String trainClassName;
    /**
     * Plain int state set through setCheckType; clone carries it and writeToParcel writes it last.
     */
    private int checkType;

    /**
     * Copies all 20 fields through getters and setters; seatList is the same list object in both,
     * so adding or removing seats through the copy also changes the original.
     */
    @Override
    public TrainModel clone() {
        TrainModel model = new TrainModel();
        model.setCheckType(this.getCheckType());
        model.setToStationNo(getToStationNo());
        model.setToStation(getToStation());
        model.setToPassType(getToPassType());
        model.setFromStationNo(getFromStationNo());
        model.setFromStation(getFromStation());
        model.setFromPassType(getFromPassType());
        model.setBookState(getBookState());
        model.setTrainNo(getTrainNo());
        model.setTrainClass(getTrainClass());
        model.setTotalSeats(getTotalSeats());
        model.setSeatList(getSeatList());
        model.setQueryKey(getQueryKey());
        model.setStartTime(getStartTime());
        model.setPullInByIdCard(getPullInByIdCard());
        model.setRunTimeSpan(getRunTimeSpan());
        model.setTrainClassName(getTrainClassName());
        model.setMinPrice(getMinPrice());
        model.setMiles(getMiles());
        model.setEndTime(getEndTime());
        return model;
    }

    public void setBookState(String bookState) {
        this.bookState = bookState;
    }


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }


    public void setPullInByIdCard(BooleanType pullInByIdCard) {
        this.pullInByIdCard = pullInByIdCard;
    }


    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }


    public void setRunTimeSpan(String runTimeSpan) {
        this.runTimeSpan = runTimeSpan;
    }


    public void setSeatList(List<ShiftSeatModel> seatList) {
        this.seatList = seatList;
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public void setTrainClass(TrainClassType trainClass) {
        this.trainClass = trainClass;
    }


    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }


    public void setTrainClassName(String trainClassName) {
        this.trainClassName = trainClassName;
    }


    public void setTotalSeats(String totalSeats) {
        this.totalSeats = totalSeats;
    }


    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    /**
     * Gives the adapter view type: 1 when more than zero seats remain, otherwise 0, so totalSeats
     * "5" gives 1 and "0" or empty gives 0.
     */
    @Override
    public int getItemType() {
        return getIntTotalSeats() > 0 ? 1 : 0;
    }

    /**
     * Empty text counts as 0 seats; non-numeric text makes Integer.parseInt throw
     * NumberFormatException, which also reaches getItemType.
     */
    public int getIntTotalSeats() {
        return TextUtil.isEmptyString(totalSeats) ? 0 : Integer.parseInt(totalSeats);
    }

    public String getTotalSeats() {
        return totalSeats;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public List<ShiftSeatModel> getSeatList() {
        return seatList;
    }

    public String getTrainClassName() {
        return trainClassName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getRunTimeSpan() {
        return runTimeSpan;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public TrainClassType getTrainClass() {
        return trainClass;
    }

    public String getMiles() {
        return miles;
    }

    public BooleanType getPullInByIdCard() {
        return pullInByIdCard;
    }


    public String getFromStation() {
        return fromStation;
    }

    public String getToStation() {
        return toStation;
    }

    public String getFromStationNo() {
        return fromStationNo;
    }

    public String getToStationNo() {
        return toStationNo;
    }

    public String getFromPassType() {
        return fromPassType;
    }

    public String getToPassType() {
        return toPassType;
    }

    public void setToStation(String toStation) {
        this.toStation = toStation;
    }

    public void setToStationNo(String toStationNo) {
        this.toStationNo = toStationNo;
    }

    public void setToPassType(String toPassType) {
        this.toPassType = toPassType;
    }


    public void setFromPassType(String fromPassType) {
        this.fromPassType = fromPassType;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public void setFromStationNo(String fromStationNo) {
        this.fromStationNo = fromStationNo;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getBookState() {
        return bookState;
    }

    /**
     * clone builds an empty instance with this constructor and fills it through the setters.
     */
    public TrainModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; if a field is added, removed or
     * moved on one side but not the other, later reads pick up the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookState);
        dest.writeString(this.endTime);
        dest.writeString(this.fromPassType);
        dest.writeString(this.fromStation);
        dest.writeString(this.fromStationNo);
        dest.writeString(this.miles);
        dest.writeString(this.minPrice);
        // Enums travel as their ordinal, with -1 for null, so reordering the BooleanType or
        // TrainClassType constants changes what an existing parcel decodes to.
        dest.writeInt(this.pullInByIdCard == null ? -1 : this.pullInByIdCard.ordinal());
        dest.writeString(this.queryKey);
        dest.writeString(this.runTimeSpan);
        // writeList needs every element of seatList to be a type that Parcel can write.
        dest.writeList(this.seatList);
        dest.writeString(this.startTime);
        dest.writeString(this.toStation);
        dest.writeString(this.toStationNo);
        dest.writeString(this.toPassType);
        dest.writeInt(this.trainClass == null ? -1 : this.trainClass.ordinal());
        dest.writeString(this.trainNo);
        dest.writeString(this.trainClassName);
        dest.writeString(this.totalSeats);
        dest.writeInt(this.checkType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected TrainModel(Parcel in) {
        this.bookState = in.readString();
        this.endTime = in.readString();
        this.fromPassType = in.readString();
        this.fromStation = in.readString();
        this.fromStationNo = in.readString();
        this.miles = in.readString();
        this.minPrice = in.readString();
        int tmpPullInByIdCard = in.readInt();
        // An ordinal of -1 restores null; any other value indexes values(), so it must come from
        // the same enum ordering that wrote it.
        this.pullInByIdCard = tmpPullInByIdCard == -1 ? null : BooleanType.values()[tmpPullInByIdCard];
        this.queryKey = in.readString();
        this.runTimeSpan = in.readString();
        // Starts from a new empty ArrayList for readList to fill, using ShiftSeatModel's class
        // loader to resolve the element class.
        this.seatList = new ArrayList<ShiftSeatModel>();
        in.readList(this.seatList, ShiftSeatModel.class.getClassLoader());
        this.startTime = in.readString();
        this.toStation = in.readString();
        this.toStationNo = in.readString();
        this.toPassType = in.readString();
        int tmpTrainClass = in.readInt();
        this.trainClass = tmpTrainClass == -1 ? null : TrainClassType.values()[tmpTrainClass];
        this.trainNo = in.readString();
        this.trainClassName = in.readString();
        this.totalSeats = in.readString();
        this.checkType = in.readInt();
    }

    /**
     * Android reads this static field to rebuild TrainModel instances; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Creator<TrainModel> CREATOR = new Creator<TrainModel>() {
        @Override
        public TrainModel createFromParcel(Parcel source) {
            return new TrainModel(source);
        }

        @Override
        public TrainModel[] newArray(int size) {
            return new TrainModel[size];
        }
    };

    /**
     * Station entry within a search response, with a local isChecked flag for selection; it is
     * non-static, so each instance needs an enclosing TrainModel.
     */
    public class StationModel implements Serializable {

        private String stationNo;
        private String stationName;
        private String location;
        private boolean isChecked;


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getStationNo() {
            return stationNo;
        }

        public String getStationName() {
            return stationName;
        }

        public String getLocation() {
            return location;
        }

        public void setStationNo(String stationNo) {
            this.stationNo = stationNo;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setLocation(String location) {
            this.location = location;
        }



        /**
         * Copies all four fields into a new StationModel tied to the same enclosing TrainModel as
         * this one.
         */
        public StationModel clone() {

            StationModel item = new StationModel();
            item.setChecked(isChecked());
            item.setLocation(getLocation());
            item.setStationName(getStationName());
            item.setStationNo(getStationNo());
            return item;
        }
    }

    /**
     * A whole schedule search response: the requested route and drvDate, the from and to station
     * lists, and the matching TrainModel schedules; it is non-static, so it needs an enclosing
     * TrainModel instance.
     */
    public class TrainResult extends BaseTrainResult {

        private String canNotBookEndTime;
        private String drvDate;
        private List<StationModel> fromList;
        private String fromStation;
        private String fromStationNo;
        private String queryKey;
        private List<TrainModel> scheduleList;
        private List<StationModel> toList;
        private String toStation;
        private String toStationNo;

        public String getCanNotBookEndTime() {
            return canNotBookEndTime;
        }


        public String getDrvDate() {
            return drvDate;
        }


        public String getQueryKey() {
            return queryKey;
        }


        public List<StationModel> getFromList() {
            return fromList;
        }


        public List<StationModel> getToList() {
            return toList;
        }


        public String getFromStation() {
            return fromStation;
        }


        public String getToStation() {
            return toStation;
        }


        public String getFromStationNo() {
            return fromStationNo;
        }


        public String getToStationNo() {
            return toStationNo;
        }


        public List<TrainModel> getScheduleList() {
            return scheduleList;
        }
    }

}
