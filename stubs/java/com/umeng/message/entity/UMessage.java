// Stand-in for the Umeng push SDK's message entity (com.umeng.message.entity.UMessage), which no registry
// serves. Reads a push message JSON: the shown texts sit in its "body" object.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String title;
    public String text;
    public String ticker;

    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.getJSONObject("body");
        title = body.optString("title");
        text = body.optString("text");
        ticker = body.optString("ticker");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
