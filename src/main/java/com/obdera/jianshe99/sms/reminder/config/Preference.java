/*
 * Keeps a few user settings in the private SharedPreferences file named by SETTING: bright mode,
 * full screen, text size level and a stored version number. Callers must call init with a Context
 * before the first getInstance, because the single lazily created instance opens the file through
 * that stored context. Every writer commits synchronously.
 */
package com.obdera.jianshe99.sms.reminder.config;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
	/** 亮度模式 */
	private static final String BRIGHT_MODE = "bright_mode";
	/** 是否全屏 */
	private static final String FULL_SCREEN = "full_screen";
	/** 字体大小标志 SMALLER NORMAL LARGER 几个值依次为：0、1、2 */
	private static final String QUESTION_TEXT_SIZE = "text_size";
	/**
	 * Static and shared; it is opened once by the constructor and read by every accessor.
	 */
	private static SharedPreferences sharedPreferences;
	private static Context context;
	/** 字体：小 */
	public static final int SMALLER = 0;
	/** 字体：普通 */
	public static final int NORMAL = 1;
	/** 字体：大 */
	public static final int LARGER = 2;
	/**
	 * 全屏
	 */
	public static final boolean SCREEN_MODE_FULLSCREEN = true;
	/**
	 * 非全屏
	 */
	public static final boolean SCREEN_MODE_NORMAL = false;
	public static final String TYPE = "android";
	private static String SETTING = "setting";
	private static String VERSION = "version";
	private static Preference INSTANCE;

	/**
	 * A null context here throws, which happens when init was not called first.
	 */
	private Preference() {
		if (sharedPreferences == null) {
			sharedPreferences = context.getSharedPreferences(SETTING, Context.MODE_PRIVATE);
		}
	}

	/**
	 * 初始化方法
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		Preference.context = context;
	}

	/**
	 * The first call creates the instance, and later calls return that same object.
	 */
	public static Preference getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new Preference();
		}
		return INSTANCE;
	}

	public boolean readBrightMode() {
		// This is false until writeBrightMode has stored a value.
		return sharedPreferences.getBoolean(BRIGHT_MODE, false);
	}

	public void writeBrightMode(boolean daymode) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(BRIGHT_MODE, daymode);
		editor.commit();
	}

	public boolean isFullScreen() {
		return sharedPreferences.getBoolean(FULL_SCREEN, false);
	}

	public void setFullScreen(boolean isFullScreen) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(FULL_SCREEN, isFullScreen);
		editor.commit();
	}

	/**
	 * 获取字体大小
	 * 
	 */
	public int getTextSize() {
		// The result is a level from 0 to 2, not a pixel size, and is NORMAL (1) when it was never
		// set.
		return sharedPreferences.getInt(QUESTION_TEXT_SIZE, NORMAL);
	}

	/**
	 * 设置字体大小
	 * 
	 */
	public void setTextSize(int textSize) {
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putInt(QUESTION_TEXT_SIZE, textSize);
		edit.commit();
	}

	/**
	 * 写入版本号
	 * 
	 * @param Version
	 */
	public void writeVersion(int Version) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(VERSION, Version);
		editor.commit();
	}

	/**
	 * 读取版本号
	 */
	public int readVersion() {
		// This is 0 when no version was ever written.
		return sharedPreferences.getInt(VERSION, 0);
	}
}
