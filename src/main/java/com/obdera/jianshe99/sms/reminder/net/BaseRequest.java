/*
 * Base for requests sent through NetManager. Each instance starts with a parameter map that holds
 * the current time as ptime and, as pkey, MD5.getMD5Asp of that time string joined to
 * NetConfig.PERSONKEY. Subclasses add their own fields and send the map.
 */
package com.obdera.jianshe99.sms.reminder.net;

import android.os.Handler;

import com.obdera.lib.crypto.MD5;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest implements NetManager.OnResponseListener {
	protected final String KEY_PKEY = "pkey";
	protected final String KEY_PTIME = "ptime";
	protected Handler mHandler;
	protected Map<String, String> mParams;
	protected BaseResponse mResponse;
	{
		// This initializer runs before every subclass constructor body, so subclasses can put into
		// mParams directly; the time is fixed at construction, not at send time.
		mParams = new HashMap<String, String>();
		String applytime = getDate(new Date());
		String pKey = MD5.getMD5Asp(applytime + NetConfig.PERSONKEY);
		mParams.put(KEY_PKEY, pKey);
		mParams.put(KEY_PTIME, applytime);
	}

	public Map<String, String> getParams() {
		return mParams;
	}

	public abstract void doRequest();

	public abstract void initResPonse();

	public abstract BaseResponse getResPonse();

	private String getDate(Date date) {
		// Uses the 24-hour pattern in the default time zone.
		SimpleDateFormat datef = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return datef.format(date);
	}
}
