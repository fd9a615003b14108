/*
 * Serializable calendar entry with a full date string, a name, a short date and a DatePlayType
 * marker. The inner TrainSaleDateResult wraps a list of them as the holidays of a response.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.DatePlayType;

import java.io.Serializable;
import java.util.List;

public class SaleDate implements Serializable{

    private String year;                //完整日期 yyyy-MM-dd
    private String name;
    private String date;
    private DatePlayType play;

    /**
     * This getter and the next two split year on "-" and parse one part: index 0 is the year, 1
     * the month and 2 the day. A leading zero such as "05" parses as 5, and a null or malformed
     * value throws.
     */
    public int getDateInt(){
        return Integer.parseInt(year.split("-")[2]);
    }

    public int getYearInt(){
        return Integer.parseInt(year.split("-")[0]);
    }

    public int getMouth(){
        return Integer.parseInt(year.split("-")[1]);
    }

    public DatePlayType getPlay() {
        return play;
    }

    public String getYear() {
        return year;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public class TrainSaleDateResult extends BaseTrainResult{
        private List<SaleDate> holidays;

        public List<SaleDate> getHolidays() {
            return holidays;
        }
    }

}
