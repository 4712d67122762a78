/*
 * Shows an about screen whose views are sized as fractions of the display, with a list of contact
 * entries whose taps open other screens or outside apps. onCreate sets up a full-screen window and
 * reads the display size into srcWidth and srcHeight. It then fills listData with entries chosen
 * by the device locale and the application's package name, builds the adapter from that list, and
 * only then calls findView, which needs both the size and the adapter. The item-click handler maps
 * each list position back to the entry order onCreate built, so the two must change together. The
 * back button and the back key both finish this screen and start PassportReaderActivity.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tauth.Tencent;
import com.dalbelia.passport.adapter.AboutAdapter;

import java.util.ArrayList;
import java.util.List;

public class AboutEnglishActivity extends Activity implements OnClickListener{
	private AboutAdapter myAboutAdapter;
	/**
	 * Filled by getMetrics in onCreate; srcWidth and srcHeight copy its pixel width and height,
	 * and every size and margin set in findView is a fraction of them.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private int srcWidth, srcHeight;
	private ImageView iv_about_english_blackbar, btn_about_english_back,iv_about_english_icon,iv_about_english_contact_way,iv_about_english_dalbelia_info;
	private TextView tv_about_english_product,tv_about_english_icon_version;
	private ListView list_about_english;
	/**
	 * Raw list of display strings shared by onCreate, the adapter and the click handler. Entries
	 * shaped label:value are split on ':' by the handler, which uses the piece after the first
	 * colon (up to any second one) as the number or address to act on.
	 */
	List listData = new ArrayList();
	/**
	 * @description:找到布局xml中各个控件的引用。
	 */
	private void findView() {
		// Every view is found by resource name through getIdentifier rather than a generated id,
		// so these names must match the ones in the activity_about_english layout.
		iv_about_english_blackbar = (ImageView) findViewById(getResources()
				.getIdentifier("iv_about_english_blackbar", "id", getPackageName()));
		tv_about_english_product = (TextView) findViewById(getResources()
				.getIdentifier("tv_about_english_product", "id", getPackageName()));
		btn_about_english_back = (ImageView) findViewById(getResources()
				.getIdentifier("btn_about_english_back", "id", getPackageName()));
		iv_about_english_icon = (ImageView) findViewById(getResources()
				.getIdentifier("iv_about_english_icon", "id", getPackageName()));
		iv_about_english_contact_way = (ImageView) findViewById(getResources()
				.getIdentifier("iv_about_english_contact_way", "id", getPackageName()));
		iv_about_english_dalbelia_info = (ImageView) findViewById(getResources()
				.getIdentifier("iv_about_english_dalbelia_info", "id", getPackageName()));
		tv_about_english_icon_version = (TextView) findViewById(getResources()
				.getIdentifier("tv_about_english_icon_version", "id", getPackageName()));
		list_about_english = (ListView) findViewById(getResources()
				.getIdentifier("list_about_english", "id", getPackageName()));
		// The adapter must already exist here; onCreate builds it just before calling this method,
		// after listData is complete.
		list_about_english.setAdapter(myAboutAdapter);
		btn_about_english_back.setOnClickListener(this);
		// ************************标题栏********************************************//
		LayoutParams lp_about_blackbar = new RelativeLayout.LayoutParams(srcWidth, (int) (srcHeight * 0.06));
		// RelativeLayout.TRUE (-1) enables the rule.
		lp_about_blackbar.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// The title bar spans the full width at 6% of the height; on a 1080x1920 display that is
		// 1080x115, because the int cast truncates 115.2.
		iv_about_english_blackbar.setLayoutParams(lp_about_blackbar);
		// The back button is sized from the height alone. A 1920 height gives 134x57 with a top
		// margin of 28, and a 1080 width gives a left margin of 21.
		LayoutParams lp_backbt = new RelativeLayout.LayoutParams((int) (srcHeight * 0.07), (int) (srcHeight * 0.03));
		lp_backbt.topMargin = (int) (srcHeight * 0.015);
		lp_backbt.leftMargin = (int) (srcWidth * 0.02);
		btn_about_english_back.setLayoutParams(lp_backbt);
		LayoutParams lp_title = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The title wraps its text and sits centred with a small top margin, so it lines up inside
		// the 6% bar above.
		lp_title.topMargin = (int) (srcHeight * 0.007);
		lp_title.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv_about_english_product.setLayoutParams(lp_title);
		// ***********************图标********************************************//
		RelativeLayout.LayoutParams lp_icon = new RelativeLayout.LayoutParams((int) (srcWidth * 0.2), (int) (srcWidth * 0.2));
		// Both sides come from the width, so the icon stays square: 1080 wide gives 216x216,
		// placed 288 px down on a 1920 screen.
		lp_icon.topMargin = (int) (srcHeight * 0.15);
		lp_icon.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv_about_english_icon.setLayoutParams(lp_icon);
		LayoutParams lp_version = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// The version text is anchored below the icon by looking up the icon's id by name, the
		// same id findView used to find it.
		lp_version.addRule(RelativeLayout.BELOW,getResources().getIdentifier("iv_about_english_icon", "id", getPackageName()));
		lp_version.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv_about_english_icon_version.setLayoutParams(lp_version);
		// *************************列表*******************************************//
		RelativeLayout.LayoutParams lp_listview = new RelativeLayout.LayoutParams(srcWidth, LayoutParams.WRAP_CONTENT);
		// The list starts 35% down (672 px on a 1920 screen), clear of the icon and version text,
		// and its height wraps its rows.
		lp_listview.topMargin = (int) (srcHeight * 0.35);
		list_about_english.setLayoutParams(lp_listview);
		list_about_english.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// This repeats onCreate's locale test so that positions line up. For the package
				// groups onCreate handles, the zh_CN list is manual, SDK phone, QQ, email and
				// feedback (positions 0 to 4). Any other locale gets manual, phone, email and
				// feedback (0 to 3).
				if(getResources().getConfiguration().locale.getLanguage().equals("zh")&&getResources().getConfiguration().locale.getCountry().equals("CN")){
					if (position==0) {
						Intent intent_manual = new Intent();
						intent_manual.setClass(AboutEnglishActivity.this,OperationManualActivity.class);
						// This sets the enter and exit animations. The screen is finished before
						// the manual screen starts, so it does not stay on the back stack.
						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);  
						AboutEnglishActivity.this.finish();
						startActivity(intent_manual);
					}else if (position==1) {
						try {
							// Appending "" turns the stored Object into a String; for an entry
							// shaped label:number, callPhone[1] holds the number.
							String[] callPhone = (listData.get(position)+"").split(":");
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_DIAL);
							// ACTION_DIAL opens the dialer with the number filled in but does not
							// place the call.
							intent.setData(Uri.parse("tel:"+callPhone[1]));
							startActivity(intent);
						} catch (Exception e) {
							// If no app handles the dial intent, or the entry has no colon so
							// index 1 is out of range, the exception ends up here and a short
							// toast with the unSupport_Call string is shown instead.
							Toast.makeText(AboutEnglishActivity.this,getString(getResources().getIdentifier("unSupport_Call", "string", getPackageName())),
									Toast.LENGTH_SHORT).show();
						}
					}else if (position==2) {
						// Position 2 is the QQ entry only in the zh_CN list. The text after its
						// colon goes to the static Tencent instance created at the end of
						// onCreate, which has run before any tap can arrive.
						mTencent.startWPAConversation(AboutEnglishActivity.this, (listData.get(position)+"").split(":")[1], "");
					}else if (position==3) {
						// The address is the text after the colon of the email entry, which is at
						// position 3 in the zh_CN list.
						String email=(listData.get(position)+"").split(":")[1];
						// ACTION_SENDTO with a chooser lets the user pick the mail app. The data
						// URI is a bare mailto: and the address goes in EXTRA_EMAIL.
						Intent intent_email= new Intent(Intent.ACTION_SENDTO);  
						intent_email.setData(Uri.parse("mailto:"));
						String[] tos= {email};  
						// The body text is the same fixed string as the subject.
						String text= "证件发送".toString();  
						intent_email.putExtra(Intent.EXTRA_EMAIL, tos);    
						intent_email.putExtra(Intent.EXTRA_SUBJECT, "证件发送");        
						intent_email.putExtra(Intent.EXTRA_TEXT, text);  
						// Wrapping the intent in a chooser shows the user's mail apps under a
						// fixed title instead of opening a default one.
						startActivity(Intent.createChooser(intent_email, "请选择邮件发送软件")); 
					}else if (position==4){
						// Feedback follows the manual pattern: animations set, this screen
						// finished, then FeedBackActivity started.
						Intent intent_feedback = new Intent();
						intent_feedback.setClass(AboutEnglishActivity.this,FeedBackActivity.class);
						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit); 
						AboutEnglishActivity.this.finish();
						startActivity(intent_feedback);
					}
				}else{
					// Outside zh_CN there is no QQ entry, so position 2 is the email and position
					// 3 is feedback; the manual and phone branches match the zh_CN ones.
					if (position==0) {
						Intent intent_manual = new Intent();
						intent_manual.setClass(AboutEnglishActivity.this,OperationManualActivity.class);
						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);    
						AboutEnglishActivity.this.finish();
						startActivity(intent_manual);
					}else if (position==1) {
						try {
							String[] callPhone = (listData.get(position)+"").split(":");
							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_DIAL);
							intent.setData(Uri.parse("tel:"+callPhone[1]));
							startActivity(intent);
						} catch (Exception e) {
							Toast.makeText(AboutEnglishActivity.this,getString(getResources().getIdentifier("unSupport_Call", "string", getPackageName())),
									Toast.LENGTH_SHORT).show();
						}
					}else if (position==2) {
						// The same extraction as the zh_CN email branch, one position earlier
						// because the QQ entry is absent.
						String email=(listData.get(position)+"").split(":")[1];
						Intent intent_email= new Intent(Intent.ACTION_SENDTO);  
						intent_email.setData(Uri.parse("mailto:"));
						String[] tos= {email};
						String text= "证件发送".toString();  
						intent_email.putExtra(Intent.EXTRA_EMAIL, tos);    
						intent_email.putExtra(Intent.EXTRA_SUBJECT, "证件发送");        
						intent_email.putExtra(Intent.EXTRA_TEXT, text);  
						startActivity(Intent.createChooser(intent_email, "请选择邮件发送软件"));
					}else if (position==3) {
						Intent intent_feedback = new Intent();
						intent_feedback.setClass(AboutEnglishActivity.this,FeedBackActivity.class);
						overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit); 
						AboutEnglishActivity.this.finish();
						startActivity(intent_feedback);
					}
				}
			}
		});
		// *************************联系方式
		RelativeLayout.LayoutParams lp_contact_way = new RelativeLayout.LayoutParams((int) (srcWidth * 0.35), (int) (srcWidth * 0.1));
		// The contact image is 35% by 10% of the width and sits 70% down before being hidden;
		// 1080x1920 gives 378x108 at 1344 px.
		lp_contact_way.topMargin = (int) (srcHeight * 0.7);
		lp_contact_way.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv_about_english_contact_way.setLayoutParams(lp_contact_way);
		iv_about_english_contact_way.setVisibility(View.GONE);
		// **********************公司信息
		RelativeLayout.LayoutParams lp_dalbelia_info = new RelativeLayout.LayoutParams((int) (srcWidth * 0.5), (int) (srcWidth * 0.02));
		// The info strip is 50% by 2% of the width at 90% of the height, for example 540x21 at
		// 1728 px.
		lp_dalbelia_info.topMargin = (int) (srcHeight * 0.9);
		lp_dalbelia_info.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv_about_english_dalbelia_info.setLayoutParams(lp_dalbelia_info);
		// The icon drawable and version string are picked by the application's package name. A
		// package not listed here keeps whatever the layout itself sets.
		if(getApplication().getPackageName().equals("com.dalbelia.passportreader1")||getApplication().getPackageName().equals("com.dalbelia.passportreader")){
			iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app", "drawable", getPackageName()));
			tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version", "string", getPackageName())));
		}else {
			if (getApplication().getPackageName().equals("com.dalbelia.idcard")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app03", "drawable", getPackageName()));
			}else if (getApplication().getPackageName().equals("com.dalbelia.idcard1")) {
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app01", "drawable", getPackageName()));
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
			}else if (getApplication().getPackageName().equals("com.dalbelia.passport")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app02", "drawable", getPackageName()));
			}else if (getApplication().getPackageName().equals("com.dalbelia.drivinglicensedetect")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app04", "drawable", getPackageName()));
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version05", "string", getPackageName())));
			}else if (getApplication().getPackageName().equals("com.dalbelia.idcard.free")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version01", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app05", "drawable", getPackageName()));
			}else if (getApplication().getPackageName().equals("com.sinosecu.passportreader")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app_006", "drawable", getPackageName()));
			} else if (getApplication().getPackageName().equals("com.sinosecu.idcard")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app_004", "drawable", getPackageName()));
			}else if (getApplication().getPackageName().equals("com.sinosecu.idcard1")) {
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app_002", "drawable", getPackageName()));
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
			}else if (getApplication().getPackageName().equals("com.sinosecu.passport")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app_003", "drawable", getPackageName()));
			}else if (getApplication().getPackageName().equals("com.sinosecu.drivinglicense")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version02", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app_005", "drawable", getPackageName()));
			}else if (getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
				tv_about_english_icon_version.setText(getString(getResources().getIdentifier("version01", "string", getPackageName())));
				iv_about_english_icon.setBackgroundResource(getResources().getIdentifier("icon_app_006", "drawable", getPackageName()));
			}
		}
		
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View decorView) {
		// These flags are applied only on KITKAT and later; older versions skip the call and rely
		// on the FLAG_FULLSCREEN window flag set in onCreate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// The LAYOUT flags let content draw under the hidden bars. IMMERSIVE keeps the
			// navigation and status bars hidden until the user swipes in from an edge.
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}

	
	@Override
	public void onClick(View v) {
		// Only the back button registers this listener, but its id is still checked by a
		// resource-name lookup; clicks from any other view do nothing.
		if (getResources().getIdentifier("btn_about_english_back", "id", getPackageName())==v.getId()) {
			Intent intent_back = new Intent();
			intent_back.setClass(AboutEnglishActivity.this,PassportReaderActivity.class);
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);  
			// This screen is finished before PassportReaderActivity starts, matching the back-key
			// path in onKeyDown.
			AboutEnglishActivity.this.finish();
			startActivity(intent_back);
		}
	}

	
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which Android requires; the
		// window flags are also set before the content is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕常亮
		// The display size is read before any layout work, because findView and the adapter both
		// size views from it.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The decor view is passed in so the immersive flags apply to the whole window.
		hiddenVirtualButtons(getWindow().getDecorView());
		setContentView(this.getResources().getIdentifier("activity_about_english", "layout", this.getPackageName()));
		// Width and height are stored here, before the adapter is built and findView runs, since
		// both use them.
		this.srcWidth = displayMetrics.widthPixels;
		this.srcHeight = displayMetrics.heightPixels;
		// Entry 0 is always the operation-manual string, and the last entry added is always the
		// feedback string; the click handler depends on this order.
		listData.add(getString(getResources().getIdentifier("operation_manual", "string" ,this.getPackageName())));
		// In zh_CN, one phone entry and one QQ entry are chosen by package group, with three
		// groups giving three values. A package in none of the groups adds neither entry, which
		// shortens the list.
		if(this.getResources().getConfiguration().locale.getLanguage().equals("zh")&&this.getResources().getConfiguration().locale.getCountry().equals("CN")){
			if (this.getApplication().getPackageName().equals("com.dalbelia.passport")||this.getApplication().getPackageName().equals("com.dalbelia.idcard")||this.getApplication().getPackageName().equals("com.sinosecu.passport")||this.getApplication().getPackageName().equals("com.sinosecu.idcard")) {
				listData.add("SDK需求咨询:13000000001");
			}
			else if (this.getApplication().getPackageName().equals("com.dalbelia.drivinglicensedetect")||this.getApplication().getPackageName().equals("com.dalbelia.idcard.free")||this.getApplication().getPackageName().equals("com.sinosecu.drivinglicense")||this.getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
				listData.add("SDK需求咨询:13000000002");
			}else if(this.getApplication().getPackageName().equals("com.dalbelia.idcard1")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader1")||this.getApplication().getPackageName().equals("com.sinosecu.idcard1")||this.getApplication().getPackageName().equals("com.sinosecu.passportreader")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader")){
				listData.add("SDK需求咨询:13000000003");
			}
			if (this.getApplication().getPackageName().equals("com.dalbelia.passport")||this.getApplication().getPackageName().equals("com.dalbelia.idcard")||this.getApplication().getPackageName().equals("com.sinosecu.passport")||this.getApplication().getPackageName().equals("com.sinosecu.idcard")) {
				listData.add("QQ联系方式:10000001");
			}
			else if (this.getApplication().getPackageName().equals("com.dalbelia.drivinglicensedetect")||this.getApplication().getPackageName().equals("com.dalbelia.idcard.free")||this.getApplication().getPackageName().equals("com.sinosecu.drivinglicense")||this.getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
				listData.add("QQ联系方式:10000002");
			}else if(this.getApplication().getPackageName().equals("com.dalbelia.idcard1")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader1")||this.getApplication().getPackageName().equals("com.sinosecu.idcard1")||this.getApplication().getPackageName().equals("com.sinosecu.passportreader")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader")){
				listData.add("QQ联系方式:10000003");
			}
		}else{
			// Any other locale, including zh with a country other than CN, gets one international
			// phone entry and no QQ entry.
			listData.add("SDK inquiry:86-1000000000");
		}
		// The email entry follows the same locale test. In zh_CN it is chosen first by package
		// family, then by the same three groups; other locales get one fixed address.
		if(this.getResources().getConfiguration().locale.getLanguage().equals("zh")&&this.getResources().getConfiguration().locale.getCountry().equals("CN")){
			if(this.getApplication().getPackageName().equals("com.sinosecu.passportreader")||this.getApplication().getPackageName().equals("com.sinosecu.idcard.free")||this.getApplication().getPackageName().equals("com.sinosecu.idcard")||this.getApplication().getPackageName().equals("com.sinosecu.idcard1")||this.getApplication().getPackageName().equals("com.sinosecu.passport")||this.getApplication().getPackageName().equals("com.sinosecu.drivinglicense")){
				// Inside this family the three groups pick among three addresses; a package
				// matching no group adds no email entry.
				if (this.getApplication().getPackageName().equals("com.dalbelia.passport")||this.getApplication().getPackageName().equals("com.dalbelia.idcard")||this.getApplication().getPackageName().equals("com.sinosecu.passport")||this.getApplication().getPackageName().equals("com.sinosecu.idcard")) {
					listData.add("电子邮箱:user.a@vendor-two.example");
				}
				else if (this.getApplication().getPackageName().equals("com.dalbelia.drivinglicensedetect")||this.getApplication().getPackageName().equals("com.dalbelia.idcard.free")||this.getApplication().getPackageName().equals("com.sinosecu.drivinglicense")||this.getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
					listData.add("电子邮箱:user.b@vendor-two.example");
				}else if(this.getApplication().getPackageName().equals("com.dalbelia.idcard1")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader1")||this.getApplication().getPackageName().equals("com.sinosecu.idcard1")||this.getApplication().getPackageName().equals("com.sinosecu.passportreader")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader")){
					listData.add("电子邮箱:user.c@vendor-two.example");
				}
			}else{
				// Packages outside the outer family pick from a second set of three addresses by
				// the same grouping.
				if (this.getApplication().getPackageName().equals("com.dalbelia.passport")||this.getApplication().getPackageName().equals("com.dalbelia.idcard")||this.getApplication().getPackageName().equals("com.sinosecu.passport")||this.getApplication().getPackageName().equals("com.sinosecu.idcard")) {
					listData.add("电子邮箱:user.a@vendor-one.example");
				}
				else if (this.getApplication().getPackageName().equals("com.dalbelia.drivinglicensedetect")||this.getApplication().getPackageName().equals("com.dalbelia.idcard.free")||this.getApplication().getPackageName().equals("com.sinosecu.drivinglicense")||this.getApplication().getPackageName().equals("com.sinosecu.idcard.free")) {
					listData.add("电子邮箱:user.b@vendor-one.example");
				}else if(this.getApplication().getPackageName().equals("com.dalbelia.idcard1")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader1")||this.getApplication().getPackageName().equals("com.sinosecu.idcard1")||this.getApplication().getPackageName().equals("com.sinosecu.passportreader")||this.getApplication().getPackageName().equals("com.dalbelia.passportreader")){
					listData.add("电子邮箱:user.c@vendor-one.example");
				}
			}
		}else{
			listData.add("Email:user.d@vendor-one.example");
		}
		// Feedback is added last, so it is the final list position in either locale.
		listData.add(getString(getResources().getIdentifier("feedback", "string" ,this.getPackageName())));
		// The adapter is given the finished list and the screen size; it must be built after all
		// entries are added and before findView attaches it to the ListView.
		myAboutAdapter = new AboutAdapter(getApplicationContext(), listData, srcWidth,srcHeight);
		findView();
		// For the package family tested here, the info and contact images are replaced after
		// findView has found and sized those views.
		if (getApplication().getPackageName().equals("com.sinosecu.passportreader")||getApplication().getPackageName().equals("com.sinosecu.idcard.free")||getApplication().getPackageName().equals("com.sinosecu.idcard")||getApplication().getPackageName().equals("com.sinosecu.idcard1")||getApplication().getPackageName().equals("com.sinosecu.passport")||getApplication().getPackageName().equals("com.sinosecu.drivinglicense")) {
			iv_about_english_dalbelia_info.setBackgroundResource(getResources().getIdentifier("dalbelia_info_chinasafe", "drawable", getPackageName()));
			iv_about_english_contact_way.setBackgroundResource(getResources().getIdentifier("contact_information_chinasafe", "drawable", getPackageName()));
		}
		// The app id is assigned before createInstance reads it below.
		mAppid = "YOUR_TENCENT_APP_ID";
		// mTencent is static, so it is created once by the first instance of this screen in the
		// process and reused afterwards; a later change to mAppid does not replace an existing
		// instance.
		if(mTencent==null){
    		mTencent = Tencent.createInstance(mAppid, AboutEnglishActivity.this);
    	}
	}
	
	/**
	 * Both fields are static and shared by every instance of this activity; the QQ click branch
	 * reads mTencent.
	 */
	public static String mAppid;
    public static Tencent mTencent; 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled; repeats from holding the key go to super.
		// Returning true consumes the key, so the default back behaviour does not also run, and
		// PassportReaderActivity is started in its place.
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
			Intent intent_back = new Intent();
			intent_back.setClass(AboutEnglishActivity.this,
					PassportReaderActivity.class);
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);  
			AboutEnglishActivity.this.finish();
			startActivity(intent_back);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
