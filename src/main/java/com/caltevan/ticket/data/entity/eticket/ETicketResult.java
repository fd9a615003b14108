/*
 * Holds the issued-ticket data for one booking as a Parcelable: route, schedule, insurance,
 * invoice and e-ticket flags, and a list of ETicketPassenger entries. Display getters substitute
 * "——" or an empty string for blank values, and several of them store that substitute back into
 * the field. The order of getter calls therefore affects what a later writeToParcel sends. The
 * passenger list is parceled after all the string fields, in ETicketPassenger's own parcel format.
 */
package com.caltevan.ticket.data.entity.eticket;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import enums.SchTypeCode;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.google.zxing.BarcodeFormat;

import java.util.List;

/** 电子票-出票信息 */
public class ETicketResult implements Parcelable {

    public static final Creator<ETicketResult> CREATOR=new Creator<ETicketResult>() {
        @Override
        public ETicketResult createFromParcel(Parcel source) {
            return new ETicketResult(source);
        }

        @Override
        public ETicketResult[] newArray(int size) {
            return new ETicketResult[size];
        }
    };
    /** 班次号码 */
    private String busNo;
    /** 起始城市代码 */
    private String startCityNo;
    /** 起始站点代码 */
    private String startStationNo;
    /** 起始城市名称 */
    private String startCityName;
    /*** 起始站名称*/
    private String startStationName;
    /** 目的城市代码 */
    private String targetCityNo;
    /** 目的城市名称 */
    private String targetCityName;
    /** 目的站名称 */
    private String targetStationName;
    /** 目的站点代码 */
    private String targetStationNo;
    /** 车次时间 */
    private String drvTime;
    /** 班次ID */
    private String schId;
    /** 订单号 */
    private String passId;
    /** 客车型号 */
    private String busTypeName;
    /** 乘车座位 */
    private String siteNumber;
    /** 目的站 */
    private String stopName;
    /** 是否显示电子票 */
    private String isDisplayETicket;
    /** 保险费用 */
    private String insPrice;
    /** 电子票校验码 */
    private String eTicketCode;
    /** 保险公司 */
    private String insCompany;
    /** 是否显示发票 */
    private String isDisplayInvoice;
    /** 班次类型 */
    private String schTypeId;
    /** 是否有保险 */
    private String isIns;
    /** 是否是电子车票 */
    private String isElectronic;

    /** 乘车人信息 */
    private List<ETicketPassenger> passengerDetails;

    /**
     * A blank drvTime returns "——" before any parsing; otherwise DateUtil.getDateTime is given
     * drvTime together with the "yyyy-MM-dd HH:mm" pattern it is read with.
     */
    public final String getDepartureDateTime() {
        if(TextUtil.isEmptyString(drvTime)){
            return "——";
        }
        String dateTime= DateUtil.getDateTime(drvTime, "yyyy-MM-dd HH:mm","");
        if(TextUtils.equals(SchTypeCode.ROLL.getCode(), schTypeId)){
            dateTime= dateTime+"";
        }
        return dateTime;
    }

    public ETicketResult() {
        super();
    }

    /**
     * Reads in the same order writeToParcel writes. passengerDetails comes last and is rebuilt
     * with ETicketPassenger.CREATOR; if a null list was written, createTypedArrayList returns
     * null, so getPassengerDetails can then return null.
     */
    public ETicketResult(Parcel source) {
        busNo=source.readString();
        startCityNo=source.readString();
        startStationNo=source.readString();
        startCityName=source.readString();
        startStationName=source.readString();
        targetCityNo=source.readString();
        targetCityName=source.readString();
        targetStationName=source.readString();
        targetStationNo=source.readString();
        drvTime=source.readString();
        schId=source.readString();
        passId=source.readString();
        busTypeName=source.readString();
        siteNumber=source.readString();
        stopName=source.readString();
        isDisplayETicket=source.readString();
        insPrice=source.readString();
        eTicketCode=source.readString();
        insCompany=source.readString();
        isDisplayInvoice=source.readString();
        schTypeId=source.readString();
        isIns=source.readString();
        isElectronic=source.readString();
        passengerDetails=source.createTypedArrayList(ETicketPassenger.CREATOR);
    }

    public final String getBusNo() {
        if(TextUtils.isEmpty(busNo)){
            busNo="——";
        }
        return busNo;
    }

    public final String getBusTypeName() {
        if(TextUtils.isEmpty(busTypeName)){
            busTypeName="——";
        }
        return busTypeName;
    }

