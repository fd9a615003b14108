/*
 * Serializable holder for refund rules: one RefundInfo with the overall text, plus a list of
 * groups, each group carrying a title, a style and a list of items such as RefundItem rows.
 * Callers fill the objects through setters and read them back through getters; nothing is
 * validated or computed here.
 */
package protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 协议模板的填充参数（作为 params 随 getProtocol 发送），例如退款规则：全额退款条件、
 * 不退款说明以及按比例退款的各条规则。
 */
public class ProtocolInfo implements Serializable {

    /** 退款规则的整体说明。 */
    public static class RefundInfo implements Serializable {
        /**
         * All three strings stay null until their setters are called.
         */
        private String content;
        private String fullRefundCondition;
        private String noRefundDescription;

        public void setContent(String content) {
            this.content = content;
        }

        public void setFullRefundCondition(String fullRefundCondition) {
            this.fullRefundCondition = fullRefundCondition;
        }

        public void setNoRefundDescription(String noRefundDescription) {
            this.noRefundDescription = noRefundDescription;
        }

        public String getContent() {
            return content;
        }

        public String getFullRefundCondition() {
            return fullRefundCondition;
        }

        public String getNoRefundDescription() {
            return noRefundDescription;
        }
    }

    /** 一组按比例退款的规则，带表格的标题与样式。 */
    public static class RefundGroup implements Serializable {
        private String title;
        private String style;
        /**
         * Typed as List<Object>, so any element type is accepted. It starts as an empty list, and
         * setItems replaces the reference, null included.
         */
        private List<Object> items = new ArrayList<>();

        /**
         * Title and style stay null until initTitle and initStyle are called. Each sets one fixed
         * value, so calling it again changes nothing.
         */
        public void initTitle() {
            title = "退款规则";
        }

        public void initStyle() {
            style = "table";
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public String getStyle() {
            return style;
        }

        public List<Object> getItems() {
            return items;
        }
    }

    /** 一条退款规则：条件、说明、退款比例。 */
    public static class RefundItem implements Serializable {
        private String condition;
        private String description;
        /**
         * The rate is kept as text, so no range or number format is checked.
         */
        private String rate;

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getCondition() {
            return condition;
        }

        public String getDescription() {
            return description;
        }

        public String getRate() {
            return rate;
        }
    }

    private RefundInfo refundInfo;
    /**
     * Starts empty rather than null, so getGroups returns a list until setGroups stores another
     * value.
     */
    private List<Object> groups = new ArrayList<>();

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    public void setGroups(List<Object> groups) {
        this.groups = groups;
    }

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public List<Object> getGroups() {
        return groups;
    }
}
