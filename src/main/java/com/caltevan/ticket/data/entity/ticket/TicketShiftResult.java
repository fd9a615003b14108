/*
 * Holds a schedule search result. A business type comes with up to three forms of schedule data: a
 * train summary, a list of bus shifts and a car-hire offer. An Extra carries a return code and
 * message. Which of these the server fills depends on the response; this class only exposes them.
 * getCarryStaList derives the distinct departure stations from the bus shifts. The nested classes
 * have no setters and are non-static inner classes, so each instance belongs to an enclosing
 * TicketShiftResult.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.TicketBizType;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class TicketShiftResult extends BaseTrainResult {
    /**
     * Business type of this result, returned as is by getType.
     */
    private TicketBizType type;
    private TrainSchedule trainSchedule;
    private List<TicketShiftModel> ticketSchedules;
    private CarBizSchedule carHireSchedule;
    private Extra extra;

    public CarBizSchedule getCarHireSchedule() {
        return carHireSchedule;
    }

    public Extra getExtra() {
        return extra;
    }

    public TrainSchedule getTrainSchedule() {
        return trainSchedule;
    }

    public TicketBizType getType() {
        return type;
    }

    public List<TicketShiftModel> getTicketSchedules() {
        return ticketSchedules;
    }

    /**
     * Collects every shift's start-station name, then passes the names through a HashSet to remove
     * duplicates. The result therefore has no duplicates, and its order need not follow the shift
     * order. A null or empty shift list gives an empty list. Null names are kept, at most once.
     */
    public List<String> getCarryStaList(){
        List<String> carryList = new ArrayList<>();
        if (ticketSchedules != null && ticketSchedules.size() > 0){
            for (int i = 0; i < ticketSchedules.size(); i++) {
                carryList.add(ticketSchedules.get(i).getStartStationName());
            }
        }

        return new ArrayList<>(new HashSet<>(carryList));
    }

    /**
     * Train-side summary: the stations, travel date, booking cutoff time and lowest price, all
     * kept as strings.
     */
    public class TrainSchedule{
        private String fromStation;
        private String fromStationNo;
        private String toStation;
        private String toStationNo;
        private String drvDate;
        private String canNotBookEndTime;
        private String minPrice;

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationNo() {
            return fromStationNo;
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

        public String getCanNotBookEndTime() {
            return canNotBookEndTime;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }

    /**
     * Car-hire offer: an image, a title, a unit, the stations, information text, a tip and the
     * lowest price.
     */
    public class CarBizSchedule{
        private String carUrl;
        private String carTitle;
        private String carUnit;
        private String startStationName;
        private String startStationNo;
        private String targetStationName;
        private String targetStationNo;
        private String carInfo;
        private String carBizTips;
        private String minPrice;

        public String getCarUrl() {
            return carUrl;
        }

        public String getCarTitle() {
            return carTitle;
        }

        public String getCarUnit() {
            return carUnit;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public String getStartStationNo() {
            return startStationNo;
        }

        public String getTargetStationName() {
            return targetStationName;
        }

        public String getTargetStationNo() {
            return targetStationNo;
        }

        /**
         * Shortens long information text for display. Empty gives "". Up to 9 characters are
         * returned whole. Anything longer keeps its first 8 characters and adds "...", so a
         * 12-character text becomes 11 characters.
         */
        public String getCarInfo() {
            return TextUtil.isEmptyString(carInfo)        ?
                    ""                                    :
                    carInfo.length() <= 9                 ?
                            carInfo                       :
                            carInfo.substring(0, 8)+"..." ;
        }

        public String getCarBizTips() {
            return carBizTips;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }

    /**
     * Extra return code and message that come with the result.
     */
    public class Extra{
        private String code;        // 返回code
        private String msg;         // 返回消息

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
