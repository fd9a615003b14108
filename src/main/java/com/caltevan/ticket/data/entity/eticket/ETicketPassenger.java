/*
 * Carries one passenger's e-ticket details between Android components as a Parcelable and formats
 * them for display. Blank barcode, QR code and invoice link come back as an empty string, while
 * blank seat, ticket price and full price come back as "——". Those three "——" placeholders are
 * also written back into their fields, so an object parceled after such a getter call carries "——"
 * in place of the blank value.
 */
package com.caltevan.ticket.data.entity.eticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.lib.util.TextUtil;

public class ETicketPassenger implements Parcelable {

    public static final Creator<ETicketPassenger> CREATOR=new Creator<ETicketPassenger>() {
        @Override
        public ETicketPassenger createFromParcel(Parcel source) {
            return new ETicketPassenger(source);
        }

        @Override
        public ETicketPassenger[] newArray(int size) {
            return new ETicketPassenger[size];
        }
    };
    /** 乘车人姓名 */
    private String passengerName;
    /** 座位号 */
    private String seatNum;
    /** 票类型 */
    private String ticketType;
    /** 票价 */
    private String ticketPrice;
    /** 全价 */
    private String fullPrice;
    /** 票号 */
    private String ticketNo;
    /** 二维码内容 */
    private final String qrCode;
    /** 条形码内容 */
    private final String barCode;
    /** 证件类型 */
    private String idType;
    /** 证件号码 */
    private final String idCard;
    /** 保险购买商 */
    private final String insCompany;
    /** 保险项目 */
    private final String insCoverage;
    /** 发票代码 */
    private final String invoiceCode;
    /** 发票链接 */
    private final String invoiceUrl;

    /**
     * Joins the name and a masked ID number from TextUtil.getSecretCardNo with one space between
     * them. The ID part stays empty when idCard is empty. Only when both the name and the ID part
     * are empty does the method return "——"; a name with no ID, for example, yields the name
     * followed by a trailing space.
     */
    public final String getPassengerNameWithIdCard() {
        String idCardValue="";
        if(!TextUtil.isEmptyString(idCard)){
            idCardValue= TextUtil.getSecretCardNo(idCard);
        }
        if(TextUtil.isEmptyString(passengerName)&&TextUtil.isEmptyString(idCardValue)){
            return "——";
        }
        return passengerName+" "+idCardValue;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, which is not declaration order:
     * insCompany and insCoverage come right after ticketPrice. A field added or moved must change
     * both methods at the same position, or every later value lands in the wrong field.
     */
    public ETicketPassenger(Parcel source) {
        passengerName=source.readString();
        seatNum=source.readString();
        ticketType=source.readString();
        ticketPrice=source.readString();
        insCompany=source.readString();
        insCoverage=source.readString();
        fullPrice=source.readString();
        ticketNo=source.readString();
        qrCode=source.readString();
        barCode=source.readString();
        idType=source.readString();
        idCard=source.readString();
        invoiceCode=source.readString();
        invoiceUrl=source.readString();
    }

    public final String getBarCode() {
        if(TextUtil.isEmptyString(barCode)){
            return "";
        }
        return barCode;
    }

    /**
     * Unlike getBarCode and getQrCode, this stores the placeholder in the field rather than only
     * returning it, as getSeatNum and getTicketPrice also do.
     */
    public final String getFullPrice() {
        if(TextUtil.isEmptyString(fullPrice)){
            fullPrice="——";
        }
        return fullPrice;
    }

    public final String getInvoiceUrl() {
        if(TextUtil.isEmptyString(invoiceUrl)){
            return "";
        }
        return invoiceUrl;
    }

    public final String getQrCode() {
        if(TextUtil.isEmptyString(qrCode)){
            return "";
        }
        return qrCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getSeatNum() {
        if(TextUtil.isEmptyString(seatNum)){
            seatNum="——";
        }
        return seatNum;
    }

    public final String getTicketPrice() {
        if(TextUtil.isEmptyString(ticketPrice)){
            ticketPrice="——";
        }
        return ticketPrice;
    }

    /**
     * Maps the raw ticketType code through PassengerType.fromCode; the CARRY type yields an empty
     * string and any other type yields its name.
     */
    public final String getTicketTypeName() {
        PassengerType passengerType= PassengerType.fromCode(ticketType);
        if(passengerType==PassengerType.CARRY) return "";
        return passengerType.getName();
    }

    /**
     * Must mirror the Parcel constructor field for field.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerName);
        dest.writeString(seatNum);
        dest.writeString(ticketType);
        dest.writeString(ticketPrice);
        dest.writeString(insCompany);
        dest.writeString(insCoverage);
        dest.writeString(fullPrice);
        dest.writeString(ticketNo);
        dest.writeString(qrCode);
        dest.writeString(barCode);
        dest.writeString(idType);
        dest.writeString(idCard);
        dest.writeString(invoiceCode);
        dest.writeString(invoiceUrl);
    }
}
