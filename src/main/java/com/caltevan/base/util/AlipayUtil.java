package com.caltevan.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.caltevan.base.data.global.AlipayPayParams;
import com.caltevan.lib.util.ToastUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 支付宝工具类
 * <p>
 * 负责通过 Scheme 或 H5 兜底页面拉起支付宝小程序。
 */
public class AlipayUtil {

    private static final String TAG = "AlipayUtil";

    /**
     * 支付宝支付前置检查 scheme，仅用于判断客户端是否可解析
     */
    private static final String ALIPAY_CHECK_SCHEME = "alipays://platformapi/startApp";

    /**
     * 支付宝应用调起 scheme
     */
    private static final String ALIPAY_SCHEME = "alipays://platformapi/startapp";

    /**
     * 支付宝官方 H5 兜底地址
     */
    private static final String ALIPAY_FALLBACK_URL = "https://ds.alipay.com/?scheme=";

    /**
     * 未指定 thirdPartSchema 时使用的默认回跳 scheme
     */
    private static final String ALIPAY_RETURN_SCHEME = "bstapp://payback.alipay/";

    /**
     * app应用拉起支付宝小程序
     *
     * @param activity：当前页面
     * @param payParams：支付宝支付信息
     */
    public static boolean appToAlipay(Activity activity,
                                      AlipayPayParams payParams) {

        // The call stops before any Intent is built when the activity cannot start another one.
        // Unlike the later checks, this one shows no toast.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.e(TAG, "Activity 无效");
            return false;
        }

        if (payParams == null) {
            Log.e(TAG, "支付信息为空");
            ToastUtil.showShortToast(activity, "支付信息为空");
            return false;
        }

        // AppId is the only field that must be present. Page, thirdPartSchema and query all get
        // defaults in buildSchemeUrl instead of failing here.
        if (TextUtils.isEmpty(payParams.getAppId())) {
            Log.e(TAG, "AppId 为空");
            ToastUtil.showShortToast(activity, "小程序ID为空");
            return false;
        }

        // 优先尝试 Scheme
        if (openByScheme(activity, payParams)) {
            Log.i(TAG, "Scheme 拉起成功");
            return true;
        }

        // Scheme 失败后使用 H5 兜底
        if (openByFallback(activity, payParams)) {
            Log.i(TAG, "H5 兜底拉起成功");
            return true;
        }

        // This is reached only after both launches threw. The install check decides only which
        // message the user sees.
        if (!isAlipayInstalled(activity)) {
            Log.e(TAG, "支付宝未安装或 Scheme 不可解析");
            ToastUtil.showShortToast(activity, "请先安装支付宝");
        } else {
            Log.e(TAG, "拉起支付宝失败");
            ToastUtil.showShortToast(activity, "启动支付宝失败，请稍后重试");
        }

        return false;
    }

    /**
     * 判断是否安装支付宝
     * <p>
     * 返回：true安装，false：未安装
     */
    public static boolean isAlipayInstalled(Context context) {
        try {
            // On a PURE_HARMONY system the check reports installed without resolving the intent at
            // all.
            if (HarmonySystemUtil.detectSystemType() == HarmonySystemUtil.SystemType.PURE_HARMONY) {
                return true;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_CHECK_SCHEME));
            // resolveActivity returns null when no installed activity handles the alipays URI,
            // which is treated as not installed.
            return intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            Log.w(TAG, "检查支付宝安装状态失败", e);
            return false;
        }
    }

    /**
     * H5 页面兜底拉起
     */
    private static boolean openByFallback(Activity activity,
                                          AlipayPayParams payParams) {
        try {
            // 拼接 scheme（复用 buildSchemeUrl，确保参数一致）
            String schemeUrl = buildSchemeUrl(payParams);
            // H5 中转页：https://ds.alipay.com/?scheme=拼接后的scheme
            String h5Url = ALIPAY_FALLBACK_URL + URLEncoder.encode(schemeUrl, StandardCharsets.UTF_8.name());

            Log.i(TAG, "Fallback URL: " + h5Url);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url));
            activity.startActivity(intent);

            return true;
        } catch (Exception e) {
            Log.e(TAG, "H5 兜底拉起失败", e);
            ToastUtil.showShortToast(activity, "启动支付宝失败，请稍后重试");
            return false;
        }
    }

    /**
     * 构造 scheme + 启动支付宝
     * 核心逻辑：将支付信息转换为支付宝识别的 scheme，触发跳转
     */
    private static boolean openByScheme(Activity activity,
                                        AlipayPayParams payParams) {
        try {
            // 拼接 scheme
            String schemeUrl = buildSchemeUrl(payParams);
            Log.i(TAG, "Scheme URL: " + schemeUrl);

            // 跳转支付宝
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
            // startActivity throws ActivityNotFoundException when nothing handles the scheme. The
            // catch turns that into false, so appToAlipay goes on to the H5 fallback.
            activity.startActivity(intent);

            return true;
        } catch (Exception e) {
            Log.e(TAG, "Scheme 拉起失败", e);
            return false;
        }
    }

    private static String buildSchemeUrl(AlipayPayParams payInfo) {
        // 页面路径（空则为空字符串），回跳 scheme 空则用默认值
        String page = payInfo.getPage();
        page = TextUtils.isEmpty(page) ? "" : page;
        String thirdPartSchema = payInfo.getThirdPartSchema();
        thirdPartSchema = TextUtils.isEmpty(thirdPartSchema) ? ALIPAY_RETURN_SCHEME : thirdPartSchema;
        page = page + "&thirdPartSchema=" + thirdPartSchema;

        // query 参数（空则为空字符串，避免拼接 null）
        String query = payInfo.getQuery();
        query = query == null ? "" : query;

        // 拼接 scheme
        return ALIPAY_SCHEME + "?appId=" + payInfo.getAppId() +
                "&page=" + page +
                "&query=" + query;
    }
}
