/*
 * Receives a broadcast and opens a page from its extras. A parcelable common parameter is routed
 * by jump type to a mini program, a web page or a native page. A JSON push message is flattened
 * into a NativeParam and sent down the same native path. Native routing picks feedback by custom
 * type, then order lists or business tabs by page type and business code, and otherwise hands page
 * types of 100 and up to MainActivity. Every page starts through start, which prefers the current
 * live activity.
 */
package com.caltevan.app.http;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltevan.app.main.ChangeToActivity;
import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.feedback.FeedbackActivity;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.bean.CommonParam;
import com.caltevan.base.data.bean.H5Param;
import com.caltevan.base.data.bean.MiniParam;
import com.caltevan.base.data.bean.NativeParam;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.JumpType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.WechatUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.BaseWebActivity;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import constants.IntentKeys;
import route.PageType;

/**
 * 推送与页面跳转分发（action com.caltevan.app.http.CustomPushReceiver）：
 * "Msg" 为推送消息（pageType、bizTabCode、param），"common" 为广告、菜单、订单宫格、反馈等的跳转参数
 */
public class CustomPushReceiver extends BroadcastReceiver {

    /**
     * 业务标签（"1"）与订单宫格（"3"）的原生页面类型
     */
    public static final String NATIVE_BIZ_TAB = "1";
    public static final String NATIVE_BIZ_ORDER = "3";
    public static final String CUSTOM_FEEDBACK = "feedback";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The common extra is checked first, so an intent carrying both extras is routed only by
        // it.
        if (intent.hasExtra("common")) {
            CommonParam common = intent.getParcelableExtra("common");
            if (common != null) {
                route(context, common);
            }
        } else if (intent.hasExtra(IntentKeys.KEY_MSG)) {
            String msg = intent.getStringExtra(IntentKeys.KEY_MSG);
            LogF.e("CustomPushReceiver", "Msg:" + msg);
            if (TextUtil.isEmptyString(msg)) {
                return;
            }
            Map<String, String> map = JasonParsons.parseToMapString(msg);
            // value turns a null map or a missing key into an empty string, so none of these
            // constructor arguments is null.
            NativeParam param = new NativeParam(value(map, "pageType"), value(map, "pushCustomType"),
                    value(map, "bizTabCode"), value(map, "bizTypeCode"), value(map, "switchCode"),
                    value(map, "title"), value(map, "param"));
            routeNative(context, param);
        }
    }

    private static String value(Map<String, String> map, String key) {
        String value = map == null ? null : map.get(key);
        return value == null ? "" : value;
    }

    private void route(Context context, CommonParam common) {
        JumpType jumpType = common.getJumpType();
        // Each branch also requires its parameter object. A mini-program or H5 jump type without
        // one falls through to the native parameter check, and nothing opens if that is null too.
        if (jumpType == JumpType.MINI_PROGRAM && common.getMiniParam() != null) {
            MiniParam mini = common.getMiniParam();
            WechatUtil.appToMini(currentActivity(), mini.getAppOriginId(), mini.getJumpUrl());
        } else if (jumpType == JumpType.H5 && common.getH5Param() != null) {
            H5Param h5 = common.getH5Param();
            Intent web = new Intent(context, BaseWebActivity.class);
            web.putExtra("url", h5.getJumpUrl());
            // The title extra is added only when the head flag is the string "1".
            if ("1".equals(h5.isHead())) {
                web.putExtra("title", h5.getTitle());
            }
            start(context, web);
        } else if (common.getNativeParam() != null) {
            routeNative(context, common.getNativeParam());
        }
    }

    private void routeNative(Context context, NativeParam param) {
        // The feedback custom type wins over any page type and forwards the raw extra as the
        // feedback page's param.
        if (CUSTOM_FEEDBACK.equals(param.getPushCustomType())) {
            Intent feedback = new Intent(context, FeedbackActivity.class);
            feedback.putExtra("param", param.getExtra());
            start(context, feedback);
            return;
        }
        String pageType = param.getPageType();
        // Order grid and business tab types return even when the business code maps to no page, so
        // they never reach the numeric fallback below.
        if (NATIVE_BIZ_ORDER.equals(pageType)) {
            PageType orderList = orderListOf(param.getBizTypeCode());
            if (orderList != null) {
                Intent order = new Intent(context, orderList.getPageClass());
                order.putExtra(IntentKeys.KEY_PAGE_TYPE, orderList.getType());
                order.putExtra("bizTabCode", param.getBizTabCode());
                // the grid's name ("汽车票订单"): the lists but the charter one add 订单 to the title themselves
                String title = param.getTitle();
                // For "汽车票订单" with the bus order list, the last two characters are cut, leaving
                // "汽车票". The charter list, a null title, or a title not ending in 订单 passes
                // unchanged.
                boolean addsOrder = orderList != PageType.CHARTER_ORDER_LIST && title != null && title.endsWith("订单");
                order.putExtra("title", addsOrder ? title.substring(0, title.length() - 2) : title);
                start(context, order);
            }
            return;
        }
        if (NATIVE_BIZ_TAB.equals(pageType)) {
            PageType bizPage = bizPageOf(param.getBizTypeCode());
            if (bizPage != null) {
                // Null codes or a null title become empty strings before the map is serialized to
                // JSON as ChangeToActivity's single param extra.
                Map<String, String> values = new HashMap<>(3);
                values.put("bizTabCode", param.getBizTabCode() == null ? "" : param.getBizTabCode());
                values.put("bizTypeCode", param.getBizTypeCode() == null ? "" : param.getBizTypeCode());
                values.put("title", param.getTitle() == null ? "" : param.getTitle());
                Intent biz = new Intent(context, ChangeToActivity.class);
                biz.putExtra(IntentKeys.KEY_PAGE_TYPE, bizPage.getType());
                biz.putExtra("param", JasonParsons.parseToString(values));
                start(context, biz);
            }
            return;
        }
        int type = TextUtil.strToInt(pageType);
        // Page types other than the two native codes open MainActivity only when their number is
        // 100 or more; anything else opens nothing.
        if (type >= 100) {
            // 由首页按页面类型打开（MainActivity.onNewIntent）
            Intent main = new Intent(context, MainActivity.class);
            // These flags clear activities above an existing MainActivity and reuse it instead of
            // creating a second instance.
            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            main.putExtra(IntentKeys.KEY_PAGE_TYPE, type);
            main.putExtra("bizTabCode", param.getBizTabCode() == null ? "" : param.getBizTabCode());
            main.putExtra("param", param.getExtra() == null ? "" : param.getExtra());
            start(context, main);
        }
    }

    /**
     * Maps a business code to its order list page. An unknown code or a business without a case
     * gives null, and routeNative then opens nothing.
     */
    private static PageType orderListOf(String bizTypeCode) {
        BizType bizType = BizType.fromCode(bizTypeCode);
        if (bizType == null) {
            return null;
        }
        switch (bizType) {
            case TICKET:
                return PageType.MAIN_BUS_ORDER_LIST;
            case TRAIN:
                return PageType.MAIN_TRAIN_ORDER_LIST;
            case CAR_INTERCITY:
                return PageType.INTERCITY_QUICK_ORDER_LIST;
            case CAR_HIRE:
                return PageType.INTERCITY_HIRE_ORDER_LIST;
            case CAR_CHARTER:
                return PageType.CHARTER_ORDER_LIST;
            case CAR_HAILING:
                return PageType.ONLINE_ORDER_LIST;
            default:
                return null;
        }
    }

    /**
     * Same lookup for business tab pages. Unlike orderListOf, CAR_HIRE has no case here and falls
     * to null.
     */
    private static PageType bizPageOf(String bizTypeCode) {
        BizType bizType = BizType.fromCode(bizTypeCode);
        if (bizType == null) {
            return null;
        }
        switch (bizType) {
            case TICKET:
                return PageType.ACTIVITY_BUS;
            case TRAIN:
                return PageType.ACTIVITY_TRAIN;
            case CAR_INTERCITY:
                return PageType.ACTIVITY_INTERCITY;
            case CAR_CHARTER:
                return PageType.ACTIVITY_CHARTER;
            case CAR_HAILING:
                return PageType.ACTIVITY_HAILING;
            default:
                return null;
        }
    }

    private static Activity currentActivity() {
        return BaseApplication.getInstance().getActivity();
    }

    /**
     * A live, non-finishing activity starts the page in its own task. Otherwise the receiver's
     * context, which is not an activity, needs FLAG_ACTIVITY_NEW_TASK to start it.
     */
    private static void start(Context context, Intent intent) {
        Activity activity = currentActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
