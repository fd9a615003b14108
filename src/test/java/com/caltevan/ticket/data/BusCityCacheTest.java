package com.caltevan.ticket.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltevan.ticket.data.dao.GreenDaoManager;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.BusCityInfoDao;
import com.caltevan.ticket.data.entity.bus.StationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bustype.BusCityType;

/**
 * The bus city picker keeps its recent cities in the ticket database: a city saved with its stations and
 * the station the user chose comes back from a query the same point (same type, code and station).
 */
@RunWith(RobolectricTestRunner.class)
public class BusCityCacheTest {

    @Test
    public void savedCityComesBackWithItsChosenStation() {
        BusCityInfoDao dao = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication())
                .getDaoSession().getBusCityInfoDao();

        BusCityInfo city = new BusCityInfo("广州", "440100", BusCityType.CITY.getCode());
        ArrayList<StationInfo> stations = new ArrayList<>();
        stations.add(new StationInfo("GZ01", "省站", "广州省汽车站", "广东省汽车客运站", null, null, null));
        stations.add(new StationInfo("GZ02", "天河", "天河客运站", "广州天河客运站", null, null, null));
        city.setStations(stations);
        city.setChoiceStation(stations.get(1).copy());
        city.setHistoryTime("1700000000000");
        dao.insert(city);

        List<BusCityInfo> found = dao.queryBuilder()
                .where(BusCityInfoDao.Properties.Alias.eq("广州")).list();
        assertEquals(1, found.size());
        BusCityInfo read = found.get(0);
        assertEquals(2, read.getStations().size());
        assertEquals("GZ02", read.getChoiceStation().getStationNo());
        assertTrue(read.isSameAs(city));
        assertEquals("GZ02", read.getDisplayCode());
    }
}
