/*
 * Shows the outcome of one recognition pass, either as editable result fields under the captured
 * picture or as a single centred error message. onCreate reads the screen metrics and the Intent
 * extras first, and only then calls findView, because findView needs width, height, screenInches,
 * exception, nMainId and fieldvalue. findView binds every widget by resource name, sizes and
 * positions it as a fraction of the screen, and decodes the picture into the bitmap field.
 * onClick, onKeyDown and onDestroy all recycle that shared bitmap. The action button buys,
 * navigates on, or starts a WriteToPCTask upload, depending on ReturnTimes, a stored uploadFlag
 * and the optional CallParameterConfig.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelia.passport.reader.model.CallParameterConfig;
import com.dalbelia.passport.reader.utils.AppManager;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;
import com.dalbelia.passport.reader.utils.WriteToPCTask;

/**
 * 识别结果页面
 */
public class ShowMRZResultActivity extends Activity implements View.OnClickListener {

	/**
	 * Selects the field layout in findView: only 1033 (three fields), 1034 and 1036 (two fields)
	 * get one. Any other value, including the Intent default of 13 or 0 on the error path, leaves
	 * the layout's own defaults.
	 */
	private int nMainId;// 识别ID
	/**
	 * Only indexes 1 to 3 are read here. The 1033 layout reads up to index 3 and the two-field
	 * layouts up to index 2, so the array must be at least that long. It stays null on the error
	 * path, where it is never read.
	 */
	private String[] fieldvalue;// 识别结果值
	private String picPathString, recogResultPath;// 图片路径.识别结果路径
	/**
	 * Starts as "" so an empty value means success. onCreate replaces it only when the Intent
	 * carries an "exception" extra, and any non-empty text switches findView to the error layout.
	 */
	private String exception = "";// 异常
	private TextView tv_mrz_buy_point, tv_title_recog_MRZ_result;// 积分提示||标题
	private ImageButton imgbtn_showpage_MRZ_back, imbtn_mrz_okorupload;// OK||返回||上传
	private TextView tv_error_MRZ_result;
	private ImageView iv_result_point, iv_mrz_result_devide,iv_mrz_result_devide1, iv_MRZ_Jpg;
	private EditText et_mrz_result,et_mrz_result1,et_mrz_result2;// 识别字段值
	private RelativeLayout bg_mrz_result;
	private FrameLayout layout_show_MRZ_result, FLayout_mrz_jpg;// 信息布局||图片布局
	/**
	 * Raw pixel sizes from displayMetrics, filled in onCreate before findView. Every layout size
	 * and margin below is a fraction of one of them.
	 */
	private int width, height;//手机屏幕高宽
	private InputMethodManager imm;
	private Bitmap bitmap;
	private CallParameterConfig callParameterConfig;
	/**
	 * Physical diagonal in inches computed in onCreate. Values of 6 or more pick the larger tablet
	 * text sizes in findView.
	 */
	private double screenInches;// 屏幕尺寸
	private ScrollView scrollContent;
	/**
	 * Filled by getMetrics in onCreate; its pixel and dpi values feed width, height and
	 * screenInches.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	
	
	/**
	 * Stays 50 unless the Intent overrides it. Below 0 turns the action button into the buy path,
	 * 10 or less shows the remaining-count hint, and -1 is displayed as 0.
	 */
	private int ReturnTimes = 50;
	/**
	 * 初始化布局控件
	 */
	private void findView() {
		// Each view id is resolved at run time by name through getIdentifier rather than through R
		// constants, so the names must match the layout exactly.
		iv_result_point = (ImageView) findViewById(getResources()
				.getIdentifier("iv_result_point", "id", getPackageName()));
		scrollContent = (ScrollView) findViewById(getResources().getIdentifier("scrollContent","id",getPackageName()));
		tv_mrz_buy_point = (TextView) findViewById(getResources().getIdentifier( "iv_mrz_buy_point", "id", getPackageName()));
		iv_mrz_result_devide = (ImageView) findViewById(getResources().getIdentifier( "iv_mrz_result_devide", "id", getPackageName()));
		iv_mrz_result_devide1 = (ImageView) findViewById(getResources().getIdentifier( "iv_mrz_result_devide1", "id", getPackageName()));
		bg_mrz_result = (RelativeLayout) findViewById(getResources().getIdentifier( "bg_mrz_result", "id", getPackageName()));
		et_mrz_result = (EditText) findViewById(getResources().getIdentifier( "et_mrz_result", "id", getPackageName()));	
		et_mrz_result1 = (EditText) findViewById(getResources().getIdentifier( "et_mrz_result1", "id", getPackageName()));	
		et_mrz_result2 = (EditText) findViewById(getResources().getIdentifier( "et_mrz_result2", "id", getPackageName()));	
		tv_title_recog_MRZ_result = (TextView) findViewById(getResources().getIdentifier( "tv_title_recog_MRZ_result", "id", getPackageName()));	
		imgbtn_showpage_MRZ_back = (ImageButton) findViewById(getResources().getIdentifier("imgbtn_showpage_MRZ_back", "id", getPackageName()));
		layout_show_MRZ_result = (FrameLayout) findViewById(getResources().getIdentifier("layout_show_MRZ_result", "id", getPackageName()));
		FLayout_mrz_jpg = (FrameLayout) findViewById(getResources().getIdentifier("FLayout_mrz_jpg", "id", getPackageName()));
		imbtn_mrz_okorupload = (ImageButton) findViewById(getResources().getIdentifier("imbtn_mrz_okorupload", "id",getPackageName()));
		iv_MRZ_Jpg = (ImageView) findViewById(getResources().getIdentifier("iv_MRZ_Jpg", "id", getPackageName()));
		iv_MRZ_Jpg.setOnClickListener(this);
		tv_error_MRZ_result = (TextView) findViewById(getResources().getIdentifier("tv_error_MRZ_result", "id", getPackageName()));
		imbtn_mrz_okorupload.setOnClickListener(this);
		// Screens of 6 inches or more get the larger title text; this uses the same threshold as
		// the result fields further down.
		if (screenInches >= 6) {// 平板电脑
			tv_title_recog_MRZ_result.setTextSize(25);
		} else {
			tv_title_recog_MRZ_result.setTextSize(20);
		}

		// The title bar is one sixteenth of the screen height, e.g. 1920 / 16 = 120 px. Several
		// topMargins below add to this band.
		LayoutParams layoutParams_title = new LayoutParams(LayoutParams.FILL_PARENT, height/16);
		layout_show_MRZ_result.setLayoutParams(layoutParams_title);

		// The back button is sized from the height, 7% by 3%: on a 1920 px screen that is 134 x 57
		// px, with a left margin of 2% of the width (21 px at 1080 wide).
		LayoutParams layoutParams1 = new LayoutParams( (int) (height * 0.07) ,(int) (height* 0.03));
		layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams1.leftMargin = (int) (width * 0.02);

		imgbtn_showpage_MRZ_back.setLayoutParams(layoutParams1);
		imgbtn_showpage_MRZ_back.setOnClickListener(this);
		// The picture frame spans the full width and starts just under the title band, at
		// height/16.
		LayoutParams layoutParams_picture = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		layoutParams_picture.topMargin = height/16;
		layoutParams_picture.addRule(RelativeLayout.CENTER_HORIZONTAL);

		FLayout_mrz_jpg.setLayoutParams(layoutParams_picture);

		// The image is 90% by 30% of the width, e.g. 972 x 324 px at 1080 wide. Its top margin of
		// 0.0208333 x height is 1/48 of the height, 40 px at 1920.
		LayoutParams layoutParams_jpg_iv = new LayoutParams((int) (width * 0.9),(int) (width * 0.3));
		layoutParams_jpg_iv.topMargin =  (int) (height*0.02083333);

		layoutParams_jpg_iv.addRule(RelativeLayout.CENTER_HORIZONTAL);

		iv_MRZ_Jpg.setLayoutParams(layoutParams_jpg_iv);

		// The result fields follow the same 6-inch tablet threshold as the title: 20 sp on
		// tablets, 15 sp otherwise.
		if (screenInches >= 6) {
			et_mrz_result.setTextSize(20);
			et_mrz_result1.setTextSize(20);
			et_mrz_result2.setTextSize(20);
		} else {
			et_mrz_result.setTextSize(15);
			et_mrz_result1.setTextSize(15);
			et_mrz_result2.setTextSize(15);
		}
		// The success layout runs only for an empty message; a non-null, non-empty one takes the
		// error branch further down.
		if (exception != null && exception.equals("")) {
			tv_error_MRZ_result.setVisibility(View.GONE);
			switch (nMainId) {
			case 1033: {
				iv_mrz_result_devide.setVisibility(View.VISIBLE);
				iv_mrz_result_devide1.setVisibility(View.VISIBLE);
				et_mrz_result.setVisibility(View.VISIBLE);	
				et_mrz_result1.setVisibility(View.VISIBLE);	
				et_mrz_result2.setVisibility(View.VISIBLE);	
				// Most vertical offsets in these cases add (int)(width * 0.3), the picture's
				// height, to a fraction of the height, so the panel sits below the picture. At
				// 1080x1920 the top is 192 + 324 = 516 px. The left margin is 3% of the height (57
				// px), not of the width.
				LayoutParams bg_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.9), (int) (height * 0.32));
				bg_mrz_result_LayoutParams.topMargin = (int) (height * 0.1)+(int) (width * 0.3);
				bg_mrz_result_LayoutParams.leftMargin = (int)(height * 0.03);
				bg_mrz_result.setLayoutParams(bg_mrz_result_LayoutParams);
				
				LayoutParams et_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
				et_mrz_result_LayoutParams.topMargin = (int) (height * 0.1)+(int) (width * 0.3);
				et_mrz_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				et_mrz_result.setLayoutParams(et_mrz_result_LayoutParams);
				// Three-field layout: the first field sits at the panel's own top margin, and the
				// dividers and later fields step down by further fractions of the height (0.2,
				// 0.22, 0.31, 0.32).
				et_mrz_result.setText(fieldvalue[1]);
				
				if (screenInches >= 6) {//平板电脑
					// Float equality only matches screens whose ratio is exactly 3:4 or 4:3, e.g.
					// 1536x2048 gives 0.75. Any other tablet ratio takes the else branch, which
					// uses the phone offsets.
					if ((float) width/height == 3.0f/4.0f || (float) width/height == 4.0f/3.0f) {
						LayoutParams iv_mrz_result_devide_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
						// In the exact 3:4 branch the width term is 0.27 instead of 0.3. At 1536
						// wide that is 414 instead of 460 px, lifting the lower rows by 46 px.
						iv_mrz_result_devide_LayoutParams.topMargin = (int) (height * 0.2)+(int) (width * 0.27);
						iv_mrz_result_devide_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						iv_mrz_result_devide.setLayoutParams(iv_mrz_result_devide_LayoutParams);
						
						LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.22)+(int) (width * 0.27);
						et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
						et_mrz_result1.setText(fieldvalue[2]);
						
						LayoutParams iv_mrz_result_devide1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
						iv_mrz_result_devide1_LayoutParams.topMargin = (int) (height * 0.31)+(int) (width * 0.27);
						iv_mrz_result_devide1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						iv_mrz_result_devide1.setLayoutParams(iv_mrz_result_devide1_LayoutParams);
						
						LayoutParams et_mrz_result2_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result2_LayoutParams.topMargin = (int) (height * 0.32)+(int) (width * 0.27);
						et_mrz_result2_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result2.setLayoutParams(et_mrz_result2_LayoutParams);
						et_mrz_result2.setText(fieldvalue[3]);
						
					}else{
						// Non-4:3 tablet offsets; they are the same values as the phone branch
						// below.
						LayoutParams iv_mrz_result_devide_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
						iv_mrz_result_devide_LayoutParams.topMargin = (int) (height * 0.2)+(int) (width * 0.3);
						iv_mrz_result_devide_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						iv_mrz_result_devide.setLayoutParams(iv_mrz_result_devide_LayoutParams);
						
						LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.22)+(int) (width * 0.3);
						et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
						et_mrz_result1.setText(fieldvalue[2]);
						
						LayoutParams iv_mrz_result_devide1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
						iv_mrz_result_devide1_LayoutParams.topMargin = (int) (height * 0.31)+(int) (width * 0.3);
						iv_mrz_result_devide1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						iv_mrz_result_devide1.setLayoutParams(iv_mrz_result_devide1_LayoutParams);
						
						LayoutParams et_mrz_result2_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result2_LayoutParams.topMargin = (int) (height * 0.32)+(int) (width * 0.3);
						et_mrz_result2_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result2.setLayoutParams(et_mrz_result2_LayoutParams);
						et_mrz_result2.setText(fieldvalue[3]);
					}
				}else{
					// Phone layout, the same as the non-4:3 tablet branch: divider at 0.2h, second
					// field at 0.22h, second divider at 0.31h, third field at 0.32h, each plus 30%
					// of the width.
					LayoutParams iv_mrz_result_devide_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
					iv_mrz_result_devide_LayoutParams.topMargin = (int) (height * 0.2)+(int) (width * 0.3);
					iv_mrz_result_devide_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					iv_mrz_result_devide.setLayoutParams(iv_mrz_result_devide_LayoutParams);
					
					LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
					et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.22)+(int) (width * 0.3);
					et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
					et_mrz_result1.setText(fieldvalue[2]);
					
