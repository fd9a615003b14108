/*
 * Result of the passenger-update call; it adds nothing to what BaseTrainResult declares.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 修改火车票乘车人（updatePassengerTrain）结果
 */
public class TrainPassengerUpdate extends BaseTrainResult {

    public TrainPassengerUpdate() {
    }
}
