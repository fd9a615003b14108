/*
 * Wraps the list of invoice titles on top of the base train result; the list stays null until
 * something fills it.
 */
package com.caltevan.ticket.data.entity.invoice;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;

import java.util.List;

public class InvoiceTitleList extends BaseTrainResult {

    private List<InvoiceTitleResult> list;

    public List<InvoiceTitleResult> getList() {
        return list;
    }
}
