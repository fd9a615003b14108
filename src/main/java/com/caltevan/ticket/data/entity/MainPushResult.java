/*
 * Describes one push message: its title and content, how it opens (jumpType) with its URL, raw
 * params, identifiers, channel and time window. The fields are exposed only through getters, with
 * no setters or conversions, so callers get the strings exactly as stored.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.PushOpenType;

import org.json.JSONObject;

public class MainPushResult extends BaseTrainResult {
    private String content;
    private PushOpenType jumpType;
    private String jumpUrl;
    private JSONObject paramsObject;
    private String params;
    private String pid;
    private String pidUrl;
    private String pushChannel;
    private String pushNo;
    private String pushNumber;
    private String pushTime;
    private String pushTimeEnd;
    private String title;
    private String type;


    public String getContent() {
        return content;
    }

    public PushOpenType getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getParams() {
        return params;
    }

    public String getPid() {
        return pid;
    }

    public String getPidUrl() {
        return pidUrl;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public String getPushNo() {
        return pushNo;
    }

    public String getPushNumber() {
        return pushNumber;
    }

    /**
     * pushTime and pushTimeEnd are returned unparsed, so comparing them as times means parsing
     * them first.
     */
    public String getPushTime() {
        return pushTime;
    }

    public String getPushTimeEnd() {
        return pushTimeEnd;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }


}