    /**
     * Uses the same input pattern as getDepartureDateTime but asks DateUtil for "yyyy-MM-dd", so
     * only the date part is returned.
     */
    public final String getDrvDate() {
        if(TextUtil.isEmptyString(drvTime)){
            return "——";
        }
        return DateUtil.getDateTime(drvTime,"yyyy-MM-dd HH:mm","yyyy-MM-dd");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getInsCompany() {
        if(TextUtil.isEmptyString(insCompany)){
            insCompany="";
        }
        return insCompany;
    }

    /**
     * Shows the premium only when it is a non-zero number and an insurer is named. The checks
     * short-circuit left to right, so parseDouble runs only on a non-blank insPrice, and a
     * non-numeric value throws NumberFormatException. Example: insPrice "0.00" gives "——" whatever
     * insCompany holds, while insPrice "5" with a named company gives "5". The insurer test reads
     * the raw field, so a stored "——" also counts as no insurer.
     */
    public final String getInsPrice() {
        if(TextUtil.isEmptyString(insPrice)
                ||Double.parseDouble(insPrice)==0
                ||TextUtil.isEmptyString(insCompany)||"——".equals(insCompany)){
            return "——";
        }
        return insPrice;
    }

    /**
     * A blank isElectronic is reported as "1" rather than blank.
     */
    public final String getElectronicFlag() {
        if(TextUtil.isEmptyString(isElectronic)){
            return "1";
        }
        return isElectronic;
    }

    public final String getPassId() {
        if(TextUtil.isEmptyString(passId)){
            passId="——";
        }
        return passId;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object and in
     * what it later parcels.
     */
    public final List<ETicketPassenger> getPassengerDetails() {
        return passengerDetails;
    }

    public final String getSchId() {
        if(TextUtil.isEmptyString(schId)){
            return "";
        }
        return schId;
    }

    public final String getSchTypeId() {
        if(TextUtil.isEmptyString(schTypeId)){
            return "";
        }
        return schTypeId;
    }

    public final String getSiteNumber() {
        if(TextUtil.isEmptyString(siteNumber)){
            siteNumber="——";
        }
        return siteNumber;
    }

    public final String getStartCityName() {
        if(TextUtil.isEmptyString(startCityName)) {
            startCityName = "";
        }
        return startCityName;
    }

    public final String getStartStationName() {
        if(TextUtil.isEmptyString(startStationName)) {
            startStationName = "";
        }
        return startStationName;
    }

    /**
     * Falls back to stopName when the target city name is blank, then to an empty string, and
     * stores whichever value wins. Once a non-blank name is stored, later calls return it
     * directly.
     */
    public final String getTargetCityName() {
        if(TextUtil.isEmptyString(targetCityName)){
            targetCityName=stopName;
        }
        if(TextUtil.isEmptyString(targetCityName)){
            targetCityName="";
        }
        return targetCityName;
    }

    public final String getTargetStationName() {
        if(TextUtil.isEmptyString(targetStationName)){
            targetStationName="";
        }
        return targetStationName;
    }

    /**
     * A blank check code is replaced by the zxing constant name "CODE_128", and that name is kept
     * in the field.
     */
    public final String getETicketCode() {
        if(TextUtil.isEmptyString(eTicketCode)){
            eTicketCode= BarcodeFormat.CODE_128.name();
        }
        return eTicketCode;
    }

    /**
     * True only when isDisplayInvoice equals YesNo.TRUE's code; a blank or any other value gives
     * false.
     */
    public final boolean isInvoiceDisplayed() {
        if(TextUtil.isEmptyString(isDisplayInvoice)){
            return false;
        }
        return YesNo.TRUE.getCode().equals(isDisplayInvoice);
    }

    /**
     * Order must stay identical to the Parcel constructor, with the typed list written last.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busNo);
        dest.writeString(startCityNo);
        dest.writeString(startStationNo);
        dest.writeString(startCityName);
        dest.writeString(startStationName);
        dest.writeString(targetCityNo);
        dest.writeString(targetCityName);
        dest.writeString(targetStationName);
        dest.writeString(targetStationNo);
        dest.writeString(drvTime);
        dest.writeString(schId);
        dest.writeString(passId);
        dest.writeString(busTypeName);
        dest.writeString(siteNumber);
        dest.writeString(stopName);
        dest.writeString(isDisplayETicket);
        dest.writeString(insPrice);
        dest.writeString(eTicketCode);
        dest.writeString(insCompany);
        dest.writeString(isDisplayInvoice);
        dest.writeString(schTypeId);
        dest.writeString(isIns);
        dest.writeString(isElectronic);
        dest.writeTypedList(passengerDetails);
    }
}
