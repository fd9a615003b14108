/*
 * Holds the pre-sale details of a shift: sign id, departure time, ShiftType, stop, start and
 * target city and station, pre-sale date, and the price fields. Prices, rates and the float range
 * arrive as strings. Paired accessors return either the raw string or a parsed number, and an
 * empty string counts as zero.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.TextUtil;

/**
 * 预售信息result
 */

public class PreSaleResult extends BaseTrainResult {

    private String signId;
    private String drvTime;
    private ShiftType schTypeId;
    private String stopName;
    private String startStationName;
    private String startStationNo;
    private String startCityNo;
    private String startCityName;
    private String targetCityNo;
    private String targetCityName;
    private String targetStationName;
    private String targetStationNo;
    private String preSaleDate;
    private String ticketPrice;
    private String premiumRate;
    private String premiumPrice;
    private String floatRange;

    public String getSignId() {
        return signId;
    }

    public String getDrvTime() {
        return drvTime;
    }

    public ShiftType getSchTypeId() {
        return schTypeId;
    }

    public String getStopName() {
        return stopName;
    }

    public String getStartStationName() {
        return startStationName;
    }

    public String getStartStationNo() {
        return startStationNo;
    }

    public String getStartCityNo() {
        return startCityNo;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getTargetCityNo() {
        return targetCityNo;
    }

    public String getTargetCityName() {
        return targetCityName;
    }

    public String getTargetStationName() {
        return targetStationName;
    }

    public String getTargetStationNo() {
        return targetStationNo;
    }

    public String getPreSaleDate() {
        return preSaleDate;
    }

    public String getTicketPrice() {
        // An empty price gives an empty string. Otherwise the text is parsed to a double and
        // passed to TextUtil.subZeroAndDot, so non-numeric text makes parseDouble throw
        // NumberFormatException.
        return TextUtil.isEmptyString(ticketPrice)?
                "":
                TextUtil.subZeroAndDot(Double.parseDouble(ticketPrice));
    }

    public double getTicketPriceDouble() {
        // Returns the ticket price as a number; empty gives 0.0, and "35.5" gives 35.5.
        return TextUtil.isEmptyString(ticketPrice)?
                0:
                Double.parseDouble(ticketPrice);
    }

    public String getPremiumRate() {
        return premiumRate;
    }

    public double getPremiumRateDouble() {
        // Applies the same empty-as-zero rule to premiumRate; for example, "0.05" parses to 0.05.
        return TextUtil.isEmptyString(premiumRate)?
                0:
                Double.parseDouble(premiumRate);
    }

    public String getPremiumPrice() {
        return premiumPrice;
    }

    public double getPremiumPriceDouble() {
        // Applies the same rule to premiumPrice: empty gives 0.0, otherwise the string is parsed
        // as a double.
        return TextUtil.isEmptyString(premiumPrice)?
                0:
                Double.parseDouble(premiumPrice);
    }

    public String getFloatRange() {
        return floatRange;
    }

    public int getFloatRangeInt() {
        // Uses Integer.parseInt, so only whole numbers are accepted: "3" gives 3, "3.0" throws
        // NumberFormatException, and empty gives 0.
        return TextUtil.isEmptyString(floatRange)?
                0:
                Integer.parseInt(floatRange);
    }
}
