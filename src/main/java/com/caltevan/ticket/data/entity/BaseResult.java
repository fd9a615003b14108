/*
 * Holds a response's head and checks its status code against "0000" or, for shuttle responses,
 * "S001". A missing head counts as success. On failure, the plain checks also show the head's
 * status message as a short toast through the application context. The WithOutMsg variants only
 * return the flag. Subclasses add their own fields on top of this head.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.Toast;

public class BaseResult {
    private String body;
    private Head head;

    /**
     * Example: a null head gives true; statusCode "0001" gives false and toasts that head's
     * message.
     */
    public boolean isSucceed() {
        boolean result = true;
        if (head != null) {
            if (!"0000".equals(head.getStatusCode())) {
                result = false;
                Toast.showShortToast(MyApplication.getInstance().getContext(), getStatusMessage());
            }
        }
        return result;
    }

    public boolean isShuttleSucceed() {
        boolean result = true;
        if (head != null) {
            if (!"S001".equals(head.getStatusCode())) {
                result = false;
                Toast.showShortToast(MyApplication.getInstance().getContext(), getStatusMessage());
            }
        }
        return result;
    }

    /**
     * Runs the same test as isSucceed but shows no toast, so the caller decides how to report a
     * failure.
     */
    public boolean isSucceedWithOutMsg() {
        boolean result = true;
        if (head != null) {
            if (!"0000".equals(head.getStatusCode())) {
                result = false;
            }
        }

        return result;
    }

    public boolean isShuttleSucceedWithOutMsg() {
        boolean result = true;
        if (head != null) {
            if (!"S001".equals(head.getStatusCode())) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Reads head without a null check; the failing branches above call it only after head is known
     * to be non-null.
     */
    public String getStatusMessage() {
        return head.getStatusMessage();
    }

    public String getBody() {
        return "";
    }

    public Head getHead() {
        return head;
    }

    public class Head {
        private String signType;
        private String statusCode;
        private String statusMessage;
        private String sign;
        private String version;

        public String getSign() {
            return sign;
        }

        public String getSignType() {
            return signType;
        }

        public String getVersion() {
            return version;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }
    }
}
