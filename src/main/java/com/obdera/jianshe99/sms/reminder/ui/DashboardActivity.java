/*
 * Shows the website in a WebView under the base title bar, starting at Config.URL_CATEGORY_SETTING
 * and keeping link navigation inside the view. The page client records each URL in curUrl, and
 * that URL drives everything else: only a page equal to Config.URL_DETAIL, ignoring case, gets the
 * stored text size and full-screen setting, while other pages return to normal text and show the
 * title bar. The menu key and the SMSWebView double-tap callback both toggle and save full screen,
 * but only on the detail page. A loading dialog is shown at each page start and dismissed at
 * finish, and JavaScript alerts appear as native dialogs.
 */
package com.obdera.jianshe99.sms.reminder.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdera.jianshe99.sms.reminder.R;
import com.obdera.jianshe99.sms.reminder.config.Config;
import com.obdera.jianshe99.sms.reminder.config.Preference;
import com.obdera.jianshe99.sms.reminder.ui.view.SMSWebView;
import com.obdera.jianshe99.sms.reminder.util.LogUtil;
import com.obdera.lib.view.MyDialog;

/**
 * Class description:dashboard activity:加载网页
 */
public class DashboardActivity extends BaseActivity implements
		SMSWebView.WebViewManagerListener {
	private final String TAG = "DashboardActivity";

	private SMSWebView webview = null;

	private static final int PROGRESS_ID = 1;

	private Context context = null;
	
	/**
	 * Stays empty until the first onPageStarted, so before then onResume and the menu key treat
	 * the screen as a non-detail page.
	 */
	private String curUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		context = this;
	}

	@Override
	protected void onResume() {
		// Reapply the stored full-screen setting on resume, since SettingActivity may have changed
		// it. Full screen and text size apply only on the detail page.
		switchScreenMode(Preference.getInstance().isFullScreen()
				&& Config.URL_DETAIL.equalsIgnoreCase(curUrl));
		if (Config.URL_DETAIL.equalsIgnoreCase(curUrl)) {
			if (webview != null) {
				webview.setTextSize();
			}
		}
		super.onResume();
	}

	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case PROGRESS_ID:
			return MyDialog.createLoadingDialog(this, "网页加载中...");
		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Activity.dismissDialog(int) throws when the dialog was never shown, and onPageStarted calls
	 * this before the first showDialog.
	 */
	private void dismissDialog() {
		try {
			dismissDialog(PROGRESS_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initView() {
		super.initView();

		// Only the settings button is shown; going back is handled by the back key and the page
		// history.
		switchTotype(BaseActivity.TYPE_TITLE_SETTING);
		titleTv.setText(R.string.title_website);

		View secondView = getLayoutInflater().inflate(
				R.layout.dashboard_webview, null);

		webview = secondView.findViewById(R.id.webview);
		webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Registers this activity for SMSWebView callbacks, which include onDoubleTap.
		webview.setOnTurnPageListener(this);

		WebSettings set = webview.getSettings();
		// A wide viewport with overview mode fits pages laid out for wide screens onto the
		// display, zoomed out; JavaScript is needed for the alerts that MyWebChromeClient handles.
		set.setSupportZoom(true);
		set.setJavaScriptEnabled(true);
		set.setUseWideViewPort(true);
		set.setLoadWithOverviewMode(true);

		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtil.d(TAG, "shouldOverrideUrlLoading " + url);
				// Returning false lets the WebView load every link itself instead of passing it to
				// another app.
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				LogUtil.d(TAG, "onPageStarted url = " + url);
				
				// Dismissing before showing resets the loading dialog when a new navigation starts
				// while an earlier one is still loading.
				dismissDialog();
				showDialog(PROGRESS_ID);
				// Recorded when the load starts rather than when it finishes, so the menu key acts
				// on the page being loaded.
				curUrl = url;
				if (Config.URL_DETAIL.equalsIgnoreCase(url)) {
					webview.setTextSize();
					switchScreenMode(Preference.getInstance().isFullScreen());
				} else {
					// Non-detail pages get default text size and leave full screen, but the stored
					// preference is left as it is, so the detail page restores it on return.
					webview.getSettings()
							.setTextSize(WebSettings.TextSize.NORMAL);
					if (Preference.getInstance().isFullScreen()) {
						switchScreenMode(false);
					}
				}
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				LogUtil.d(TAG, "onPageFinished ");
				dismissDialog();
				// Like onPageStarted, only the detail page takes the stored text size.
				if (Config.URL_DETAIL.equalsIgnoreCase(url)) {
					webview.setTextSize();
				}
				super.onPageFinished(view, url);
			}

		});
		webview.setWebChromeClient(new MyWebChromeClient());
		content.addView(webview);
		// The start page; all later navigation stays inside this view.
		webview.loadUrl(Config.URL_CATEGORY_SETTING);
		webview.requestFocus();
		webview.requestFocus(View.FOCUS_DOWN);
	}
	@Override
	public void onBackPressed() {
		// The back key walks the WebView history first and closes the activity only when there is
		// nothing left to go back to.
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDoubleTap() {
		// A double tap on the page acts the same as the menu key.
		onMenuKeyDown();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			onMenuKeyDown();
		}
		// The key event is still passed on, so the default menu key handling also runs.
		return super.onKeyDown(keyCode, event);
	}

	private void onMenuKeyDown(){
		if (!Config.URL_DETAIL.equalsIgnoreCase(curUrl)) {
			return;
		}
		boolean isFullScreen = Preference.getInstance().isFullScreen();
		// The new value is saved before the bar animates, so onResume and later page loads apply
		// it again. Example: stored false, the key is pressed on the detail page, the stored value
		// becomes true and the title bar slides away.
		Preference.getInstance().setFullScreen(!isFullScreen);
		switchScreenMode(!isFullScreen);
	}
	
	/**
	 * MyWebChromeClient description
	 * 
	 * 为Webview显示的HTML页面提供JS alert支持
	 */
	final class MyWebChromeClient extends WebChromeClient {

		/**
		 * Returning true tells the WebView that the alert is handled here; the page's script waits
		 * until result.confirm or result.cancel is called.
		 */
		public boolean onJsAlert(WebView view, String url, String message,
				final JsResult result) {

			AlertDialog.Builder builder = new AlertDialog.Builder(
					DashboardActivity.this).setTitle(R.string.app_name)
					.setMessage(message);

			AlertDialog dia = builder.create();
			// The OK button confirms the alert, which lets the page's script continue.
			dia.setButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
				}

			});
			// Closed with the back key, the alert is cancelled, which also releases the page.
			dia.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					result.cancel();
				}

			});
			dia.show();

			return true;
		}
	}
}
