/*
 * Holds a train search result: the origin and destination station lists and the schedule of trains
 * between them, each train carrying its own list of seat classes. TrainInfo can be passed between
 * Android components as a Parcelable; writeToParcel writes its fields in a fixed order, its Parcel
 * constructor reads them back in that same order, and its seats travel as TrainShiftSeatInfo
 * entries. getItemType lets a multi-type list adapter pick a row layout by whether any seats
 * remain. StationItem and TrainInfo each offer copy() to make a separate object whose selection
 * state, isChecked or checkType, can change without touching the original.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.enums.TrainClassType;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public final class TrainResult {
    private String fromStation;
    private String fromStationNo;
    private String toStation;
    private String toStationNo;
    private String drvDate;
    private String canNotBookEndTime;
    private String queryKey;

    @Getter
    private List<StationItem> fromList;

    @Getter
    private List<StationItem> toList;

    @Getter
    private List<TrainInfo> scheduleList;

    /**
     * A selectable station entry; getTitle and isSelected expose the name and the checked flag
     * under the names a list expects.
     */
    public final class StationItem implements Serializable {

        @Getter
        private String stationName;

        @Getter
        private String stationNo;

        @Getter
        @Setter
        private boolean isChecked;

        private String location;

        /**
         * Makes a new entry with all four fields, so toggling isChecked on the copy leaves the
         * original untouched.
         */
        public StationItem copy(){
            StationItem item = new StationItem();
            item.isChecked = this.isChecked;
            item.location = this.location;
            item.stationName = this.stationName;
            item.stationNo = this.stationNo;
            return item;
        }

        public String getTitle() {
            return stationName;
        }

        public boolean isSelected() {
            return isChecked;
        }
    }


    /**
     * One train in the schedule; the same object feeds list rows through getItemType and travels
     * between screens as a Parcelable.
     */
    public static class TrainInfo implements MultiItemEntity, Parcelable {

        private String bookState;

        @Getter
        private String endTime;
        @Getter
        private String fromPassType;
        @Getter
        @Setter
        private String fromStation;
        @Getter
        @Setter
        private String fromStationNo;

        private String miles;

        @Getter
        private String minPrice;

        private YesNo pullInByIdCard;

        private String queryKey;

        @Getter
        private String runTimeSpan;

        @Getter
        private List<TrainShiftSeatInfo> seatList;

        @Getter
        private String startTime;

        @Getter
        @Setter
        private String toStation;

        @Getter
        @Setter
        private String toStationNo;

        @Getter
        private String toPassType;

        private TrainClassType trainClass;

        @Getter
        private String trainNo;

        @Getter
        @Setter
        private String fromCity;

        @Getter
        @Setter
        private String toCity;

        private String trainClassName;

        private String totalSeats;

        @Setter
        @Getter
        private int checkType;

        public int getTotalSeatCount() {
            // Parses totalSeats as an int: null or empty text gives 0, so "12" yields 12 and ""
            // yields 0, while text that is not a whole number makes parseInt throw
            // NumberFormatException.
            return TextUtil.isEmptyString(totalSeats) ? 0 : Integer.parseInt(totalSeats);
        }

        //有可售座位时为1，否则为0
        @Override
        public int getItemType() {
            // Goes through the parsed count, so a totalSeats of "0" and a missing value both give
            // type 0.
            return getTotalSeatCount() > 0 ? 1 : 0;
        }

        public TrainInfo() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; adding, removing or
         * reordering a field in one method without the other shifts every later read.
         */
        public TrainInfo(Parcel in) {
            bookState = in.readString();
            endTime = in.readString();
            fromPassType = in.readString();
            fromStation = in.readString();
            fromStationNo = in.readString();
            miles = in.readString();
            minPrice = in.readString();
            int tmpPullInByIdCard = in.readInt();
            // -1 marks a null enum, and any other value is taken as an ordinal, so reordering the
            // YesNo constants changes what an existing parcel decodes to.
            pullInByIdCard = tmpPullInByIdCard == -1 ? null : YesNo.values()[tmpPullInByIdCard];
            queryKey = in.readString();
            runTimeSpan = in.readString();
            // The list is created before readList because readList appends into the list it is
            // given; entries are rebuilt with TrainShiftSeatInfo's class loader.
            seatList = new ArrayList<TrainShiftSeatInfo>();
            in.readList(seatList, TrainShiftSeatInfo.class.getClassLoader());
            startTime = in.readString();
            toStation = in.readString();
            toStationNo = in.readString();
            toPassType = in.readString();
            int tmpTrainClass = in.readInt();
            trainClass = tmpTrainClass == -1 ? null : TrainClassType.values()[tmpTrainClass];
            trainNo = in.readString();
            trainClassName = in.readString();
            totalSeats = in.readString();
            checkType = in.readInt();
        }

        /**
         * Used by the Android framework to rebuild TrainInfo objects and arrays from a Parcel.
         */
        public static final Creator<TrainInfo> CREATOR = new Creator<TrainInfo>() {
            @Override
            public TrainInfo createFromParcel(Parcel in) {
                return new TrainInfo(in);
            }

            @Override
            public TrainInfo[] newArray(int size) {
                return new TrainInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookState);
            dest.writeString(endTime);
            dest.writeString(fromPassType);
            dest.writeString(fromStation);
            dest.writeString(fromStationNo);
            dest.writeString(miles);
            dest.writeString(minPrice);
            // Enum values go out as ordinals with -1 for null, matching the checks in the Parcel
            // constructor.
            dest.writeInt(pullInByIdCard == null ? -1 : pullInByIdCard.ordinal());
            dest.writeString(queryKey);
            dest.writeString(runTimeSpan);
            // Seats go out through writeList, which writes each TrainShiftSeatInfo as a Parcelable
            // so readList can rebuild it through its CREATOR.
            dest.writeList(seatList);
            dest.writeString(startTime);
            dest.writeString(toStation);
            dest.writeString(toStationNo);
            dest.writeString(toPassType);
            dest.writeInt(trainClass != null ? trainClass.ordinal() : -1);
            dest.writeString(trainNo);
            dest.writeString(trainClassName);
            dest.writeString(totalSeats);
            dest.writeInt(checkType);
        }

        public void setFromPassType(String fromPassType) {
            this.fromPassType = fromPassType;
        }

        public void setToPassType(String toPassType) {
            this.toPassType = toPassType;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public void setFromStationNo(String fromStationNo) {
            this.fromStationNo = fromStationNo;
        }

        public void setToStationNo(String toStationNo) {
            this.toStationNo = toStationNo;
        }

        /**
         * Field-by-field copy; seatList is the same list object, so seat changes made through
         * either TrainInfo show in both, while scalar fields such as checkType can change
         * independently.
         */
        public TrainInfo copy() {
            TrainInfo item = new TrainInfo();
            item.checkType = this.checkType;
            item.toStationNo = this.toStationNo;
            item.toStation = this.toStation;
            item.toPassType = this.toPassType;
            item.fromStationNo = this.fromStationNo;
            item.fromStation = this.fromStation;
            item.fromPassType = this.fromPassType;
            item.bookState = this.bookState;
            item.trainNo = this.trainNo;
            item.trainClass = this.trainClass;
            item.totalSeats = this.totalSeats;
            item.seatList = this.seatList;
            item.queryKey = this.queryKey;
            item.startTime = this.startTime;
            item.pullInByIdCard = this.pullInByIdCard;
            item.runTimeSpan = this.runTimeSpan;
            item.trainClassName = this.trainClassName;
            item.minPrice = this.minPrice;
            item.miles = this.miles;
            item.endTime = this.endTime;
            return item;
        }

        /**
         * 同 getCheckType()
         */
        public int getCheckState() {
            return checkType;
        }
    }

}
