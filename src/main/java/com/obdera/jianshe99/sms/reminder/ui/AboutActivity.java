package com.obdera.jianshe99.sms.reminder.ui;

import android.os.Bundle;
import android.view.View;

import com.obdera.jianshe99.sms.reminder.R;
import com.obdera.jianshe99.sms.reminder.config.Config;
import com.obdera.jianshe99.sms.reminder.ui.view.SMSWebView;

/**
 * Class description:关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		switchTotype(TYPE_TITLE_BACK);
		titleTv.setText(R.string.title_about);
		backBtn.setOnClickListener(this);

		SMSWebView webview = (SMSWebView) getLayoutInflater().inflate(
				R.layout.dashboard_webview, null);
		content.addView(webview);
		webview.loadUrl(Config.URL_ABOUT);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is wired to this listener.
		finish();
	}
}
