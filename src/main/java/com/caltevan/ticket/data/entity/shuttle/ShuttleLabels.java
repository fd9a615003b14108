/*
 * Holds a label lookup result: an isMsg value plus a LabelInfo whose labelsDtos list holds typed
 * LabelsDtos entries, each giving level, labels and server text.
 */
package com.caltevan.ticket.data.entity.shuttle;

import com.caltevan.ticket.data.entity.BaseResult;

import java.util.List;

public class ShuttleLabels extends BaseResult {

    private LabelInfo labelInfo;
    /**
     * Separate from LabelInfo.isMsg, and nothing here keeps the two values in step.
     */
    private String    isMsg;

    public String getIsMsg() {
        return isMsg;
    }

    public LabelInfo getLabelInfo() {
        return labelInfo;
    }

    public class LabelInfo {
        private List<LabelsDtos> labelsDtos;
        private String           isMsg;

        public String getIsMsg() {
            return isMsg;
        }

        public List<LabelsDtos> getLabelsDtos() {
            return labelsDtos;
        }
    }

    public class LabelsDtos {
        private String level;
        private String labels;
        private String server;

        public String getServer() {
            return server;
        }

        public String getLabels() {
            return labels;
        }

        public String getLevel() {
            return level;
        }
    }
}
