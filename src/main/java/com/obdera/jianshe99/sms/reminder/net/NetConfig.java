/*
 * Server constants: the feedback endpoint and keys. BaseRequest hashes PERSONKEY with the
 * timestamp into every request's pkey.
 */
package com.obdera.jianshe99.sms.reminder.net;

public class NetConfig {
	public final static String DOMAIN = "@service.example";
	public final static String URL_FEEDBACK = "http://member.service.example/api/shoujibao/getOpinion.shtm";
	public final static String PERSONKEY = "PERSON_KEY_PLACEHOLDER";
	public final static String MEMBER_KEY = "MEMBER_KEY_PLACEHOLDER";
	public final static String REGIST_PKEY = "REGIST_PKEY_PLACEHOLDER";
	public final static String MEMBER_LEVEL = "android";
}
