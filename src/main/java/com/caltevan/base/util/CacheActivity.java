/*
 * Keeps one process-wide static list of open activities so a caller can finish them all at once;
 * the list holds each activity until removeActivity or finishActivity drops it.
 */
package com.caltevan.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存打开的页面，回到首页等场景一次性关闭
 */
public class CacheActivity {

    private static final List<Activity> activityList = new ArrayList<>();

    private CacheActivity() {
    }

    /**
     * 添加页面
     */
    public static void addActivity(Activity activity) {
        // The contains check makes a repeated add a no-op, so an activity appears once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 移除页面
     */
    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭并清空所有缓存的页面
     */
    public static void finishActivity() {
        // Iterating a copy after clearing lets removeActivity run meanwhile without disturbing the
        // loop; activities already finishing are skipped.
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
