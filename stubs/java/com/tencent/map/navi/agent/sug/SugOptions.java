// Stand-in for the Tencent navigation SDK's search agent: a keyword suggestion request.
package com.tencent.map.navi.agent.sug;

import com.tencent.map.navi.agent.data.SearchLatLng;

public class SugOptions {

    private String keyword;
    private String region;
    private String policy;
    private SearchLatLng location;

    public SugOptions setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    /** City name or adcode to search in. */
    public SugOptions setRegion(String region) {
        this.region = region;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public SugOptions setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    public String getPolicy() {
        return policy;
    }

    public SugOptions setLocation(SearchLatLng location) {
        this.location = location;
        return this;
    }

    public SearchLatLng getLocation() {
        return location;
    }
}
