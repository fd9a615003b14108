/*
 * Describes one insurance product offered with a train ticket: its identifiers, texts, premium and
 * coverage strings, and enabled and chosen states as YesNo values. getPriceValue turns the premium
 * into a number, using 0 when it cannot. The nested InsurancePriceResult wraps the list returned
 * when insurance is looked up by ticket price.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.base.data.enums.YesNo;
import java.util.List;

/**
 * 火车票保险
 */
public class TrainInsurance implements java.io.Serializable {
    /** 保险编号 */
    private String no;
    /** 产品编码 */
    private String productCode;
    /** 名称 */
    private String name;
    /** 标题 */
    private String title;
    /** 选择后显示的文字 */
    private String display;
    /** 保费 */
    private String price;
    /** 保额（万元） */
    private String coverage;
    /** 是否可选 */
    private YesNo enabled;
    /** 是否选中 */
    private YesNo choose;

    public TrainInsurance() {
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * Kept as received; getPriceValue gives the numeric form.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    /**
     * enabled and choose are independent; a product can be marked chosen whatever its enabled
     * value.
     */
    public YesNo getEnabled() {
        return enabled;
    }

    public void setEnabled(YesNo enabled) {
        this.enabled = enabled;
    }

    /**
     * getChoose, getChosen and getIsSelected all return this one field, and setChoose is its only
     * setter.
     */
    public YesNo getChoose() {
        return choose;
    }

    public void setChoose(YesNo choose) {
        this.choose = choose;
    }

    /**
     * Alias of getChoose.
     */
    public YesNo getChosen() {
        return choose;
    }

    /**
     * Another alias of getChoose; it returns the YesNo value, which may be null, not a boolean.
     */
    public YesNo getIsSelected() {
        return choose;
    }

    /**
     * Same rule as TicketOption.getPriceValue: null, empty or non-numeric premiums give 0, so "3"
     * gives 3.0 while "" and "x" give 0.
     */
    public double getPriceValue() {
        try {
            return price == null || price.isEmpty() ? 0 : Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 按票价查询的保险（getInsuranceByPrice）
     */
    public static class InsurancePriceResult {
        /** 保险 */
        private List<TrainInsurance> insuranceList;

        /**
         * Returns the stored list itself, which is null if never set.
         */
        public List<TrainInsurance> getInsuranceList() {
            return insuranceList;
        }

        public void setInsuranceList(List<TrainInsurance> insuranceList) {
            this.insuranceList = insuranceList;
        }
    }
}
