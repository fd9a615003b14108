/*
 * Holds the refund rules for a line as a header with title and content plus a list of rules, each
 * with a condition, description and rate. All members are plain field accessors without checks.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 线路退票规则（V2） */
public class QuickRefundRuleV2Result implements java.io.Serializable {
    /**
     * Null until set, so readers of getHeader().getTitle() must handle a result with no header.
     */
    private Header header;
    /**
     * Starts as an empty ArrayList so an unset result iterates as no rules; setRules can replace
     * it with any list, null included.
     */
    private List<Rule> rules = new ArrayList<>();

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    /**
     * Both header fields are plain strings stored as given.
     */
    public static class Header implements java.io.Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Carries the same three string fields as QuickRefundRuleResult but is a separate type;
     * nothing here converts between the two.
     */
    public static class Rule implements java.io.Serializable {
        private String condition;
        private String description;
        private String rate;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
