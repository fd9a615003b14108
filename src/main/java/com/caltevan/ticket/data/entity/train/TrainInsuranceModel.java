/*
 * Describes one insurance product: its number, name, price, description, a separate insurance
 * price and a checked flag. It also nests a result type that holds the product list.
 * getIntInsurancePrice turns insurancePrice into an int by dividing by 10000, and clone copies
 * every field into a new instance.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.BooleanType;
import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class TrainInsuranceModel implements Serializable {
    private String no;
    private String name;
    private String price;
    private String desc;
    private String insurancePrice;
    private BooleanType checked;

    public void setChecked(BooleanType checked) {
        this.checked = checked;
    }

    public BooleanType getChecked() {
        return checked;
    }

    /**
     * Substitutes "" whenever TextUtil reports the number empty; clone copies through this getter,
     * so the copy stores that substitute.
     */
    public String getNo() {
        return TextUtil.isEmptyString(no) ? "" : no;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    /**
     * Integer division truncates, so "25000" gives 2 and "9999" gives 0; empty text gives 0, and
     * non-numeric text makes Integer.parseInt throw.
     */
    public int getIntInsurancePrice() {
        return TextUtil.isEmptyString(insurancePrice) ? 0 : Integer.parseInt(insurancePrice) / 10000;
    }

    public TrainInsuranceModel clone() {
        TrainInsuranceModel model = new TrainInsuranceModel();
        model.setChecked(getChecked());
        model.setDesc(getDesc());
        model.setInsurancePrice(getInsurancePrice());
        model.setName(getName());
        model.setNo(getNo());
        model.setPrice(getPrice());
        return model;
    }


    /**
     * Non-static inner class, so each instance needs an enclosing TrainInsuranceModel.
     */
    public class TrainInsuranceResult extends BaseTrainResult {
        private List<TrainInsuranceModel> insuranceProducts;

        public List<TrainInsuranceModel> getInsuranceProducts() {
            return insuranceProducts;
        }
    }
}
