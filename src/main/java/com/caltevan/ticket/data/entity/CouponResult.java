/*
 * Holds one page of the coupon list, with its paging fields kept as strings, plus one CouponInfo
 * per coupon. CouponInfo formats its amount fields on read: each value is parsed as a double and
 * passed through TextUtil.subZeroAndDot. An empty value comes back as "" instead of reaching the
 * parse.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.CouponType;
import com.caltevan.ticket.data.enums.TradeType;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

/**
 * 卡券列表
 */
public class CouponResult extends BaseTrainResult {
    private String pages;//总页数
    private String endRow;
    private String pageNum;
    private String startRow;
    private String total;
    private List<CouponInfo> list;// 卡券明细

    public String getEndRow() {
        return endRow;
    }

    public List<CouponInfo> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    private String pageSize;

    public String getPages() {
        return pages;
    }

    /**
     * An empty page count yields 0 and "5" yields 5; non-numeric text throws
     * NumberFormatException.
     */
    public int getPagesInt() {
        return !TextUtil.isEmptyString(pages) ? Integer.parseInt(pages) : 0;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getTotal() {
        return total;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing CouponResult.
     */
    public class CouponInfo {
        private String channel;
        private String channelDes;//卡券来源
        private String cpdDescAmount;//折扣、减免、优惠金额
        private CouponType cpdDescType;
        private String cpdInf;//卡券信息
        private String cpdRdateEnd;
        private String money;//卡券面值
        private TradeType tradeType;//卡券使用类型


        public String getChannel() {
            return channel;
        }

        public String getCpdDescAmount() {
            // For example, "10.50" is parsed to 10.5 before formatting, and an empty value returns
            // "". Text that is not a number makes parseDouble throw NumberFormatException.
            return TextUtil.isEmptyString(cpdDescAmount) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(cpdDescAmount));
        }

        public CouponType getCpdDescType() {
            return cpdDescType;
        }

        public String getCpdInf() {
            return cpdInf;
        }

        public String getCpdRdateEnd() {
            return cpdRdateEnd;
        }

        /**
         * Returns the same field as getCpdRdateEnd.
         */
        public String getCpdEndDate() {
            return cpdRdateEnd;
        }

        public String getMoney() {
            return TextUtil.isEmptyString(money) ? "" : TextUtil.subZeroAndDot(Double.parseDouble(money));
        }

        public TradeType getTradeType() {
            return tradeType;
        }

        /**
         * Unlike getChannel, this getter returns "" in place of an empty source description.
         */
        public String getChannelDes() {
            return TextUtil.isEmptyString(channelDes) ? "" : channelDes;
        }
    }
}
