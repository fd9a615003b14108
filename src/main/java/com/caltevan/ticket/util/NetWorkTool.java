/*
 * Answers whether the device has a connected active network and finds a local IPv4 address. The
 * no-argument check uses the application context from BaseApplication. The Context overload
 * returns false whenever the context or the connectivity service is missing.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caltevan.base.BaseApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态与本机 IP
 */
public final class NetWorkTool {

    private NetWorkTool() {
    }

    public static boolean isNetAvailable() {
        return isNetAvailable(BaseApplication.getInstance().getContext());
    }

    public static boolean isNetAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * 本机的 IPv4 地址（回环地址除外），没有时为 ""
     */
    public static String getIp(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order and skips
            // IPv6 addresses; any exception, such as a null interface enumeration, also ends in
            // "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
