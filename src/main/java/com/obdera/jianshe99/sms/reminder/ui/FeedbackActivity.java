/*
 * Collects feedback text and an email address, checks them, and sends them through FeedbackRequest
 * while a loading dialog is shown. The request reports back through the handler with a NetManager
 * code. Each of the three handled codes dismisses the dialog and shows a toast, and only success
 * closes the screen. The back button in the base title bar also closes it.
 */
package com.obdera.jianshe99.sms.reminder.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.obdera.jianshe99.sms.reminder.R;
import com.obdera.jianshe99.sms.reminder.config.Config;
import com.obdera.jianshe99.sms.reminder.net.FeedbackRequest;
import com.obdera.jianshe99.sms.reminder.net.NetManager;
import com.obdera.jianshe99.sms.reminder.util.StringUtil;
import com.obdera.lib.view.MyDialog;
import com.obdera.lib.view.MyToast;

/**
 * Class description:用户反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	private EditText contentEt = null;

	private EditText emailEt = null;

	private static final int PROGRESS_ID = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		// Only the back button is shown, and it gets its listener just below because BaseActivity
		// does not give it one.
		switchTotype(TYPE_TITLE_BACK);
		titleTv.setText("意见反馈");

		backBtn.setOnClickListener(this);

		View secondView = getLayoutInflater().inflate(
				R.layout.activity_feedback, null);

		Button submit = secondView
				.findViewById(R.id.feedback_submit);
		submit.setOnClickListener(this);

		contentEt = secondView
				.findViewById(R.id.feedback_content);
		emailEt=secondView
				.findViewById(R.id.feedback_email);

		// The form goes into the base content frame under the title bar.
		content.addView(secondView);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case PROGRESS_ID:
			return MyDialog.createLoadingDialog(this, "反馈提交中...");
		default:
			return super.onCreateDialog(id);
		}
	}

	/**
	 * Catches the exception that dismissDialog(int) throws when the dialog was never shown.
	 */
	private void dismissDialog() {
		try {
			dismissDialog(PROGRESS_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.feedback_submit:
			// Both fields are trimmed, so input made only of spaces counts as empty.
			String email=emailEt.getText().toString().trim();
			String content = contentEt.getText().toString().trim();
			// The checks run in order and stop at the first failure: empty text, then text shorter
			// than 6 characters, then email format. Example: "hello" has 5 characters and gets the
			// minimum-length prompt even when the email is valid.
			if (content.length() == 0) {
				MyToast.show(this, R.string.feedback_promt_content_empty);
				return;
			}
			if (content.length() < 6) {
				MyToast.show(this, R.string.feedback_promt_minlen);
				return;
			}
			if(!StringUtil.isEmail(email)){
				MyToast.show(this, R.string.feedback_email_format_incorrect);
				return;
			}
			// The dialog is shown before the request is sent, and the handler dismisses it when a
			// handled code arrives.
			showDialog(PROGRESS_ID);
			// The outcome comes back through handler; Config.SOURCE and the app name are sent
			// together with the text and the email.
			FeedbackRequest request = new FeedbackRequest(
					content,
					email,
					Config.SOURCE,
					getString(R.string.app_name),
					handler);
			request.doRequest();
			break;
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Built while the activity is created, so handleMessage runs on that thread and may touch
	 * views and show toasts.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			
			// Any other message code is ignored and leaves the dialog on screen.
			switch (msg.what) {
			case NetManager.RESPONSE_ERROR:
				dismissDialog();
				Toast.makeText(FeedbackActivity.this, "网络错误", Toast.LENGTH_SHORT)
						.show();
				break;
			case NetManager.CODE_ERROR:
				dismissDialog();
				Toast.makeText(FeedbackActivity.this, "意见提交失败",
						Toast.LENGTH_SHORT).show();
				break;
			case NetManager.RESPONSE_SUCCESS:
				dismissDialog();
				Toast.makeText(FeedbackActivity.this, R.string.feedback_thanks,
						Toast.LENGTH_SHORT).show();
				// Only success closes the screen; after an error the text stays so the user can
				// try again.
				finish();
				break;
			default:
				break;
			}
		}
	};
}
