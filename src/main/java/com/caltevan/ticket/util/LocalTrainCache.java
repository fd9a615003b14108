/*
 * Keeps train search history in LocalCache's string preferences. Start and end stations are stored
 * as JSON lists of TrainTarget under two keys, and start-to-end routes as a list of HistoryModel
 * under a third key. The cached global train config is kept there too. Each add method reads the
 * stored JSON, removes entries matching the new item by station number, puts the new item first,
 * caps the length and writes the whole object back. The getters parse the same keys.
 */
package com.caltevan.ticket.util;

import android.content.Context;

import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.train.GlobalConfigModel;
import com.caltevan.ticket.data.entity.train.HistoryLineModel;
import com.caltevan.ticket.data.entity.train.HistoryModel;
import com.caltevan.ticket.data.entity.train.SearchTrainHistoryCity;
import com.caltevan.base.util.JasonParsons;

import java.util.ArrayList;
import java.util.List;

public class LocalTrainCache {

    /**
     * 保存搜索历史
     */
    public static void addSearchTrainHistoryStartCity(Context context, TrainTarget city) {
        addSearchTrainHistoryCity(context, city, "search_train_history_start_city");
    }

    public static void addSearchTrainHistoryEndCity(Context context, TrainTarget city) {
        addSearchTrainHistoryCity(context, city, "search_train_history_target_city");
    }

    /**
     * Same merge as the city history, but matched on station number alone with a cap of six. With
     * six entries, index 5 is dropped first, so [A,B,C,D,E,F] plus G gives [G,A,B,C,D,E].
     */
    private static void addSearchTrainHistoryCity(Context context, TrainTarget city, String key) {
        List<TrainTarget> list;
        SearchTrainHistoryCity searchHistoryCity;

        String cityJason = LocalCache.getSimpleString(context, key);
        if (TextUtil.isEmptyString(cityJason)) {
            searchHistoryCity = new SearchTrainHistoryCity();
            list = new ArrayList<TrainTarget>();
            list.add(city);
        } else {
            searchHistoryCity = JasonParsons.parseToObject(cityJason, SearchTrainHistoryCity.class);
            if (null == searchHistoryCity) {
                searchHistoryCity = new SearchTrainHistoryCity();
            }
            list = searchHistoryCity.getList();
            if (null == list) {
                list = new ArrayList<>();
            }
            if (list.size() >= 6) {
                list.remove(5);
            }
            // The i-- after a removal keeps the loop from skipping the entry that slides into
            // index i.
            for (int i = 0; i < list.size(); i++) {
                    if (city.getStationNo().equals(list.get(i).getStationNo())) {
                            list.remove(i);
                            i--;
                    }
            }
            list.add(0, city);
        }
        searchHistoryCity.setList(list);
        LocalCache.writeSimpleString(context, key, JasonParsons.parseToString(searchHistoryCity));

    }

    /**
     * 获取搜索历史
     */
    public static List<TrainTarget> getSearchTrainHistoryEndCity(Context context) {
        return getSearchTrainHistoryCity(context, "search_train_history_target_city");
    }

    public static List<TrainTarget> getSearchTrainHistoryStartCity(Context context) {
        return getSearchTrainHistoryCity(context, "search_train_history_start_city");
    }

    /**
     * 获取搜索历史线路
     */
    public static List<HistoryModel> getSearchTrainHistoryLine(Context context) {
        return getSearchTrainHistoryLine(context, "search_train_history_line");
    }

    /**
     * A parse that throws, a null object or a null list all fall back to a new empty list, so this
     * method always returns a non-null list.
     */
    private static List<HistoryModel> getSearchTrainHistoryLine(Context context, String key) {
        List<HistoryModel> list;
        HistoryLineModel lineModel;

        String lineJason = LocalCache.getSimpleString(context, key);
        if (TextUtil.isEmptyString(lineJason)) {
            list = new ArrayList<>();
        } else {
            try {
                lineModel = JasonParsons.parseToObject(lineJason, HistoryLineModel.class);
                if (null == lineModel || null == lineModel.getList()) {
                    list = new ArrayList<>();
                } else {
                    list = lineModel.getList();
                }
            }catch (Exception e){
                e.printStackTrace();
                list = new ArrayList<>();
            }
        }

        return list;
    }

