/*
 * Tracks a train refund's progress: the times of four steps, how many steps are done and the
 * amount refunded. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 火车票退票进度（refundProBarQuery）：四步的时间、已完成的步数与退款金额
 */
public class RefundInfo implements java.io.Serializable {
    /** 申请退票时间 */
    private String applyTime;
    /** 受理时间 */
    private String acceptTime;
    /** 退款处理时间 */
    private String refundTime;
    /** 退款到账时间 */
    private String arriveTime;
    /** 已完成的步数（0-4） */
    private int step;
    /** 退款金额 */
    private String refundAmount;

    public RefundInfo() {
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public int getStep() {
        return step;
    }

    /**
     * The setter stores any int without checking that it lies between 0 and 4.
     */
    public void setStep(int step) {
        this.step = step;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * 退票处理中（已申请、未到账）
     */
    public boolean isRefunding() {
        // True only for steps 1, 2 and 3. Step 0 and step 4 give false, and so does any value
        // outside 0 to 4, such as 5 or -1.
        return step > 0 && step < 4;
    }
}
