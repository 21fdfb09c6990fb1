package com.obdera.jianshe99.sms.reminder.util;

import android.util.Patterns;

public class StringUtil {

	public static boolean isEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
