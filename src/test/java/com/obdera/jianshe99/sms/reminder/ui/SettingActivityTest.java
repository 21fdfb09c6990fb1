package com.obdera.jianshe99.sms.reminder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdera.jianshe99.sms.reminder.R;
import com.obdera.jianshe99.sms.reminder.config.Config;
import com.obdera.jianshe99.sms.reminder.config.Preference;
import com.obdera.jianshe99.sms.reminder.ui.view.SMSWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Test
	public void settingsStoreFontSizeAndFullScreenAndOpenTheirScreens() {
		Preference.getInstance().setFullScreen(false);
		DashboardActivity dashboard = AppStart.dashboard();
		SettingActivity setting = AppStart.open(dashboard, R.id.setting_btn, SettingActivity.class);

		int[] buttons = { R.id.small_font_size, R.id.medium_font_size, R.id.big_font_size };
		for (int size = 0; size < buttons.length; size++) {
			setting.findViewById(buttons[size]).performClick();
			assertEquals(size, Preference.getInstance().getTextSize());
		}
		((CheckBox) setting.findViewById(R.id.full_checkbox)).performClick();
		assertTrue(Preference.getInstance().isFullScreen());

		SettingActivity reopened = AppStart.open(dashboard, R.id.setting_btn, SettingActivity.class);
		assertEquals(R.id.big_font_size, ((RadioGroup) reopened.findViewById(R.id.font_size)).getCheckedRadioButtonId());
		assertTrue(((CheckBox) reopened.findViewById(R.id.full_checkbox)).isChecked());

		AppStart.open(reopened, R.id.feedback_button, FeedbackActivity.class);
		AppStart.open(reopened, R.id.about_button, AboutActivity.class);
		reopened.findViewById(R.id.back_btn).performClick();
		assertTrue(reopened.isFinishing());
	}

	@Test
	public void aboutShowsBundledPageUnderBackTitleBar() throws Exception {
		SettingActivity setting = AppStart.open(AppStart.dashboard(), R.id.setting_btn, SettingActivity.class);
		AboutActivity about = AppStart.open(setting, R.id.about_button, AboutActivity.class);

		assertEquals(about.getString(R.string.title_about),
				((TextView) about.findViewById(R.id.title_tv)).getText().toString());
		assertEquals(View.INVISIBLE, about.findViewById(R.id.setting_btn).getVisibility());
		SMSWebView webview = about.findViewById(R.id.webview);
		assertEquals(Config.URL_ABOUT, shadowOf(webview).getLastLoadedUrl());
		try (InputStream page = about.getAssets().open(Config.URL_ABOUT.substring(Config.URL_ABOUT.lastIndexOf('/') + 1))) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains(about.getString(R.string.app_name)));
		}
		about.findViewById(R.id.back_btn).performClick();
		assertTrue(about.isFinishing());
	}
}
