package com.caltevan.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.ticket.expand.bus.BusOrderDetailActivity;

import org.junit.Test;

import route.PageType;
import route.RoutePageType;
import service.ServicePageType;
import types.TicketPageType;

/**
 * Push page types as MainActivity.onNewIntent routes them: a known type gives its screen and the
 * type ChangeToActivity reads back; an unknown one gives nothing.
 */
public class PageTypeRoutingTest {

    @Test
    public void knownTypesRouteAndUnknownGiveNull() {
        TicketPageType detail = TicketPageType.fromType(PageType.MAIN_BUS_ORDER_DETAIL.getType());
        assertEquals(BusOrderDetailActivity.class, detail.getActivityClass());

        RoutePageType hailing = RoutePageType.fromType(202);
        assertEquals(ChangeToActivity.class, hailing.getActivityClass());
        assertEquals(PageType.ACTIVITY_HAILING, PageType.fromType(hailing.getType()));

        assertNull(TicketPageType.fromType(199));
        assertNull(ServicePageType.fromType(399));
        assertNull(PageType.fromType(0));
    }
}
