/*
 * Stores the raw feedback response body and returns it unchanged.
 */
package com.obdera.jianshe99.sms.reminder.net;

public class FeedbackResponse extends BaseResponse {

	@Override
	public void setResult(String result) {
		this.result = result;
	}

	@Override
	public String getResult() {
		return result;
	}
}
