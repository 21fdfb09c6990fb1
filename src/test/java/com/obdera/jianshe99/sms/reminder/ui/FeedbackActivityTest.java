package com.obdera.jianshe99.sms.reminder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.obdera.jianshe99.sms.reminder.R;
import com.obdera.jianshe99.sms.reminder.net.NetConfig;
import com.sun.net.httpserver.HttpServer;

import feedback.FeedbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs against the feedback server stand-in, reached through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	private final FeedbackServer stand = new FeedbackServer(NetConfig.PERSONKEY);
	private HttpServer server;
	private FeedbackActivity feedback;

	@Before
	public void start() throws Exception {
		server = stand.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		SettingActivity setting = AppStart.open(AppStart.dashboard(), R.id.setting_btn, SettingActivity.class);
		feedback = AppStart.open(setting, R.id.feedback_button, FeedbackActivity.class);
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void validFeedbackReachesServerThenThanksAndCloses() throws Exception {
		submit("页面加载很慢，希望改进", "user@mail.example");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(feedback.getString(R.string.feedback_thanks), awaitToast());
		assertTrue(stand.opinions.get(0).contains("页面加载很慢，希望改进"));
		assertTrue(stand.opinions.get(0).contains("user@mail.example"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void invalidInputShowsItsToastAndSendsNothing() {
		String[][] cases = {
				{ "   ", "user@mail.example", feedback.getString(R.string.feedback_promt_content_empty) },
				{ "12345", "user@mail.example", feedback.getString(R.string.feedback_promt_minlen) },
				{ "123456", "user@mail", feedback.getString(R.string.feedback_email_format_incorrect) } };
		for (String[] c : cases) {
			submit(c[0], c[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(stand.opinions.isEmpty());
		assertFalse(feedback.isFinishing());
	}

	@Test
	public void refusedOrUnansweredFeedbackKeepsTheScreen() throws Exception {
		server.stop(0);
		server = new FeedbackServer("another key").start(0);
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		submit("页面加载很慢，希望改进", "user@mail.example");
		assertEquals("意见提交失败", awaitToast());

		server.stop(0);
		ShadowToast.reset();
		submit("页面加载很慢，希望改进", "user@mail.example");
		assertEquals("网络错误", awaitToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(feedback.isFinishing());
	}

	private void submit(String content, String email) {
		((EditText) feedback.findViewById(R.id.feedback_content)).setText(content);
		((EditText) feedback.findViewById(R.id.feedback_email)).setText(email);
		feedback.findViewById(R.id.feedback_submit).performClick();
	}

	/** Waits for the request's worker thread to hand its reply to the main looper. */
	private static String awaitToast() throws InterruptedException {
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}
}
