/*
 * Response payload that adds only a user token to the shared BaseTrainResult fields.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

public class RegisterResult extends BaseTrainResult{
    
    private String userToken;
    
    public String getUserToken() {
        return userToken;
    }
}
