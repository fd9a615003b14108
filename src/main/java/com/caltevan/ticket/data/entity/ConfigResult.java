/*
 * Version-info response carrying the version name and code, the package download url, file name,
 * size, a remark and an UpgradeType, with plain getters and setters. Because it extends
 * BaseTrainResult, it also carries whatever that class holds. getVersionCodeInt turns the string
 * code into an int for comparison.
 */
package com.caltevan.ticket.data.entity;

import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.data.enums.UpgradeType;

/**
 * 版本信息（getVersionInfo）：有新版本时给出下载地址与升级方式
 */
public class ConfigResult extends BaseTrainResult {
    /** 版本名 */
    private String versionNo;
    /** 版本号 */
    private String versionCode;
    /** 安装包地址 */
    private String url;
    /** 安装包文件名 */
    private String fileName;
    /** 安装包大小 */
    private String size;
    /** 更新说明（分号分隔） */
    private String remark;
    /** 升级方式 */
    private UpgradeType upgradeType;

    public ConfigResult() {
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public UpgradeType getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(UpgradeType upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * 版本号数值，不是数字时为 0
     */
    public int getVersionCodeInt() {
        try {
            // Trims before parsing, so " 12 " yields 12. A null code yields 0 without throwing.
            return versionCode == null ? 0 : Integer.parseInt(versionCode.trim());
        } catch (NumberFormatException e) {
            // Text such as "1.2", an empty string or a number beyond int range ends up here and
            // yields 0.
            return 0;
        }
    }
}
