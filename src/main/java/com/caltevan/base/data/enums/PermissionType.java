/*
 * Runtime permissions the app requests, each pairing an Android Manifest permission string with a
 * dialog title.
 */
package com.caltevan.base.data.enums;

import android.Manifest;

/**
 * 申请的系统权限及弹窗标题
 */
public enum PermissionType {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, "位置权限使用说明"),
    CAMERA(Manifest.permission.CAMERA, "相机权限使用说明"),
    /**
     * getPermission gives the Manifest string, e.g. CAMERA yields android.permission.CAMERA.
     */
    WHITE_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限使用说明");

    private final String permission;
    private final String title;

    PermissionType(String permission, String title) {
        this.permission = permission;
        this.title = title;
    }

    public String getPermission() {
        return permission;
    }

    public String getTitle() {
        return title;
    }
}
