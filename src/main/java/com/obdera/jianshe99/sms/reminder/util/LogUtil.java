package com.obdera.jianshe99.sms.reminder.util;

import android.util.Log;

import com.obdera.jianshe99.sms.reminder.config.Config;

/**
 * Logs only while Config.isDebug is on. isDebug is a constant, so reading it does not load
 * Config (whose static block builds a WebView); this is safe on worker threads.
 */
public class LogUtil {

	public static void d(String tag, String msg) {
		if (Config.isDebug) {
			Log.d(tag, msg);
		}
	}

	public static void e(String tag, String msg) {
		if (Config.isDebug) {
			Log.e(tag, msg);
		}
	}
}
