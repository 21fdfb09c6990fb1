/*
 * Shows and edits the stored display settings, text size and full-screen mode, and links to the
 * feedback and about screens. onCreate loads the settings layout and binds the views, then sets
 * the controls from Preference, and only after that attaches listeners, so setting the controls at
 * start writes nothing back. Each change a user makes is saved to Preference at once, and
 * DashboardActivity reads the values again when it resumes.
 */
package com.obdera.jianshe99.sms.reminder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.obdera.jianshe99.sms.reminder.R;
import com.obdera.jianshe99.sms.reminder.config.Preference;

/**
 * Class description:应用设置
 * 
 */
public class SettingActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	public static final int CLEAR_CACHE_SUCCESS = 1;

	public static final int CLEAR_CACHE_FAULT = -1;

	/** 字号选择 */
	private RadioGroup fontSizeGroup;

	/** 全屏模式 */
	private CheckBox fullbox;

	/** 反馈 */
	private LinearLayout feedbackButton;

	/** 关于 */
	private LinearLayout aboutButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This replaces the base layout, so it must contain the title bar and content ids that
		// super.initView looks up.
		setContentView(R.layout.activity_setting);
		initView();
		init();
		setListeners();
		updateUI();
	}

	private void updateUI() {

	}

	private void init() {

		// 字号: 0小, 1中, 2大
		switch (Preference.getInstance().getTextSize()) {
		// A stored value other than these three leaves no button checked.
		case Preference.SMALLER:
			fontSizeGroup.check(R.id.small_font_size);
			break;
		case Preference.NORMAL:
			fontSizeGroup.check(R.id.medium_font_size);
			break;
		case Preference.LARGER:
			fontSizeGroup.check(R.id.big_font_size);
			break;
		default:
			break;
		}
		// This runs before setListeners, so it saves nothing.
		fullbox.setChecked(Preference.getInstance().isFullScreen());
	}

	@Override
	protected void initView() {
		super.initView();

		// The settings button becomes invisible here, so it cannot be clicked to open another copy
		// of this screen.
		switchTotype(TYPE_TITLE_BACK);
		titleTv.setText(R.string.title_setting);
		fullbox = findViewById(R.id.full_checkbox);
		feedbackButton = findViewById(R.id.feedback_button);
		aboutButton = findViewById(R.id.about_button);
		fontSizeGroup = findViewById(R.id.font_size);
	}

	private void setListeners() {
		// BaseActivity gives the back button no listener, so it is wired here to finish.
		backBtn.setOnClickListener(this);
		feedbackButton.setOnClickListener(SettingActivity.this);
		fontSizeGroup.setOnCheckedChangeListener(SettingActivity.this);
		aboutButton.setOnClickListener(SettingActivity.this);
		fullbox.setOnCheckedChangeListener(SettingActivity.this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_button:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;

		case R.id.about_button:
			startActivity(new Intent(this, AboutActivity.class));
			break;

		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		
		}
	}

	/**
	 * Each radio id maps to one Preference text size constant; unknown ids are ignored.
	 */
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.small_font_size:
			Preference.getInstance().setTextSize(Preference.SMALLER);
			break;
		case R.id.medium_font_size:
			Preference.getInstance().setTextSize(Preference.NORMAL);
			break;
		case R.id.big_font_size:
			Preference.getInstance().setTextSize(Preference.LARGER);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.full_checkbox:
			// Saved at once; DashboardActivity applies it when it resumes, and only on its detail
			// page.
			Preference.getInstance().setFullScreen(isChecked);
			break;
		default:
			break;
		}
	}

}
