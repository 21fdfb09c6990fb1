package com.obdera.jianshe99.sms.reminder.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

/** Starts the app as its launcher does and follows the screens it opens. */
final class AppStart {

	static DashboardActivity dashboard() {
		return Robolectric.buildActivity(DashboardActivity.class).setup().get();
	}

	/** Clicks the view and starts the screen that the click asked for, checking its class. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}
}
