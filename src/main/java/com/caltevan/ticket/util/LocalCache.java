/*
 * Persists small values in Android SharedPreferences: one verification-code limit record in the
 * "limit" file, free-form strings in "file_string" and ints in "file_int". The start and end city
 * search histories are stored as JSON strings in "file_string". Each history is read with
 * getSimpleString, parsed and rebuilt with JasonParsons, then written back through
 * writeSimpleString. Their keys therefore share a file with any other simple string. Every write
 * uses commit, which saves synchronously before returning.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.SearchHistoryCity;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.base.util.JasonParsons;

import java.util.ArrayList;
import java.util.List;

public class LocalCache {


    /**
     * Stores a single phone/type/limit triple under fixed keys, so each call overwrites the
     * previous record. Mode 0 is Context.MODE_PRIVATE.
     */
    public static void writeVerificationCodeLimit(Context context, String phone, int pType,
                                                  long limit) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("limit", 0);
        if (null == sharedPreferences) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("phone", phone);
        editor.putInt("type", pType);
        editor.putLong("limit", limit);
        editor.commit();
    }

    public static void writeSimpleString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_string", 0);
        if (null == sharedPreferences) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns the empty string both for a missing key and when the preferences object is null, so
     * callers can't tell a stored empty value from an absent one.
     */
    public static String getSimpleString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_string", 0);
        if (null == sharedPreferences) {
            return "";
        }
        return sharedPreferences.getString(key, "");
    }


    public static void writeSimpleInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_int", 0);
        if (null == sharedPreferences) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * -1 stands for both a missing key and a null preferences object, so a stored -1 can't be told
     * apart from absence.
     */
    public static int getSimpleInt(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("file_int", 0);
        if (null == sharedPreferences) {
            return -1;
        }
        return sharedPreferences.getInt(key, -1);
    }

    /**
     * 保存搜索历史
     */
    public static void addSearchHistoryStartCity(Context context, CityModel city) {
        addSearchHistoryCity(context, city, "search_history_start_city");
    }

    public static void addSearchHistoryEndCity(Context context, CityModel city) {
        addSearchHistoryCity(context, city, "search_history_target_city");
    }


    /**
     * Merges one place into the history under key, most recent first. With nothing stored, the
     * list holds just the new place. Otherwise it uses the parsed list, or a new list if parsing
     * yields null, then trims and deduplicates it before inserting the place at the front.
     */
    private static void addSearchHistoryCity(Context context, CityModel city, String key) {
        List<CityModel> list;
        SearchHistoryCity searchHistoryCity;

        String cityJason = getSimpleString(context, key);
        if (TextUtil.isEmptyString(cityJason)) {
            searchHistoryCity = new SearchHistoryCity();
            list = new ArrayList<CityModel>();
            list.add(city);
        } else {
            searchHistoryCity = JasonParsons.parseToObject(cityJason, SearchHistoryCity.class);
            if (null == searchHistoryCity) {
                searchHistoryCity = new SearchHistoryCity();
            }
            list = searchHistoryCity.getList();
            if (null == list) {
                list = new ArrayList<>();
            }
            // Dropping index 2 when three or more entries exist makes room for the new one. For
            // example, [A,B,C] plus D gives [D,A,B], so a list built only by this method never
            // grows past three.
            if (list.size() >= 3) {
                list.remove(2);
            }
            // Only entries of the same type can match. Stations compare the station number of
            // their first station, and other types compare city number. The i-- re-checks index i
            // after a removal shifts later items left.
            for (int i = 0; i < list.size(); i++) {
                if (city.getType() == list.get(i).getType()) {
                    if(city.getType() == PlaceType.STATION){
                        if(city.getStations().get(0).getStationNo().equals(list.get(i).getStations().get(0).getStationNo())){
                            list.remove(i);
                            i--;
                        }
                    }else if (city.getCityNo().equals(list.get(i).getCityNo())) {
                        list.remove(i);
                        i--;
                    }

                }
            }
            list.add(0, city);
        }
        searchHistoryCity.setList(list);
        writeSimpleString(context, key, JasonParsons.parseToString(searchHistoryCity));

    }

    /**
     * 获取搜索历史
     */
    public static List<CityModel> getSearchHistoryEndCity(Context context) {
        return getSearchHistoryCity(context, "search_history_target_city");
    }

    public static List<CityModel> getSearchHistoryStartCity(Context context) {
        return getSearchHistoryCity(context, "search_history_start_city");
    }

    /**
     * Returns an empty list when nothing is stored or parsing yields null; otherwise returns the
     * parsed object's list.
     */
    private static List<CityModel> getSearchHistoryCity(Context context, String key) {
        List<CityModel> list;
        SearchHistoryCity searchHistoryCity;

        String cityJason = getSimpleString(context, key);
        if (TextUtil.isEmptyString(cityJason)) {
            list = new ArrayList<>();
        } else {
            searchHistoryCity = JasonParsons.parseToObject(cityJason, SearchHistoryCity.class);
            if (null == searchHistoryCity) {
                list = new ArrayList<>();
            } else {
                list = searchHistoryCity.getList();
            }

        }

        return list;
    }

}
