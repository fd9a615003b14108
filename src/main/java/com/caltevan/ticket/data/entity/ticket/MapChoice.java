/*
 * Describes one map app the user can pick: a display name, the package name that identifies the
 * app, and an int icon resource.
 */
package com.caltevan.ticket.data.entity.ticket;

/**
 * 可用的地图应用
 */
public class MapChoice {
    /** 名称 */
    private String name;
    /** 包名 */
    private String packageName;
    /** 图标资源 */
    private int logo;

    public MapChoice() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns 0 when no icon was set, since the field is an int.
     */
    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }
}
