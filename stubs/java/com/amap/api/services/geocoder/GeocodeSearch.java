// Stand-in for the AMap search SDK's geocoder (com.amap.api.services.geocoder.GeocodeSearch), which no
// registry serves. getFromLocationAsyn asks the backend stand-in server (see core.StandInSearch) for the
// address of a point and the places within the query's radius; the listener hears onRegeocodeSearched on
// the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.StandInSearch;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class GeocodeSearch {

    /** Points in AMap's own coordinates. */
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        JSONObject body = new JSONObject();
        try {
            body.put("location", StandInSearch.location(query.getPoint()));
            body.put("radius", query.getRadius());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        StandInSearch.ask("amap/geocode/regeo", body, (answer, code) -> {
            if (listener == null) {
                return;
            }
            RegeocodeResult result = null;
            JSONObject regeocode = answer == null ? null : answer.optJSONObject("regeocode");
            if (regeocode != null) {
                JSONObject component = regeocode.optJSONObject("addressComponent");
                RegeocodeAddress address = new RegeocodeAddress(
                        regeocode.has("formatted_address") ? regeocode.optString("formatted_address") : null,
                        component == null ? "" : component.optString("province"),
                        component == null ? "" : component.optString("city"),
                        component == null ? "" : component.optString("district"),
                        StandInSearch.pois(regeocode.optJSONArray("pois")),
                        new ArrayList<AoiItem>());
                result = new RegeocodeResult(query, address);
            }
            listener.onRegeocodeSearched(result, code);
        });
    }
}
