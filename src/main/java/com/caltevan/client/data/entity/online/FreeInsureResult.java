/*
 * Carries the free-insurance description text and the list of agreements that go with it, each
 * agreement a title and a URL string.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 免费保险说明与协议 */
public class FreeInsureResult implements java.io.Serializable {
    private String content;
    /**
     * Empty list by default, so a result with no agreements iterates as nothing; setProtocolList
     * can replace it, including with null.
     */
    private List<Protocol> protocolList = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Protocol> getProtocolList() {
        return protocolList;
    }

    public void setProtocolList(List<Protocol> protocolList) {
        this.protocolList = protocolList;
    }

    public static class Protocol implements java.io.Serializable {
        private String title;
        /**
         * Kept as a plain string; it is not checked or parsed into a URI here.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
