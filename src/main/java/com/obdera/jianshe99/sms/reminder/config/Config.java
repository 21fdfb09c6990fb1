/*
 * Holds app-wide constants: a source code, page addresses and a text size that the static block
 * replaces with a WebView's default font size when Config is first loaded.
 */
package com.obdera.jianshe99.sms.reminder.config;

import android.webkit.WebView;

import com.obdera.jianshe99.sms.reminder.ui.ModelApplication;

public class Config {
	// 测试用
	public static final boolean isDebug = false;
	// 选择的方向
	public static final String SOURCE = "1";
	public static String URL_CATEGORY_SETTING = "http://www.portal.example/new/201210/cu2012101114313247636553.shtml";
	public static String URL_ABOUT = "file:///android_asset/guanyu.html";
	public static String URL_FEEDBACK = "http://www.portal.example/new/201210/cu2012101114285390483430.shtml";
	public static String URL_DETAIL = "http://www.portal.example/new/201210/cu2012101519490790372630.shtml";
	public static int textSize = 16;

	static {
		// This runs on the first access to Config, so ModelApplication.application must already be
		// set by then.
		WebView webView = new WebView(ModelApplication.application.getApplicationContext());
		textSize = webView.getSettings().getDefaultFontSize();
	}
}