    public static void addSearchTrainHistoryLine(Context context, TrainTarget start, TrainTarget end) {
        addSearchTrainHistoryLine(context, start, end, "search_train_history_line");
    }

    /**
     * Storing the empty string makes the next read or add take the empty-history branch.
     */
    public static void clearSearchTrainHistoryLine(Context context) {
        LocalCache.writeSimpleString(context, "search_train_history_line", "");
    }


    /**
     * A route matches only when both its start and end station numbers equal the new ones, so A—B
     * and B—A stay separate entries. The display name joins the two show aliases with a dash.
     */
    private static void addSearchTrainHistoryLine(Context context, TrainTarget start, TrainTarget end, String key) {
        List<HistoryModel> list;
        HistoryLineModel searchLineCity;

        String cityJason = LocalCache.getSimpleString(context, key);
        if (TextUtil.isEmptyString(cityJason)) {
            searchLineCity = new HistoryLineModel();
            list = new ArrayList<>();
            HistoryModel model = new HistoryModel();
            model.setName(start.getShowAlias()+"—"+end.getShowAlias());
            model.setStartCity(start);
            model.setEndCity(end);
            list.add(model);
        } else {
            searchLineCity = JasonParsons.parseToObject(cityJason, HistoryLineModel.class);
            if (null == searchLineCity) {
                searchLineCity = new HistoryLineModel();
            }
            list = searchLineCity.getList();
            if (null == list) {
                list = new ArrayList<>();
            }

            for (int i = 0; i < list.size(); i++) {
                if (start.getStationNo()
                        .equals(list.get(i).getStartCity().getStationNo())
                        && end.getStationNo().equals(
                        list.get(i).getEndCity().getStationNo())) {
                    list.remove(i);
                    i--;
                }
            }
            // Here the new route is inserted before trimming, and index 3 is dropped once the list
            // exceeds three. For example, [X,Y,Z] plus W gives [W,X,Y].
            HistoryModel model = new HistoryModel();
            model.setName(start.getShowAlias()+"—"+end.getShowAlias());
            model.setStartCity(start);
            model.setEndCity(end);
            list.add(0, model);

            if (list.size() > 3) {
                list.remove(3);
            }
        }
        searchLineCity.setList(list);
        LocalCache.writeSimpleString(context, key, JasonParsons.parseToString(searchLineCity));

    }


    /**
     * Returns an empty list when nothing is stored or parsing yields null; otherwise returns the
     * stored object's list.
     */
    private static List<TrainTarget> getSearchTrainHistoryCity(Context context, String key) {
        List<TrainTarget> list;
        SearchTrainHistoryCity searchHistoryCity;

        String cityJason = LocalCache.getSimpleString(context, key);
        if (TextUtil.isEmptyString(cityJason)) {
            list = new ArrayList<>();
        } else {
            searchHistoryCity = JasonParsons.parseToObject(cityJason, SearchTrainHistoryCity.class);
            if (null == searchHistoryCity) {
                list = new ArrayList<>();
            } else {
                list = searchHistoryCity.getList();
            }

        }

        return list;
    }

    public static void cacheTrainGlobalConfig(Context context, GlobalConfigModel.GlobalConfigResult config) {
        LocalCache.writeSimpleString(context, "train_global_config", JasonParsons.parseToString(config));
    }

    /**
     * Returns null when no config has been cached, and also whenever parsing yields null, so
     * callers must handle a null result.
     */
    public static GlobalConfigModel.GlobalConfigResult getTrainGlobalConfig(Context context){
        String str = LocalCache.getSimpleString(context,"train_global_config");
        if(!TextUtil.isEmptyString(str)){
            return JasonParsons.parseToObject(str, GlobalConfigModel.GlobalConfigResult.class);
        }
        return null;
    }
}
