/*
 * Displays a scan result passed in the launch Intent as a label array and a value array, in up to
 * 19 label and edit-box rows, or else a single error message. onCreate measures the screen,
 * derives row spacing and reads the extras. findView then binds views and wires the buttons, and
 * ShowResult chooses rows and index mappings by nMainId and places them through showAllRecogResult
 * and showfirstfieldUI. Most sizes and margins are fractions of width and height fields, so those
 * fields must be set before any layout call. The OK button opens BuyActivity, returns to a reader
 * or caller screen, or starts WriteToPCTask, depending on ReturnTimes, stored preferences and the
 * caller's CallParameterConfig.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbelia.passport.reader.model.CallParameterConfig;
import com.dalbelia.passport.reader.utils.AppManager;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;
import com.dalbelia.passport.reader.utils.WriteToPCTask;

/**
 * State lives in fields that onCreate fills in a fixed order: first screen metrics, then the
 * launch extras, then the views. Most pixel values are fractions of the display width or height,
 * so the proportions hold on any screen. The examples in these comments assume a 1080 × 1920 px
 * screen of 6.5 inches or less.
 */
public class ShowPageResultActivity extends Activity implements View.OnClickListener {

	/**
	 * Values from the "fieldvalue" extra, indexed in step with GetFieldName. Each nMainId case
	 * reads fixed indices, so the array must reach the highest index that case uses (18 for case
	 * 12, 16 for case 13, 10 for case 14). A shorter array makes setText fail with
	 * ArrayIndexOutOfBoundsException. It stays null on the error path.
	 */
	private String[] fieldvalue;

	/**
	 * Message from the "exception" extra. ShowResult compares it with the empty string to choose
	 * between the field rows and the single-message layout. It keeps its empty initial value
	 * whenever the extra is absent.
	 */
	private String exception = "";

	/**
	 * Value boxes for rows 0–18. Row n's box shares its top margin with label tv_FieldName<n>.
	 * ShowResult hides boxes 0–16 before each case makes visible only the ones it fills.
	 */
	private EditText et_FieldName;
	private EditText et_FieldName1;
	private EditText et_FieldName2;
	private EditText et_FieldName3;
	private EditText et_FieldName4;
	private EditText et_FieldName5;
	private EditText et_FieldName6;
	private EditText et_FieldName7;
	private EditText et_FieldName8;
	private EditText et_FieldName9;
	private EditText et_FieldName10;
	private EditText et_FieldName11;
	private EditText et_FieldName12;
	private EditText et_FieldName13;
	private EditText et_FieldName14;
	private EditText et_FieldName15;
	private EditText et_FieldName16;
	private EditText et_FieldName17;
	private EditText et_FieldName18;

	/**
	 * Labels paired one-to-one with the edit boxes above. Their text comes from GetFieldName, from
	 * a few hard-coded Chinese strings or from string resources. On the error path tv_FieldName
	 * alone is reused to show the message across the full width.
	 */
	private TextView tv_FieldName;
	private TextView tv_FieldName1;
	private TextView tv_FieldName2;
	private TextView tv_FieldName3;
	private TextView tv_FieldName4;
	private TextView tv_FieldName5;
	private TextView tv_FieldName6;
	private TextView tv_FieldName7;
	private TextView tv_FieldName8;
	private TextView tv_FieldName9;
	private TextView tv_FieldName10;
	private TextView tv_FieldName11;
	private TextView tv_FieldName12;
	private TextView tv_FieldName13;
	private TextView tv_FieldName14;
	private TextView tv_FieldName15;
	private TextView tv_FieldName16;
	private TextView tv_FieldName17;
	private TextView tv_FieldName18;
	private TextView tv_errorName;

	/**
	 * Title bar text. findView fixes it at 20 sp on every screen size.
	 */
	private TextView tv_title_recog_result;

	/**
	 * Bound as an ImageView. On the normal path it is shown 0.9 × 0.2 of the width under the OK
	 * button, and the error layout hides it.
	 */
	private ImageView imgbtn_last_bg;

	private ImageButton imgbtn_showpage_back;
	/**
	 * One button serves as OK, Buy or Upload. onCreate picks its background, and the click handler
	 * set in findView picks its action. Both decide from the same ReturnTimes and upload settings,
	 * so they must be changed together.
	 */
	private ImageButton imgbtn_okorupload;

	/**
	 * Shows the card picture decoded from picPathString in a 4:3 box. Tapping it opens
	 * ImageActivity with the view's on-screen rectangle.
	 */
	ImageView iv_Jpg;

	/**
	 * Text under the result point that shows the ReturnTimes count. findView fills it only for
	 * counts of 10 or less, and the error layout hides it.
	 */
	private TextView iv_buy_point;

	private ScrollView myScrollview;
	/**
	 * Count from the "ReturnTimes" extra, 50 when the extra is absent. A negative value means
	 * values are not written into the boxes, the OK button shows the buy image and a click opens
	 * BuyActivity. findView reads this field, so onCreate must assign it from the extra before
	 * calling findView.
	 */
	int ReturnTimes = 50;

	/**
	 * Hides the soft keyboard when a finger goes down outside the focused edit box, then
	 * dispatches the down event normally, so tapping elsewhere dismisses the keyboard. Only
	 * ACTION_DOWN runs the check. Other actions go straight to the window and fall back to
	 * onTouchEvent when no view consumes them.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// With nothing focused, v is null and isClickEt returns false, so v.getWindowToken()
			// is only reached for a focused EditText.
			if (isClickEt(v, ev)) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}

			return super.dispatchTouchEvent(ev);
		}

		// This mirrors Activity's default dispatch without the onUserInteraction callback, which
		// the default only makes for down events, and down events already went through super
		// above.
		return getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
	}

	/**
	 * Returns true only when v is an EditText and the touch lies outside its rectangle in window
	 * coordinates. It returns false for a touch inside, for null and for any other view type. The
	 * bounds test is strict, so a touch exactly on an edge counts as outside. Example: a box at
	 * left 345, top 600, 432 wide and 73 tall gives false for (500, 620) and true for (500, 700).
	 */
	public boolean isClickEt(View v, MotionEvent ev) {
		boolean isClicket = false;
		if ((v != null) && ((v instanceof EditText))) {
			int[] leftTop = { 0, 0 };

			// getLocationInWindow matches the coordinate space of a touch event delivered to the
			// activity, whose x and y are relative to the window.
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];

			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if ((ev.getX() > left) && (ev.getX() < right) && (ev.getY() > top) && (ev.getY() < bottom)) {
				isClicket = false;
			} else {
				isClicket = true;
			}
		}

