/*
 * Runs each doHttp call on a new thread, using HttpUtil GET or POST with the request's parameter
 * map, and reports through one listener. A non-empty body is stored in the request's response
 * before onResponse is called. An empty or null body triggers onResponseError instead. Both
 * callbacks run on the worker thread.
 */
package com.obdera.jianshe99.sms.reminder.net;

import android.text.TextUtils;

import com.obdera.jianshe99.sms.reminder.util.LogUtil;
import com.obdera.lib.util.HttpUtil;

public class NetManager {

	public final static int CODE_LOGIN_POTAL_SUCCESS = 0;
	public final static int CODE_LOGIN_POTAL_PARAM = -1; // 传入参数
	public final static int CODE_LOGIN_POTAL_EXIST = -2; // 用户名已经存在
	public final static int CODE_LOGIN_POTAL_DEFAULT = -3; // 默认用户模式
	public final static int CODE_LOGIN_POTAL_AUTH = -4; // 非法验证
	public final static int CODE_LOGIN_POTAL_NOTEXIST = -5; // 用户不存在
	public final static int CODE_LOGIN_POTAL_RANDCODE = -6; // randcode失效
	public final static int CODE_LOGIN_POTAL_OFFLINE = -7; // 用户未登录
	public final static int CODE_LOGIN_POTAL_DOMAIN = -8; // 模拟用户无权操作
	public final static int CODE_LOGIN_PORTAL = 4; // 登陆门户
	public static final int CODE_LOGIN_FREE = 32; // 是否为免费用户
	public static final int CODE_LOGIN_FREE_VERIFICATION = 64; // 免费用户顺序登陆验证
	public static final int CODE_LOGIN_SUBSCRIBE = 8; // 获取订阅内容
	public final static int CODE_SUCCESS = 0; // 正常
	public final static int CODE_ERROR = -1; // 系统异常
	public final static int CODE_CONTENT_TIME = 256; // 获取内容权限
	public final static int CODE_SUBSCRIBE_LIST = 128; // 获取直播/视频订阅时间
	public final static int CODE_CONTENT_LIST = 512;

	/**
	 * Several codes share values: CODE_SUCCESS and RESPONSE_SUCCESS are both 0, CODE_ERROR equals
	 * CODE_LOGIN_POTAL_PARAM (-1), and RESPONSE_ERROR equals CODE_LOGIN_POTAL_EXIST (-2). A
	 * receiver cannot tell them apart by value alone.
	 */
	public final static int RESPONSE_ERROR = -2; // 连接异常

	public final static int RESPONSE_SUCCESS = 0; // 连接正常

	/**
	 * This must be set before the request finishes, because the worker thread calls it with no
	 * null check.
	 */
	private OnResponseListener mOnResponseListener = null;

	public void setOnResponseListener(OnResponseListener l) {
		mOnResponseListener = l;
	}

	/**
	 * isGetMed true selects GET, and false selects POST with a null third argument.
	 */
	public void doHttp(final String url, final BaseRequest request, final boolean isGetMed) {
		LogUtil.e("netmanager", "doHttp");
		new Thread() {
			public void run() {
				String result = null;
				System.out.println("isGetMed++++++++++++" + url);
				System.out.println("url---------" + url);

				if (isGetMed) {
					System.out.println("url:::" + url);

					result = HttpUtil.doGet(url, request.getParams());
				} else {
					result = HttpUtil.doPost(url, request.getParams(), null);
				}
				// TextUtils.isEmpty treats null and "" alike, so both count as a failed
				// connection.
				if (!TextUtils.isEmpty(result)) {
					request.getResPonse().setResult(result);
					mOnResponseListener.onResponse(request);
				} else {
					mOnResponseListener.onResponseError();
				}
			}
		}.start();
	}

	public interface OnResponseListener {
		void onResponse(BaseRequest result);

		void onResponseError();
	}
}
