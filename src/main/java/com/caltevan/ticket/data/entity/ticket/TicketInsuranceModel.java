/*
 * Describes one insurance product offered with a ticket: its number, name, price and coverage as
 * strings, a checked flag held as a BooleanType, and a label. ShiftDetailResult walks a list of
 * these and takes the price of the first product whose checked flag is true. clone returns a
 * separate object carrying the same six values.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;

public class TicketInsuranceModel implements Serializable {
    private String productNo;
    private String productName;
    private String insPrice;   
    private String coverage;
    private BooleanType checked;
    private String label;

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setInsPrice(String insPrice) {
        this.insPrice = insPrice;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setChecked(BooleanType checked) {
        this.checked = checked;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public BooleanType getChecked() {
        return checked;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getInsPrice() {
        return insPrice;
    }

    public double getInsPriceInt() {
        // An empty insPrice reads as 0 and "2.5" gives 2.5. Non-numeric text throws
        // NumberFormatException.
        return TextUtil.isEmptyString(insPrice)? 0 :Double.parseDouble(insPrice);
    }

    public String getCoverage() {
        return coverage;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public TicketInsuranceModel clone(){
        // All six fields are copied through the setters. The copy shares the same BooleanType
        // reference, but calling setChecked on the copy replaces only its own field, so the
        // original keeps its selection.
        TicketInsuranceModel mInsuranceModel=new TicketInsuranceModel();
        mInsuranceModel.setProductName(this.getProductName());
        mInsuranceModel.setProductNo(this.getProductNo());
        mInsuranceModel.setInsPrice(this.getInsPrice());
        mInsuranceModel.setCoverage(this.getCoverage());
        mInsuranceModel.setLabel(this.getLabel());
        mInsuranceModel.setChecked(this.getChecked());
        return mInsuranceModel;
    }
}
