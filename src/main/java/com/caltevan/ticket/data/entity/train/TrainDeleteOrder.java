/*
 * Carries an order number on top of the BaseTrainResult fields.
 */
package com.caltevan.ticket.data.entity.train;

public class TrainDeleteOrder extends BaseTrainResult {
    private String orderNo;
}
