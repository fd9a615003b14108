/*
 * Exercises the greenDAO layer on Robolectric's SQLite. DaoFactory gives a DaoSession, DaoHelper
 * wraps one DAO from it for insert, query, load and delete, and QueryResult carries the matching
 * rows with count and size. The second test round-trips a one-tab BizTabs list through
 * BizTabsConverter to its stored value and back, then spot-checks two enum converters. The count
 * of two in the first test assumes the table starts empty.
 */
package com.caltevan.base.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.AdvertisementResultGDao;
import com.caltevan.base.data.dao.BizTabs;
import com.caltevan.base.data.dao.TabTimeG;
import com.caltevan.base.data.dao.TabTimeGDao;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.JumpType;
import com.caltevan.base.data.enums.YesNo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import converter.BizTabsConverter;
import dao.DaoFactory;
import dao.DaoHelper;
import query.QueryResult;
import session.DaoSession;

/**
 * The greenDAO layer on a real SQLite database: rows written through DaoHelper come back through
 * its queries, enum columns included; and a list column survives its converter.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoLayerTest {

    @Test
    public void insertedRowsComeBackFromQueries() {
        Application app = RuntimeEnvironment.getApplication();
        DaoSession session = new DaoFactory(app).getDaoSession();

        DaoHelper<TabTimeG, TabTimeGDao> tabTimes = new DaoHelper<>(session.getTabTimeGDao());
        // The null first argument leaves the row's key for the database to assign, so the two
        // inserts do not collide.
        tabTimes.insert(new TabTimeG(null, "ticket", "1000"));
        tabTimes.insert(new TabTimeG(null, "shift_intercity", "2000"));
        QueryResult<TabTimeG> all = tabTimes.queryAll();
        assertEquals(2, all.count);
        // Filters on the BizTabCode column. Only the second row matches, so size is 1 and its
        // history time is 2000.
        QueryResult<TabTimeG> intercity = tabTimes.query(TabTimeGDao.Properties.BizTabCode.eq("shift_intercity"));
        assertEquals(1, intercity.size);
        assertEquals("2000", intercity.get(0).getHistoryTime());

        // Adverts are found by a column condition, as SplashActivity and BaseLibPresenter ask for them.
        DaoHelper<AdvertisementResultG, AdvertisementResultGDao> adverts =
                new DaoHelper<>(new DaoFactory(app).getDaoSession().getAdvertisementResultGDao());
        AdvertisementResultG ad = new AdvertisementResultG();
        ad.setPushTab("home");
        adverts.insert(ad);
        QueryResult<AdvertisementResultG> found = adverts.query(AdvertisementResultGDao.Properties.PushTab.eq("home"));
        assertEquals(1, found.count);
        // An enum column that was never set reads back as null rather than as a default constant.
        assertNull(found.get(0).getJumpType());
        // A condition that no row meets gives a count of 0 rather than an error.
        assertEquals(0, adverts.query(AdvertisementResultGDao.Properties.PushTab.eq("order")).count);

        // deleteAll empties the table, so loadAll afterwards counts 0 rows.
        tabTimes.deleteAll();
        assertEquals(0, tabTimes.loadAll().count);
    }

    @Test
    public void bizTabsConverterRoundTrip() {
        BizTabs tab = new BizTabs();
        tab.setBizTabCode("ticket");
        tab.setBizName("汽车票");
        tab.setJumpType(BizJumpType.H5);
        List<BizTabs> tabs = new ArrayList<>();
        tabs.add(tab);

        BizTabsConverter converter = new BizTabsConverter();
        // Serialises the list to its database value and parses it back. Code, name and jump type
        // must survive, with the name set by setBizName read back through getName.
        List<BizTabs> back = converter.convertToEntityProperty(converter.convertToDatabaseValue(tabs));
        assertEquals(1, back.size());
        assertEquals("ticket", back.get(0).getBizTabCode());
        assertEquals("汽车票", back.get(0).getName());
        assertEquals(BizJumpType.H5, back.get(0).getJumpType());
        // A null stored value gives a null list, not an empty one.
        assertNull(converter.convertToEntityProperty(null));

        // IsEnableConverter reads "1" as YesNo.TRUE, and JumpTypeConverter maps NATIVE out and
        // back to the same constant.
        assertEquals(YesNo.TRUE, new converter.IsEnableConverter().convertToEntityProperty("1"));
        assertEquals(JumpType.NATIVE, new converter.JumpTypeConverter().convertToEntityProperty(
                new converter.JumpTypeConverter().convertToDatabaseValue(JumpType.NATIVE)));
    }
}
