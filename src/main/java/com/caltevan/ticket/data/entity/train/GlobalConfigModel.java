/*
 * One global configuration entry, holding an id, a TrainGlobalConfig name, a string value and a
 * remark. An inner response type holds the entry list and looks up values by key, scanning in list
 * order, comparing the enum by identity and stopping at the first match.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.util.TextUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：全局配制输入
 */

public class GlobalConfigModel implements Serializable {

    /** id **/
    private String id;
    /** 配制名 **/
    private TrainGlobalConfig name;
    /** value **/
    private String value;
    /** 备注 **/
    private String remark;

    public String getId() {
        return id;
    }

    public TrainGlobalConfig getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    public class GlobalConfigResult extends BaseTrainResult{
        private List<GlobalConfigModel> config;

        public List<GlobalConfigModel> getConfig() {
            return config;
        }

        /**
         * 获取输入参配制
         * @return 配制值
         */
        public int getConfigIntValue(TrainGlobalConfig key){
            // Entries with an empty value are skipped, so the key's default int applies if no
            // usable entry remains. A value of "30" returns 30, while a non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            for(GlobalConfigModel model : config){
                if(model.getName() == key && !TextUtil.isEmptyString(model.getValue())){
                    return Integer.parseInt(model.getValue());
                }
            }
            return key.getDefaultIntValue();
        }
        /**
         * 获取输入参配制
         * @return 配制值
         */
        public String getConfigValue(TrainGlobalConfig key){
            for(GlobalConfigModel model : config){
                // Unlike getConfigIntValue, this returns the first matching entry even when its
                // value is empty or null; "" comes back only when no entry matches.
                if(model.getName() == key){
                    return model.getValue();
                }
            }
            return "";
        }
    }
}
