/*
 * Shows a full-screen contact page: onCreate measures the screen and loads the layout, then
 * findView sizes the title bar, back button and list as fractions of the screen size. Each onStart
 * rebuilds two parallel string lists chosen by the device locale and the application package name,
 * and hands them with the screen size to a fresh ContactUsAdapter on the list. The back button and
 * the hardware back key both leave for AboutEnglishActivity. onStart depends on the views and the
 * width and height that onCreate has already set up.
 */
package com.dalbelia.passport.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelia.passport.adapter.ContactUsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactUsActivity extends Activity implements View.OnClickListener {
	/**
	 * Screen width and height in pixels, read once in onCreate. Every layout size here and the
	 * adapter's sizing are derived from them.
	 */
	private int width;
	private int height;

	private DisplayMetrics metrics = new DisplayMetrics();

	private ContactUsAdapter adapter;
	private ListView listview_contact_us_data;
	private Button btn_contact_us_back;
	private TextView tv_contact_us_title;
	private RelativeLayout relayout_contact_us;

	/**
	 * Headings for the list: the contact heading, the QQ heading only in zh-CN, and the email
	 * heading.
	 */
	private List title = new ArrayList();
	/**
	 * Mixes heading strings with their values (phone, QQ number, email). Its length depends on
	 * locale and package name, so it does not have to match title.
	 */
	private List data = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, which is why these window
		// calls come first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must run before findView and onStart, because both size things from width and height.
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		// The layout is found by name at run time, so renaming the resource leaves id 0 rather
		// than causing a build error.
		setContentView(getResources().getIdentifier("activity_contact_us",
				"layout", getPackageName()));

		// 初始化控件
		findView();
	}

	@SuppressWarnings("deprecation")
	private void findView() {
		// Views are looked up by name. onClick compares against the R.id constant, so both must
		// resolve to the same back-button id.
		relayout_contact_us = (RelativeLayout) findViewById(getResources()
				.getIdentifier("relayout_contact_us", "id", getPackageName()));
		tv_contact_us_title = (TextView) findViewById(getResources()
				.getIdentifier("tv_contact_us_title", "id", getPackageName()));
		btn_contact_us_back = (Button) findViewById(getResources()
				.getIdentifier("btn_contact_us_back", "id", getPackageName()));
		listview_contact_us_data = (ListView) findViewById(getResources()
				.getIdentifier("listview_contact_us_data", "id",
						getPackageName()));

		// The title bar spans the full width and 6% of the height. On a 1080×1920 screen that is
		// 1080×115 px.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				width,
				(int) (height * 0.06));
		params1.topMargin = 0;
		relayout_contact_us.setLayoutParams(params1);
		// 设置标题信息
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv_contact_us_title.setLayoutParams(params2);
		// 设置返回按键信息
		RelativeLayout.LayoutParams BacklayoutParams = new RelativeLayout.LayoutParams(
				(int) (width * 0.15), (int) (height * 0.03));
		BacklayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		BacklayoutParams.leftMargin = (int) (width * 0.02);
		btn_contact_us_back.setLayoutParams(BacklayoutParams);

		btn_contact_us_back.setOnClickListener(this);

		// The list takes 88% of the height below a 12% top margin, for example 1689 px under a 230
		// px margin on a 1920 px screen. The two fractions together fill the whole height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, (int) (height * 0.88));
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.topMargin = (int) (height * 0.12);
		listview_contact_us_data.setLayoutParams(params);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Only the back button is handled; clicks from any other view do nothing.
		case R.id.btn_contact_us_back:// 返回
			// The activity finishes before the next one starts. overridePendingTransition has to
			// follow startActivity so that the custom animation applies to this switch.
			Intent back = new Intent();
			back.setClass(ContactUsActivity.this, AboutEnglishActivity.class);
			finish();
			startActivity(back);
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
			break;
		default:
			break;
		}
	}

	/**
	 * Back goes to AboutEnglishActivity and held-key repeats are ignored; back key events are
	 * consumed, other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Unlike the button path, no custom transition is set here, so the system default
		// animation is used.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent back = new Intent(ContactUsActivity.this,
					AboutEnglishActivity.class);
			startActivity(back);
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Both lists are cleared first so that returning to this screen does not append the entries a
	 * second time. The adapter is rebuilt at the end with the new contents.
	 */
	protected void onStart() {
		super.onStart();
		title.clear();
		data.clear();
		title.add(getString(getResources().getIdentifier("contact_us",
				"string", getPackageName())));
		// Both the language and the country must match, so for example zh-TW or en-CN take the
		// international branch.
		if (getResources().getConfiguration().locale.getLanguage().equals("zh")
				&& getResources().getConfiguration().locale.getCountry().equals(
						"CN")) {
			title.add(getString(getResources().getIdentifier("contact_QQ",
					"string", getPackageName())));
		}
		title.add(getString(getResources().getIdentifier("send_email",
				"string", getPackageName())));
		data.add(getString(getResources().getIdentifier("contact_us", "string",
				getPackageName())));
		// In zh-CN, data gains an SDK consultation number, the QQ heading and a QQ number. Each
		// number is picked by which of three package-name groups the app belongs to.
		if (getResources().getConfiguration().locale.getLanguage().equals("zh")
				&& getResources().getConfiguration().locale.getCountry().equals(
						"CN")) {
			// If the package name is in none of the groups, no number is added here or in the QQ
			// block below, and data is shorter.
			if (getApplication().getPackageName().equals(
					"com.dalbelia.passport")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.idcard")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passport")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard")) {
				data.add("SDK需求咨询:10000000001");
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.drivinglicensedetect")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.idcard.free")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.drivinglicense")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard.free")) {

				data.add("SDK需求咨询:10000000002");
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.idcard1")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.passportreader1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passportreader")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.passportreader")) {
				data.add("SDK需求咨询:10000000003");
			}
			// The QQ heading is added even when the package matched no group.
			data
					.add(getString(getResources().getIdentifier("contact_QQ",
							"string", getPackageName())));
			if (getApplication().getPackageName().equals(
					"com.dalbelia.passport")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.idcard")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passport")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard")) {
				data.add("100000001");
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.drivinglicensedetect")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.idcard.free")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.drivinglicense")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard.free")) {
				data.add("100000002");
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.idcard1")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.passportreader1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passportreader")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.passportreader")) {
				data.add("100000003");
			}
		} else {
			// Outside zh-CN, one international SDK number is used whatever the package name is. No
			// QQ entries appear in either list.
			data.add("SDK需求咨询:86-1000000000");
		}
		// The email heading is always added. The address that follows depends on the locale and on
		// two levels of package checks.
		data.add(getString(getResources().getIdentifier("send_email", "string",
				getPackageName())));
		if (getResources().getConfiguration().locale.getLanguage().equals("zh")
				&& getResources().getConfiguration().locale.getCountry().equals(
						"CN")) {
			// In zh-CN, packages in this set take their address from the first family of three.
			// All other packages use the second family, split by the same three groups as the
			// phone numbers.
			if (getApplication().getPackageName().equals(
					"com.sinosecu.passportreader")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard.free")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passport")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.drivinglicense")) {
				// Only package names that appear both here and in the enclosing set can match this
				// inner test. If none of the inner groups match, no address is added.
				if (getApplication().getPackageName().equals(
						"com.dalbelia.passport")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.idcard")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passport")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard")) {
					data.add("contact1@vendor-b.example");
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.drivinglicensedetect")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.idcard.free")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.drivinglicense")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard.free")) {
					data.add("contact2@vendor-b.example");
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard1")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.passportreader1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passportreader")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.passportreader")) {
					data.add("contact3@vendor-b.example");
				}
			} else {
				if (getApplication().getPackageName().equals(
						"com.dalbelia.passport")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.idcard")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passport")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard")) {
					data.add("contact1@vendor-a.example");
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.drivinglicensedetect")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.idcard.free")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.drivinglicense")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard.free")) {
					data.add("contact2@vendor-a.example");
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard1")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.passportreader1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passportreader")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.passportreader")) {
					data.add("contact3@vendor-a.example");
				}
			}
		} else
			data.add("contact4@vendor-a.example");

		// The adapter gets the lists, the screen size and the list view itself. A new adapter is
		// set on each onStart, replacing the previous one.
		adapter = new ContactUsAdapter(this, width, height, title, data,
				listview_contact_us_data);
		listview_contact_us_data.setAdapter(adapter);
	}
}
