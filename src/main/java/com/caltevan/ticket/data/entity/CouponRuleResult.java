/*
 * Holds the list of coupon-usage rules. Each Rule keeps its trade type, rule name, per-person and
 * per-order limits, selection choice, update time and description as strings. Rule is Parcelable
 * so it can be passed between Android components. Its Parcel constructor and writeToParcel use the
 * same field order.
 */
package com.caltevan.ticket.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

import java.util.List;

/**
 * 卡券规则返回
 *
 */
public class CouponRuleResult extends BaseTrainResult {
    private List<Rule> list;

    public List<Rule> getList() {
        return list;
    }
    /**
     * As a static nested class, Rule needs no enclosing CouponRuleResult. Its only declared
     * constructor is the protected Parcel one.
     */
    public static class Rule implements Parcelable {
        private String tradeType;// 订单类型
        private String cupName;// 用券规则名称
        private String cupPerPerson;// 每人用券数量限制
        private String cupPerOrder;// 每单用券数量限制
        /**
         * Kept here as raw text, whereas CouponMatchResult holds the selection as the CupSelect
         * enum.
         */
        private String cupSelect;// 用券选择
        private String updateTime;// 更新时间
        private String cupDes;// 用券规则描述

        public String getTradeType() {
            return tradeType;
        }

        public String getCupName() {
            return cupName;
        }

        public String getCupPerPerson() {
            return cupPerPerson;
        }

        public String getCupPerOrder() {
            return cupPerOrder;
        }

        public String getCupSelect() {
            return cupSelect;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCupDes() {
            return cupDes;
        }
        /**
         * The field order must match writeToParcel exactly; a mismatch shifts every later string
         * into the wrong field.
         */
        protected Rule(Parcel in) {
            this.tradeType = in.readString();
            this.cupName = in.readString();
            this.cupPerPerson = in.readString();
            this.cupPerOrder = in.readString();
            this.cupSelect = in.readString();
            this.updateTime = in.readString();
            this.cupDes = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tradeType);
            dest.writeString(this.cupName);
            dest.writeString(this.cupPerPerson);
            dest.writeString(this.cupPerOrder);
            dest.writeString(this.cupSelect);
            dest.writeString(this.updateTime);
            dest.writeString(this.cupDes);
        }

        /**
         * Lets Parcel rebuild single rules and typed arrays of rules.
         */
        public static final Creator<Rule> CREATOR = new Creator<Rule>() {
            @Override
            public Rule createFromParcel(Parcel source) {
                return new Rule(source);
            }

            @Override
            public Rule[] newArray(int size) {
                return new Rule[size];
            }
        };
    }
}
