/*
 * Shows a scan result that arrives in the launching intent: parallel arrays of field labels and
 * values, paths to a card image, a portrait and a result file, a type id, a count of uses left and
 * an optional CallParameterConfig. onCreate first measures the screen and reads the intent.
 * findView then binds the views and places each one from screen pixels, the two images are
 * decoded, and ShowResult runs last. ShowResult shows and fills only the label and box pairs the
 * type id selects, or shows just a message when an "exception" extra came instead. The back and OK
 * buttons open other screens or hand the file paths to WriteToPCTask, and they carry the config
 * along.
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
import android.view.View.OnClickListener;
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
 * All state lives in these fields. onCreate fills them once, and findView, ShowResult and the
 * click listeners read them. Nothing is saved in a Bundle, so when the activity is recreated
 * onCreate runs again from the same intent and rebuilds every view from scratch.
 */
public class ShowEnglishResultActivity extends Activity implements OnClickListener{
	/**
	 * The card image, filled from picPathString in onCreate. Tapping it opens ImageActivity, and
	 * in exception mode ShowResult hides it.
	 */
	ImageView iv_Jpg;
	/**
	 * The back and OK buttons. onCreate picks the OK icon, and ShowResult sets its top margin for
	 * each type so it lands two grid rows below the last visible box.
	 */
	private ImageButton imgbtn_showpage_back,imgbtn_okorupload;
	/**
	 * Parallel arrays from the intent. The label at index i names the value at the same index, and
	 * ShowResult reads both with identical indices, so both need at least one entry more than the
	 * highest index the chosen type reads.
	 */
	private String[] fieldvalue,GetFieldName;
	/**
	 * Label views. findView puts label k on grid row 2k. ShowResult shows or hides only items 0 to
	 * 16, so items 17 and 18 keep the visibility the layout file gives them.
	 */
	private TextView tv_FieldName,tv_FieldName1,tv_FieldName2,tv_FieldName3,tv_FieldName4,tv_FieldName5,tv_FieldName6,
	tv_FieldName7, tv_FieldName8,tv_FieldName9,tv_FieldName10, tv_FieldName11,tv_FieldName12,tv_FieldName13,tv_FieldName14,
	tv_FieldName15,tv_FieldName16,tv_FieldName17,tv_FieldName18,tv_title_recog_result;
	/**
	 * Filled from the default display in onCreate. width, height and screenInches are all read
	 * from it before findView runs.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * Screen size in pixels. Both stay 0 until onCreate reads the metrics, and every size and
	 * margin in findView and ShowResult is a fraction of one of them, so those methods must run
	 * afterwards.
	 */
	private int height = 0,width = 0;
	/**
	 * Screen diagonal in inches, set in onCreate. findView uses it to pick the hint's text size
	 * and to choose between the tablet and phone placements of the result block and the portrait.
	 */
	private double screenInches;
	/**
	 * Holds the launching intent while onCreate reads its extras. The back and OK listeners later
	 * overwrite it with each outgoing intent.
	 */
	Intent intent;
	/**
	 * An empty string means a normal result. onCreate sets it only when the intent carries an
	 * "exception" extra, and ShowResult then shows this text alone in place of the field grid.
	 */
	private String exception = "";
	/**
	 * The title bar and the two containers of the field grid. findView resizes them from width and
	 * height, using different values for tablets.
	 */
	private FrameLayout layout_show_result;
	private RelativeLayout layout_result,layout_result1;
	/**
	 * The type id that picks the switch case in ShowResult. onCreate defaults it to 13, and an id
	 * with no case shows no field pairs at all.
	 */
	private int nMainId;
	/**
	 * Value boxes, one under each label. findView puts box k on grid row 2k+1, one step below its
	 * label, and ShowResult fills each box from fieldvalue only when the count of uses left allows
	 * it.
	 */
	private EditText et_FieldName,et_FieldName1,et_FieldName2,et_FieldName3,et_FieldName4,et_FieldName5,et_FieldName6,
	et_FieldName7, et_FieldName8,et_FieldName9,et_FieldName10, et_FieldName11,et_FieldName12,et_FieldName13,et_FieldName14,
	et_FieldName15,et_FieldName16,et_FieldName17,et_FieldName18;
	/**
	 * File paths from the intent: the portrait, the card image and the result file. They stay null
	 * in exception mode, so onCreate skips decoding. The OK listener passes them to WriteToPCTask
	 * according to uploadFile.
	 */
	String HeadJpgPath,picPathString,recogResultPath;
    private InputMethodManager imm;
    /**
     * Scratch params shared by all placements. Every use builds a new object before calling
     * setLayoutParams, so no two views ever hold the same params instance.
     */
    private RelativeLayout.LayoutParams layoutParams,layout_layout_result;
	/**
	 * Optional caller settings from the intent, null when none was sent. Every outgoing intent
	 * carries it forward when it is present. Its upload, protocol, uploadFile and action fields
	 * steer what the OK button does.
	 */
	CallParameterConfig callParameterConfig;
	private FrameLayout FLayout_ipg;
	/**
	 * iv_buy_point holds the uses-left hint, whose text findView sets when the count is 10 or
	 * less. tv_errorName is bound in findView as well.
	 */
	private TextView iv_buy_point,tv_errorName;
	private ImageView iv_headJpg,iv_result_point,imgbtn_last_bg;
	private ScrollView myScrollview;
	/**
	 * Grid metrics set in onCreate from width: a left margin of 0.05w, a first-row top of 0.2w and
	 * a row step of 0.09w. At width 1080 these are 54, 216 and 97, so grid row r sits at 216 + 97
	 * times r.
	 */
	private int resultLeftDistence,resultsDistence,resultTopDistence,TextandEditDistence;
	/**
	 * Overwritten from the intent in onCreate, which also falls back to 50. A value of 10 or less
	 * shows the hint. A negative value sends OK to BuyActivity and gives the button the btn_buy
	 * icon when no upload is set.
	 */
	int ReturnTimes=50;
	/**
	 * 设置各个节点信息
	 */
	private void ShowResult() {
		// First resets items 0 to 16 to GONE. In result mode it then shows and fills the first n
		// label and box pairs for the type id, and moves iv_result_point and the OK button just
		// below the last box. It must run after findView, which binds every view and lays out the
		// grid, and after onCreate has read the arrays. Exception mode skips the switch and shows
		// only the message.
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
		// exception stays empty unless onCreate found an "exception" extra, so this branch is the
		// normal result view with labels, values, point and button.
		if(exception.equals("")){
			// Each case shows n pairs from the top of the grid, so the last box sits on row 2n-1.
			// iv_result_point goes on row 2n and the button on row 2n+2, or on 2n+1 in some zh-CN
			// branches. A case may skip array indices, but the views it fills stay consecutive, so
			// no gap appears on screen.
			switch (nMainId) {
			// Type 2 shows six pairs. Labels come from indices 1 to 5 and values from 1 to 6. The
			// sixth label comes from a string resource and not from the array.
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
				// Labels here start at index 1, so GetFieldName[0] never shows for this type. Type
				// 13 is the only case that reads index 0.
				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				// setText receives an int here, so TextView treats it as a string resource id. The
				// label is the app's IDCardNumber string, found by name, while fieldvalue[6] still
				// fills the box below it.
				tv_FieldName5.setText(getResources().getIdentifier("IDCardNumber", "string", getPackageName()));
				// Values are filled only when ReturnTimes, the free uses left as the intent gives
				// them, is 0 or more. With a negative count the labels show over empty boxes.
				if(ReturnTimes>=0){
					// Each box takes the value at its label's index, so fieldvalue[k] sits beside
					// GetFieldName[k] for every pair this type shows.
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}
				// Only the zh-CN locale takes the first branch. At width 1080 it makes
				// iv_result_point 540 by 54, against 648 by 97 in other locales. Both versions
				// start at the left margin of 54.
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.05));
					layoutParams.leftMargin = resultLeftDistence;
					// Six pairs end with box 5 on row 11, so the point goes on row 12: 216 + 97
					// times 12 = 1380 at width 1080. The button goes two rows lower, at 1574.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					// The button is always 0.7w by 0.1w (756x108 at width 1080) and centred, so
					// cases differ only in its top margin.
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					// Outside zh-CN the point is larger, 0.6w by 0.09w, but it lands on the same
					// row 12 and the button on the same row 14, so only the point's size depends
					// on the locale here.
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 3 shows four pairs from indices 1 to 4 and also widens the first box.
			case 3:
				// The first box is resized to 0.9w by h/26, which is 972 by 73 on a 1080 by 1920
				// screen, in place of the 0.67w (723) findView gave it. The top and left margins
				// repeat findView's values, so only the width changes. Types 6, 12, 15 and 1032 do
				// the same.
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width*0.9), height/26);
				layout_layout_result.topMargin = resultTopDistence+resultsDistence;
				layout_layout_result.leftMargin = resultLeftDistence;
				et_FieldName.setLayoutParams(layout_layout_result);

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
				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.05));
					layoutParams.leftMargin = resultLeftDistence;
					// Four pairs end on row 7, so the point sits on row 8 (992 at width 1080) and
					// the button on row 10 (1186).
					layoutParams.topMargin = (resultTopDistence+resultsDistence*8);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*10);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*8);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*10);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 5 shows ten pairs from indices 1 to 10, which end with box 9 on row 19.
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
				if(ReturnTimes>=0){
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
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.05));
					layoutParams.leftMargin = resultLeftDistence;
					// The point sits on row 20, 216 + 97 times 20 = 2156 at width 1080, and the
					// button on row 22 at 2350.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			case 6:
				// Type 6 fills the same ten pairs on the same rows as type 5, and it also widens
				// the first box to 0.9w before filling.
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width*0.9), height/26);
				layout_layout_result.topMargin = resultTopDistence+resultsDistence;
				layout_layout_result.leftMargin = resultLeftDistence;
				et_FieldName.setLayoutParams(layout_layout_result);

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
				if(ReturnTimes>=0){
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
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.05));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 9 shows thirteen pairs. Labels and values read indices 1 to 7, 10 to 12 and 14
			// to 16, skipping 8, 9 and 13, so both arrays need at least 17 entries. The GONE calls
			// for items 13 to 16 repeat the reset at the top of the method.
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
				// Label 7 jumps to index 10, so entries 8 and 9 of both arrays reach no view for
				// this type.
				tv_FieldName7.setText(GetFieldName[10]);
				tv_FieldName8.setText(GetFieldName[11]);
				tv_FieldName9.setText(GetFieldName[12]);
				tv_FieldName10.setText(GetFieldName[14]);
				tv_FieldName11.setText(GetFieldName[15]);
				tv_FieldName12.setText(GetFieldName[16]);
				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					// The jump in values matches the jump in labels, so each box stays beside its
					// own label.
					et_FieldName7.setText(fieldvalue[10]);
					et_FieldName8.setText(fieldvalue[11]);
					et_FieldName9.setText(fieldvalue[12]);
					et_FieldName10.setText(fieldvalue[14]);
					et_FieldName11.setText(fieldvalue[15]);
					et_FieldName12.setText(fieldvalue[16]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					// From type 9 on, the zh-CN point is 0.04w tall, 43 at width 1080, instead of
					// the 0.05w used by types 2, 3, 5 and 6.
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					// Thirteen pairs end on row 25. The point sits on row 26 (2738 at width 1080)
					// and the button on row 28 (2932).
					layoutParams.topMargin = (resultTopDistence+resultsDistence*26);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*28);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*26);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*28);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 10 shows twelve pairs from indices 1 to 7 and 10 to 14, skipping 8 and 9.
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
				tv_FieldName9.setText(GetFieldName[12]);
				tv_FieldName10.setText(GetFieldName[13]);
				tv_FieldName11.setText(GetFieldName[14]);
				if(ReturnTimes>=0){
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
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.leftMargin = resultLeftDistence;
					// Twelve pairs end with box 11 on row 23, so the point sits on row 24, which
					// is 2544 at width 1080.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*24);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					// In zh-CN the button sits one row step higher than in other locales. Row 25
					// gives 216 + 97 times 25 = 2641 at width 1080, against 2738 for row 26 in the
					// else branch.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*25);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*24);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*26);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 11 shows twelve pairs from indices 1 to 7, 10 to 12 and 14 to 15. The point
			// goes on row 24 and the button on row 26 in both locales.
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
				tv_FieldName9.setText(GetFieldName[12]);
				tv_FieldName10.setText(GetFieldName[14]);
				tv_FieldName11.setText(GetFieldName[15]);
				if(ReturnTimes>=0){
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
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*24);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*26);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*24);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*26);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 12 shows fifteen pairs from indices 1 to 7, 10 to 12 and 14 to 18, so both
			// arrays need at least 19 entries. Like types 15 and 1032, it hides the portrait and
			// widens the first box.
			case 12:
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width*0.9), height/26);
				layout_layout_result.topMargin = resultTopDistence+resultsDistence;
				layout_layout_result.leftMargin = resultLeftDistence;
				et_FieldName.setLayoutParams(layout_layout_result);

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
				tv_FieldName9.setText(GetFieldName[12]);
				tv_FieldName10.setText(GetFieldName[14]);
				tv_FieldName11.setText(GetFieldName[15]);
				tv_FieldName12.setText(GetFieldName[16]);
				tv_FieldName13.setText(GetFieldName[17]);
				tv_FieldName14.setText(GetFieldName[18]);
				if(ReturnTimes>=0){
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
				// Within this switch only types 12, 15 and 1032 hide the portrait. Every other
				// type leaves iv_headJpg where findView placed it, showing the image from
				// HeadJpgPath if one was decoded.
				iv_headJpg.setVisibility(View.GONE);
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					// Fifteen pairs end on row 29. The point sits on row 30 (3126 at width 1080),
					// and the button on row 31 (3223) in zh-CN or row 32 (3320) elsewhere.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*30);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*31);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*30);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*32);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 13 is also what the intent falls back to when it has no nMainId. It shows
			// fifteen pairs from indices 0 to 7 and 10 to 16.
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

				// This is the only case that starts at index 0. Label 0 is GetFieldName[0] and box
				// 0 is fieldvalue[0], and the highest index read is 16, so both arrays need at
				// least 17 entries.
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
				tv_FieldName10.setText(GetFieldName[12]);
				tv_FieldName11.setText(GetFieldName[13]);
				tv_FieldName12.setText(GetFieldName[14]);
				tv_FieldName13.setText(GetFieldName[15]);
				tv_FieldName14.setText(GetFieldName[16]);
				if(ReturnTimes>=0){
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
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*30);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*32);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*30);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*32);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 14 shows ten pairs from indices 1 to 10, with the same mapping and rows as type
			// 5.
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
				if(ReturnTimes>=0){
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
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					// Ten pairs end on row 19, so the point sits on row 20 and the button on row
					// 22 in both locales.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 15 shows ten pairs from indices 1 to 6 and 9 to 12, skipping 7 and 8. It widens
			// the first box and hides the portrait.
			case 15:
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width*0.9), height/26);
				layout_layout_result.topMargin = resultTopDistence+resultsDistence;
				layout_layout_result.leftMargin = resultLeftDistence;
				et_FieldName.setLayoutParams(layout_layout_result);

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
				// Label 6 jumps to index 9, so entries 7 and 8 reach no view for this type.
				tv_FieldName6.setText(GetFieldName[9]);
				tv_FieldName7.setText(GetFieldName[10]);
				tv_FieldName8.setText(GetFieldName[11]);
				tv_FieldName9.setText(GetFieldName[12]);
				if(ReturnTimes>=0){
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
				// The portrait is hidden here, as it is for types 12 and 1032.
				iv_headJpg.setVisibility(View.GONE);
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*20);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*22);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 22 shows eight pairs from indices 1 to 8, ending on row 15. The point sits on
			// row 16 (1768 at width 1080) and the button on row 18 (1962).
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
				tv_FieldName.setText(GetFieldName[1]);
				tv_FieldName1.setText(GetFieldName[2]);
				tv_FieldName2.setText(GetFieldName[3]);
				tv_FieldName3.setText(GetFieldName[4]);
				tv_FieldName4.setText(GetFieldName[5]);
				tv_FieldName5.setText(GetFieldName[6]);
				tv_FieldName6.setText(GetFieldName[7]);
				tv_FieldName7.setText(GetFieldName[8]);
				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					et_FieldName7.setText(fieldvalue[8]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*16);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*18);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*16);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*18);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 1001 shows six pairs from indices 1 to 6 on the same rows as type 2, but with
			// the 0.04w zh-CN point.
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
				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					// Six pairs put the point on row 12 (1380 at width 1080) and the button on row
					// 14 (1574).
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 1005 shows seven pairs from indices 1 to 7.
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
				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					// Seven pairs end on row 13. The point sits on row 14 (1574 at width 1080) and
					// the button on row 16 (1768).
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*16);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*16);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 1030 shows four pairs from indices 1 to 4 on the same rows as type 3, but it
			// keeps the narrower first box from findView.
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
				if(ReturnTimes>= 0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.leftMargin = resultLeftDistence;
					// Four pairs put the point on row 8 (992 at width 1080) and the button on row
					// 10 (1186).
					layoutParams.topMargin = (resultTopDistence+resultsDistence*8);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*10);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*8);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*10);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 1031 shows five pairs from indices 1 to 5, ending with box 4 on row 9.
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

				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					// The point sits on row 10, 216 + 970 = 1186 at width 1080, and the button on
					// row 12 at 1380.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*10);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*10);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 1032 shows seven pairs from indices 1 to 7. The first box is widened and the
			// portrait is hidden.
			case 1032:

				layout_layout_result = new RelativeLayout.LayoutParams((int) (width*0.9), height/26);
				layout_layout_result.topMargin = resultTopDistence+resultsDistence;
				layout_layout_result.leftMargin = resultLeftDistence;
				et_FieldName.setLayoutParams(layout_layout_result);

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
				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
					et_FieldName6.setText(fieldvalue[7]);
					// Boxes 7 and 8 also receive the values at indices 8 and 9, but they stay GONE
					// from the reset at the top. So the value array needs at least 10 entries even
					// though only seven pairs show.
					et_FieldName7.setText(fieldvalue[8]);
					et_FieldName8.setText(fieldvalue[9]);
				}
				// The portrait is hidden here, as it is for types 12 and 15.
				iv_headJpg.setVisibility(View.GONE);
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*16);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*16);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 2001 shows six pairs from indices 1 to 6.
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
				if(ReturnTimes>= 0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					// In zh-CN the button sits right under the point. Row 13 gives 1477 at width
					// 1080, against 1574 for row 14 in other locales.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*13);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 2002 shows four pairs from indices 1 to 4.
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
				if(ReturnTimes>=0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*8);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					// The zh-CN button sits on row 9, 1089 at width 1080. Other locales put it on
					// row 10, at 1186.
					layoutParams.topMargin = (resultTopDistence+resultsDistence*9);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*8);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*10);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 2003 shows six pairs from indices 1 to 6. The fifth label comes from
			// R.string.birthday and not from GetFieldName[5], while its box still shows
			// fieldvalue[5].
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
				tv_FieldName4.setText(getString(R.string.birthday));
				tv_FieldName5.setText(GetFieldName[6]);
				if(ReturnTimes>= 0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*13);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.leftMargin = resultLeftDistence;
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Type 2004 shows six pairs from indices 1 to 6. The GONE calls for items 6 and 7
			// repeat the reset at the top, and the point and button match type 2003.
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
				if(ReturnTimes>= 0){
					et_FieldName.setText(fieldvalue[1]);
					et_FieldName1.setText(fieldvalue[2]);
					et_FieldName2.setText(fieldvalue[3]);
					et_FieldName3.setText(fieldvalue[4]);
					et_FieldName4.setText(fieldvalue[5]);
					et_FieldName5.setText(fieldvalue[6]);
				}
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")
						&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.5),(int)(width*0.04));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*13);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}else{
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.6),(int)(width*0.09));
					layoutParams.topMargin = (resultTopDistence+resultsDistence*12);
					layoutParams.leftMargin = resultLeftDistence;
					iv_result_point.setLayoutParams(layoutParams);
					layoutParams = new RelativeLayout.LayoutParams((int)(width*0.7),(int)(width*0.1));
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					layoutParams.topMargin = (resultTopDistence+resultsDistence*14);
					imgbtn_okorupload.setLayoutParams(layoutParams);
				}
				break;
			// Any other type shows no pairs. The point and the OK button stay where the layout
			// file and findView put them.
			default:
				break;
			}
			// Runs after every case, default included. imgbtn_last_bg is 0.9w by 0.2w, 972 by 216
			// at width 1080, centred horizontally.
			imgbtn_last_bg.setVisibility(View.VISIBLE);
			layout_layout_result = new RelativeLayout.LayoutParams((int)(width*0.9),(int)(width*0.2));
			// The BELOW rule uses the button's id, found by name, so this image follows whatever
			// top margin the chosen case gave the button.
			layout_layout_result.addRule(RelativeLayout.BELOW,this.getResources().getIdentifier("imgbtn_okorupload", "id", this.getPackageName()));
			layout_layout_result.addRule(RelativeLayout.CENTER_HORIZONTAL);
			imgbtn_last_bg.setLayoutParams(layout_layout_result);
		}else{
			// Exception mode hides the card image, the OK button, the point, the last background
			// and the hint. The first label alone shows the message, centred across the full width
			// at the top, and these new params replace the ones findView gave it.
			iv_Jpg.setVisibility(View.GONE);
			imgbtn_okorupload.setVisibility(View.GONE);
			iv_result_point.setVisibility(View.GONE);
			imgbtn_last_bg.setVisibility(View.GONE);
			tv_FieldName.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
			tv_FieldName.setLayoutParams(params);
			tv_FieldName.setGravity(Gravity.CENTER);
			tv_FieldName.setText(exception);
			iv_buy_point.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化节点控件信息
	 */
	private void findView(){
		// Binds each view by looking up its name with getIdentifier at run time, then sets
		// listeners and gives every view a size and margin from width, height and the grid
		// metrics. It reads screenInches, ReturnTimes and the distances, so onCreate must set
		// those first, and ShowResult must come after it.
		tv_FieldName = (TextView) findViewById(getResources().getIdentifier("tv_FieldName", "id", getPackageName()));
		tv_FieldName1 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName1", "id", getPackageName()));
		tv_FieldName2 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName2", "id", getPackageName()));
		tv_FieldName3 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName3", "id", getPackageName()));
		tv_FieldName4 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName4", "id", getPackageName()));
		tv_FieldName5 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName5", "id", getPackageName()));
		tv_FieldName6 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName6", "id", getPackageName()));
		tv_FieldName7 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName7", "id", getPackageName()));
		tv_FieldName8 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName8", "id", getPackageName()));
		tv_FieldName9 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName9", "id", getPackageName()));
		tv_FieldName10 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName10", "id", getPackageName()));
		tv_FieldName11 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName11", "id", getPackageName()));
		tv_FieldName12 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName12", "id", getPackageName()));
		tv_FieldName13 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName13", "id", getPackageName()));
		tv_FieldName14 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName14", "id", getPackageName()));
		tv_FieldName15 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName15", "id", getPackageName()));
		tv_FieldName16 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName16", "id", getPackageName()));
		tv_FieldName17 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName17", "id", getPackageName()));
		tv_FieldName18 = (TextView) findViewById(getResources().getIdentifier("tv_FieldName18", "id", getPackageName()));
		tv_errorName = (TextView) findViewById(getResources().getIdentifier("tv_errorName", "id", getPackageName()));
		et_FieldName = (EditText) findViewById(getResources().getIdentifier("et_FieldName", "id", getPackageName()));
		et_FieldName1 = (EditText) findViewById(getResources().getIdentifier("et_FieldName1", "id", getPackageName()));
		et_FieldName2 = (EditText) findViewById(getResources().getIdentifier("et_FieldName2", "id", getPackageName()));
		et_FieldName3 = (EditText) findViewById(getResources().getIdentifier("et_FieldName3", "id", getPackageName()));
		et_FieldName4 = (EditText) findViewById(getResources().getIdentifier("et_FieldName4", "id", getPackageName()));
		et_FieldName5 = (EditText) findViewById(getResources().getIdentifier("et_FieldName5", "id", getPackageName()));
		et_FieldName6 = (EditText) findViewById(getResources().getIdentifier("et_FieldName6", "id", getPackageName()));
		et_FieldName7 = (EditText) findViewById(getResources().getIdentifier("et_FieldName7", "id", getPackageName()));
		et_FieldName8 = (EditText) findViewById(getResources().getIdentifier("et_FieldName8", "id", getPackageName()));
		et_FieldName9 = (EditText) findViewById(getResources().getIdentifier("et_FieldName9", "id", getPackageName()));
		et_FieldName10 = (EditText) findViewById(getResources().getIdentifier("et_FieldName10", "id", getPackageName()));
		et_FieldName11 = (EditText) findViewById(getResources().getIdentifier("et_FieldName11", "id", getPackageName()));
		et_FieldName12 = (EditText) findViewById(getResources().getIdentifier("et_FieldName12", "id", getPackageName()));
		et_FieldName13 = (EditText) findViewById(getResources().getIdentifier("et_FieldName13", "id", getPackageName()));
		et_FieldName14 = (EditText) findViewById(getResources().getIdentifier("et_FieldName14", "id", getPackageName()));
		et_FieldName15 = (EditText) findViewById(getResources().getIdentifier("et_FieldName15", "id", getPackageName()));
		et_FieldName16 = (EditText) findViewById(getResources().getIdentifier("et_FieldName16", "id", getPackageName()));
		et_FieldName17 = (EditText) findViewById(getResources().getIdentifier("et_FieldName17", "id", getPackageName()));
		et_FieldName18 = (EditText) findViewById(getResources().getIdentifier("et_FieldName18", "id", getPackageName()));
		imgbtn_last_bg = (ImageView) findViewById(getResources().getIdentifier("imgbtn_last_bg", "id", getPackageName()));
		FLayout_ipg = (FrameLayout) findViewById(getResources().getIdentifier("FLayout_ipg", "id", getPackageName()));
		iv_buy_point = (TextView) findViewById(getResources().getIdentifier("iv_buy_point", "id", getPackageName()));
		// 剩余次数提示
		if (ReturnTimes <= 10) {
			// The hint text is 20sp on screens from 6 to 9 inches and 13sp otherwise. The whole
			// block runs only when ReturnTimes is 10 or less. With more uses left it is skipped and
			// the hint keeps the layout's text.
			if (screenInches >= 6 && screenInches <= 9) {
				iv_buy_point.setTextSize(20);
			} else {
				iv_buy_point.setTextSize(13);
			}
			// A count of -1 is shown as 0. Any other count of 10 or less, negative ones included,
			// is printed as it is: 3 gives the ReturnTimes string, then " 3 ", then the
			// ReturnTimes1 string.
			if (ReturnTimes == -1) {
				int times = ReturnTimes + 1;
				iv_buy_point.setText(getString(getResources().getIdentifier("ReturnTimes", "string", getPackageName()))
						+ " " + times + " "
						+ getString(getResources().getIdentifier("ReturnTimes1", "string", getPackageName())));
			} else {
				iv_buy_point.setText(getString(getResources().getIdentifier("ReturnTimes", "string", getPackageName()))
						+ " " + ReturnTimes + " "
						+ getString(getResources().getIdentifier("ReturnTimes1", "string", getPackageName())));
			}
		}
		iv_headJpg = (ImageView) findViewById(getResources().getIdentifier("iv_headJpg", "id", getPackageName()));
		iv_result_point = (ImageView) findViewById(getResources().getIdentifier("iv_result_point", "id", getPackageName()));
		imgbtn_showpage_back = (ImageButton) findViewById(getResources().getIdentifier("imgbtn_showpage_back", "id", getPackageName()));
		// The back button finishes this screen and starts CameraActivity for another scan, while
		// onKeyDown sends the back key to PassportReaderActivity. Both pass CallParameterConfig on
		// only when one was received, which lets the next scan keep the caller's settings.
		imgbtn_showpage_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The shared intent field is reused for the outgoing intent, since the launching
				// intent was fully read in onCreate.
				intent = new Intent();
				intent.setClass(ShowEnglishResultActivity.this, CameraActivity.class);

				if(callParameterConfig != null){
					intent.putExtra("CallParameterConfig", callParameterConfig);
				}

				// finish comes first and the transition is set right after it, so anim_enter and
				// anim_exit apply while this screen closes. The next activity is started last.
				finish();
				overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

				startActivity(intent);
			}
		});
		// The listener below tries its branches in order: a negative count, then no upload, then
		// http, then ftp. The first match wins, and a setting that matches none of them makes OK
		// do nothing.
		imgbtn_okorupload = (ImageButton) findViewById(getResources().getIdentifier("imgbtn_okorupload", "id", getPackageName()));
		// OK opens BuyActivity when no free use is left. Otherwise it returns to the reader or to
		// the caller's result action, or uploads, as the settings or the caller's config say.
		imgbtn_okorupload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A negative count goes to BuyActivity before any upload setting is checked. All
				// three locale branches build the same intent, with the config added when present.
				if(ReturnTimes < 0){
					if(getResources().getConfiguration().locale.getLanguage().equals("zh")){
						if(getResources().getConfiguration().locale.getCountry().equals("CN")){
							intent = new Intent();
							intent.setClass(ShowEnglishResultActivity.this, BuyActivity.class);

							if(callParameterConfig != null){
								intent.putExtra("CallParameterConfig", callParameterConfig);
							}
							finish();
							overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

							startActivity(intent);
						}else{
							intent = new Intent();
							intent.setClass(ShowEnglishResultActivity.this, BuyActivity.class);

							if(callParameterConfig != null){
								intent.putExtra("CallParameterConfig", callParameterConfig);
							}

							finish();
							overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

							startActivity(intent);
						}
					}else{
						intent = new Intent();
						intent.setClass(ShowEnglishResultActivity.this, BuyActivity.class);

						if(callParameterConfig != null){
							intent.putExtra("CallParameterConfig", callParameterConfig);
						}

						finish();
						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

						startActivity(intent);
					}
				}else if((SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 0) && ((callParameterConfig == null) || (callParameterConfig.uploadFuction == null) || (!callParameterConfig.uploadFuction.toLowerCase().equals("on")))){
					// With no config, or with a null or empty toResultActivityActionName, OK
					// returns to PassportReaderActivity. Otherwise it starts an implicit intent
					// with that action. In that else branch callParameterConfig is non-null,
					// because the null case already took the first branch.
					if((callParameterConfig == null) || (callParameterConfig.toResultActivityActionName == null) || (callParameterConfig.toResultActivityActionName.equals(""))){
						intent = new Intent();
						intent.setClass(ShowEnglishResultActivity.this, PassportReaderActivity.class);

						if(callParameterConfig != null){
							intent.putExtra("CallParameterConfig", callParameterConfig);
						}

						// Here the transition is set before finish, the reverse of the back
						// button's order. In both places the new activity is started after finish.
						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
						finish();

						startActivity(intent);
					}else{
						intent = new Intent();
						intent.setAction(callParameterConfig.toResultActivityActionName);

						if(callParameterConfig != null){
							intent.putExtra("CallParameterConfig", callParameterConfig);
						}

						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
						finish();

						startActivity(intent);
					}
				}else if((SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 1) || ((callParameterConfig != null) && (callParameterConfig.uploadProtocol != null) && (callParameterConfig.uploadProtocol.toLowerCase().equals("http")))){
					int uploadFile = 0;
					String toResultActivityActionName;
					// With a config, uploadFile and the result action come from the config, even
					// when the preference chose this branch. Without one, uploadFile comes from
					// the preference with a fallback of 0, and no action is passed.
					if(callParameterConfig != null){
						uploadFile = callParameterConfig.uploadFile;
						toResultActivityActionName = callParameterConfig.toResultActivityActionName;
					}else{
						uploadFile = SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFile", 0);
						toResultActivityActionName = null;
					}

					// uploadFile selects which images are sent along with the result file
					switch (uploadFile) {
					// The three strings are the result path, the card image path or an empty
					// string, and the portrait path or an empty string. Value 0 sends only the
					// result, 1 adds the card image, 2 adds the portrait, and 3 adds both.
					case 0:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", "" });
						break;
					case 1:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, "" });
						break;
					case 2:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", HeadJpgPath });
						break;
					case 3:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, HeadJpgPath });
						break;
					// Any other uploadFile value starts no task, so the screen stays open and
					// nothing visible happens.
					default:
					}
				}else if((SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 2) || ((callParameterConfig != null) && (callParameterConfig.uploadProtocol != null) && (callParameterConfig.uploadProtocol.toLowerCase().equals("ftp")))){
					int uploadFile = 0;
					String toResultActivityActionName;
					if(callParameterConfig != null){
						uploadFile = callParameterConfig.uploadFile;
						toResultActivityActionName = callParameterConfig.toResultActivityActionName;
					}else{
						uploadFile = SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFile", 0);
						toResultActivityActionName = null;
					}

					switch (uploadFile) {
					case 0:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", "" });
						break;
					case 1:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, "" });
						break;
					case 2:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, "", HeadJpgPath });
						break;
					case 3:
						new WriteToPCTask(ShowEnglishResultActivity.this, toResultActivityActionName, callParameterConfig).execute(new String[] { recogResultPath, picPathString, HeadJpgPath });
					default:
					}
				}
			}
		});
		// The title text is fixed at 20sp, unlike the hint, whose size depends on screenInches.
		tv_title_recog_result = (TextView) findViewById(getResources().getIdentifier("tv_title_recog_result", "id", getPackageName()));
		tv_title_recog_result.setTextSize(20);
		iv_Jpg = (ImageView) findViewById(getResources().getIdentifier("iv_Jpg", "id", getPackageName()));
		// Tapping the card image shows the picture full-screen in ImageActivity.
		iv_Jpg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The isShowImage preference is set to true before ImageActivity starts.
				SharedPreferencesHelper.putBoolean(getApplicationContext(), "isShowImage",
						true);

				// A local intent is used here, so the shared intent field keeps whatever it held
				// before.
				Intent intent = new Intent(ShowEnglishResultActivity.this, ImageActivity.class);
				intent.putExtra("position", 0);
				intent.putExtra("picPathString", picPathString);
				// The image view's on-screen position and its size in pixels are sent with the
				// path and position 0. overridePendingTransition(0, 0) then turns off the default
				// switch animation.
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
		layout_show_result = (FrameLayout) findViewById(getResources().getIdentifier("layout_show_result", "id", getPackageName()));
		layout_result = (RelativeLayout) findViewById(getResources().getIdentifier("layout_result", "id", getPackageName()));
		layout_result1 = (RelativeLayout) findViewById(getResources().getIdentifier("layout_result1", "id", getPackageName()));

		// The title bar is h/16 tall, 120 on a 1920-pixel screen. FLayout_ipg gets the same value
		// as its top margin, so it starts right under the bar.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height / 16);
		layout_show_result.setLayoutParams(params);

		// The back button is sized from the height, 0.07h by 0.03h, which is 134 by 57 at height
		// 1920. It sits 0.02w (21 at width 1080) from the left, centred vertically in the bar.
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) (height * 0.07), (int) (height * 0.03));
		params1.addRule(RelativeLayout.CENTER_VERTICAL);
		params1.leftMargin = (int) (width * 0.02);
		imgbtn_showpage_back.setLayoutParams(params1);

		// FLayout_ipg spans the full width with wrap-content height and is centred horizontally.
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		params2.topMargin = height / 16;
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		FLayout_ipg.setLayoutParams(params2);

		// The card image is 0.9w by 0.675w, a 4:3 box, 972 by 729 at width 1080, centred in its
		// frame.
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams((int) (width * 0.9), (int) (width * 0.675));
		params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv_Jpg.setLayoutParams(params3);

		// 平板
		if (screenInches >= 6 && (float) width / (float) height == 0.75f || (float) width / (float) height == 1.3333333f) {
			// Java binds && before ||. So this branch runs for a screen of 6 inches or more whose
			// width over height is exactly 0.75, such as 1536 by 2048, or for a ratio equal to
			// 1.3333333f whatever the size. The floats are compared for exact equality, so a ratio
			// only close to 0.75 falls to the else branch.
			layout_layout_result = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
			layout_layout_result.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout_layout_result.topMargin = (int) (height * 0.6);
			layout_result.setLayoutParams(layout_layout_result);

			// On these tablets the inner block is 0.9w wide, 1382 at width 1536, and the result
			// block starts at 0.6h, 1228 at height 2048.
			FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams((int) (width * 0.9), LayoutParams.WRAP_CONTENT);
			layout_result1.setLayoutParams(flp);
		} else {
			// Other screens start the result block at 0.4h, 768 on a 1920-pixel screen, and give
			// the inner block 0.95w, 1026 at width 1080.
			layout_layout_result = new RelativeLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
			layout_layout_result.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout_layout_result.topMargin = (int) (height * 0.4);
			layout_result.setLayoutParams(layout_layout_result);

			FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams((int) (width * 0.95), LayoutParams.WRAP_CONTENT);
			layout_result1.setLayoutParams(flp);
		}
		// 屏幕尺寸
		if (screenInches >= 6) {
			// 屏幕分辩率
			if ((float) width / (float) height == 0.75f || (float) width / (float) height == 1.3333333f) {
				// On a 6-inch 3:4 screen the portrait is 0.24w by 0.32w, with a top margin of 0.35
				// times resultTopDistence and a left margin of 0.7w. At 1536 wide that is 368 by
				// 491, placed at (1075, 107).
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.24), (int) (width * 0.32));
				layout_layout_result.topMargin = (int) (resultTopDistence * 0.35);
				layout_layout_result.leftMargin = (int) (width * 0.7);
				iv_headJpg.setLayoutParams(layout_layout_result);
			} else {
				// Large screens of other shapes place the portrait 0.8w from the left and 0.16w
				// from the top, which is 960 and 192 at 1200 wide.
				layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.24), (int) (width * 0.32));
				layout_layout_result.topMargin = (int) (width * 0.16);
				layout_layout_result.leftMargin = (int) (width * 0.8);
				iv_headJpg.setLayoutParams(layout_layout_result);
			}
		} else {
			// Below 6 inches the portrait sits at a left margin of 0.76w and a top margin of
			// 0.16w, 820 and 172 at width 1080, and measures 259 by 345. The first box is 0.67w
			// wide from the 54 margin, so it ends at 777, left of the portrait.
			layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.24), (int) (width * 0.32));
			layout_layout_result.topMargin = (int) (width * 0.16);
			layout_layout_result.leftMargin = (int) (width * 0.76);
			iv_headJpg.setLayoutParams(layout_layout_result);
		}
		// The hint sits below layout_ipg, which is found through R.id directly, unlike the name
		// lookups above. It is indented 0.05w from the left.
		layout_layout_result = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.leftMargin = (int) (width * 0.05);
		layout_layout_result.addRule(RelativeLayout.BELOW, R.id.layout_ipg);
		iv_buy_point.setLayoutParams(layout_layout_result);

		// From here each pair goes on a fixed grid: label k at resultTopDistence + resultsDistence
		// times 2k, and box k one row step lower. At width 1080, label 0 is at 216 and box 0 at
		// 313, and label 1 is at 410 and box 1 at 507.
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.leftMargin = resultLeftDistence;
		layout_layout_result.topMargin = resultTopDistence;
		tv_FieldName.setLayoutParams(layout_layout_result);

		// Box 0 is 0.67w wide while boxes 1 to 18 are 0.9w. All boxes are h/26 tall, 73 at height
		// 1920, which leaves 24 pixels before the next label at a 97 step. Types 3, 6, 12, 15 and
		// 1032 widen box 0 again in ShowResult.
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.67), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName.setLayoutParams(layout_layout_result);
		// Every label and box uses 15sp text, since none of the screenInches branches touches
		// these sizes.
		tv_FieldName.setTextSize(15);
		et_FieldName.setTextSize(15);

		// Pair 1 takes rows 2 and 3, and the same two-row pattern repeats until pair 18 on rows 36
		// and 37.
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 2;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName1.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 3;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName1.setLayoutParams(layout_layout_result);
		tv_FieldName1.setTextSize(15);
		et_FieldName1.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 4;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName2.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 5;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName2.setLayoutParams(layout_layout_result);
		tv_FieldName2.setTextSize(15);
		et_FieldName2.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 6;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName3.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 7;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName3.setLayoutParams(layout_layout_result);
		tv_FieldName3.setTextSize(15);
		et_FieldName3.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 8;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName4.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 9;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName4.setLayoutParams(layout_layout_result);
		tv_FieldName4.setTextSize(15);
		et_FieldName4.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 10;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName5.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 11;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName5.setLayoutParams(layout_layout_result);
		tv_FieldName5.setTextSize(15);
		et_FieldName5.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 12;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName6.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 13;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName6.setLayoutParams(layout_layout_result);
		tv_FieldName6.setTextSize(15);
		et_FieldName6.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 14;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName7.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 15;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName7.setLayoutParams(layout_layout_result);
		tv_FieldName7.setTextSize(15);
		et_FieldName7.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 16;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName8.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 17;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName8.setLayoutParams(layout_layout_result);
		tv_FieldName8.setTextSize(15);
		et_FieldName8.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 18;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName9.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 19;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName9.setLayoutParams(layout_layout_result);
		tv_FieldName9.setTextSize(15);
		et_FieldName9.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 20;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName10.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 21;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName10.setLayoutParams(layout_layout_result);
		tv_FieldName10.setTextSize(15);
		et_FieldName10.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 22;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName11.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 23;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName11.setLayoutParams(layout_layout_result);
		tv_FieldName11.setTextSize(15);
		et_FieldName11.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 24;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName12.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 25;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName12.setLayoutParams(layout_layout_result);
		tv_FieldName12.setTextSize(15);
		et_FieldName12.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 26;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName13.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 27;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName13.setLayoutParams(layout_layout_result);
		tv_FieldName13.setTextSize(15);
		et_FieldName13.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 28;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName14.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 29;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName14.setLayoutParams(layout_layout_result);
		tv_FieldName14.setTextSize(15);
		et_FieldName14.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 30;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName15.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 31;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName15.setLayoutParams(layout_layout_result);
		tv_FieldName15.setTextSize(15);
		et_FieldName15.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 32;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName16.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 33;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName16.setLayoutParams(layout_layout_result);
		tv_FieldName16.setTextSize(15);
		et_FieldName16.setTextSize(15);

		// Items 17 and 18 are placed on rows 34 to 37 here, but ShowResult never shows, hides or
		// fills them. Their visibility is whatever the layout file sets.
		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 34;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName17.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 35;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName17.setLayoutParams(layout_layout_result);
		tv_FieldName17.setTextSize(15);
		et_FieldName17.setTextSize(15);

		layout_layout_result = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 36;
		layout_layout_result.leftMargin = resultLeftDistence;
		tv_FieldName18.setLayoutParams(layout_layout_result);
		layout_layout_result = new RelativeLayout.LayoutParams((int) (width * 0.9), height / 26);
		layout_layout_result.topMargin = resultTopDistence + resultsDistence * 37;
		layout_layout_result.leftMargin = resultLeftDistence;
		et_FieldName18.setLayoutParams(layout_layout_result);
		tv_FieldName18.setTextSize(15);
		et_FieldName18.setTextSize(15);

	}


	/**
	 * On API 19 and up, asks for the status and navigation bars to be hidden, with content laid
	 * out behind them. LAYOUT_STABLE keeps the content insets steady as the bars come and go.
	 * IMMERSIVE keeps the navigation bar hidden while the user touches the screen, until they
	 * swipe in from an edge. The version check makes the method do nothing on older releases.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View view) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE;
			view.setSystemUiVisibility(uiOptions);
		}
	}

	/**
	 * Hides the soft keyboard when a press lands outside the focused edit box, then lets the event
	 * go on as usual, so the tap still reaches whatever view was touched.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only a press can hide the keyboard. Moves and releases skip the check.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// isClickEt returns true only for a focused EditText and a press outside its bounds. A
			// focused button or no focus at all leaves the keyboard alone.
			if (isClickEt(v, event)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null)
				{
					// The focused box's window token identifies the keyboard to close, and flag 0
					// closes it whether it was opened explicitly or implicitly.
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			// Press events go through the base method, which also calls onUserInteraction.
			return super.dispatchTouchEvent(event);
		}

		// Other events take the same path the base activity uses: the window first, then
		// onTouchEvent if nothing in the window consumed the event.
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	/**
	 * Returns true only when v is an EditText and the event falls outside its rectangle in window
	 * coordinates. A null view or one that is not an EditText gives false. The tests are strict,
	 * so a press exactly on an edge counts as outside. Example: a box at (54, 400) that is 723 by
	 * 73 spans x 54 to 777 and y 400 to 473, so a press at (800, 420) gives true and one at (300,
	 * 420) gives false.
	 */
	public boolean isClickEt(View v, MotionEvent event) {
		if (v != null) {
			if (v instanceof EditText) {
				int[] leftTop = { 0, 0 };
				v.getLocationInWindow(leftTop);
				int left = leftTop[0];
				int top = leftTop[1];
				int bottom = top + v.getHeight();
				int right = left + v.getWidth();
				if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
					return false;
				} else {
					return true;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns NetworkInfo.isAvailable() for the mobile network. A null context, or a device that
	 * reports no mobile network info, gives false.
	 */
	public boolean isMobileConnected(Context context) {
		if (context != null) {
			ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mNetworkInfo != null)
				return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * Applies the same test to whichever network is active. getActiveNetworkInfo gives null when
	 * no network is active, and that case returns false.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null)
				return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * Applies the same test to the Wi-Fi network, with false for a null context or missing Wi-Fi
	 * info.
	 */
	public boolean isWifiConnected(Context context) {
		if (context != null) {
			ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mNetworkInfo != null)
				return mNetworkInfo.isAvailable();
		}
		return false;
	}

	/**
	 * The activity is its own OnClickListener, but every id falls to default, so a click routed
	 * here does nothing. The back button, OK button and card image get their own listeners in
	 * findView.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			default:
				break;
		}
	}

	/**
	 * Builds the whole screen in a fixed order: window setup, screen metrics and grid distances,
	 * intent extras, findView, the two images, the OK icon and finally ShowResult. If findView ran
	 * before the metrics, everything would be sized from 0. If it ran before the intent read, the
	 * hint would test the starting ReturnTimes of 50.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws. Here it
		// removes the title bar so the layout's own title bar is the only one.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is found by name through getIdentifier and not through R.layout, the same way
		// findView finds every view.
		this.setContentView(this.getResources().getIdentifier("activity_show_page_result", "layout", this.getPackageName()));
		AppManager.getAppManager().finishAllActivity();
		// Fills displayMetrics with the default display's pixel size and per-axis density, which
		// the lines below read.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The soft keyboard stays hidden when the window opens, even though the screen holds many
		// edit boxes.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		//屏幕的宽度
		width = displayMetrics.widthPixels;
		//屏幕的高度
		height = displayMetrics.heightPixels;
		//屏幕的尺寸(inches)
		screenInches = Math.sqrt((Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi,2)+ Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2)));
		//设置各个节点的测量距离
		resultLeftDistence = (int) (width * 0.05);    // 左边距
		// screenInches above is the diagonal computed from pixels over dpi on each axis. 1080 by
		// 1920 at 441 dpi gives 2.45 and 4.35 inches, about 5.0 overall, and 1536 by 2048 at 264
		// dpi gives about 9.7. The grid distances here follow width: at width 1080 the left margin
		// is 54 and the top is 216.
		resultTopDistence = (int) (width * 0.20);    // 顶边距
		resultsDistence = (int) (width * 0.09);    // 间距
		TextandEditDistence=(int)(width*0.23);     //textview与edittext之间的距离
		// The intent decides the mode. Without an "exception" extra, all result data is read. With
		// one, only the message and the config are kept.
		intent = getIntent();
		if (intent.getStringExtra("exception") == null) {
			GetFieldName = intent.getStringArrayExtra("GetFieldName");
			fieldvalue = intent.getStringArrayExtra("fieldvalue");
			HeadJpgPath = intent.getStringExtra("HeadJpgPath");
			picPathString = intent.getStringExtra("picPathString");
			recogResultPath = intent.getStringExtra("recogResultPath");
			// Missing extras fall back to type 13 and 50 uses. 50 skips the hint and lets every
			// value be filled.
			nMainId = intent.getIntExtra("nMainId", 13);
			ReturnTimes = intent.getIntExtra("ReturnTimes", 50);
			callParameterConfig = (CallParameterConfig) intent.getSerializableExtra("CallParameterConfig");
		} else {
			// In exception mode the arrays and paths stay null and ReturnTimes keeps its starting
			// 50. So findView skips the hint, no image is decoded and ShowResult takes its
			// exception branch.
			exception = intent.getStringExtra("exception");
			callParameterConfig = (CallParameterConfig) intent.getSerializableExtra("CallParameterConfig");
		}
		// findView runs only now because it reads ReturnTimes and the sizes set just above.
		findView();
		// 填充证件图像
		if (picPathString != null) {
			// decodeFile returns null for a file it cannot decode, and setImageBitmap(null) then
			// leaves the card image empty. The purgeable and input-shareable options let the
			// decoder drop and reload pixel data under memory pressure.
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inInputShareable = true;
			opt.inPurgeable = true;
			Bitmap bitmap = BitmapFactory.decodeFile(picPathString, opt);
			iv_Jpg.setImageBitmap(bitmap);
		}
		// 填充头像
		if (HeadJpgPath != null) {
			// The portrait is decoded the same way when HeadJpgPath was sent.
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inInputShareable = true;
			opt.inPurgeable = true;
			Bitmap bitmap = BitmapFactory.decodeFile(HeadJpgPath, opt);
			iv_headJpg.setImageBitmap(bitmap);
		}
		// The upload icon wins when the uploadFlag preference is nonzero or the config turns
		// uploadFuction on. Only without upload does a negative count switch to the buy icon;
		// otherwise the layout's own background stays. The click listener checks the count first,
		// so with a negative count and upload on, the icon shows upload while OK opens
		// BuyActivity.
		if(SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0)!=0||(callParameterConfig != null
				&& callParameterConfig.uploadFuction != null && callParameterConfig.uploadFuction.toLowerCase().equals("on"))){
			imgbtn_okorupload.setBackgroundResource(getResources().getIdentifier("btn_upload","drawable", getPackageName()));
		}else{
			if(ReturnTimes<0){
				imgbtn_okorupload.setBackgroundResource(getResources().getIdentifier("btn_buy","drawable", getPackageName()));
			}
		}

		//显示各个节点的信息
		ShowResult();
	}

	/**
	 * Only the first back-key event of a press acts, when the repeat count is 0, so holding the
	 * key does not start several screens. Every other key goes to the base class, and its result
	 * is returned. Unlike the on-screen back button, no transition animation is set here.
	 */
	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		boolean handled = false;
		if (keyCoder == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) { // 监听返回键
			Intent intent = new Intent();
			intent.setClass(this, PassportReaderActivity.class);
			if(callParameterConfig != null){
				intent.putExtra("CallParameterConfig", callParameterConfig);
			}
			// finish comes before startActivity, the same order the on-screen back button uses.
			finish();
			startActivity(intent);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCoder, event);
		}
		return handled;
	}

	/**
	 * Adds nothing to the base class, since all setup happens in onCreate. When the user comes
	 * back from ImageActivity and this activity still exists, the fields and any edits in the
	 * boxes are kept as they were.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}
}
