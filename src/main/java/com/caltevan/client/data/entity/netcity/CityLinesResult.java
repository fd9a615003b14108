/*
 * Groups a city's lines: the result holds a list of line groups, and each group pairs a custom
 * line number and a line code with the areas it serves, held as NetCityAreaInfo objects.
 */
package com.caltevan.client.data.entity.netcity;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 城市内的线路及其服务区域 */
public class CityLinesResult implements java.io.Serializable {
    /**
     * Starts as an empty list so callers can iterate without a null check; setLineGroups replaces
     * the reference outright and can leave it null.
     */
    private List<LineGroup> lineGroups = new ArrayList<>();

    public List<LineGroup> getLineGroups() {
        return lineGroups;
    }

    public void setLineGroups(List<LineGroup> lineGroups) {
        this.lineGroups = lineGroups;
    }

    public static class LineGroup implements java.io.Serializable {
        private String customLineNo;
        private String lineCode;
        /**
         * Same default as lineGroups: an empty list until setAreas swaps in another one.
         */
        private List<NetCityAreaInfo> areas = new ArrayList<>();

        public String getCustomLineNo() {
            return customLineNo;
        }

        public void setCustomLineNo(String customLineNo) {
            this.customLineNo = customLineNo;
        }

        public String getLineCode() {
            return lineCode;
        }

        public void setLineCode(String lineCode) {
            this.lineCode = lineCode;
        }

        public List<NetCityAreaInfo> getAreas() {
            return areas;
        }

        public void setAreas(List<NetCityAreaInfo> areas) {
            this.areas = areas;
        }
    }
}
