package com.caltevan.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caltevan.lib.util.LocalCache;

/**
 * 隐私状态管理器
 * <p>
 * 统一管理全项目的 splashSecretPopup 值读写，提供弹窗守卫能力。
 * 在 Activity 中弹窗之前调用 {@link #guard} 方法，若用户未同意隐私协议则自动阻断并在同意后补执行。
 */
public class PrivacyManager {

    /** 隐私状态存储 key */
    public static final String KEY_SPLASH_SECRET = "splashSecretPopup";
    /** 隐私已同意广播 Action */
    public static final String ACTION_PRIVACY_AGREED = "com.caltevan.base.action.PRIVACY_AGREED";

    /**
     * These are the values stored under KEY_SPLASH_SECRET. Any other value, including an unset
     * one, is neither agreed nor restricted.
     */
    private static final String VALUE_AGREED = "1";
    private static final String VALUE_RESTRICTED = "0";
    private static final String VALUE_X_CLOSE = "2";

    private PrivacyManager() {
    }

    /**
     * 检查隐私是否已同意
     *
     * @param context 上下文
     * @return true = 已同意，false = 未同意（含 0 拒绝和 2 叉关）
     */
    public static boolean isAgreed(Context context) {
        if (context == null) return false;
        String value = LocalCache.getSimpleString(context, KEY_SPLASH_SECRET);
        return VALUE_AGREED.equals(value);
    }

    /**
     * 检查隐私是否受限（被拒绝或叉关）
     *
     * @param context 上下文
     * @return true = 受限，false = 未受限
     */
    public static boolean isRestricted(Context context) {
        if (context == null) return false;
        String value = LocalCache.getSimpleString(context, KEY_SPLASH_SECRET);
        // An unset value is not restricted.
        return VALUE_RESTRICTED.equals(value) || VALUE_X_CLOSE.equals(value);
    }

    /**
     * 设置隐私已同意
     */
    public static void setAgreed(Context context) {
        if (context != null) {
            LocalCache.writeSimpleString(context, KEY_SPLASH_SECRET, VALUE_AGREED);
        }
    }

    /**
     * 设置隐私被拒绝
     */
    public static void setRestricted(Context context) {
        if (context != null) {
            LocalCache.writeSimpleString(context, KEY_SPLASH_SECRET, VALUE_RESTRICTED);
        }
    }

    /**
     * 设置隐私叉关
     */
    public static void setXClosed(Context context) {
        if (context != null) {
            LocalCache.writeSimpleString(context, KEY_SPLASH_SECRET, VALUE_X_CLOSE);
        }
    }

    /**
     * 隐私守卫（核心方法）
     * <p>
     * 在 Activity 中弹窗前调用，自动判断隐私状态：
     * <ul>
     *   <li>已同意 → 直接执行 onAgreed</li>
     *   <li>受限/叉关 → 弹出隐私弹窗，同意后补执行 onAgreed</li>
     * </ul>
     *
     * @param activity  Activity 实例
     * @param onAgreed  用户同意后执行的操作（Runnable）
     * @param onRestricted 用户未同意时的恢复操作（Runnable，可为 null）
     */
    public static void guard(Activity activity, Runnable onAgreed, Runnable onRestricted) {
        // This checks isRestricted, not isAgreed. A user who has made no choice yet, or a null
        // activity, therefore runs onAgreed directly.
        if (!isRestricted(activity)) {
            // 已同意，直接执行
            if (onAgreed != null) onAgreed.run();
            return;
        }
        // 受限，通过 GuardProvider 弹出隐私弹窗
        if (guardProvider != null) {
            // The provider decides when, and whether, either callback runs.
            guardProvider.guard(activity, onAgreed, onRestricted);
        } else {
            // 无 GuardProvider，使用默认的受限处理
            if (onRestricted != null) onRestricted.run();
        }
    }

    /**
     * 隐私守卫（无回调版本，适用于刷新/加载操作）
     *
     * @param activity  Activity 实例
     * @param onAgreed  未受限时直接执行的操作（Runnable）
     * @param onRestricted 用户未同意时的恢复操作（Runnable，可为 null）
     */
    public static void guardRefresh(Activity activity, Runnable onAgreed, Runnable onRestricted) {
        if (!isRestricted(activity)) {
            if (onAgreed != null) onAgreed.run();
            return;
        }
        // 受限，弹出隐私弹窗
        guard(activity, null, onRestricted);
    }

    /**
     * 通知隐私已同意。
     * <p>
     * 当用户同意隐私协议时，通过此方法发送广播。
     *
     * @param context 上下文
     */
    public static void notifyPrivacyAgreed(Context context) {
        if (context != null) {
            Intent intent = new Intent(ACTION_PRIVACY_AGREED);
            // Sent through the application context as a broadcast carrying only the action.
            context.getApplicationContext().sendBroadcast(intent);
        }
    }

    // ==================== GuardProvider 接口 ====================

    /**
     * 隐私弹窗守卫提供者
     * <p>
     * 由调用方实现，负责实际弹出隐私弹窗并处理结果回调。
     */
    public interface GuardProvider {
        /**
         * 弹出隐私弹窗
         *
         * @param activity     Activity 实例
         * @param onAgreed     用户同意后执行的操作
         * @param onRestricted 用户未同意时的恢复操作
         */
        void guard(Activity activity, Runnable onAgreed, Runnable onRestricted);
    }

    /**
     * One global provider at a time. A later setGuardProvider replaces it, and null sends
     * restricted calls straight to onRestricted.
     */
    private static GuardProvider guardProvider;

    /**
     * 设置守卫提供者
     */
    public static void setGuardProvider(GuardProvider provider) {
        guardProvider = provider;
    }

}
