package com.obdera.jianshe99.sms.reminder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obdera.jianshe99.sms.reminder.R;
import com.obdera.jianshe99.sms.reminder.config.Config;
import com.obdera.jianshe99.sms.reminder.config.Preference;
import com.obdera.jianshe99.sms.reminder.ui.view.SMSWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

	private DashboardActivity activity;
	private SMSWebView webview;
	private WebViewClient client;

	@Before
	public void start() {
		Preference.getInstance().setFullScreen(false);
		Preference.getInstance().setTextSize(Preference.LARGER);
		activity = AppStart.dashboard();
		webview = activity.findViewById(R.id.webview);
		client = shadowOf(webview).getWebViewClient();
	}

	@Test
	public void startShowsTitleBarAndLoadsPortalWithLoadingDialog() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ModelApplication);
		assertEquals(activity.getString(R.string.title_website),
				((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.setting_btn).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.back_btn).getVisibility());
		assertEquals(Config.URL_CATEGORY_SETTING, shadowOf(webview).getLastLoadedUrl());

		client.onPageStarted(webview, Config.URL_CATEGORY_SETTING, null);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		client.onPageFinished(webview, Config.URL_CATEGORY_SETTING);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(client.shouldOverrideUrlLoading(webview, Config.URL_DETAIL));
	}

	@Test
	public void backWalksHistoryAndAlertShowsAsAppDialog() {
		shadowOf(webview).pushEntryToHistory(Config.URL_CATEGORY_SETTING);
		shadowOf(webview).pushEntryToHistory(Config.URL_DETAIL);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(Config.URL_CATEGORY_SETTING, webview.getUrl());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		boolean[] confirmed = { false };
		JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
		AlertDialog alert = alert(result);
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);

		// Closed with the back key, the alert still answers the page, which would wait otherwise.
		result = new JsResult(r -> { });
		alert(result).onBackPressed();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(shadowOf(result).wasCancelled());
	}

	private AlertDialog alert(JsResult result) {
		shadowOf(webview).getWebChromeClient().onJsAlert(webview, Config.URL_DETAIL, "hello", result);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void detailPageTakesStoredSizeAndDoubleTapOrMenuTogglesFullScreen() {
		View titlebar = activity.findViewById(R.id.titlebar);
		client.onPageStarted(webview, Config.URL_DETAIL, null);
		client.onPageFinished(webview, Config.URL_DETAIL);
		assertEquals(WebSettings.TextSize.LARGER, webview.getSettings().getTextSize());

		doubleTap();
		assertTrue(Preference.getInstance().isFullScreen());
		assertEquals(View.GONE, titlebar.getVisibility());

		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settle();
		assertFalse(Preference.getInstance().isFullScreen());
		assertEquals(View.VISIBLE, titlebar.getVisibility());
	}

	@Test
	public void otherPagesKeepNormalTextAndIgnoreTheToggle() {
		client.onPageStarted(webview, Config.URL_FEEDBACK, null);
		client.onPageFinished(webview, Config.URL_FEEDBACK);
		assertEquals(WebSettings.TextSize.NORMAL, webview.getSettings().getTextSize());

		doubleTap();
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		settle();
		assertFalse(Preference.getInstance().isFullScreen());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.titlebar).getVisibility());
	}

	private void doubleTap() {
		long t = android.os.SystemClock.uptimeMillis();
		webview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		webview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		webview.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 10, 10, 0));
		webview.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 10, 10, 0));
		settle();
	}

	/** Lets the 500 ms title bar slide run to its end. */
	private static void settle() {
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}
}
