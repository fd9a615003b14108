/*
 * Maps a directory-type string to a File under the FileUtil storage root. While the static user id
 * set through setUserId is above zero, it picks a per-user subfolder. LogF calls
 * getPublicDir(DIR_LOG) for every log file it writes.
 */
package com.caltevan.ticket.util.Log;

import android.os.Environment;
import android.text.TextUtils;

import com.caltevan.ticket.util.FileUtil;

import java.io.File;

class LogConfig {
	private static final String TAG = "LogConfig";

	private static int sUserId = 0;

	public static int getUserId() {
		return sUserId;
	}

	public static void setUserId(int userId) {
		sUserId = userId;
	}

	// Public Data
	private static String DIR_PUBLIC_ROOT = FileUtil.getFilePath();
	public static String DIR_CRASH = File.separator
			+ "Crash";
	public static String DIR_LOG = File.separator + "Log";

	/**
	 * Passing the root string itself returns the root. With user 5, DIR_LOG gives root/5/Log, a
	 * type containing %1$s is formatted with 5 under external storage, and any other type gives
	 * root/5/type. With no user, DIR_CRASH and DIR_LOG resolve directly under root, and other
	 * types fall back to root/Log.
	 */
	public static File getPublicDir(String type) {
		File file = null;

		if (DIR_PUBLIC_ROOT.equals(type)) {
			file = new File(DIR_PUBLIC_ROOT);// 返回根目录
		} else {
			if (LogF.DEBUG && !DIR_LOG.equals(type)) {
				LogF.d(TAG, "getPublicDir.sUserId = " + sUserId + ", type = "
						+ type);
			}
			if (sUserId > 0) {
				if (!DIR_CRASH.equals(type) && !DIR_LOG.equals(type)) {
					if (!TextUtils.isEmpty(type) && type.contains("%1$s")) {
						file = new File(
								Environment.getExternalStorageDirectory(),
								String.format(type, sUserId));
					} else {
						file = new File(DIR_PUBLIC_ROOT, sUserId
								+ File.separator + type);
					}
				} else {
					file = new File(DIR_PUBLIC_ROOT, sUserId + type);
				}
			} else {
				if (!DIR_CRASH.equals(type) && !DIR_LOG.equals(type)) {
					file = new File(DIR_PUBLIC_ROOT, "Log");
				} else {
					file = new File(DIR_PUBLIC_ROOT, type);
				}
			}
		}
		return file;
	}
}
