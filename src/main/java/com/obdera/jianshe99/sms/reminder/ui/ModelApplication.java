/*
 * Keeps a static reference to the application and sets up Preference once when the process starts,
 * before any activity reads settings.
 */
package com.obdera.jianshe99.sms.reminder.ui;

import android.app.Application;

import com.obdera.jianshe99.sms.reminder.config.Preference;

public class ModelApplication extends Application {

	public static Application application = null;

	public void onCreate() {
		super.onCreate();
		application = this;
		initGlobal();
	}

	private void initGlobal() {
		Preference.init(getApplicationContext());
	}

}
