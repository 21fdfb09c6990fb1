/*
 * Gives every screen the same title bar. onCreate installs the base layout, and subclasses call
 * initView afterwards to bind the title bar views and content frame, wire the settings button and
 * build the slide animations. switchTotype and switchScreenMode each compare against a remembered
 * state and return early when nothing changes, so repeated calls replay no visibility change or
 * animation. initView must run before either switch method, since both use views and animations
 * that it assigns.
 */
package com.obdera.jianshe99.sms.reminder.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.jianshe99.sms.reminder.R;

/**
 * BaseActivity, 所有Activity的基类
 */
public class BaseActivity extends Activity {

	/**
	 * Title bar modes for switchTotype; each one picks which of the back and settings buttons is
	 * visible.
	 */
	protected static final int TYPE_TITLE_NORMAL = 0;

	protected static final int TYPE_TITLE_BACK = 1;

	protected static final int TYPE_TITLE_SETTING = 2;

	protected static final int SCREEN_MODE_NORMAL = 0;

	protected static final int SCREEN_MODE_FULLSCREEN = 1;

	/**
	 * Request code used when the settings button starts SettingActivity for a result.
	 */
	protected static final int RESULT_REQUEST_CODE = 0;

	// 注意，以下控件需要在各组件中自行设置事件
	protected LinearLayout titleContainer;

	protected Button backBtn = null;

	protected Button settingBtn = null;

	protected TextView titleTv = null;

	protected FrameLayout content = null;

	/* 动画 */
	private TranslateAnimation showTitleAnim;

	private TranslateAnimation hideTitleAnim;

	// 目前表现层应该显示什么类型的titlebar
	private int currentTitleType = TYPE_TITLE_NORMAL;

	// 表现层当前的显示模式 true全屏,false默认.
	private boolean currentScreenType = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds the title bar and the content frame; the lookups in initView use whatever layout
		// is current when initView runs.
		setContentView(R.layout.activity_base);

	}

	/**
	 * BaseActivity中定义好titlebar的事件处理方式，所有子类复用
	 */
	protected void initView() {

		// A subclass that calls setContentView before initView must keep these ids in its own
		// layout.
		titleContainer = findViewById(R.id.titlebar);
		backBtn = findViewById(R.id.back_btn);
		settingBtn = findViewById(R.id.setting_btn);
		// The settings button is wired here for every subclass, but the back button gets no
		// listener, so subclasses attach their own.
		settingBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivityForResult(new Intent(BaseActivity.this,
						SettingActivity.class), RESULT_REQUEST_CODE);
			}
		});
		titleTv = findViewById(R.id.title_tv);
		content = findViewById(R.id.content);

		// Must run before switchScreenMode is used, because that method starts these animations.
		initAnimation();
	}

	/**
	 * 设置显示按钮的模式
	 * 
	 * @param type
	 */
	public void switchTotype(int type) {

		// The state starts as TYPE_TITLE_NORMAL, so asking for NORMAL first changes no visibility
		// and the layout's defaults stand.
		if (type == currentTitleType) {
			return;
		}
		currentTitleType = type;

		// INVISIBLE, unlike GONE, keeps the hidden button's space in the layout.
		switch (type) {
		case TYPE_TITLE_NORMAL:
			backBtn.setVisibility(View.VISIBLE);
			settingBtn.setVisibility(View.VISIBLE);
			break;
		case TYPE_TITLE_BACK:
			backBtn.setVisibility(View.VISIBLE);
			settingBtn.setVisibility(View.INVISIBLE);
			break;
		case TYPE_TITLE_SETTING:
			backBtn.setVisibility(View.INVISIBLE);
			settingBtn.setVisibility(View.VISIBLE);
			break;
		// An unknown type is still stored as current, so a later call with the same value returns
		// early.
		default:
			break;
		}
	}

	/**
	 * 大屏模式表现层的执行方法
	 * 
	 * @param isFullScreen
	 */
	protected void switchScreenMode(boolean isFullScreen) {
		// The state starts as not full screen, so a first call with false does nothing.
		if (currentScreenType == isFullScreen) {
			return;
		}

		currentScreenType = isFullScreen;

		// Hiding slides the bar up and marks it GONE at the end; showing marks it VISIBLE as the
		// slide starts, so the bar is on screen while it moves down.
		if (isFullScreen) {
			titleContainer.startAnimation(hideTitleAnim);
		} else {
			titleContainer.startAnimation(showTitleAnim);
		}
	}

	private void initAnimation() {
		// The offsets are absolute pixels: showing moves the bar from 80 pixels above its place
		// down to 0, and hiding reverses that.
		showTitleAnim = new TranslateAnimation(0, 0, -80f, 0);
		showTitleAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				titleContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		hideTitleAnim = new TranslateAnimation(0, 0, 0, -80f);
		hideTitleAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// GONE takes the bar out of layout, so the content below can use its space.
				titleContainer.setVisibility(View.GONE);
			}
		});

		// fillAfter keeps the end position after the animation finishes instead of snapping back;
		// each slide lasts 500 ms.
		hideTitleAnim.setFillAfter(true);
		showTitleAnim.setFillAfter(true);
		hideTitleAnim.setDuration(500);
		showTitleAnim.setDuration(500);
	}
}
