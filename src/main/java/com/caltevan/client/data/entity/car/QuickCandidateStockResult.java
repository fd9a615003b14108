/*
 * Describes the stock and waitlist state of one product: remaining stock, the number of
 * candidates, whether candidate booking is open, its time and a tip text. All members are plain
 * field accessors without checks.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 候补余票 */
public class QuickCandidateStockResult implements java.io.Serializable {
    private String productNo;
    /**
     * Both counts are ints that start at 0 when never set, so an unset result reads as no stock
     * and no candidates.
     */
    private int stockCount;
    private int candidateCount;
    /**
     * Stored independently of the counts; nothing here derives it from stockCount or
     * candidateCount.
     */
    private boolean canCandidate;
    private String candidateTime;
    private String tip;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public int getCandidateCount() {
        return candidateCount;
    }

    public void setCandidateCount(int candidateCount) {
        this.candidateCount = candidateCount;
    }

    public boolean isCanCandidate() {
        return canCandidate;
    }

    public void setCanCandidate(boolean canCandidate) {
        this.canCandidate = canCandidate;
    }

    public String getCandidateTime() {
        return candidateTime;
    }

    public void setCandidateTime(String candidateTime) {
        this.candidateTime = candidateTime;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
