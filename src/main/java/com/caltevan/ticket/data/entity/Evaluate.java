/*
 * Represents one service evaluation: a server code, a star level, pipe-separated labels and free
 * text. Getters turn the raw strings into display values: a service name, an int level and a list
 * of Mark chips. EvaluateResult wraps a list of evaluations with an order number and creation time
 * under a BaseResult head.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.ui.widget.mark.Mark;
import com.caltevan.ticket.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class Evaluate {
    private String server;// 服务
    private String level;
    private String labels;
    private String content;

    public String getServer() {
        return server;
    }

    public String getServerName() {
        // "1", "2" and "3" map to the car, pick-up and drop-off service names. Any other value,
        // including null, falls through to the trip-evaluation label.
        return "1".equals(server) ? "汽车服务" : "2".equals(server) ? "接站服务" : "3".equals(server) ? "送站服务" : "行程评价";
    }

    public int getLevel() {
        // An empty level gives 0; otherwise "4" gives 4.
        return TextUtil.isEmptyString(level) ? 0 : Integer.parseInt(level);
    }

    public String getLabels() {
        return labels;
    }

    public List<Mark> getMarks() {
        List<Mark> list = new ArrayList<>();
        if (!TextUtil.isEmptyString(labels)) {
            // The bar is escaped because split takes a regex. "a|b" yields marks a and b, "a||b"
            // adds an empty-titled mark, and trailing empty parts are dropped.
            String[] temp = labels.split("\\|");
            if (temp != null && temp.length > 0) {
                for (String s : temp) {
                    Mark mark = new Mark();
                    mark.setTitle(s);
                    list.add(mark);
                }
            }
        }
        return list;
    }

    public String getContent() {
        return content;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public class EvaluateResult extends BaseResult {
        private String orderNum;
        private String createdAt;
        private List<Evaluate> feedback;

        public String getOrderNum() {
            return orderNum;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public List<Evaluate> getFeedback() {
            return feedback;
        }
    }
}
