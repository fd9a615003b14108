/*
 * Marker interface that extends BaseTicketView without adding members.
 */
package com.caltevan.app.mvp

import com.caltevan.ticket.main.widget.BaseTicketView

interface BaseAppView: BaseTicketView {

}
