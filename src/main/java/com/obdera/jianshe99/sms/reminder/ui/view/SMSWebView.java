package com.obdera.jianshe99.sms.reminder.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obdera.jianshe99.sms.reminder.config.Preference;

/**
 * The portal's WebView: reports a double tap on the page to its listener and applies the stored
 * text size.
 */
public class SMSWebView extends WebView {

	private WebViewManagerListener mListener = null;

	private final GestureDetector mGestureDetector;

	public SMSWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDoubleTap(MotionEvent e) {
						if (mListener != null) {
							mListener.onDoubleTap();
						}
						return true;
					}
				});
	}

	public void setOnTurnPageListener(WebViewManagerListener listener) {
		mListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mGestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	/**
	 * Applies the text size stored in Preference: SMALLER, NORMAL or LARGER (0, 1, 2).
	 */
	public void setTextSize() {
		WebSettings.TextSize size;
		switch (Preference.getInstance().getTextSize()) {
		case Preference.SMALLER:
			size = WebSettings.TextSize.SMALLER;
			break;
		case Preference.LARGER:
			size = WebSettings.TextSize.LARGER;
			break;
		default:
			size = WebSettings.TextSize.NORMAL;
			break;
		}
		getSettings().setTextSize(size);
	}

	public interface WebViewManagerListener {
		void onDoubleTap();
	}
}
