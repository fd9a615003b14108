/*
 * Groups cancellation reasons under a group name; each item pairs a code with a reason text and a
 * checked flag, so a selection can be kept on the items themselves.
 */
package com.caltevan.client.data.entity.online;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 取消原因分组 */
public class CancelReasonResult implements java.io.Serializable {
    private String groupName;
    /**
     * Empty list by default, replaced outright by setItems.
     */
    private List<CancelReasonItem> items = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<CancelReasonItem> getItems() {
        return items;
    }

    public void setItems(List<CancelReasonItem> items) {
        this.items = items;
    }

    public static class CancelReasonItem implements java.io.Serializable {
        private String code;
        private String reason;
        /**
         * Defaults to false; nothing here stops several items in one group from being checked at
         * once.
         */
        private boolean checked;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
