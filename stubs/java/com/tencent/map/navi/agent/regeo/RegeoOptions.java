// Stand-in for the Tencent navigation SDK's search agent: a reverse-geocoding request (point to address).
package com.tencent.map.navi.agent.regeo;

import com.tencent.map.navi.agent.data.SearchLatLng;

public class RegeoOptions {

    private SearchLatLng searchLatLng;

    public RegeoOptions setSearchLatLng(SearchLatLng searchLatLng) {
        this.searchLatLng = searchLatLng;
        return this;
    }

    public SearchLatLng getSearchLatLng() {
        return searchLatLng;
    }
}