		return isClicket;
	}

	/**
	 * Labels from the "GetFieldName" extra, index-aligned with fieldvalue. They are null on the
	 * error path, where ShowResult does not read them.
	 */
	private String[] GetFieldName;

	/**
	 * Runs once, from onCreate after findView. It resets the rows, then on the normal path chooses
	 * the visible rows, label sources and value indices for nMainId, sizes every row through
	 * showAllRecogResult and places the result point and OK button below the last row. An nMainId
	 * without a case leaves all rows hidden, skips showAllRecogResult and only shows the bottom
	 * background.
	 */
	private void ShowResult() {
		// Hiding rows 0–16 first lets each case list only the rows it shows. Rows 17 and 18 are
		// not touched here.
		tv_FieldName.setVisibility(View.GONE);
		tv_FieldName1.setVisibility(View.GONE);
		tv_FieldName2.setVisibility(View.GONE);
		tv_FieldName3.setVisibility(View.GONE);
		tv_FieldName4.setVisibility(View.GONE);
		tv_FieldName5.setVisibility(View.GONE);
		tv_FieldName6.setVisibility(View.GONE);
		tv_FieldName7.setVisibility(View.GONE);
		tv_FieldName8.setVisibility(View.GONE);
		tv_FieldName9.setVisibility(View.GONE);
		tv_FieldName10.setVisibility(View.GONE);
		tv_FieldName11.setVisibility(View.GONE);
		tv_FieldName12.setVisibility(View.GONE);
		tv_FieldName13.setVisibility(View.GONE);
		tv_FieldName14.setVisibility(View.GONE);
		tv_FieldName15.setVisibility(View.GONE);
		tv_FieldName16.setVisibility(View.GONE);

		et_FieldName.setVisibility(View.GONE);
		et_FieldName1.setVisibility(View.GONE);
		et_FieldName2.setVisibility(View.GONE);
		et_FieldName3.setVisibility(View.GONE);
		et_FieldName4.setVisibility(View.GONE);
		et_FieldName5.setVisibility(View.GONE);
		et_FieldName6.setVisibility(View.GONE);
		et_FieldName7.setVisibility(View.GONE);
		et_FieldName8.setVisibility(View.GONE);
		et_FieldName9.setVisibility(View.GONE);
		et_FieldName10.setVisibility(View.GONE);
		et_FieldName11.setVisibility(View.GONE);
		et_FieldName12.setVisibility(View.GONE);
		et_FieldName13.setVisibility(View.GONE);
		et_FieldName14.setVisibility(View.GONE);
		et_FieldName15.setVisibility(View.GONE);
		et_FieldName16.setVisibility(View.GONE);

		// The normal path needs GetFieldName and fieldvalue, which onCreate reads only when the
		// "exception" extra is absent. A non-empty message always takes the else branch.
		if (exception.equals("")) {
			// Every case shows rows 0..n−1, puts iv_result_point at row n and the OK button at row
			// n+1. Example: case 14 shows 10 rows, so at 1080 px wide (row 0 at 129, pitch 97) the
			// point sits at 129 + 97·10 = 1099 px and the button at 1196 px. A new case must keep
			// this pairing or the button lands on a field.
			switch (nMainId) {
			case 14:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				// Labels and values both use indices 1–10 here. Rows 5 and 8 get fixed Chinese
				// labels in place of GetFieldName[6] and [9], but they still show fieldvalue[6]
				// and [9].
				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText("有效期至");
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[8]);
				tv_FieldName8.setText("证件号码");
				tv_FieldName9.setText(GetFieldName[10]);

				// With a negative ReturnTimes the labels still appear, but no values are written
				// into the boxes. The same guard recurs in every case.
				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[8]);
					et_FieldName8.setText(fieldvalue[9]);
					et_FieldName9.setText(fieldvalue[10]);
				}

				// Boxes start three row pitches right of the label margin: 54 + 97·3 = 345 px at
				// 1080 wide. The first three boxes are 0.4 of the width, 432 px.
				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				// Only a zh language with country CN gets the flatter point image, 0.5 × 0.04 of
				// width (540 × 43 px). Every other locale, including zh with another country, gets
				// 0.6 × 0.09 (648 × 97 px). The same test recurs in every case, some cases using
				// 0.05 for the zh-CN height.
				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 10;
				iv_result_point.setLayoutParams(layoutParams);
				// The OK button is 0.7 × 0.1 of width (756 × 108 px at 1080), centred
				// horizontally, with its own new params object so it shares nothing with
				// iv_result_point.
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 11;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Eight rows, indices 1–8 for both arrays, so the point goes to row 8 and the button
			// to row 9.
			case 22:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);

				// Unlike case 14, all eight labels come from GetFieldName, so both arrays need at
				// least 9 entries.
				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[8]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[8]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 8;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 9;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Fifteen rows with index gaps. Labels skip indices 8, 9, 12, 13 and 14, and values
			// skip 8, 9 and 13. Rows 9 and 10 take fixed Chinese labels while showing
			// fieldvalue[12] and fieldvalue[14]. Both arrays need at least 19 entries.
			case 12:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName10.setVisibility(View.VISIBLE);
				tv_FieldName11.setVisibility(View.VISIBLE);
				tv_FieldName12.setVisibility(View.VISIBLE);
				tv_FieldName13.setVisibility(View.VISIBLE);
				tv_FieldName14.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName10.setVisibility(View.VISIBLE);
				et_FieldName11.setVisibility(View.VISIBLE);
				et_FieldName12.setVisibility(View.VISIBLE);
				et_FieldName13.setVisibility(View.VISIBLE);
				et_FieldName14.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[10]);
				tv_FieldName8.setText(GetFieldName[11]);
				tv_FieldName9.setText("国籍代码");

				tv_FieldName10.setText("护照号码");
				tv_FieldName11.setText(GetFieldName[15]);
				tv_FieldName12.setText(GetFieldName[16]);
				tv_FieldName13.setText(GetFieldName[17]);
				tv_FieldName14.setText(GetFieldName[18]);

				// showfirstfieldUI must follow showAllRecogResult. It widens boxes 0–2 to 0.9 of
				// width (972 px at 1080), and running it first would let showAllRecogResult narrow
				// them back to 432 px.
				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));
				showfirstfieldUI(resultLeftDistence + resultsDistence * 3);

				// In this case the values are filled after the layout calls. Text and params are
				// independent, so the order does not change the result.
				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);

					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);

					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[10]);
					et_FieldName8.setText(fieldvalue[11]);

					et_FieldName9.setText(fieldvalue[12]);
					et_FieldName10.setText(fieldvalue[14]);
					et_FieldName11.setText(fieldvalue[15]);
					et_FieldName12.setText(fieldvalue[16]);
					et_FieldName13.setText(fieldvalue[17]);
					et_FieldName14.setText(fieldvalue[18]);
				}

				// Only cases 12, 15 and 1032 hide the head photo. In the other cases it keeps the
				// position showAllRecogResult gave it.
				iv_headJpg.setVisibility(View.GONE);

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				// Fifteen visible rows put the point at row 15: 129 + 97·15 = 1584 px at 1080
				// wide, and the button at 1681 px.
				layoutParams.topMargin = resultTopDistence + resultsDistence * 15;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 16;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Twelve rows. Indices 1–7, 10 and 11 come first, then a fixed label over
			// fieldvalue[12], then indices 14 and 15, so both arrays need 16 entries.
			case 11:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName10.setVisibility(View.VISIBLE);
				tv_FieldName11.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName10.setVisibility(View.VISIBLE);
				et_FieldName11.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[10]);
				tv_FieldName8.setText(GetFieldName[11]);
				tv_FieldName9.setText("国籍代码");
				tv_FieldName10.setText(GetFieldName[14]);
				tv_FieldName11.setText(GetFieldName[15]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[10]);
					et_FieldName8.setText(fieldvalue[11]);
					et_FieldName9.setText(fieldvalue[12]);
					et_FieldName10.setText(fieldvalue[14]);
					et_FieldName11.setText(fieldvalue[15]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 12;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 13;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Same row layout as case 11, but the last two rows read indices 13 and 14 for both
			// labels and values, so 15 entries suffice.
			case 10:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName10.setVisibility(View.VISIBLE);
				tv_FieldName11.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName10.setVisibility(View.VISIBLE);
				et_FieldName11.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[10]);
				tv_FieldName8.setText(GetFieldName[11]);
				tv_FieldName9.setText("国籍代码");
				tv_FieldName10.setText(GetFieldName[13]);
				tv_FieldName11.setText(GetFieldName[14]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[10]);
					et_FieldName8.setText(fieldvalue[11]);
					et_FieldName9.setText(fieldvalue[12]);
					et_FieldName10.setText(fieldvalue[13]);
					et_FieldName11.setText(fieldvalue[14]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 12;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 13;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Thirteen rows: case 11's mapping plus index 16 on row 12. Both arrays need 17
			// entries, and the point drops to row 13.
			case 9:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName10.setVisibility(View.VISIBLE);
				tv_FieldName11.setVisibility(View.VISIBLE);
				tv_FieldName12.setVisibility(View.VISIBLE);
				tv_FieldName13.setVisibility(View.GONE);
				tv_FieldName14.setVisibility(View.GONE);
				tv_FieldName15.setVisibility(View.GONE);
				tv_FieldName16.setVisibility(View.GONE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName10.setVisibility(View.VISIBLE);
				et_FieldName11.setVisibility(View.VISIBLE);
				et_FieldName12.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[10]);
				tv_FieldName8.setText(GetFieldName[11]);
				tv_FieldName9.setText("国籍代码");
				tv_FieldName10.setText(GetFieldName[14]);
				tv_FieldName11.setText(GetFieldName[15]);
				tv_FieldName12.setText(GetFieldName[16]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);

					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);

					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[10]);
					et_FieldName8.setText(fieldvalue[11]);

					et_FieldName9.setText(fieldvalue[12]);
					et_FieldName10.setText(fieldvalue[14]);
					et_FieldName11.setText(fieldvalue[15]);
					et_FieldName12.setText(fieldvalue[16]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 13;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 14;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Ten rows read straight from indices 1–10 of both arrays.
			case 6:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[8]);
				tv_FieldName8.setText(GetFieldName[9]);
				tv_FieldName9.setText(GetFieldName[10]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[8]);
					et_FieldName8.setText(fieldvalue[9]);
					et_FieldName9.setText(fieldvalue[10]);
				}

				// Boxes start 3.2 pitches in: (int)(54 + 97·3.2) = (int)364.4 = 364 px at 1080
				// wide. The same value goes to showfirstfieldUI so the widened first boxes line up
				// with the rest.
				showAllRecogResult((int) (resultLeftDistence + resultsDistence * 3.2), (int) (width * 0.4));
				showfirstfieldUI((int) (resultLeftDistence + resultsDistence * 3.2));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.05));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 10;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 11;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Six rows. Labels 0–4 come from GetFieldName[1..5] and label 5 from a string
			// resource. Values come from fieldvalue[1..6].
			case 2:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				// setText receives the int id from getIdentifier, so TextView looks it up as a
				// string resource. If the name were missing, the id 0 would make setText throw
				// Resources.NotFoundException.
				tv_FieldName5.setText(getResources().getIdentifier("IDCardNumber", "string", getPackageName()));

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}

				// Screens over 6.5 inches get narrower first boxes, 0.35 of width instead of 0.4,
				// for example 378 px instead of 432 px at 1080.
				if (screenInches <= 6.5D) {
					showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));
				} else {
					showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.35));
				}

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.05));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 6;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 7;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// The only case that starts at index 0. Rows 0–7 use indices 0–7, then come 10 and 11,
			// a fixed label over fieldvalue[12], and 13–16 for both arrays. That makes 15 rows and
			// needs 17 entries. Since 13 is the default nMainId, a launch without that extra lands
			// here.
			case 13:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName10.setVisibility(View.VISIBLE);
				tv_FieldName11.setVisibility(View.VISIBLE);
				tv_FieldName12.setVisibility(View.VISIBLE);
				tv_FieldName13.setVisibility(View.VISIBLE);
				tv_FieldName14.setVisibility(View.VISIBLE);
				tv_FieldName15.setVisibility(View.GONE);
				tv_FieldName16.setVisibility(View.GONE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);
				et_FieldName10.setVisibility(View.VISIBLE);
				et_FieldName11.setVisibility(View.VISIBLE);
				et_FieldName12.setVisibility(View.VISIBLE);
				et_FieldName13.setVisibility(View.VISIBLE);
				et_FieldName14.setVisibility(View.VISIBLE);
				et_FieldName15.setVisibility(View.GONE);
				et_FieldName16.setVisibility(View.GONE);

				tv_FieldName.setText(GetFieldName[0]);
				tv_FieldName1.setText(GetFieldName[1]);
				tv_FieldName2.setText(GetFieldName[2]);
				tv_FieldName3.setText(GetFieldName[3]);
				tv_FieldName4.setText(GetFieldName[4]);
				tv_FieldName5.setText(GetFieldName[5]);
				tv_FieldName6.setText(GetFieldName[6]);
				tv_FieldName7.setText(GetFieldName[7]);
				tv_FieldName8.setText(GetFieldName[10]);
				tv_FieldName9.setText(GetFieldName[11]);
				tv_FieldName10.setText("国籍代码");
				tv_FieldName11.setText(GetFieldName[13]);
				tv_FieldName12.setText(GetFieldName[14]);
				tv_FieldName13.setText(GetFieldName[15]);
				tv_FieldName14.setText(GetFieldName[16]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[0]);
					et_FieldName1.setText(fieldvalue[1]);
					et_FieldName2.setText(fieldvalue[2]);
					et_FieldName3.setText(fieldvalue[3]);
					et_FieldName4.setText(fieldvalue[4]);
					et_FieldName5.setText(fieldvalue[5]);
					et_FieldName6.setText(fieldvalue[6]);
					et_FieldName7.setText(fieldvalue[7]);
					et_FieldName8.setText(fieldvalue[10]);
					et_FieldName9.setText(fieldvalue[11]);
					et_FieldName10.setText(fieldvalue[12]);
					et_FieldName11.setText(fieldvalue[13]);
					et_FieldName12.setText(fieldvalue[14]);

					et_FieldName13.setText(fieldvalue[15]);
					et_FieldName14.setText(fieldvalue[16]);
				}

				// As in case 2, screens over 6.5 inches get first boxes of 0.35 instead of 0.4 of
				// width. This case does not call showfirstfieldUI, so that width stays.
				if (screenInches <= 6.5D) {
					showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));
				} else {
					showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.35));
				}

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 15;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 16;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;

			// Ten rows. Indices 1–5 come first, then a fixed label over fieldvalue[6], then
			// indices 9–12. Indices 7 and 8 are not displayed, and both arrays need 13 entries.
			case 15:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText("有效期至");
				tv_FieldName6.setText(GetFieldName[9]);
				tv_FieldName7.setText(GetFieldName[10]);
				tv_FieldName8.setText(GetFieldName[11]);
				tv_FieldName9.setText(GetFieldName[12]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[9]);
					et_FieldName7.setText(fieldvalue[10]);
					et_FieldName8.setText(fieldvalue[11]);
					et_FieldName9.setText(fieldvalue[12]);
				}

				iv_headJpg.setVisibility(View.GONE);

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));
				showfirstfieldUI(resultLeftDistence + resultsDistence * 3);

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 10;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 11;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Ten rows from indices 1–10, the same mapping as case 6.
			case 5:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);
				tv_FieldName7.setVisibility(View.VISIBLE);
				tv_FieldName8.setVisibility(View.VISIBLE);
				tv_FieldName9.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);
				et_FieldName7.setVisibility(View.VISIBLE);
				et_FieldName8.setVisibility(View.VISIBLE);
				et_FieldName9.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[8]);
				tv_FieldName8.setText(GetFieldName[9]);
				tv_FieldName9.setText(GetFieldName[10]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[8]);
					et_FieldName8.setText(fieldvalue[9]);
					et_FieldName9.setText(fieldvalue[10]);
				}

				// Boxes start 3.5 pitches in: (int)(54 + 97·3.5) = 393 px at 1080. The first three
				// are 0.3 of width (324 px), or 0.25 (270 px) above 6.5 inches, and no
				// showfirstfieldUI call widens them afterwards.
				if (screenInches <= 6.5D) {
					showAllRecogResult((int) (resultLeftDistence + resultsDistence * 3.5D), (int) (width * 0.3));
				} else {
					showAllRecogResult((int) (resultLeftDistence + resultsDistence * 3.5D), (int) (width * 0.25));
				}

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.05));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 10;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 11;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Four rows, indices 1–4 of both arrays.
			case 3:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
				}

				if (screenInches <= 6.5D) {
					showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));
				} else {
					showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.35));
				}

				// This call replaces the 0.4 or 0.35 width just chosen for boxes 0–2 with 0.9 of
				// width, so the screen-size test above only affects box widths until this line
				// runs.
				showfirstfieldUI(resultLeftDistence + resultsDistence * 3);

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.05));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 4;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 5;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Seven visible rows from indices 1–7. The value block reads up to fieldvalue[9], so
			// that array needs 10 entries.
			case 1032:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[8]);
					et_FieldName8.setText(fieldvalue[9]);
				}

				iv_headJpg.setVisibility(View.GONE);

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));
				showfirstfieldUI(resultLeftDistence + resultsDistence * 3);

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 7;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 8;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;

			// Five rows, indices 1–5 of both arrays. The point sits at row 5.
			case 1031:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 5;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 6;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Four rows, indices 1–4, with the point at row 4 and the button at row 5.
			case 1030:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 4;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 5;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Six rows, indices 1–6 of both arrays.
			case 2001:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 6;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 7;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Four rows, indices 1–4, the same as case 1030.
			case 2002:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 4;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 5;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Six rows, indices 1–6, with one label taken from resources instead of the array.
			case 2003:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				// Row 4's label comes from R.string.birthday instead of GetFieldName[5]. Its value
				// is still fieldvalue[5].
				tv_FieldName4.setText(getString(R.string.birthday));
				tv_FieldName5.setText(GetFieldName[6]);
				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 6;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 7;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Six rows, indices 1–6. Rows 6 and 7 were already hidden by the reset at the top, so
			// the two GONE calls change nothing.
			case 2004:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.GONE);
				tv_FieldName7.setVisibility(View.GONE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 6;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 7;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Six rows, indices 1–6 of both arrays.
			case 1001:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 6;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 7;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			// Seven rows, indices 1–7 of both arrays. The point sits at row 7 and the button at
			// row 8.
			case 1005:
				tv_FieldName.setVisibility(View.VISIBLE);
				tv_FieldName1.setVisibility(View.VISIBLE);
				tv_FieldName2.setVisibility(View.VISIBLE);
				tv_FieldName3.setVisibility(View.VISIBLE);
				tv_FieldName4.setVisibility(View.VISIBLE);
				tv_FieldName5.setVisibility(View.VISIBLE);
				tv_FieldName6.setVisibility(View.VISIBLE);

				et_FieldName.setVisibility(View.VISIBLE);
				et_FieldName1.setVisibility(View.VISIBLE);
				et_FieldName2.setVisibility(View.VISIBLE);
				et_FieldName3.setVisibility(View.VISIBLE);
				et_FieldName4.setVisibility(View.VISIBLE);
				et_FieldName5.setVisibility(View.VISIBLE);
				et_FieldName6.setVisibility(View.VISIBLE);

				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);

				if (ReturnTimes >= 0) {
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
				}

				showAllRecogResult(resultLeftDistence + resultsDistence * 3, (int) (width * 0.4));

				if (getResources().getConfiguration().locale.getLanguage().equals("zh")
						&& getResources().getConfiguration().locale.getCountry().equals("CN")) {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.5), (int) (width * 0.04));
				} else {
					layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.6), (int) (width * 0.09));
				}
				layoutParams.leftMargin = resultLeftDistence;
				layoutParams.topMargin = resultTopDistence + resultsDistence * 7;
				iv_result_point.setLayoutParams(layoutParams);
				layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.7), (int) (width * 0.1));
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				layoutParams.topMargin = resultTopDistence + resultsDistence * 8;
				imgbtn_okorupload.setLayoutParams(layoutParams);
				break;
			}

			// Runs for every nMainId, including one without a case. The background is 0.9 × 0.2 of
			// width (972 × 216 px at 1080) and is anchored below the OK button by id. Its vertical
			// position therefore follows whatever topMargin the case gave the button.
			imgbtn_last_bg.setVisibility(View.VISIBLE);
			layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), (int) (width * 0.2));
			layout_layout_result.addRule(RelativeLayout.BELOW, getResources().getIdentifier("imgbtn_okorupload", "id", getPackageName()));
			layout_layout_result.addRule(RelativeLayout.CENTER_HORIZONTAL);
			imgbtn_last_bg.setLayoutParams(layout_layout_result);

		} else {
			// Error layout: the card image, OK button, result point, bottom background and count
			// text are hidden. tv_FieldName alone remains, carrying the message, and the back
			// button and Back key remain the ways out.
			iv_Jpg.setVisibility(View.GONE);
			imgbtn_okorupload.setVisibility(View.GONE);
			iv_result_point.setVisibility(View.GONE);

			imgbtn_last_bg.setVisibility(View.GONE);

			tv_FieldName.setVisibility(View.VISIBLE);

			// showAllRecogResult is never called on this path, so these params are the label's
			// only placement: full screen width, at the top of its parent, with the centred text
			// wrapping inside.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			tv_FieldName.setLayoutParams(params);

			tv_FieldName.setGravity(Gravity.CENTER);

			tv_FieldName.setText(exception);

			iv_buy_point.setVisibility(View.GONE);
		}
	}

	/**
	 * Frame holding the card image. findView places it height/16 from the top, directly under the
	 * title strip.
	 */
	private FrameLayout FLayout_ipg;

	/**
	 * Binds every view by name through getResources().getIdentifier, so ids are resolved at run
	 * time in the app's own package. It then wires the three click handlers and sizes the title
	 * strip, back button, image frame and card image. It reads ReturnTimes, screenInches, width
	 * and height, so onCreate must set all four first.
	 */
	private void findView() {
		tv_FieldName = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName", "id", getPackageName())));
		tv_FieldName1 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName1", "id", getPackageName())));
		tv_FieldName2 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName2", "id", getPackageName())));
		tv_FieldName3 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName3", "id", getPackageName())));
		tv_FieldName4 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName4", "id", getPackageName())));
		tv_FieldName5 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName5", "id", getPackageName())));
		tv_FieldName6 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName6", "id", getPackageName())));
		tv_FieldName7 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName7", "id", getPackageName())));
		tv_FieldName8 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName8", "id", getPackageName())));
		tv_FieldName9 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName9", "id", getPackageName())));
		tv_FieldName10 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName10", "id", getPackageName())));
		tv_FieldName11 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName11", "id", getPackageName())));
		tv_FieldName12 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName12", "id", getPackageName())));
		tv_FieldName13 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName13", "id", getPackageName())));
		tv_FieldName14 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName14", "id", getPackageName())));
		tv_FieldName15 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName15", "id", getPackageName())));
		tv_FieldName16 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName16", "id", getPackageName())));
		tv_FieldName17 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName17", "id", getPackageName())));
		tv_FieldName18 = ((TextView) findViewById(getResources().getIdentifier("tv_FieldName18", "id", getPackageName())));
		tv_errorName = ((TextView) findViewById(getResources().getIdentifier("tv_errorName", "id", getPackageName())));

		et_FieldName = ((EditText) findViewById(getResources().getIdentifier("et_FieldName", "id", getPackageName())));
		et_FieldName1 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName1", "id", getPackageName())));
		et_FieldName2 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName2", "id", getPackageName())));
		et_FieldName3 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName3", "id", getPackageName())));
		et_FieldName4 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName4", "id", getPackageName())));
		et_FieldName5 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName5", "id", getPackageName())));
		et_FieldName6 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName6", "id", getPackageName())));
		et_FieldName7 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName7", "id", getPackageName())));
		et_FieldName8 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName8", "id", getPackageName())));
		et_FieldName9 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName9", "id", getPackageName())));
		et_FieldName10 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName10", "id", getPackageName())));
		et_FieldName11 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName11", "id", getPackageName())));
		et_FieldName12 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName12", "id", getPackageName())));
		et_FieldName13 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName13", "id", getPackageName())));
		et_FieldName14 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName14", "id", getPackageName())));
		et_FieldName15 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName15", "id", getPackageName())));
		et_FieldName16 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName16", "id", getPackageName())));
		et_FieldName17 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName17", "id", getPackageName())));
		et_FieldName18 = ((EditText) findViewById(getResources().getIdentifier("et_FieldName18", "id", getPackageName())));
		imgbtn_last_bg = ((ImageView) findViewById(getResources().getIdentifier("imgbtn_last_bg", "id", getPackageName())));

		FLayout_ipg = ((FrameLayout) findViewById(getResources().getIdentifier("FLayout_ipg", "id", getPackageName())));

		iv_buy_point = ((TextView) findViewById(getResources().getIdentifier("iv_buy_point", "id", getPackageName())));
		// Count text appears only for ReturnTimes of 10 or less, and above that the view keeps its
		// existing text. Screens between 6 and 9 inches, inclusive, get 20 sp, and all others get
		// 13 sp.
		if (ReturnTimes <= 10) {
			if ((screenInches >= 6.0D) && (screenInches <= 9.0D)) {
				iv_buy_point.setTextSize(20.0F);
			} else {
				iv_buy_point.setTextSize(13.0F);
			}
			// −1 is displayed as 0. Any other value, such as 3 or −3, is displayed unchanged
			// between the ReturnTimes and ReturnTimes1 strings, each separated by a space.
			if (ReturnTimes == -1) {
				int times = ReturnTimes + 1;

				iv_buy_point.setText(getString(getResources().getIdentifier("ReturnTimes", "string", getPackageName())) + " " + times + " "
						+ getString(getResources().getIdentifier("ReturnTimes1", "string", getPackageName())));
			} else {
				iv_buy_point.setText(getString(getResources().getIdentifier("ReturnTimes", "string", getPackageName())) + " " + ReturnTimes + " "
						+ getString(getResources().getIdentifier("ReturnTimes1", "string", getPackageName())));
			}
		}

		iv_headJpg = ((ImageView) findViewById(getResources().getIdentifier("iv_headJpg", "id", getPackageName())));

		iv_result_point = ((ImageView) findViewById(getResources().getIdentifier("iv_result_point", "id", getPackageName())));

		imgbtn_showpage_back = ((ImageButton) findViewById(getResources().getIdentifier("imgbtn_showpage_back", "id", getPackageName())));

		// This button finishes the activity and starts CameraActivity for another scan; the back
		// key in onKeyDown starts PassportReaderActivity instead.
		imgbtn_showpage_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Assigns a new Intent to the shared intent field, replacing the launch Intent
				// onCreate stored there. Nothing after onCreate reads the launch extras from it
				// again.
				intent = new Intent();
				intent.setClass(ShowPageResultActivity.this, CameraActivity.class);

				// The config travels under the same "CallParameterConfig" key it arrived with.
				// When it is null the extra is omitted, and the next screen sees no config.
				if (callParameterConfig != null) {
					intent.putExtra("CallParameterConfig", callParameterConfig);
				}

				finish();
				overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

				startActivity(intent);
			}
		});
		imgbtn_okorupload = ((ImageButton) findViewById(getResources().getIdentifier("imgbtn_okorupload", "id", getPackageName())));

		// OK opens BuyActivity when no free use is left. Otherwise it returns to the reader or to
		// the caller's result action, or uploads, as the settings or the caller's config say.
		imgbtn_okorupload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A negative count takes priority over every upload setting. The three branches
				// below build the same BuyActivity intent, so every locale reaches BuyActivity.
				if (ReturnTimes < 0) {
					if (getResources().getConfiguration().locale.getLanguage().equals("zh")) {
						if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
							intent = new Intent();
							intent.setClass(ShowPageResultActivity.this, BuyActivity.class);

							if (callParameterConfig != null) {
								intent.putExtra("CallParameterConfig", callParameterConfig);
							}
							finish();
							overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

							startActivity(intent);
						} else {
							intent = new Intent();
							intent.setClass(ShowPageResultActivity.this, BuyActivity.class);

							if (callParameterConfig != null) {
								intent.putExtra("CallParameterConfig", callParameterConfig);
							}

							finish();
							overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

							startActivity(intent);
						}
					} else {
						intent = new Intent();
						intent.setClass(ShowPageResultActivity.this, BuyActivity.class);

						if (callParameterConfig != null) {
							intent.putExtra("CallParameterConfig", callParameterConfig);
						}

						finish();
						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

						startActivity(intent);
					}
				} else if ((SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 0) && ((callParameterConfig == null) || (callParameterConfig.uploadFuction == null) || (!callParameterConfig.uploadFuction.toLowerCase().equals("on")))) {
					// Without a config, or with a null or empty action name, the app's own
					// PassportReaderActivity opens. Otherwise an implicit intent with that action
					// is started, and startActivity throws ActivityNotFoundException if no
					// installed activity handles the action.
					if ((callParameterConfig == null) || (callParameterConfig.toResultActivityActionName == null) || (callParameterConfig.toResultActivityActionName.equals(""))) {
						intent = new Intent();
						intent.setClass(ShowPageResultActivity.this, PassportReaderActivity.class);

						if (callParameterConfig != null) {
							intent.putExtra("CallParameterConfig", callParameterConfig);
						}

						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
						finish();

						startActivity(intent);
					} else {
						intent = new Intent();
						intent.setAction(callParameterConfig.toResultActivityActionName);

						if (callParameterConfig != null) {
							intent.putExtra("CallParameterConfig", callParameterConfig);
						}

						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
						finish();

						startActivity(intent);
					}
				} else if ((SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 1) || ((callParameterConfig != null) && (callParameterConfig.uploadProtocol != null) && (callParameterConfig.uploadProtocol.toLowerCase().equals("http")))) {
					int uploadFile = 0;
					String toResultActivityActionName;
					// When a config is present it supplies both the file choice and the follow-up
					// action name. Without one, uploadFile comes from stored preferences (default
					// 0) and the action is null.
					if (callParameterConfig != null) {
						uploadFile = callParameterConfig.uploadFile;
						toResultActivityActionName = callParameterConfig.toResultActivityActionName;
					} else {
						uploadFile = SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFile", 0);
						toResultActivityActionName = null;
					}

					// uploadFile selects which images are sent along with the result file
					switch (uploadFile) {
					// Bit 0 adds picPathString and bit 1 adds HeadJpgPath: 0 sends only
					// recogResultPath, 1 adds the card image, 2 the head image and 3 both. Any
					// other value starts no task.
					case 0:
						// The three strings are always in the order result path, card image path,
						// head image path, with an empty string in each slot the choice leaves
						// out. The task also gets this activity, the action name and the config.
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", "" });
						break;
					case 1:
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, "" });
						break;
					case 2:
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", HeadJpgPath });
						break;
					case 3:
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, HeadJpgPath });
						break;
					default:
					}
				} else if ((SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 2) || ((callParameterConfig != null) && (callParameterConfig.uploadProtocol != null) && (callParameterConfig.uploadProtocol.toLowerCase().equals("ftp")))) {
					int uploadFile = 0;
					String toResultActivityActionName;
					if (callParameterConfig != null) {
						uploadFile = callParameterConfig.uploadFile;
						toResultActivityActionName = callParameterConfig.toResultActivityActionName;
					} else {
						uploadFile = SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFile", 0);
						toResultActivityActionName = null;
					}

					// The same 0–3 mapping as the HTTP branch. The last case has no break, but
					// only the empty default follows it.
					switch (uploadFile) {
					case 0:
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", "" });
						break;
					case 1:
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, "" });
						break;
					case 2:
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", HeadJpgPath });
						break;
					case 3:
						new WriteToPCTask(ShowPageResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, HeadJpgPath });
					default:
					}
				}
			}
		});
		tv_title_recog_result = ((TextView) findViewById(getResources().getIdentifier("tv_title_recog_result", "id", getPackageName())));

		tv_title_recog_result.setTextSize(20.0F);

		iv_Jpg = ((ImageView) findViewById(getResources().getIdentifier("iv_Jpg", "id", getPackageName())));
		// Tapping the card image shows the picture full-screen in ImageActivity.
		iv_Jpg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The stored isShowImage flag is set to true before the image screen starts.
				SharedPreferencesHelper.putBoolean(getApplicationContext(), "isShowImage",
						true);

				// ImageActivity receives the picture path, position 0 and the view's on-screen
				// rectangle. For example, locationX is 54 when the 972 px image is centred on a
				// 1080 px screen. overridePendingTransition(0, 0) turns off the default animation
				// for this change.
				Intent intent = new Intent(ShowPageResultActivity.this, ImageActivity.class);
				intent.putExtra("position", 0);
				intent.putExtra("picPathString", picPathString);
				int[] location = new int[2];
				iv_Jpg.getLocationOnScreen(location);
				intent.putExtra("locationX", location[0]);
				intent.putExtra("locationY", location[1]);
				intent.putExtra("width", iv_Jpg.getWidth());
				intent.putExtra("height", iv_Jpg.getHeight());
				startActivity(intent);
				overridePendingTransition(0, 0);
			}
		});
		layout_show_result = ((FrameLayout) findViewById(getResources().getIdentifier("layout_show_result", "id", getPackageName())));

		layout_result = ((RelativeLayout) findViewById(getResources().getIdentifier("layout_result", "id", getPackageName())));
		layout_result1 = ((RelativeLayout) findViewById(getResources().getIdentifier("layout_result1", "id", getPackageName())));

		// The title strip is full width and height/16 tall, 120 px on a 1920 px screen.
		// FLayout_ipg uses the same height/16 as its top margin so it starts right under the
		// strip.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height / 16);

		layout_show_result.setLayoutParams(layoutParams);

		// The back button is sized from the height, 0.07 × 0.03 of it (134 × 57 px at 1920),
		// centred vertically, and inset 0.02 of the width (21 px) from the left.
		layoutParams = new RelativeLayout.LayoutParams((int) (height * 0.07D), (int) (height * 0.03D));
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		layoutParams.leftMargin = ((int) (width * 0.02D));
		imgbtn_showpage_back.setLayoutParams(layoutParams);
		layoutParams = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);

		layoutParams.topMargin = (height / 16);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		FLayout_ipg.setLayoutParams(layoutParams);
		// The card image box is 0.9 × 0.675 of the width, a 4:3 ratio, 972 × 729 px at 1080,
		// centred in its frame.
		layoutParams = new RelativeLayout.LayoutParams((int) (width * 0.9D), (int) (width * 0.675D));

		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv_Jpg.setLayoutParams(layoutParams);
	}

	/**
	 * On API 19 and later, hides the status and navigation bars. The layout flags keep content
	 * sized to the full screen so it does not shift when the bars return. With the non-sticky
	 * IMMERSIVE flag, a swipe brings the bars back, and they stay until the flags are set again.
	 * Earlier versions keep their bars.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View decorView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}

	/**
	 * Head photo, card picture and result file paths from the launch Intent. onCreate decodes the
	 * two images when their paths are non-null, and all three feed WriteToPCTask on upload.
	 */
	String HeadJpgPath;
	String picPathString;
	String recogResultPath;
	/**
	 * Holds the launch Intent during onCreate. Each navigation click later overwrites it with the
	 * Intent it starts.
	 */
	Intent intent;
	private InputMethodManager imm;
	/**
	 * Filled once in onCreate from the default display. width, height and screenInches are all
	 * derived from it.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * Screen height in pixels, set in onCreate. It sizes the title strip, the back button, the
	 * panel's top offset and every edit box (height/26).
	 */
	private int height = 0;
	/**
	 * Screen width in pixels, set in onCreate. Row spacing, margins, image sizes and box widths
	 * are fractions of it.
	 */
	private int width = 0;
	/**
	 * Diagonal in inches, from the pixel counts divided by xdpi and ydpi. For example, 1080 × 1920
	 * at 400 dpi gives √(2.7² + 4.8²) ≈ 5.51. The thresholds 6, 6.5 and 9 select text size, row
	 * offset, head photo position and box widths.
	 */
	private double screenInches;
	/**
	 * Top margin of row 0: 0.12 of width up to 6.5 inches and 0.15 above that, i.e. 129 or 162 px
	 * at 1080 wide.
	 */
	private int resultTopDistence;

	/**
	 * Row pitch, 0.09 of width (97 px at 1080). Every row, the result point, the OK button and the
	 * edit-box indent are placed by whole or fractional multiples of it.
	 */
	private int resultsDistence;

	/**
	 * Left margin of the labels and the result point, 0.05 of width (54 px at 1080). Edit boxes
	 * start 3, 3.2 or 3.5 pitches further right.
	 */
	private int resultLeftDistence;

	private int TextandEditDistence;

	/**
	 * Scratch params object, given a fresh instance before every setLayoutParams call so no two
	 * views share one. ShowResult also uses it for the bottom background.
	 */
	private RelativeLayout.LayoutParams layout_layout_result;

	/**
	 * Lays out the result panel, the head photo and all 19 label/value rows. leftMargin is the x
	 * of the edit boxes. firstRowsEditWidth sets the width of rows 0–2 only; rows 3–18 are
	 * always 0.9 of width. Row n sits at resultTopDistence + n * resultsDistence, and each edit
	 * box is height/26 tall, e.g. 73 px for a 1920 px screen.
	 */
	private void showAllRecogResult(int leftMargin, int firstRowsEditWidth) {
		// The float comparisons are exact. A 6-inch-plus portrait 4:3 screen (width/height = 0.75)
		// or any landscape one (1.3333334) starts the panel at 0.6 of height and makes it 0.9 of
		// width wide. Others start at 0.4 of height with 0.95 of width, e.g. 1080 × 1920 (0.5625)
		// gets topMargin 768 and width 1026. 1536 × 2048 matches the first case exactly.
		if (((screenInches >= 6.0D) && ((float) width / height == 0.75F)) || ((float) width / height == 1.3333334F)) {
			layout_layout_result = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);

			layout_layout_result.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout_layout_result.topMargin = ((int) (height * 0.6D));
			layout_result.setLayoutParams(layout_layout_result);
			FrameLayout.LayoutParams layout_result_layoutParams = new FrameLayout.LayoutParams((int) (width * 0.9D), LayoutParams.WRAP_CONTENT);

			layout_result1.setLayoutParams(layout_result_layoutParams);
		} else {
			layout_layout_result = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);

			layout_layout_result.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout_layout_result.topMargin = ((int) (height * 0.4D));
			layout_result.setLayoutParams(layout_layout_result);
			FrameLayout.LayoutParams layout_result_layoutParams = new FrameLayout.LayoutParams((int) (width * 0.95D), LayoutParams.WRAP_CONTENT);

			layout_result1.setLayoutParams(layout_result_layoutParams);
		}
		// The head photo is 0.24 × 0.32 of width (259 × 345 px at 1080). On 6-inch-plus 4:3
		// screens its top is 0.35 of resultTopDistence, and on other large screens 0.1 of width,
		// both 0.7 of width from the left. Smaller screens use top 0.08 and left 0.76 of width, 86
		// and 820 px, so 820 + 259 = 1079 px fits the screen.
		if (screenInches >= 6.0D) {
			if (((float) width / height == 0.75F) || ((float) width / height == 1.3333334F)) {
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.24D), (int) (width * 0.32D));

				layout_layout_result.topMargin = ((int) (resultTopDistence * 0.35D));

				layout_layout_result.leftMargin = ((int) (width * 0.7D));
				iv_headJpg.setLayoutParams(layout_layout_result);
			} else {
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.24D), (int) (width * 0.32D));

				layout_layout_result.topMargin = ((int) (width * 0.1D));
				layout_layout_result.leftMargin = ((int) (width * 0.7D));
				iv_headJpg.setLayoutParams(layout_layout_result);
			}
		} else {
			layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.24D), (int) (width * 0.32D));

			layout_layout_result.topMargin = ((int) (width * 0.08D));
			layout_layout_result.leftMargin = ((int) (width * 0.76D));
			iv_headJpg.setLayoutParams(layout_layout_result);
		}

		// The count text sits below iv_result_point by id, 0.05 of width from the left. It
		// therefore follows wherever ShowResult later puts the point.
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.leftMargin = ((int) (width * 0.05D));
		layout_layout_result.addRule(RelativeLayout.BELOW, R.id.iv_result_point);
		iv_buy_point.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.leftMargin = resultLeftDistence;
		layout_layout_result.topMargin = resultTopDistence;
		tv_FieldName.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams(firstRowsEditWidth, height / 26);

		layout_layout_result.topMargin = resultTopDistence;
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName.setLayoutParams(layout_layout_result);
		// Every label and box is set to 15 sp here, overriding any size from the layout resource.
		// The title is the only text findView sizes differently.
		tv_FieldName.setTextSize(15.0F);
		et_FieldName.setTextSize(15.0F);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 1);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName1.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams(firstRowsEditWidth, height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 1);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName1.setLayoutParams(layout_layout_result);
		tv_FieldName1.setTextSize(15.0F);
		et_FieldName1.setTextSize(15.0F);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 2);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName2.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams(firstRowsEditWidth, height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 2);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName2.setLayoutParams(layout_layout_result);
		tv_FieldName2.setTextSize(15.0F);
		et_FieldName2.setTextSize(15.0F);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 3);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName3.setLayoutParams(layout_layout_result);
		// Row 3's label uses the same resultLeftDistence as every other label. Only the box x
		// comes from leftMargin, so a larger multiplier in the caller widens the gap between label
		// and box.
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 3);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName3.setLayoutParams(layout_layout_result);
		tv_FieldName3.setTextSize(15.0F);
		et_FieldName3.setTextSize(15.0F);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 4);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName4.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 4);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName4.setLayoutParams(layout_layout_result);
		tv_FieldName4.setTextSize(15.0F);
		et_FieldName4.setTextSize(15.0F);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 5);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName5.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 5);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName5.setLayoutParams(layout_layout_result);
		tv_FieldName5.setTextSize(15.0F);
		et_FieldName5.setTextSize(15.0F);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 6);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName6.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 6);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName6.setLayoutParams(layout_layout_result);
		tv_FieldName6.setTextSize(15.0F);
		et_FieldName6.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 7);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName7.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 7);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName7.setLayoutParams(layout_layout_result);
		tv_FieldName7.setTextSize(15.0F);
		et_FieldName7.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 8);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName8.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 8);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName8.setLayoutParams(layout_layout_result);
		tv_FieldName8.setTextSize(15.0F);
		et_FieldName8.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 9);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName9.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 9);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName9.setLayoutParams(layout_layout_result);
		tv_FieldName9.setTextSize(15.0F);
		et_FieldName9.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 10);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName10.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 10);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName10.setLayoutParams(layout_layout_result);
		tv_FieldName10.setTextSize(15.0F);
		et_FieldName10.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 11);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName11.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 11);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName11.setLayoutParams(layout_layout_result);
		tv_FieldName11.setTextSize(15.0F);
		et_FieldName11.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 12);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName12.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 12);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName12.setLayoutParams(layout_layout_result);
		tv_FieldName12.setTextSize(15.0F);
		et_FieldName12.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 13);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName13.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 13);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName13.setLayoutParams(layout_layout_result);
		tv_FieldName13.setTextSize(15.0F);
		et_FieldName13.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 14);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName14.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 14);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName14.setLayoutParams(layout_layout_result);
		tv_FieldName14.setTextSize(15.0F);
		et_FieldName14.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 15);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName15.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 15);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName15.setLayoutParams(layout_layout_result);
		tv_FieldName15.setTextSize(15.0F);
		et_FieldName15.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 16);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName16.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 16);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName16.setLayoutParams(layout_layout_result);
		tv_FieldName16.setTextSize(15.0F);
		et_FieldName16.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 17);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName17.setLayoutParams(layout_layout_result);
		// Rows 17 and 18 are sized like the others even though ShowResult never makes them
		// visible. Their placement at pitch 17 and 18 keeps the row-n formula uniform.
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 17);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName17.setLayoutParams(layout_layout_result);
		tv_FieldName17.setTextSize(15.0F);
		et_FieldName17.setTextSize(15.0F);
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 18);
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName18.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 18);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName18.setLayoutParams(layout_layout_result);
		tv_FieldName18.setTextSize(15.0F);
		et_FieldName18.setTextSize(15.0F);
	}

	/**
	 * leftMargin is the edit-box x (label margin plus 3 or 3.2 row steps), not the label margin.
	 * It widens edit boxes 0–2 to 0.9 of width on their existing rows.
	 */
	private void showfirstfieldUI(int leftMargin) {
		// These params replace the ones showAllRecogResult set for rows 0–2. Their top margins
		// must stay equal to those rows' margins, or the boxes would separate from their labels.
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = resultTopDistence;
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName.setLayoutParams(layout_layout_result);

		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 1);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName1.setLayoutParams(layout_layout_result);

		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);

		layout_layout_result.topMargin = (resultTopDistence + resultsDistence * 2);
		layout_layout_result.leftMargin = leftMargin;
		et_FieldName2.setLayoutParams(layout_layout_result);
	}

	/**
	 * Serializable settings from the caller, or null. Every screen change except ImageActivity
	 * passes it on under the same key. In the OK handler its uploadFuction or uploadProtocol can
	 * switch upload on, and its uploadFile and toResultActivityActionName replace the stored
	 * choice.
	 */
	CallParameterConfig callParameterConfig;
	/**
	 * Head photo decoded from HeadJpgPath. showAllRecogResult positions it, and cases 12, 15 and
	 * 1032 hide it.
	 */
	private ImageView iv_headJpg;
	/**
	 * Image placed one row below the last visible field by ShowResult. Its height depends on
	 * whether the locale is zh-CN.
	 */
	private ImageView iv_result_point;
	/**
	 * Scratch params for ShowResult's point and button placement, replaced with a new instance for
	 * each view.
	 */
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * Outer panel below the image. showAllRecogResult sets its width and its top offset from the
	 * screen aspect.
	 */
	private RelativeLayout layout_result;
	/**
	 * Inner frame of the result panel, 0.9 or 0.95 of the width depending on the aspect test in
	 * showAllRecogResult.
	 */
	private RelativeLayout layout_result1;

	/**
	 * Title strip across the top, height/16 tall.
	 */
	private FrameLayout layout_show_result;

	/**
	 * Order matters. Screen metrics and spacing are computed first, then the extras are read.
	 * findView binds and sizes views using both, the images are decoded, the OK button image is
	 * chosen, and ShowResult lays out the rows last. Calling findView or ShowResult earlier would
	 * size views from zero width and height and show the default count.
	 */
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView, otherwise the platform throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getResources().getIdentifier("activity_show_page_result", "layout", getPackageName()));
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		hiddenVirtualButtons(getWindow().getDecorView());
		AppManager.getAppManager().finishAllActivity();

		// Keeps the keyboard closed when the screen opens, even though the edit boxes can take
		// focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;

		// xdpi and ydpi are the physical pixel densities along each axis, so the result estimates
		// the real diagonal rather than a density-bucket size.
		screenInches = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0D)
				+ Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0D));

		resultLeftDistence = ((int) (width * 0.05D));
		// Above 6.5 inches row 0 starts lower, at 0.15 instead of 0.12 of the width.
		if (screenInches <= 6.5D) {
			resultTopDistence = ((int) (width * 0.12D));
		} else {
			resultTopDistence = ((int) (width * 0.15D));
		}
		resultsDistence = ((int) (width * 0.09D));
		TextandEditDistence = ((int) (width * 0.23D));

		intent = getIntent();
		// A non-null "exception" extra selects the error path. Only the message and the config are
		// read, so the arrays and paths stay null and nMainId stays 0. Otherwise a missing nMainId
		// defaults to 13 and a missing ReturnTimes to 50.
		if (intent.getStringExtra("exception") == null) {
			GetFieldName = intent.getStringArrayExtra("GetFieldName");
			fieldvalue = intent.getStringArrayExtra("fieldvalue");
			HeadJpgPath = intent.getStringExtra("HeadJpgPath");
			picPathString = intent.getStringExtra("picPathString");
			recogResultPath = intent.getStringExtra("recogResultPath");
			nMainId = intent.getIntExtra("nMainId", 13);
			ReturnTimes = intent.getIntExtra("ReturnTimes", 50);
			callParameterConfig = ((CallParameterConfig) intent.getSerializableExtra("CallParameterConfig"));
		} else {
			exception = intent.getStringExtra("exception");
			callParameterConfig = ((CallParameterConfig) intent.getSerializableExtra("CallParameterConfig"));
		}
		findView();

		// A fixed set of six package names gets an alternate OK image. The upload check below runs
		// afterwards and can replace it.
		if ((getApplication().getPackageName().equals("com.sinosecu.passportreader")) || (getApplication().getPackageName().equals("com.sinosecu.idcard"))
				|| (getApplication().getPackageName().equals("com.sinosecu.idcard1")) || (getApplication().getPackageName().equals("com.sinosecu.passport"))
				|| (getApplication().getPackageName().equals("com.sinosecu.drivinglicense"))
				|| (getApplication().getPackageName().equals("com.sinosecu.idcard.free"))) {
			imgbtn_okorupload.setBackgroundResource(getResources().getIdentifier("btn_ok_chinasafe", "drawable",
					getPackageName()));
		}
		// decodeFile returns null when the file cannot be decoded, which leaves the view empty.
		// The image is decoded at full size, without sampling.
		if (picPathString != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inInputShareable = true;
			options.inPurgeable = true;

			Bitmap bitmap = BitmapFactory.decodeFile(picPathString, options);
			iv_Jpg.setImageBitmap(bitmap);
		}

		if (HeadJpgPath != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inInputShareable = true;
			options.inPurgeable = true;

			Bitmap bitmap = BitmapFactory.decodeFile(HeadJpgPath, options);
			iv_headJpg.setImageBitmap(bitmap);
		}

		// Same test as the click handler's navigation branch. In navigation mode the button keeps
		// its image unless the count is negative, when it shows btn_buy. In upload mode it shows
		// btn_upload, or a package-specific upload image for the listed packages.
		if ((SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 0)
				&& ((callParameterConfig == null) || (callParameterConfig.uploadFuction == null) || (!callParameterConfig.uploadFuction.toLowerCase().equals("on")))) {
			if (ReturnTimes < 0) {
				imgbtn_okorupload.setBackgroundResource(getResources().getIdentifier("btn_buy", "drawable", getPackageName()));
			}
		} else if ((getApplication().getPackageName().equals("com.sinosecu.passportreader")) || (getApplication().getPackageName().equals("com.sinosecu.idcard"))
				|| (getApplication().getPackageName().equals("com.sinosecu.idcard1")) || (getApplication().getPackageName().equals("com.sinosecu.passport"))
				|| (getApplication().getPackageName().equals("com.sinosecu.drivinglicense"))
				|| (getApplication().getPackageName().equals("com.sinosecu.idcard.free"))) {
			imgbtn_okorupload.setBackgroundResource(getResources().getIdentifier("btn_upload_chinasafe", "drawable",
					getPackageName()));
		} else {
			imgbtn_okorupload.setBackgroundResource(getResources().getIdentifier("btn_upload", "drawable", getPackageName()));
		}
		// ShowResult runs last, once views, sizes and data are all in place.
		ShowResult();
	}

	/**
	 * Acts only on the first Back event (repeat count 0) and returns true to consume it. Repeats
	 * from a held key go to super.onKeyDown. No transition animation is set here, unlike the
	 * on-screen buttons.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Intent intent = new Intent();
			intent.setClass(this, PassportReaderActivity.class);
			if (callParameterConfig != null) {
				intent.putExtra("CallParameterConfig", callParameterConfig);
			}
			finish();
			startActivity(intent);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns the Wi-Fi network's isAvailable flag. It returns false for a null context or when
	 * the device reports no Wi-Fi network. Available does not mean connected.
	 */
	public boolean isWifiConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWiFiNetworkInfo != null) {
				return mWiFiNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * The same check as isWifiConnected, for the mobile data network.
	 */
	public boolean isMobileConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mMobileNetworkInfo != null) {
				return mMobileNetworkInfo.isAvailable();
			}
		}

		return false;
	}

	/**
	 * Looks only at the active network, so it returns false when no network is active, even if
	 * some other network exists but is not the default.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}

		return false;
	}

	/**
	 * Document type from the "nMainId" extra, 13 when the extra is absent and 0 on the error path.
	 * ShowResult switches on it to choose the rows and index mappings.
	 */
	private int nMainId;

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}
}
