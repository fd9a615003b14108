/*
 * Response payload that adds a token and its expiry time to BaseTrainResult, both kept as unparsed
 * strings.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

public class SignResult extends BaseTrainResult{

    private String token;
    private String expireTime;

    public String getToken() {
        return token;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
