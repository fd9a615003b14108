/*
 * Lists payment channels as PayMethod entries under a BaseResult head. Unlike most entities here,
 * PayMethod has a setter for every field. Its values, including the checked flag, can therefore be
 * changed after it is built.
 */
package com.caltevan.ticket.data.entity;

import java.util.List;

/**
 * 获取支付列表
 */
public class PayMethodResult extends BaseResult {
    private List<PayMethod> payChannel;

    public List<PayMethod> getPayChannel() {
        return payChannel;
    }

    /**
     * This is a non-static inner class, so each instance needs an enclosing PayMethodResult.
     */
    public class PayMethod {
        private String banks;
        private String checkedPlateform;
        private String plateform;
        private String plateformUrl;
        /**
         * As a primitive, it is false until setChecked changes it.
         */
        private boolean checked;

        public String getBanks() {
            return banks;
        }

        public void setBanks(String banks) {
            this.banks = banks;
        }

        public String getCheckedPlateform() {
            return checkedPlateform;
        }

        public void setCheckedPlateform(String checkedPlateform) {
            this.checkedPlateform = checkedPlateform;
        }

        public String getPlateform() {
            return plateform;
        }

        public void setPlateform(String plateform) {
            this.plateform = plateform;
        }

        public String getPlateformUrl() {
            return plateformUrl;
        }

        public void setPlateformUrl(String plateformUrl) {
            this.plateformUrl = plateformUrl;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

}
