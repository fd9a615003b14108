/*
 * Holds version upgrade details in settable fields. getRemark and getUrl turn an unset field into
 * an empty string so callers need no null check, while the other getters return what was stored,
 * including null.
 */
package common;

import upgrade.UpgradeType;

/**
 * 版本升级信息
 */
public class UpdateInfo {

    private String version;
    private String versionName;
    private int versionCode;
    private UpgradeType upgradeType;
    private String remark;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public UpgradeType getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(UpgradeType upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * 升级说明，以 ; 分行
     */
    public String getRemark() {
        // A null remark reads as "", so splitting it at ';' never meets null.
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        // A null url also reads as "", so callers cannot tell an unset url from an empty one.
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