					LayoutParams iv_mrz_result_devide1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
					iv_mrz_result_devide1_LayoutParams.topMargin = (int) (height * 0.31)+(int) (width * 0.3);
					iv_mrz_result_devide1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					iv_mrz_result_devide1.setLayoutParams(iv_mrz_result_devide1_LayoutParams);
					
					LayoutParams et_mrz_result2_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
					et_mrz_result2_LayoutParams.topMargin = (int) (height * 0.32)+(int) (width * 0.3);
					et_mrz_result2_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					et_mrz_result2.setLayoutParams(et_mrz_result2_LayoutParams);
					et_mrz_result2.setText(fieldvalue[3]);
				}
				// A zh-CN locale changes both rows below. The point image is shorter (5% instead
				// of 9% of the width), and the button adds 30% instead of 40% of the width, so at
				// 1080 wide it sits 108 px higher.
				if (getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")) {
					LayoutParams iv_result_point_LayoutParams = new LayoutParams((int) (width * 0.5), (int) (width * 0.05));
					// At 1080x1920 this gives 806 + 324 = 1130 px from the top.
					iv_result_point_LayoutParams.topMargin = (int) (height * 0.42)
							+(int) (width * 0.3);
					iv_result_point_LayoutParams.leftMargin = (int)(height * 0.03);
					iv_result_point.setLayoutParams(iv_result_point_LayoutParams);

					LayoutParams imgbtn_show_upload_result_LayoutParams = new LayoutParams((int) (width * 0.7), (int) (width * 0.1));
					// 0.48 x 1920 + 0.3 x 1080 = 921 + 324 = 1245 px at 1080x1920.
					imgbtn_show_upload_result_LayoutParams.topMargin = (int) (height * 0.48)+(int) (width * 0.3);
					imgbtn_show_upload_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					imbtn_mrz_okorupload.setLayoutParams(imgbtn_show_upload_result_LayoutParams);
				} else {
					LayoutParams iv_result_point_LayoutParams = new LayoutParams((int) (width * 0.6), (int) (width * 0.09));
					iv_result_point_LayoutParams.topMargin = (int) (height * 0.42)
							+(int) (width * 0.3);
					iv_result_point_LayoutParams.leftMargin = (int)(height * 0.03);
					iv_result_point.setLayoutParams(iv_result_point_LayoutParams);

					LayoutParams imgbtn_show_upload_result_LayoutParams = new LayoutParams((int) (width * 0.7), (int) (width * 0.1));
					// With the 40% width term the button lands at 921 + 432 = 1353 px at
					// 1080x1920.
					imgbtn_show_upload_result_LayoutParams.topMargin = (int) (height * 0.48)+(int) (width * 0.4);
					imgbtn_show_upload_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					imbtn_mrz_okorupload.setLayoutParams(imgbtn_show_upload_result_LayoutParams);
				}
				
				
				break;
			}
			// Two-field layout: the second divider and third field are hidden, and the panel
			// shrinks to 27% of the height.
			case 1034: {
				iv_mrz_result_devide.setVisibility(View.VISIBLE);
				iv_mrz_result_devide1.setVisibility(View.GONE);
				et_mrz_result.setVisibility(View.VISIBLE);	
				et_mrz_result1.setVisibility(View.VISIBLE);	
				et_mrz_result2.setVisibility(View.GONE);	
				if (screenInches >= 6) {//平板电脑
					// Same exact 3:4 or 4:3 test. Here only the second field's width term changes
					// to 0.27; the panel, first field and divider keep 0.3.
					if ((float) width/height == 3.0f/4.0f || (float) width/height == 4.0f/3.0f) {
						LayoutParams bg_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.9), (int) (height * 0.27));
						bg_mrz_result_LayoutParams.topMargin = (int) (height * 0.1)+(int) (width * 0.3);
						bg_mrz_result_LayoutParams.leftMargin = (int)(height * 0.03);
						bg_mrz_result.setLayoutParams(bg_mrz_result_LayoutParams);
						
						LayoutParams et_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result_LayoutParams.topMargin = (int) (height * 0.12)+(int) (width * 0.3);
						et_mrz_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result.setLayoutParams(et_mrz_result_LayoutParams);
						et_mrz_result.setText(fieldvalue[1]);
						
						LayoutParams iv_mrz_result_devide_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
						iv_mrz_result_devide_LayoutParams.topMargin = (int) (height * 0.235)+(int) (width * 0.3);
						iv_mrz_result_devide_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						iv_mrz_result_devide.setLayoutParams(iv_mrz_result_devide_LayoutParams);
						
						LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						// At 1536x2048 this gives 552 + 414 = 966 px, against 552 + 460 = 1012 px
						// in the other branches.
						et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.27)+(int) (width * 0.27);
						et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
						et_mrz_result1.setText(fieldvalue[2]);
					}else{
						LayoutParams bg_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.9), (int) (height * 0.27));
						bg_mrz_result_LayoutParams.topMargin = (int) (height * 0.1)+(int) (width * 0.3);
						bg_mrz_result_LayoutParams.leftMargin = (int)(height * 0.03);
						bg_mrz_result.setLayoutParams(bg_mrz_result_LayoutParams);
						
						LayoutParams et_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result_LayoutParams.topMargin = (int) (height * 0.12)+(int) (width * 0.3);
						et_mrz_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result.setLayoutParams(et_mrz_result_LayoutParams);
						et_mrz_result.setText(fieldvalue[1]);
						
						LayoutParams iv_mrz_result_devide_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
						iv_mrz_result_devide_LayoutParams.topMargin = (int) (height * 0.235)+(int) (width * 0.3);
						iv_mrz_result_devide_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						iv_mrz_result_devide.setLayoutParams(iv_mrz_result_devide_LayoutParams);
						
						LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.27)+(int) (width * 0.3);
						et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
						et_mrz_result1.setText(fieldvalue[2]);
					}
				}else{
					// Phone offsets for the two-field layout: field 1 at 0.12h, divider at 0.235h,
					// field 2 at 0.27h, each plus 30% of the width.
					LayoutParams bg_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.9), (int) (height * 0.27));
					bg_mrz_result_LayoutParams.topMargin = (int) (height * 0.1)+(int) (width * 0.3);
					bg_mrz_result_LayoutParams.leftMargin = (int)(height * 0.03);
					bg_mrz_result.setLayoutParams(bg_mrz_result_LayoutParams);
					
					LayoutParams et_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
					et_mrz_result_LayoutParams.topMargin = (int) (height * 0.12)+(int) (width * 0.3);
					et_mrz_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					et_mrz_result.setLayoutParams(et_mrz_result_LayoutParams);
					et_mrz_result.setText(fieldvalue[1]);
					
					LayoutParams iv_mrz_result_devide_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
					iv_mrz_result_devide_LayoutParams.topMargin = (int) (height * 0.235)+(int) (width * 0.3);
					iv_mrz_result_devide_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					iv_mrz_result_devide.setLayoutParams(iv_mrz_result_devide_LayoutParams);
					
					LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
					et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.27)+(int) (width * 0.3);
					et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
					et_mrz_result1.setText(fieldvalue[2]);
				}
				

				// The point row and button follow the same locale switch as in 1033, moved up to
				// 0.375h and 0.45h to match the shorter panel.
				if (getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")) {
					LayoutParams iv_result_point_LayoutParams = new LayoutParams((int) (width * 0.6), (int) (width * 0.05));
					iv_result_point_LayoutParams.topMargin = (int) (height * 0.375)
							+ (int) (width * 0.3);
					iv_result_point_LayoutParams.leftMargin = (int)(height * 0.03);
					iv_result_point.setLayoutParams(iv_result_point_LayoutParams);

					LayoutParams imgbtn_show_upload_result_LayoutParams = new LayoutParams((int) (width * 0.6), (int) (width * 0.1));
					imgbtn_show_upload_result_LayoutParams.topMargin = (int) (height * 0.45)
							+ (int) (width * 0.3);
					imgbtn_show_upload_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					imbtn_mrz_okorupload.setLayoutParams(imgbtn_show_upload_result_LayoutParams);
				} else {
					LayoutParams iv_result_point_LayoutParams = new LayoutParams((int) (width * 0.6),(int) (width * 0.09));
					iv_result_point_LayoutParams.topMargin = (int) (height * 0.375)+(int) (width * 0.3);
					iv_result_point_LayoutParams.leftMargin = (int)(height * 0.03);
					iv_result_point.setLayoutParams(iv_result_point_LayoutParams);

					LayoutParams imgbtn_show_upload_result_LayoutParams = new LayoutParams((int) (width * 0.6), (int) (width * 0.1));
					// At 1080x1920: 864 + 432 = 1296 px, against 864 + 324 = 1188 px for zh-CN.
					imgbtn_show_upload_result_LayoutParams.topMargin = (int) (height * 0.45)+(int) (width * 0.4);
					imgbtn_show_upload_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					imbtn_mrz_okorupload.setLayoutParams(imgbtn_show_upload_result_LayoutParams);
				}
				
				break;
			}
			// Same two-field geometry as 1034. The panel, first field and divider do not depend on
			// the screen checks, so they are set once before the tablet test.
			case 1036: {
				iv_mrz_result_devide.setVisibility(View.VISIBLE);
				iv_mrz_result_devide1.setVisibility(View.GONE);
				et_mrz_result.setVisibility(View.VISIBLE);	
				et_mrz_result1.setVisibility(View.VISIBLE);	
				et_mrz_result2.setVisibility(View.GONE);	
				LayoutParams bg_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.9), (int) (height * 0.27));
				bg_mrz_result_LayoutParams.topMargin = (int) (height * 0.1)+(int) (width * 0.3);
				bg_mrz_result_LayoutParams.leftMargin = (int)(height * 0.03);
				bg_mrz_result.setLayoutParams(bg_mrz_result_LayoutParams);
				
				LayoutParams et_mrz_result_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
				et_mrz_result_LayoutParams.topMargin = (int) (height * 0.12)+(int) (width * 0.3);
				et_mrz_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				et_mrz_result.setLayoutParams(et_mrz_result_LayoutParams);
				et_mrz_result.setText(fieldvalue[1]);
				
				LayoutParams iv_mrz_result_devide_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.005));
				iv_mrz_result_devide_LayoutParams.topMargin = (int) (height * 0.235)+(int) (width * 0.3);
				iv_mrz_result_devide_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				iv_mrz_result_devide.setLayoutParams(iv_mrz_result_devide_LayoutParams);
				
				if (screenInches >= 6) {//平板电脑
					// Only the second field's vertical offset depends on the exact 3:4 or 4:3 test
					// here.
					if ((float) width/height == 3.0f/4.0f || (float) width/height == 4.0f/3.0f) {
						LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.27)+(int) (width * 0.27);
						et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
						et_mrz_result1.setText(fieldvalue[2]);
					}else{
						LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
						et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.27)+(int) (width * 0.3);
						et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
						et_mrz_result1.setText(fieldvalue[2]);
					}
				}else{
					LayoutParams et_mrz_result1_LayoutParams = new LayoutParams((int) (width * 0.8), (int) (width * 0.15));
					et_mrz_result1_LayoutParams.topMargin = (int) (height * 0.27)+(int) (width * 0.3);
					et_mrz_result1_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					et_mrz_result1.setLayoutParams(et_mrz_result1_LayoutParams);
					et_mrz_result1.setText(fieldvalue[2]);
				}
			

				
				// Same locale-dependent sizes and positions as the 1034 case.
				if (getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")) {
					LayoutParams iv_result_point_LayoutParams = new LayoutParams((int) (width * 0.6),(int) (width * 0.05));
					iv_result_point_LayoutParams.topMargin = (int) (height * 0.375)+ (int) (width * 0.3);
					iv_result_point_LayoutParams.leftMargin = (int)(height * 0.03);
					iv_result_point.setLayoutParams(iv_result_point_LayoutParams);

					LayoutParams imgbtn_show_upload_result_LayoutParams = new LayoutParams((int) (width * 0.6), (int) (width * 0.1));
					imgbtn_show_upload_result_LayoutParams.topMargin = (int) (height * 0.45)
							+ (int) (width * 0.3);
					imgbtn_show_upload_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					imbtn_mrz_okorupload.setLayoutParams(imgbtn_show_upload_result_LayoutParams);
				} else {
					LayoutParams iv_result_point_LayoutParams = new LayoutParams((int) (width * 0.6),(int) (width * 0.09));
					iv_result_point_LayoutParams.topMargin = (int) (height * 0.375)+(int) (width * 0.3);
					iv_result_point_LayoutParams.leftMargin = (int)(height * 0.03);
					iv_result_point.setLayoutParams(iv_result_point_LayoutParams);

					LayoutParams imgbtn_show_upload_result_LayoutParams = new LayoutParams((int) (width * 0.6),(int) (width * 0.1));
					imgbtn_show_upload_result_LayoutParams.topMargin = (int) (height * 0.45)+(int) (width * 0.4);
					imgbtn_show_upload_result_LayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					imbtn_mrz_okorupload.setLayoutParams(imgbtn_show_upload_result_LayoutParams);
				}
				
				
				break;
			}
			// Unlisted ids leave all widgets at the visibility and geometry the layout file gives
			// them.
			default:
				break;
			}

		} else if (exception != null && !exception.equals("")) {
			// Error layout: every result widget, the picture and the action button are hidden,
			// leaving only the message centred in its parent.
			tv_mrz_buy_point.setVisibility(View.GONE);
			iv_result_point.setVisibility(View.GONE);
			tv_error_MRZ_result.setVisibility(View.VISIBLE);
			iv_MRZ_Jpg.setVisibility(View.GONE);
			bg_mrz_result.setVisibility(View.GONE);
			imbtn_mrz_okorupload.setVisibility(View.GONE);
			iv_mrz_result_devide.setVisibility(View.GONE);
			iv_mrz_result_devide1.setVisibility(View.GONE);
			et_mrz_result.setVisibility(View.GONE);	
			et_mrz_result1.setVisibility(View.GONE);	
			et_mrz_result2.setVisibility(View.GONE);	
			LayoutParams tv_error_MRZ_result_LayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tv_error_MRZ_result_LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			tv_error_MRZ_result.setLayoutParams(tv_error_MRZ_result_LayoutParams);
			tv_error_MRZ_result.setText(exception);
		}
		// Runs after either branch. On the error path picPathString was never read from the Intent
		// and is still null, so no decode happens there.
		if (picPathString != null && !picPathString.equals("")) {
			System.err.println("picPathString："+picPathString);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// These options let the decoder treat the pixel memory as purgeable; newer Android
			// versions ignore both flags.
			options.inInputShareable = true;
			options.inPurgeable = true;
			// decodeFile returns null when the file is missing or unreadable, and passing null to
			// setImageBitmap leaves the view empty. The result is kept in the field so the exit
			// paths can recycle it.
			bitmap = BitmapFactory.decodeFile(picPathString, options);
			iv_MRZ_Jpg.setImageBitmap(bitmap);
			System.err.println("设置图片");
		}
	}

	/**
	 * 隐藏虚拟键
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	// 19以上：4.4
	private void hiddenVirtualButtons(View newDecorView) {
		// The immersive flags exist only from API 19, so older versions skip the call and keep
		// their system bars. LAYOUT_STABLE and LAYOUT_FULLSCREEN let content draw under the hidden
		// bars.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			newDecorView
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							| View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On a press, the keyboard is hidden first if the touch falls outside the focused
		// EditText, and then the event is dispatched as usual.
		boolean handled = false;
		// 获得当前得到焦点的View，一般情况下就是EditText
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {  
			// 获得当前得到焦点的View  
			View v = ShowMRZResultActivity.this.getCurrentFocus();  
			// getCurrentFocus can be null or a non-EditText view; isClickEt returns false for
			// both, so no keyboard call is made.
			if (isClickEt(v, ev)) {  
				// This local variable shadows the imm field of the same type.
				InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null)  
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}  
			handled = super.dispatchTouchEvent(ev);  
		} else {  
			// Move and up events go straight to the window and fall back to onTouchEvent. That
			// matches the default Activity dispatch for any non-down event.
			handled = this.getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);  
		}  
		return handled;  
	}  
	/**
	 * 判断点击位置是否在当前获得焦点的 EditText 之外
	 */
	public boolean isClickEt(View v, MotionEvent event){  
		// Returns true only for a focused EditText with the touch outside its rectangle. A null
		// view or any other view type yields false.
		if (v != null && (v instanceof EditText)) {  
			int[] leftTop = { 0, 0 };  
			// 获得当前正在输入的EditText得位置  
			v.getLocationInWindow(leftTop);  
			// Window coordinates are compared with the event's getX/getY, which at Activity
			// dispatch are also window-relative.
			int left = leftTop[0];  
			int top = leftTop[1];  
			int bottom = top + v.getHeight();  
			int right = left + v.getWidth();  
			// The bounds are strict, so a touch exactly on an edge counts as outside. With left
			// 100 and width 200, right is 300, and x = 300 returns true and hides the keyboard.
			if (event.getX() > left && event.getX() < right  
					&& event.getY() > top && event.getY() < bottom) {  
				return false;  
			}else{  
				return true;  
			}  
		}  
		return false;  
	} 
	@Override
	public void onClick(View v) {

		// Clicks are routed by comparing the clicked view's id with ids looked up by name, in the
		// same way findView bound them.
		if (getResources().getIdentifier("iv_MRZ_Jpg", "id", getPackageName()) == v
				.getId()) {
			// Sets a stored flag before the image screen opens, with the picture path, on-screen
			// position and size in the extras.
			SharedPreferencesHelper.putBoolean(getApplicationContext(),
					"isShowMRZImage", true);
			Intent showImageIntent = new Intent(ShowMRZResultActivity.this,
					ImageActivity.class);
			showImageIntent.putExtra("position", 0);
			showImageIntent.putExtra("picPathString", picPathString);
			int[] location = new int[2];
			// getLocationOnScreen gives absolute coordinates, so the extras include any status-bar
			// offset.
			iv_MRZ_Jpg.getLocationOnScreen(location);
			showImageIntent.putExtra("locationX", location[0]);
			showImageIntent.putExtra("locationY", location[1]);
			showImageIntent.putExtra("width", iv_MRZ_Jpg.getWidth());
			showImageIntent.putExtra("height", iv_MRZ_Jpg.getHeight());
			startActivity(showImageIntent);
			// Passing 0, 0 turns off the enter and exit animations for this transition.
			overridePendingTransition(0, 0);
		}
		// 返回
		else if (getResources().getIdentifier("imgbtn_showpage_MRZ_back", "id",
				getPackageName()) == v.getId()) {
			// The picture is freed before leaving; the null check and isRecycled test keep
			// onDestroy from recycling it a second time.
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
			}
			// Returns to CameraActivity and forwards the caller's configuration when there is one.
			Intent intent = new Intent();
			intent.setClass(this, CameraActivity.class);
			if (callParameterConfig != null) {
				intent.putExtra("CallParameterConfig", callParameterConfig);
			}
			finish();
			overridePendingTransition(R.anim.anim_enter,
					R.anim.anim_exit);
			startActivity(intent);
		}
		// 上传||返回登录界面||购买
		else if (getResources().getIdentifier("imbtn_mrz_okorupload", "id",
				getPackageName()) == v.getId()) {
			// The screen may stay (upload running, or no purchase outside zh-CN), so the picture
			// it shows is recycled in onDestroy, not here.

			if (ReturnTimes < 0) {//返回次数用完
				// When uses are exhausted, a zh-CN locale opens BuyActivity. Any other locale only
				// shows a toast and stays on this screen.
				if (getResources().getConfiguration().locale.getLanguage()
						.equals("zh")
						&& getResources().getConfiguration().locale
								.getCountry().equals("CN")) {//中文
					Intent intent = new Intent();
					intent.setClass(ShowMRZResultActivity.this,
							BuyActivity.class);
					if (callParameterConfig != null) {
						intent.putExtra("CallParameterConfig",
								callParameterConfig);
					}
					finish();
					overridePendingTransition(R.anim.anim_enter,
							R.anim.anim_exit);
					startActivity(intent);
				} else {//英文购买提示
					Toast.makeText(
							getApplicationContext(),
							"This version can't support payment, please contact us if you want to purchase the App",
							Toast.LENGTH_SHORT).show();
				}

			} else if (SharedPreferencesHelper.getInt(getApplicationContext(),
					"uploadFlag", 0) == 0
					&& (callParameterConfig == null || callParameterConfig.uploadFuction == null || !callParameterConfig.uploadFuction.toLowerCase().equals("on"))) {

				// Without upload, a non-empty custom action name in the configuration decides the
				// next screen, and PassportReaderActivity is the fallback.
				if (callParameterConfig != null&&callParameterConfig.toResultActivityActionName != null && !callParameterConfig.toResultActivityActionName.equals("")) {
					Intent intent = new Intent();
					intent.setAction(callParameterConfig.toResultActivityActionName);
					if (callParameterConfig != null) {
						intent.putExtra("CallParameterConfig", callParameterConfig);
					}
					// In this path the transition is overridden before finish, whereas the
					// back-button path does so after finish.
					overridePendingTransition(R.anim.anim_enter,R.anim.anim_exit);
					finish();
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(ShowMRZResultActivity.this,
							PassportReaderActivity.class);
					if (callParameterConfig != null) {
						intent.putExtra("CallParameterConfig", callParameterConfig);
					}
					overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
					finish();
					startActivity(intent);
				}
			} else if (SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 1
					|| (callParameterConfig != null && callParameterConfig.uploadProtocol != null && callParameterConfig.uploadProtocol.toLowerCase().equals("http"))) {
				// HTTP branch: it runs when the stored uploadFlag is 1 or the configuration asks
				// for the "http" protocol (compared case-insensitively). If uploadFlag is 0,
				// uploadFuction is "on" and the protocol is neither http nor ftp, no branch
				// matches and the tap does nothing.
				int uploadFile ;
				String toResultActivityActionName;
				
				// A configuration, when present, supplies both values. Otherwise uploadFile comes
				// from preferences, defaulting to 0, and there is no action name.
				if (callParameterConfig != null) {
					uploadFile = callParameterConfig.uploadFile;
					toResultActivityActionName = callParameterConfig.toResultActivityActionName;
				} else {
					uploadFile = SharedPreferencesHelper.getInt(getApplicationContext(),"uploadFile", 0);
					toResultActivityActionName = null;
				}
				
				// Modes 0 and 2 send only the recognition result path; modes 1 and 3 also send the
				// picture path. Any other value starts no task. The third argument is passed as ""
				// in every case.
				switch (uploadFile) {
				case 0:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,"","");
					break;
				case 1:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,picPathString,"");
					break;
				case 2:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,"","");
					break;
				case 3:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,picPathString,"");
					break;
				default:
					break;
				}
			} else if (SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFlag", 0) == 2
					|| (callParameterConfig != null
					&& callParameterConfig.uploadProtocol != null && callParameterConfig.uploadProtocol.toLowerCase().equals("ftp"))) {
				// The FTP branch, taken for uploadFlag 2 or an "ftp" protocol, builds the task
				// with the same arguments as the HTTP branch.
				int uploadFile ;
				String toResultActivityActionName;
				
				if (callParameterConfig != null) {
					uploadFile = callParameterConfig.uploadFile;
					toResultActivityActionName = callParameterConfig.toResultActivityActionName;
				} else {
					uploadFile = SharedPreferencesHelper.getInt(
							getApplicationContext(),
							"uploadFile", 0);
					toResultActivityActionName = null;
				}
				
				// Same mode mapping as above: 0 and 2 send the result path only, 1 and 3 add the
				// picture path.
				switch (uploadFile) {
				case 0:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,"","");
					break;
				case 1:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,picPathString,"");
					break;
				case 2:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,"","");
					break;
				case 3:
					new WriteToPCTask(ShowMRZResultActivity.this , toResultActivityActionName , callParameterConfig).execute(recogResultPath,picPathString,"");
					break;
				default:
					break;
				}
			}
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	// 19以上：4.4
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android rejects the no-title
		// request.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		hiddenVirtualButtons(getWindow().getDecorView());
		setContentView(getResources().getIdentifier("activity_show_mrz_result", "layout", getPackageName()));
		AppManager.getAppManager().finishAllActivity();
		// Metrics must be filled before width, height and screenInches are read, and all of those
		// before findView.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;
		// The pixel counts divided by dpi give inches per side. For 1080x1920 at 403 dpi: 2.68 and
		// 4.76 inches, so the diagonal is √(7.18 + 22.70) ≈ 5.47, a phone.
		double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
		double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi,2);
		screenInches = Math.sqrt(x + y);// 屏幕尺寸
		// 得到传过来的值
		Intent intent = getIntent();
		// The presence of an "exception" extra decides which set of extras is read. On that path
		// fieldvalue, picPathString and recogResultPath stay null, nMainId stays 0 and ReturnTimes
		// stays 50.
		if (intent.getStringExtra("exception") == null) {
			fieldvalue = intent.getStringArrayExtra("fieldvalue");
			picPathString = intent.getStringExtra("picPathString");    
			recogResultPath = intent.getStringExtra("recogResultPath");
			// The default 13 matches none of the layout cases in findView.
			nMainId = intent.getIntExtra("nMainId", 13);
			ReturnTimes = intent.getIntExtra("ReturnTimes", 50);
		} else {
			exception = intent.getStringExtra("exception");
		}
		// Read on both paths and may be null; every later use checks for null first.
		callParameterConfig = (CallParameterConfig)intent.getSerializableExtra("CallParameterConfig");	
		// 初始化控件
		findView();
		RelativeLayout.LayoutParams mrz_point_LayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The hint is indented by 5% of the width, 54 px at 1080 wide.
		mrz_point_LayoutParams.leftMargin = (int)(width*0.05);
		// The hint is anchored below iv_result_point through its compiled id, not a name lookup.
		mrz_point_LayoutParams.addRule(RelativeLayout.BELOW,R.id.iv_result_point);
		tv_mrz_buy_point.setLayoutParams(mrz_point_LayoutParams);
		// Hidden by default; it is shown below only when ten or fewer uses remain.
		tv_mrz_buy_point.setVisibility(View.GONE);
