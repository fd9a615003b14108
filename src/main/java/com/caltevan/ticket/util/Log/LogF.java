/*
 * Static logger that forwards each message to the Android log only while DEBUG is true, and
 * returns 0 otherwise. When FILE is also true, it hands a formatted copy to writeToFile. Those
 * copies run one at a time on a background executor that appends them to an hourly text file in
 * the directory LogConfig gives for DIR_LOG. flush drops writes still waiting in the queue, and
 * destroy shuts the executor down, after which further file writes are rejected.
 */
package com.caltevan.ticket.util.Log;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LogF {

	private final static String TAG = "LogF";
	private static final String LEVEL_D = "D";
	private static final String LEVEL_W = "W";
	private static final String LEVEL_E = "E";

	private static final String LOG_FILE_NAME_DATE_FORMAT = "yyyyMMdd-HH";
	private static final String LOG_MSG_DATE_FORMAT = "MM-dd HH:mm:ss.SSS";
	private static String FILE_NAME_EXTENSION_LOG = ".txt";

	public static boolean DEBUG = false;
	public static boolean FILE = false;

	/**
	 * A null msg is logged as the text null in both outputs, and the value returned is whatever
	 * Log.d returns; the other level methods follow the same pattern.
	 */
	public static int d(String tag, String msg) {
		if (DEBUG) {
			String m = msg == null ? "null" : msg;
			if (FILE) {
				writeToFile(LEVEL_D, tag, m, null);
			}
			return Log.d(tag, m);
		}
		return 0;
	}

	public static int d(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			String m = msg == null ? "null" : msg;
			if (FILE) {
				writeToFile(LEVEL_D, tag, m, tr);
			}
			return Log.d(tag, m, tr);
		}
		return 0;
	}

	public static int w(String tag, String msg) {
		if (DEBUG) {
			String m = msg == null ? "null" : msg;
			if (FILE) {
				writeToFile(LEVEL_W, tag, m, null);
			}
			return Log.w(tag, m);
		}
		return 0;
	}

	public static int w(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			String m = msg == null ? "null" : msg;
			if (FILE) {
				writeToFile(LEVEL_W, tag, m, tr);
			}
			return Log.w(tag, m, tr);
		}
		return 0;
	}

	public static int e(String tag, String msg) {
		if (DEBUG) {
			String m = msg == null ? "null" : msg;
			if (FILE) {
				writeToFile(LEVEL_E, tag, m, null);
			}
			return Log.e(tag, m);
		}
		return 0;
	}

	public static int e(String tag, String msg, Throwable tr) {
		if (DEBUG) {
			String m = msg == null ? "null" : msg;
			if (FILE) {
				writeToFile(LEVEL_E, tag, m, tr);
			}
			return Log.e(tag, m, tr);
		}
		return 0;
	}

	// ///////////////////////////////////////////////////////////////////////////
	// Write the log to the file
	// ///////////////////////////////////////////////////////////////////////////
	private static final ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(
			0, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
			new PriorityThreadFactory(TAG, Thread.MAX_PRIORITY),
			new RejectedExecutionHandler() {
				@Override
				public void rejectedExecution(Runnable r,
						ThreadPoolExecutor executor) {
					// Reached when execute is called after destroy has shut the pool down; the
					// task is cancelled, so that line never reaches the file.
					if (r instanceof FutureTask<?>) {
						((FutureTask<?>) r).cancel(true);
					}
					if (LogF.DEBUG) {
						Log.d(TAG, "mExecutor.rejectedExecution.r = " + r);
					}
				}
			});

	public static void flush() {
		// Only tasks not yet started are removed, so those lines are lost, while a write already
		// running still completes.
		mExecutor.getQueue().clear();
	}

	public static void destroy() {
		if (!mExecutor.isShutdown()) {
			mExecutor.shutdown();
		}
	}

	private static void writeToFile(final String level, final String tag,
			final String msg, final Throwable tr) {
		// The timestamp and file name are computed when the task runs, not when the message was
		// logged, so a queued line can land in the next hour's file.
		FutureTask<Void> future = new FutureTask<Void>(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				String state = Environment.getExternalStorageState();
				// Without mounted external storage, the line is dropped without any output.
				if (Environment.MEDIA_MOUNTED.equals(state)) {
					StringBuffer sb = new StringBuffer();
					sb.append(level)
							.append(" ")
							.append(new SimpleDateFormat(LOG_MSG_DATE_FORMAT)
									.format(new Date()))
							.append(": ").append(android.os.Process.myPid()).append(" ")
							.append(android.os.Process.myTid()).append(" ").append(tag)
							.append(" ").append(msg);
					if (tr != null) {
						sb.append(
								System.getProperties().getProperty(
										"line.separator")).append(
								Log.getStackTraceString(tr));
					}
					sb.append(System.getProperties().getProperty(
							"line.separator"));

					// The name is log- plus the date and hour in yyyyMMdd-HH form plus .txt, so
					// each clock hour starts a new file, which is always opened in append mode.
					LogF.writeStringToFile(
							new File(
									LogConfig
											.getPublicDir(LogConfig.DIR_LOG),
									"log-"
											+ new SimpleDateFormat(
													LOG_FILE_NAME_DATE_FORMAT).format(new Date())
											+ FILE_NAME_EXTENSION_LOG),
							sb.toString(), true);
					sb.setLength(0);
				}
				return null;
			}
		});
		// With a core size of zero and a maximum of one, the pool keeps at most one worker. That
		// worker takes tasks from the unbounded queue in submission order and exits after five
		// idle seconds.
		mExecutor.execute(future);
	}

	/**
	 * Creates missing parent directories and the file, then copies data through a 1024-character
	 * buffer. IOExceptions are printed rather than thrown, and the method then returns false.
	 */
	private static boolean writeStringToFile(File file, String data,
			boolean isAppend) {
		boolean success = false;
		BufferedReader reader = null;
		BufferedWriter writer = null;
		try {
			if (!file.exists()) {
				File dir = file.getParentFile();
				if (!dir.exists()) {
					dir.mkdirs();
				}
				if (!file.exists()) {
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			if (file.exists()) {
				reader = new BufferedReader(new StringReader(data));
				writer = new BufferedWriter(new FileWriter(file, isAppend));

				int read = 0;
				int count = 0;
				char[] buf = new char[1024];
				while ((read = reader.read(buf, 0, 1024)) != -1) {
					writer.write(buf, 0, read);
					count += read;
				}
				writer.flush();
				// True only when every character of data was copied.
				if (data.length() == count) {
					success = true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (writer != null) {
					writer.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return success;
	}
}
