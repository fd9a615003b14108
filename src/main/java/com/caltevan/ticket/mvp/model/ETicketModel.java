/*
 * Fetches electronic-ticket detail with one method that builds a UTF-8 JSON body from a string map
 * with getBodyParam and sends it to ticketApi through setSubscribe.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ETicketModel extends TicketBaseModel {

    public void queryETicketDetail(Map<String,String> params, final SingleCallBack<BaseResult<ETicketResult>> callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryETicketDetail",params));
        // The lambda calls this method again with the same params and callback, matching the
        // ticketApi calls in BusModel.
        setSubscribe(ticketApi.queryETicketDetail(body), callBack,() -> queryETicketDetail(params,callBack));
    }
}
