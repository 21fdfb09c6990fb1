/*
 * Holds a raw response body that subclasses store, and reads its code field.
 */
package com.obdera.jianshe99.sms.reminder.net;

import com.obdera.jianshe99.sms.reminder.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponse {
	protected final String KEY_CODE = "code";
	protected String result = null;

	public abstract void setResult(String result);

	public abstract String getResult();

	public String getCode() {
		String code = null;
		// Returns null when the body is not a JSON object or lacks code; a numeric code is
		// converted, so 0 becomes "0".
		try {
			JSONObject o = new JSONObject(result);
			code = o.getString(KEY_CODE);

		} catch (JSONException e) {
			LogUtil.e(getClass().getSimpleName(), e.getMessage());
		}

		return code;
	}

}
