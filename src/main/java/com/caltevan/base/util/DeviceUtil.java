/*
 * Produces a stable device identifier and keeps it in a hidden file under the app's internal files
 * directory. Once that file holds a value, getDeviceId returns it unchanged. When privacy is
 * restricted, a new ID is the MD5 of a random UUID. Otherwise it is the MD5 of the Android ID plus
 * the MAC address, with a UUID used if neither can be read. readDeviceID and saveDeviceID share
 * the one file path from getDevicesDir. bytesToHex and getMD5 supply the hashing.
 */
package com.caltevan.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 功能：设备ID获取
 */

public class DeviceUtil {
    /**
     * The leading dot hides the file from ordinary directory listings.
     */
    private static final String DEVICES_FILE_NAME = ".DEVICES";
    /**
     * 设备ID文件所在的目录名
     */
    private static final String CACHE_IMAGE_DIR = "bst_ticket_client";

    /**
     * Description: 将二进制转化为16进制
     */
    public static String bytesToHex(byte[] in, boolean isUpper) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < in.length; i++) {
            digital = in[i];

            // Java bytes are signed, so -1 becomes 255 and is written as "ff". Values below 16 get
            // a leading 0, which keeps every byte at exactly two characters.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        String out = md5str.toString();
        if (isUpper) {
            out = out.toUpperCase();
        } else {
            out = out.toLowerCase();
        }
        return out;

    }

    /**
     * 获取设备的ID
     * 1、受隐私限制时，返回已保存的ID，否则生成随机ID并保存
     * 2、否则返回已保存的ID，没有时用 AndroidID+Mac地址（均为空时用UUID）的MD5生成并保存
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // The restricted check comes first, so no hardware identifier is read while privacy is
        // restricted.
        if (PrivacyManager.isRestricted(context)) {
            return getRestrictedDeviceId(context);
        }
        String uniqueId = readDeviceID(context);
        StringBuilder uniqueID = new StringBuilder();
        // Both null (an unreadable or missing file) and an empty file count as no saved ID.
        if (uniqueId != null && !"".equals(uniqueId)) {
            return uniqueId;
        }
        //AndroidId
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            LogF.e("deviceTest", "androidId:" + androidId);
            uniqueID.append(androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //mac 地址
        try {
            // An exception here, including one from a missing hardware address, is caught below
            // and leaves the MAC out of the seed.
            String mac = getLocalMac(context).replace(":", "");
            LogF.e("deviceTest", "+mac:" + mac);
            uniqueID.append(mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs only when neither source added anything. The 32 hex digits of a random UUID
        // then seed the hash.
        if (uniqueID.length() <= 0) {
            //如果为空，生成一个UUID
            String uuidStr = UUID.randomUUID().toString().replace("-", "");
            LogF.e("deviceTest", "+uuid:" + uuidStr);
            uniqueID.append(uuidStr);
        }
        String result = getMD5(uniqueID.toString(), false);
        LogF.e("deviceTest", "md5:" + result);
        if (uniqueID.length() > 0) {
            // Saving the hash means later calls return it from readDeviceID instead of deriving it
            // again.
            saveDeviceID(result, context);
        }
        return result;
    }

    /**
     * Description: 获取缓存文件地址
     */
    private static File getDevicesDir(Context mContext) {
        // Both directories are created, but the ID file itself lives in the one under getFilesDir.
        File file = new File(FileUtil.getCustomFilePath(mContext) + "/" + CACHE_IMAGE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileDir = new File(mContext.getFilesDir(), CACHE_IMAGE_DIR);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return new File(fileDir, DEVICES_FILE_NAME);
    }

    /**
     * 获取设备MAC 地址
     */
    private static String getLocalMac(Context context) {
        StringBuffer macSerial = new StringBuffer();
        try {
            // eth1 is tried before wlan0. If neither interface exists, the result is an empty
            // string.
            NetworkInterface iF = NetworkInterface.getByName("eth1");
            if (iF == null) {
                iF = NetworkInterface.getByName("wlan0");
            }
            if (iF == null) {
                return "";
            }
            byte[] addr = iF.getHardwareAddress();
            for (byte b : addr) {
                // Each byte becomes two uppercase hex digits and a colon. The trailing colon is
                // then removed, giving the form AA:BB:CC. getDeviceId strips the colons again.
                macSerial.append(String.format("%02X:", b));
            }
            if (macSerial.length() > 0) {
                macSerial.deleteCharAt(macSerial.length() - 1);
            }
        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }
        return macSerial.toString();
    }

    public static String getMD5(String key, boolean isUpper) {
        String cacheKey;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII keys hash according to it.
            // The result is 32 hex characters, or "" on failure.
            digest.update(key.getBytes());
            cacheKey = bytesToHex(digest.digest(), isUpper);
        } catch (Exception e) {
            //cacheKey不可能为null
            e.printStackTrace();
            cacheKey = "";
        }
        return cacheKey;
    }

    private static String getRestrictedDeviceId(Context context) {
        String uniqueId = readDeviceID(context);

        if (uniqueId != null && !"".equals(uniqueId)) {
            return uniqueId;
        }

        // No device data goes in here; the ID is random and lasts only as long as the saved file.
        String uuidStr = UUID.randomUUID().toString().replace("-", "");

        String result = getMD5(uuidStr, false);

        saveDeviceID(result, context);

        return result;
    }

    /**
     * 返回一个String类型的deviceID
     */
    public static String readDeviceID(Context mContext) {
        File file = getDevicesDir(mContext);
        String read;
        StringBuffer sb = new StringBuffer();
        try {
            // A missing file raises FileNotFoundException, an IOException, so a first run returns
            // null.
            FileInputStream in = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(in, StandardCharsets.UTF_8);
            BufferedReader input = new BufferedReader(inputStreamReader);
            int chars;
            while ((chars = input.read()) > -1) {
                sb.append((char) chars);
            }
            input.close();
            read = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return read;
    }

    public static void saveDeviceID(String deviceID, Context mContext) {
        File file = getDevicesDir(mContext);
        OutputStreamWriter out;
        try {
            // FileOutputStream truncates the file, so each save replaces the previous ID.
            FileOutputStream in = new FileOutputStream(file);
            out = new OutputStreamWriter(in, StandardCharsets.UTF_8);
            out.write(deviceID);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
