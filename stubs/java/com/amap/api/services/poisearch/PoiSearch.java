// Stand-in for the AMap search SDK's place search (com.amap.api.services.poisearch.PoiSearch), which no
// registry serves. searchPOIAsyn asks the backend stand-in server (see core.StandInSearch) for the places
// matching the keyword, in the query's city (only there with setCityLimit(true)) and, with a bound, within
// its radius; the listener hears onPoiSearched on the main thread with the page of places.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInSearch;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiSearch {

    /**
     * onPoiItemSearched is never called here, because this stub has no search by id like the SDK's
     * searchPOIIdAsyn.
     */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * Unlike the SDK's Query, this one has no getters, so callers cannot read the keyword, city or
     * paging back.
     */
    public static class Query {

        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;
        private boolean cityLimit;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radius;

        /** A circle around center, radius in metres. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored, unlike in the SDK, whose search is built on it.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        JSONObject body = new JSONObject();
        try {
            body.put("keywords", query.query == null ? "" : query.query);
            body.put("types", query.category == null ? "" : query.category);
            body.put("city", query.city == null ? "" : query.city);
            body.put("citylimit", query.cityLimit);
            body.put("offset", query.pageSize);
            body.put("page", query.pageNum);
            if (bound != null && bound.center != null) {
                body.put("location", StandInSearch.location(bound.center));
                body.put("radius", bound.radius);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final Query asked = query;
        StandInSearch.ask("amap/place/text", body, (answer, code) -> {
            if (listener == null) {
                return;
            }
            PoiResult result = answer == null ? null
                    : new PoiResult(asked, StandInSearch.pois(answer.optJSONArray("pois")));
            listener.onPoiSearched(result, code);
        });
    }
}
