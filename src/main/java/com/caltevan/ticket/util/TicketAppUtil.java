/*
 * Static helpers that read this app's version and manifest meta-data, check whether other apps or
 * a payment scheme are installed, copy text to the clipboard with a toast, build a shareable
 * ticket summary and hex-encode MD5 digests. Package lookups go through the application context
 * from BaseApplication. They turn a missing package or a failed lookup into an empty string, 0,
 * false or null rather than throwing.
 */
package com.caltevan.ticket.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import enums.SchTypeCode;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.mvp.BaseTicketActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TicketAppUtil {


    public static String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return "";
    }

    public static int getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        return 0;
    }

    /**
     * Catches any exception and returns null, which getVersionName and getVersionCode turn into ""
     * and 0.
     */
    private static PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            PackageManager pm = BaseApplication.getInstance().getContext().getPackageManager();
            pi = pm.getPackageInfo(BaseApplication.getInstance().getContext().getPackageName(),
                    16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * Fixed to false, and no channel is inspected.
     */
    public static boolean isTzChannel() {
        return false;
    }

    public static boolean isSdkChannel() {
        return false;
    }

    /**
     * Returns "" when there is no context or package manager, or when the package is not found.
     * Returns null when the key has no mapping in the meta-data bundle.
     */
    public static String getMetaData(String key) {
        Context context = BaseApplication.getInstance().getContext();
        if (context == null) {
            return "";
        }
        if (BaseApplication.getInstance().getContext().getPackageManager() == null) {
            return "";
        }
        String value = "";
        try {
            ApplicationInfo appInfo = BaseApplication.getInstance().getContext().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            value = bundle.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 判断应用程序是否安装
     */
    public static boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo = null;

        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // packageInfo stays null and the method returns false.
            packageInfo = BaseApplication.getInstance().getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否安装支付宝
     *
     * @return true 为已经安装
     */
    public static boolean checkAliPayInstalled(Context context) {

        // Checks whether any installed activity can handle the alipays scheme, without launching
        // it; a non-null component means one can.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 复制车票信息
     */
    public static void copyTicket(Context mContext, BusOrderDetailInfo ticket) {

        if (ticket == null){
            return;
        }
        StringBuilder builder = new StringBuilder();


        // Line breaks in each take-out text become spaces, and each text is followed by a
        // full-width comma, so the list runs straight into the departure-time text.
        for (int i = 0; i < ticket.getTicketTakeOutTexts().size(); i++) {
            builder.append(ticket.getTicketTakeOutTexts().get(i).replace("\n", " "));
            builder.append("，");
        }

        StringBuilder seatBuilder = new StringBuilder();
        // Blank seat numbers are skipped, and the rest are joined by full-width commas.
        for (int i = 0; i < ticket.getTicketDetails().size(); i++) {
            String seatNum = ticket.getTicketDetails().get(i).getSeatNum();
            if (!TextUtil.isEmptyString(seatNum)) {
                seatBuilder.append(seatNum);
                seatBuilder.append("，");
            }
        }
        String seatStr = seatBuilder.toString();

        if (!TextUtil.isEmptyString(seatStr)) {

            // Drops the trailing comma: seats 3 and 5 give "3，5，", then "3，5", and the suffix
            // becomes "，座位号3，5".
            seatBuilder.delete(seatBuilder.length() - 1, seatBuilder.length());
            seatStr = "，座位号" + seatBuilder;
        } else {
            seatStr = "";
        }

        // Without a target city name, the stop name is the destination; otherwise the city and
        // station names are joined.
        String target = TextUtil.isEmptyString(ticket.getTargetCityName()) ? ticket.getStopName() : ticket.getTargetCityName() + ticket.getTargetStationName();

        // ROLL schedules add "之前" after the departure time.
        String content = "您已购买" + ticket.getStartCityName() + ticket.getStartStationName() + "至" + target + "的" + ticket.getSchType().getTypeName() + "车票，" + builder
                + "发车时间" + ticket.getDrvTime() + (ticket.getSchType() == SchTypeCode.ROLL ? "之前" : "") + seatStr;


        doCopyText(mContext, content);

        ToastUtil.showShortToast(mContext, "复制成功，可直接发送给其他乘客");
    }

    /**
     * 复制内容到剪切板
     */
    public static void doCopyText(Context context, String copyStr) {

        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Replaces the current primary clip with plain text under an empty label.
        cmb.setPrimaryClip(ClipData.newPlainText("", copyStr));

        ToastUtil.showShortToast(context, "复制成功");

    }

    /**
     * md5加密
     */
    public static String encryptionMd5(byte[] bytes) {

        StringBuilder builder = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] digestBytes = messageDigest.digest();
            // Masks each digest byte to 0–255 and pads single hex digits with a leading 0, so
            // every byte yields two characters. For example, -1 becomes "ff" and 10 becomes "0a",
            // and the 16-byte MD5 gives 32 characters.
            for (byte digestByte : digestBytes) {
                int i = digestByte & 0xFF;
                if (Integer.toHexString(i).length() == 1) {
                    builder.append("0").append(Integer.toHexString(i));
                } else {
                    builder.append(Integer.toHexString(i));

                }
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable; nothing was appended by then, so the result is
        // empty.
        return builder.toString();

    }

    /**
     * 获取签名摘要
     *
     * @return MD5签名摘要
     */
    private static String getMd5(Signature signature) {
        return encryptionMd5(signature.toByteArray());
    }

    /**
     * 拷贝文字
     */
    public static void copyWord(BaseTicketActivity<?, ?> mActivity, String word) {

        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Unlike doCopyText, this uses a null label and the activity's own toast.
        ClipData clipData = ClipData.newPlainText(null, word);
        clipboard.setPrimaryClip(clipData);
        mActivity.toast("已复制");
    }

    public static ApplicationInfo getApplicationInfo(String packageName) {
        // Returns null for an empty name or a package that is not found.
        if (TextUtil.isEmptyString(packageName)) {
            return null;
        }
        try {
            return BaseApplication.getInstance().getContext().getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        return null;
    }

}
