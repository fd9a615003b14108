/*
 * Callback for PermissionsManager requests, where subclasses supply both outcomes.
 */
package com.caltevan.ticket.util.grant;

/**
 * 权限申请的结果：全部授予时 onGranted，有一项被拒时 onDenied（带被拒的权限）
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted(String permission);

    public abstract void onDenied(String permission);
}