//		剩余次数根据屏幕尺寸设置字体
		if (ReturnTimes <= 10) {
			tv_mrz_buy_point.setVisibility(View.VISIBLE);
			// Unlike findView's 6-inch rule, only screens from 6 to 9 inches get the larger hint
			// text; bigger tablets fall back to 15 sp.
			if (screenInches >= 6 &&screenInches <= 9 ) {// 平板电脑 7寸
				tv_mrz_buy_point.setTextSize(20);
			} else {
				tv_mrz_buy_point.setTextSize(15);
			}
			// -1 is shown as 0. Only -1 is adjusted, so -3 would be printed as -3.
			if (ReturnTimes == -1) {// 为 -1 时显示给用户 0
				int ReturnTimesShow = ReturnTimes + 1;
				tv_mrz_buy_point.setText(getString(getResources()
						.getIdentifier("ReturnTimes", "string", getPackageName()))
						+ " "
						+ ReturnTimesShow
						+ " "
						+ getString(getResources().getIdentifier("ReturnTimes1",
								"string", getPackageName())));
			} else {
				// The hint is assembled as the "ReturnTimes" string, the count, then
				// "ReturnTimes1", with single spaces between them.
				tv_mrz_buy_point.setText(getString(getResources()
						.getIdentifier("ReturnTimes", "string", getPackageName()))
						+ " "
						+ ReturnTimes
						+ " "
						+ getString(getResources().getIdentifier("ReturnTimes1",
								"string", getPackageName())));
			}
		}
		// 根据判断 该点击按钮应该为 上传OR购买
		if (SharedPreferencesHelper.getInt(getApplicationContext(),
				"uploadFlag", 0) == 0
				&& (callParameterConfig == null || callParameterConfig.uploadFuction == null || !callParameterConfig.uploadFuction.toLowerCase().equals("on"))) {
			// 次数用完
			if (ReturnTimes < 0) {
					// With uploads off and uses exhausted, the button shows the buy image and the
					// three fields are emptied, so no results stay visible.
					imbtn_mrz_okorupload.setBackgroundResource(getResources().getIdentifier(
							"btn_buy", "drawable", getPackageName()));
					et_mrz_result.setText("");
					et_mrz_result1.setText("");
					et_mrz_result2.setText("");
			}
		} else {
			// Any upload setting shows the upload image. Other cases keep the button background
			// from the layout.
			imbtn_mrz_okorupload.setBackgroundResource(getResources()
					.getIdentifier("btn_upload", "drawable", getPackageName()));
		}

	}

	/**
	 * Every back key event is consumed; other keys get the default handling. Only the first back
	 * press, with no repeat, recycles the bitmap and opens PassportReaderActivity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// The picture is freed here because finish follows immediately; onDestroy then sees it
			// as null.
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
				bitmap = null;
			}
			Intent intent = new Intent();
			// Back goes to PassportReaderActivity, whereas the on-screen back button goes to
			// CameraActivity.
			intent.setClass(this, PassportReaderActivity.class);
			if (callParameterConfig != null) {
				intent.putExtra("CallParameterConfig", callParameterConfig);
			}
			overridePendingTransition(R.anim.anim_enter,
					R.anim.anim_exit);
			finish();
			startActivity(intent);
		}
		// True for every back event, so repeated presses are swallowed too, while all other keys
		// reach the default handler.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Only delegates to the superclass; there is no extra work at start.
	 */
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the picture if no exit path has done so yet, for example after the upload button
		// kept this screen open.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}
	

}
