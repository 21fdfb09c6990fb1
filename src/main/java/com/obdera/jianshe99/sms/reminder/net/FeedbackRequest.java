/*
 * Sends a feedback form with four fields plus the inherited pkey and ptime to
 * NetConfig.URL_FEEDBACK as a GET, and reports the outcome to the caller's Handler. doRequest
 * builds a NetManager that calls back into this object on a worker thread. getResPonse lazily
 * creates the FeedbackResponse that NetManager fills with the body.
 */
package com.obdera.jianshe99.sms.reminder.net;

import android.os.Handler;
import android.os.Message;

import com.obdera.jianshe99.sms.reminder.util.LogUtil;

public class FeedbackRequest extends BaseRequest {
	private final String TAG = "FeedbackRequest";
	public final String KEY_CONTENT = "content";
	public final String KEY_EMAIL = "email";
	public final String KEY_SOURCE = "source";
	public final String KEY_NAME = "name";

	public FeedbackRequest(String content, String email, String source, String name, Handler handler) {
		this.mParams.put(KEY_CONTENT, content);
		this.mParams.put(KEY_EMAIL, email);
		this.mParams.put(KEY_SOURCE, source);
		this.mParams.put(KEY_NAME, name);
		this.mHandler = handler;
	}

	@Override
	public void doRequest() {
		NetManager netManager = new NetManager();
		netManager.setOnResponseListener(this);
		netManager.doHttp(NetConfig.URL_FEEDBACK, this, true);
	}

	@Override
	public BaseResponse getResPonse() {
		if (mResponse == null) {
			initResPonse();
		}
		return mResponse;
	}

	@Override
	public void initResPonse() {
		mResponse = new FeedbackResponse();
	}

	@Override
	public void onResponseError() {
		LogUtil.d(TAG, "onResponse");
		// Posts RESPONSE_ERROR (-2) with no text when the body came back empty.
		mHandler.sendEmptyMessage(NetManager.RESPONSE_ERROR);

	}

	@Override
	public void onResponse(BaseRequest request) {
		LogUtil.d(TAG, "onResponse");
		LogUtil.d(TAG, "onResponse msg = " + request.getResPonse().getResult());
		String code = request.getResPonse().getCode();
		LogUtil.e(TAG, "code=" + code);
		Message message;
		// Success only when code is exactly "0"; a null code or any other value posts CODE_ERROR
		// (-1) with a failure text. Posting through the Handler moves the result from the worker
		// thread to the Handler's own thread.
		if (String.valueOf(NetManager.RESPONSE_SUCCESS).equals(code)) {
			message = mHandler.obtainMessage(NetManager.RESPONSE_SUCCESS);
			message.obj = "意见提交成功";
			mHandler.sendMessage(message);

		} else {
			message = mHandler.obtainMessage(NetManager.CODE_ERROR);
			message.obj = "意见提交失败";
			mHandler.sendMessage(message);

		}
	}

}
