/*
 * Requests share one request code and one pending list on a single lazily created instance.
 * Because of this, results are matched to waiting callbacks by permission name, not by which call
 * made the request.
 */
package com.caltevan.ticket.util.grant;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 运行时权限：已有全部权限时直接回调 onGranted；否则发起申请，结果由页面的
 * onRequestPermissionsResult 交给 notifyPermissionsChange，再回调等待中的 PermissionsResultAction
 */
public final class PermissionsManager {

    /**
     * The same code is used for every request, and notifyPermissionsChange never sees it, so any
     * result passed in is matched only by permission names.
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;

    private final List<Pending> pending = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        List<String> missing = missing(activity, permissions);
        if (missing.isEmpty()) {
            // onGranted receives the first requested permission, or null when the array is empty.
            grantAll(permissions, action);
            return;
        }
        // Only the missing permissions are stored and requested; ones already granted are not
        // asked for again.
        pending.add(new Pending(missing, action));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions,
                                                       PermissionsResultAction action) {
        // A detached fragment has no context, which hasPermission treats as not granted, so every
        // permission counts as missing.
        List<String> missing = missing(fragment.getContext(), permissions);
        if (missing.isEmpty()) {
            grantAll(permissions, action);
            return;
        }
        pending.add(new Pending(missing, action));
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * 把授权结果交给等待中的回调
     */
    public void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<Pending> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Pending item = iterator.next();
            String denied = null;
            boolean answered = false;
            // Only indexes present in both arrays are read. An entry counts as answered if any of
            // its permissions appears, and the first denied one in result order is reported.
            // Example: entry [CAMERA, RECORD_AUDIO] with CAMERA granted and RECORD_AUDIO denied
            // gives onDenied(RECORD_AUDIO).
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (item.permissions.contains(permissions[i])) {
                    answered = true;
                    if (results[i] != PackageManager.PERMISSION_GRANTED && denied == null) {
                        denied = permissions[i];
                    }
                }
            }
            if (!answered) {
                // Entries that share no permission with this result keep waiting for a later one.
                continue;
            }
            // The entry is removed before its callback runs, so each entry fires at most once, and
            // overlapping entries that share a permission are all resolved by the same result.
            iterator.remove();
            if (denied != null) {
                item.action.onDenied(denied);
            } else {
                // onGranted receives the first of the entry's missing permissions.
                grantAll(item.permissions.toArray(new String[0]), item.action);
            }
        }
    }

    private List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static void grantAll(String[] permissions, PermissionsResultAction action) {
        if (action != null) {
            action.onGranted(permissions.length > 0 ? permissions[0] : null);
        }
    }

    private static final class Pending {
        final List<String> permissions;
        final PermissionsResultAction action;

        Pending(List<String> permissions, PermissionsResultAction action) {
            this.permissions = permissions;
            this.action = action;
        }
    }
}
