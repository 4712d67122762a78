/*
 * Shows a product information screen and sizes each of its views by hand from the display's pixel
 * size, after inflating the layout by resource name. onCreate reads the display metrics into
 * width, height and the diagonal screenInches, then calls findView. findView looks up the views,
 * sets their sizes and margins as fractions of the screen, and picks the app name, icon and
 * version by package name. It also registers this activity as the click listener. onClick and
 * onKeyDown then send the user to the dialer, to a chat window through the static mTencent
 * instance, or back to PassportReaderActivity.
 */
package com.dalbelia.passport.reader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tauth.Tencent;

import kernal.idcard.android.IDCardAPI;

/**
 * 关于产品页面
 */
public class AboutActivity extends Activity implements View.OnClickListener {

	/**
	 * 定义对象
	 */
	private RelativeLayout re_about_product_title;
	private ImageView iv_about_product_back;// 返回
	private TextView tv_about_product_app_name;// 应用名称
	private TextView tv_about_product_version;// 应用版本号
	private TextView tv_about_product_kernelVersion;// 内核版本号
	private ImageView iv_icon_about_line;
	private TextView tv_about_product_companycopyright;
	private TextView tv_about_product_companycopyright01;
	private TextView tv_about_product_website;// 公司网站
	private TextView tv_about_product_telephone;// 公司电话
	private TextView tv_about_product_email;// 公司邮箱
	private TextView tv_about_product_cooperation;// 合作
	private ImageView iv_icon_about_comanylogo;
	private ImageView iv_icon_mobilephone;
	private ImageView iv_about_mobilephone;
	private ImageView iv_icon_about_QQ;
	private ImageView iv_about_QQ;
	private TextView tv_about_product_title;
	private ImageView iv_icon;

	/**
	 * 定义变量
	 */
	private int width, height;
	/**
	 * Static, so one instance is shared by every AboutActivity in the process; onCreate creates it
	 * only while it is still null, and the chat branches of onClick need it to be non-null.
	 */
	public static Tencent mTencent;
	/**
	 * Reassigned to the same literal on every onCreate, just before mTencent may be created with
	 * it.
	 */
	public static String mAppid;
	/**
	 * Filled in onCreate; widthPixels and heightPixels feed every pixel size in findView, and
	 * together with xdpi and ydpi they give screenInches.
	 */
	private DisplayMetrics dm = new DisplayMetrics();
	/**
	 * Diagonal screen size in inches, set in onCreate before findView runs; findView compares it
	 * with 6.5 to choose between two sets of margins for the name, version, logo, phone and chat
	 * views.
	 */
	private double screenInches;

	/**
	 * 查找控件ID
	 */
	private void findView() {
		// Each view is found by resource name rather than a compiled id, so a renamed id makes
		// getIdentifier return 0 and findViewById return null, and the first setLayoutParams on
		// that view then throws a NullPointerException.
		re_about_product_title = (RelativeLayout) findViewById(this
				.getResources().getIdentifier("re_about_product_title", "id",
						getPackageName()));// 顶部layout
		iv_about_product_back = (ImageView) findViewById(this.getResources()
				.getIdentifier("iv_about_product_back", "id", getPackageName()));// 返回按钮图标
		tv_about_product_email = (TextView) findViewById(this.getResources()
				.getIdentifier("tv_about_product_email", "id", getPackageName()));// 公司邮箱
		iv_icon_about_line = (ImageView) findViewById(this.getResources()
				.getIdentifier("iv_icon_about_line", "id", getPackageName()));// 线
		tv_about_product_title = (TextView) findViewById(this.getResources()
				.getIdentifier("tv_about_product_title", "id", getPackageName()));// 关于产品
		iv_icon = (ImageView) findViewById(this.getResources().getIdentifier(
						"iv_icon", "id", getPackageName()));// 图标
		tv_about_product_app_name = (TextView) findViewById(this.getResources().getIdentifier(
						"tv_about_product_app_name", "id", getPackageName()));// app名称
		tv_about_product_version = (TextView) findViewById(this.getResources()
				.getIdentifier("tv_about_product_version", "id", getPackageName()));// app版本号
		tv_about_product_kernelVersion = (TextView) findViewById(this
				.getResources().getIdentifier("tv_about_product_kernelVersion",
						"id", getPackageName()));// 内核版本号
		tv_about_product_companycopyright = (TextView) findViewById(this
				.getResources().getIdentifier(
						"tv_about_product_companycopyright", "id",
						getPackageName()));// 公司版权
		tv_about_product_companycopyright01 = (TextView) findViewById(this
				.getResources().getIdentifier(
						"tv_about_product_companycopyright01", "id",
						getPackageName()));// 公司版权信息
		tv_about_product_website = (TextView) findViewById(this.getResources()
				.getIdentifier("tv_about_product_website", "id", getPackageName()));// 公司域名
		tv_about_product_telephone = (TextView) findViewById(this.getResources()
				.getIdentifier("tv_about_product_telephone", "id", getPackageName()));// 公司电话
		tv_about_product_cooperation = (TextView) findViewById(this
				.getResources().getIdentifier(
						"tv_about_product_cooperation", "id", getPackageName()));// 合作
		iv_icon_about_comanylogo = (ImageView) findViewById(this.getResources()
				.getIdentifier("iv_icon_about_comanylogo", "id", getPackageName()));// 公司logo
		iv_icon_mobilephone = (ImageView) findViewById(this.getResources()
				.getIdentifier("iv_icon_mobilephone", "id", getPackageName()));// 电话图标
		iv_about_mobilephone = (ImageView) findViewById(this.getResources()
				.getIdentifier("iv_about_mobilephone", "id", getPackageName()));// 电话
		iv_icon_about_QQ = (ImageView) findViewById(this.getResources()
				.getIdentifier("iv_icon_about_QQ", "id", getPackageName()));// QQ图标
		iv_about_QQ = (ImageView) findViewById(this.getResources().getIdentifier(
						"iv_about_QQ", "id", getPackageName()));// QQ号

		/**
		 * 自定义顶部layout
		 */
		LayoutParams ll = new LayoutParams(width, (int) (height * 0.06));
		// The bar is full width and 6% of the screen height, e.g. (int)(1920 * 0.06) = 115 px on a
		// 1080x1920 display.
		ll.addRule(RelativeLayout.ALIGN_PARENT_TOP);// 居上布局
		re_about_product_title.setLayoutParams(ll);

		/**
		 * 自定义左上角返回键
		 */
		LayoutParams lp1 = new LayoutParams((int) (width * 0.14),
				(int) (height * 0.028));
		// On 1080x1920 the back button is 151 x 53 px, 29 px from the top and 21 px from the left,
		// which places it roughly in the vertical middle of the 115 px bar.
		lp1.topMargin = (int) (height * 0.0155);// 距离顶部距离占比
		lp1.leftMargin = (int) (width * 0.02);// 距离左距离占比
		iv_about_product_back.setLayoutParams(lp1);// 放置图标
		// Clicks arrive in onClick, which matches the view by its resource name.
		iv_about_product_back.setOnClickListener(this);

		/**
		 * 自定义顶部title位置标题
		 */
		LayoutParams lp16 = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lp16.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv_about_product_title.setLayoutParams(lp16);

		/**
		 * 自定义app应用图标
		 */
		LayoutParams lp = new LayoutParams((int) (width * 0.2),
				(int) (width * 0.2));
		// Both sides are taken from the width so the icon stays square, 216 px on a 1080 px wide
		// screen.
		lp.leftMargin = (int) (width * 0.18);// 距离左距离占比
		lp.topMargin = (int) (height * 0.15);// 距离顶部距离占比
		iv_icon.setLayoutParams(lp);

		// Screens of 6.5 inches or less take the smaller top margins; a 1080x1920 display at 420
		// dpi has a diagonal of about sqrt(2.571² + 4.571²) ≈ 5.25 inches and lands in this
		// branch.
		if (screenInches <= 6.5) {
			//自定义app名称
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// All three text lines share the 45% left margin and differ only in top margin, 16%,
			// 20% and 23% of the height, so they are stacked 4% and then 3% apart.
			lp2.leftMargin = (int) (width * 0.45);// 距离左边的距离所占比
			lp2.topMargin = (int) (height * 0.16);
			tv_about_product_app_name.setLayoutParams(lp2);
			
			//自定义app版本号
			RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp3.leftMargin = (int) (width * 0.45);// 距离左边的距离所占比
			lp3.topMargin = (int) (height * 0.20);
			tv_about_product_version.setLayoutParams(lp3);	
			
			//自定义内核版本号
			RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp4.leftMargin = (int) (width * 0.45);// 距离左边的距离所占比
			lp4.topMargin = (int) (height * 0.23);
			tv_about_product_kernelVersion.setLayoutParams(lp4);	
			
		}else{
			//自定义app名称
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Larger screens move the same three lines down by 1% of the height and keep the same
			// spacing between them.
			lp2.leftMargin = (int) (width * 0.45);// 距离左边的距离所占比
			lp2.topMargin = (int) (height * 0.17);
			tv_about_product_app_name.setLayoutParams(lp2);
			
			//自定义app版本号
			RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp3.leftMargin = (int) (width * 0.45);// 距离左边的距离所占比
			lp3.topMargin = (int) (height * 0.21);
			tv_about_product_version.setLayoutParams(lp3);	
			
			//自定义内核版本号
			RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp4.leftMargin = (int) (width * 0.45);// 距离左边的距离所占比
			lp4.topMargin = (int) (height * 0.24);
			tv_about_product_kernelVersion.setLayoutParams(lp4);	
		}
		
		//自定义app应用图标
		LayoutParams lp5 = new LayoutParams((int) (width * 0.2),
				(int) (width * 0.2));
		lp5.leftMargin = (int) (width * 0.18);// 距离左距离占比
		lp5.topMargin = (int) (height * 0.16);// 距离顶部距离占比
		// This replaces the params given to iv_icon earlier, so the top margin in effect is 16% of
		// the height, level with the app name on smaller screens.
		iv_icon.setLayoutParams(lp5);
		// 获取库版本号
		String kernelversion = new IDCardAPI().GetVersionInfo().substring(11,
				new IDCardAPI().GetVersionInfo().length());
		// The label from the kernelversion resource is followed by the library's version info with
		// its first 11 characters removed; a version string shorter than 11 characters would make
		// substring throw.
		tv_about_product_kernelVersion.setText(this.getString(this
				.getResources().getIdentifier("kernelversion", "string",
						getPackageName()))
				+ kernelversion);

		/**
		 * 自定义线
		 */
		LayoutParams lp6 = new LayoutParams((int) (width * 0.8),
				LayoutParams.WRAP_CONTENT);
		lp6.leftMargin = (int) (width * 0.1);// 距离左边的距离所占比
		// The divider sits at 40% of the height, below the name, version and kernel lines, which
		// end by about 24%.
		lp6.topMargin = (int) (height * 0.4);
		iv_icon_about_line.setLayoutParams(lp6);
		/**
		 * 自定义公司logo
		 */
		if (screenInches <= 6.5) {		
			// The two screen classes differ only in the logo's left margin: 10% of the width here
			// and 7% on larger screens.
			LayoutParams lp21 = new LayoutParams((int) (width * 0.4),
					(int) (height * 0.07));
			lp21.leftMargin = (int) (width * 0.1);
			lp21.topMargin = (int) (height * 0.42);
			iv_icon_about_comanylogo.setLayoutParams(lp21);
		}else{
			LayoutParams lp21 = new LayoutParams((int) (width * 0.4),
					(int) (height * 0.07));
			lp21.leftMargin = (int) (width * 0.07);
			lp21.topMargin = (int) (height * 0.42);
			iv_icon_about_comanylogo.setLayoutParams(lp21);
		}
		/**
		 * 自定义公司版权
		 */
		RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The text rows from here down share the 10% left margin and step down by 3% of the height
		// (51%, 54%, 57%, 60%, 63%), with the cooperation text below them at 68%.
		lp8.leftMargin = (int) (width * 0.1);// 距离左边的距离所占比
		lp8.topMargin = (int) (height * 0.51);
		tv_about_product_companycopyright.setLayoutParams(lp8);
		/**
		 * 自定义公司版权
		 */
		RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp9.leftMargin = (int) (width * 0.1);// 距离左边的距离所占比
		lp9.topMargin = (int) (height * 0.54);
		tv_about_product_companycopyright01.setLayoutParams(lp9);
		/**
		 * 自定义公司网站
		 */
		RelativeLayout.LayoutParams lp10 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp10.leftMargin = (int) (width * 0.1);// 距离左边的距离所占比
		lp10.topMargin = (int) (height * 0.57);
		tv_about_product_website.setLayoutParams(lp10);
		/**
		 * 自定义公司电话
		 */
		RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp11.leftMargin = (int) (width * 0.1);// 距离左边的距离所占比
		lp11.topMargin = (int) (height * 0.6);
		tv_about_product_telephone.setLayoutParams(lp11);
		/**
		 * 自定义公司电子邮箱
		 */
		RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp12.leftMargin = (int) (width * 0.1);// 距离左边的距离所占比
		lp12.topMargin = (int) (height * 0.63);
		tv_about_product_email.setLayoutParams(lp12);
		/**
		 * 自定义与我们合作
		 */
		RelativeLayout.LayoutParams lp15 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp15.leftMargin = (int) (width * 0.1);// 距离左边的距离所占比
		lp15.topMargin = (int) (height * 0.68);
		tv_about_product_cooperation.setLayoutParams(lp15);

		/**
		 * 自定义电话图标
		 */
		LayoutParams lp19 = new LayoutParams((int) (width * 0.07),
				(int) (width * 0.07));
		// The phone icon is square at 7% of the width, 75 px on a 1080 px wide screen.
		lp19.leftMargin = (int) (width * 0.15);
		lp19.topMargin = (int) (height * 0.76);
		iv_icon_mobilephone.setLayoutParams(lp19);
		// The icon and the phone image beside it both open the dialer, so both are registered here
		// and get the same handling in onClick.
		this.iv_icon_mobilephone.setOnClickListener(this);
		/**
		 * 自定义电话
		 */
		if (screenInches <= 6.5) {
			// Smaller screens fix the image height at 5% of the screen height; larger ones let the
			// image keep its own height.
			LayoutParams lp24 = new LayoutParams((int) (width * 0.4),
					(int) (height * 0.05));
			lp24.leftMargin = (int) (width * 0.13);
			lp24.topMargin = (int) (height * 0.75);
			iv_about_mobilephone.setLayoutParams(lp24);
		}else{
			LayoutParams lp24 = new LayoutParams((int) (width * 0.4),
					LayoutParams.WRAP_CONTENT);
			lp24.leftMargin = (int) (width * 0.13);
			lp24.topMargin = (int) (height * 0.76);
			iv_about_mobilephone.setLayoutParams(lp24);
		}
		this.iv_about_mobilephone.setOnClickListener(this);
		/**
		 * 自定义QQ图标
		 */
		LayoutParams lp25 = new LayoutParams((int) (width * 0.07),
				(int) (width * 0.07));
		lp25.leftMargin = (int) (width * 0.15);
		lp25.topMargin = (int) (height * 0.84);
		iv_icon_about_QQ.setLayoutParams(lp25);
		// The chat icon and the number image beside it start the same conversation, so both get
		// this activity as their listener.
		this.iv_icon_about_QQ.setOnClickListener(this);
		/**
		 * 自定义QQ号
		 */
		if (screenInches <= 6.5) {
			// Smaller screens use a narrower box of 35% of the width with a fixed height; larger
			// ones use 40% and the image's own height.
			LayoutParams lp29 = new LayoutParams((int) (width * 0.35),
					(int) (height * 0.05));
			lp29.leftMargin = (int) (width * 0.15);
			lp29.topMargin = (int) (height * 0.83);
			iv_about_QQ.setLayoutParams(lp29);
		}else{
			LayoutParams lp29 = new LayoutParams((int) (width * 0.4),
					LayoutParams.WRAP_CONTENT);
			lp29.leftMargin = (int) (width * 0.15);
			lp29.topMargin = (int) (height * 0.83);
			iv_about_QQ.setLayoutParams(lp29);
		}
		
		this.iv_about_QQ.setOnClickListener(this);
		/**
		 * 显示数据
		 */
		tv_about_product_email.setText("电子邮箱:contact@company.example");

		// Only four package names are matched; for any other, the app name, icon, logo and version
		// keep what the layout defines. The first package reads the version resource and the other
		// three read version02.
		if (getApplication().getPackageName().equals("com.sinosecu.passportreader")) {
			tv_about_product_app_name.setText("示例证件识别");
			iv_icon.setImageResource(getResources().getIdentifier("icon_app_006",
					"drawable", getPackageName()));
			iv_icon_about_comanylogo.setImageResource(getResources().getIdentifier("welcome_chinasafe", "drawable", getPackageName()));
			tv_about_product_version.setText("版本号:"+ getString(this.getResources().getIdentifier("version",
							"string", getPackageName())));
		} else if (getApplication().getPackageName().equals("com.sinosecu.passport")) {
			tv_about_product_app_name.setText("示例护照识别");
			iv_icon.setImageResource(getResources().getIdentifier("icon_app_003",
					"drawable", getPackageName()));
			iv_icon_about_comanylogo.setImageResource(getResources().getIdentifier("welcome_chinasafe", "drawable", getPackageName()));
			tv_about_product_version.setText("版本号:"
					+ this.getString(this.getResources().getIdentifier(
							"version02", "string", getPackageName())));
		} else if (getApplication().getPackageName().equals("com.sinosecu.idcard")) {
			tv_about_product_app_name.setText(this.getString(this.getResources().getIdentifier(
					"app_name_003", "string", getPackageName())));
			iv_icon.setImageResource(getResources().getIdentifier("icon_app_004",
					"drawable", getPackageName()));
			iv_icon_about_comanylogo.setImageResource(getResources().getIdentifier("welcome_chinasafe", "drawable", getPackageName()));
			tv_about_product_version.setText("版本号:"
					+ this.getString(this.getResources().getIdentifier(
							"version02", "string", getPackageName())));
		} else if (getApplication().getPackageName().equals("com.sinosecu.drivinglicense")) {
			tv_about_product_app_name.setText(this.getString(this.getResources().getIdentifier(
					"app_name_004", "string", getPackageName())));
			iv_icon.setImageResource(getResources().getIdentifier("icon_app_005",
					"drawable", getPackageName()));
			iv_icon_about_comanylogo.setImageResource(getResources().getIdentifier("welcome_chinasafe", "drawable", getPackageName()));
			tv_about_product_version.setText("版本号:"
					+ this.getString(this.getResources().getIdentifier(
							"version02", "string", getPackageName())));
		}
	}

	/**
	 * Combining HIDE_NAVIGATION and FULLSCREEN with IMMERSIVE keeps the system bars hidden until
	 * the user swipes in from a screen edge, instead of bringing them back on the first touch.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View v) {
		// 隐藏虚拟按键
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// A system UI visibility mask, applied only from API 19 on. @TargetApi only
			// silences the lint check; the SDK_INT test is what protects older devices.
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch resolves an id by name and compares it with the clicked view's id; only
		// views registered in findView reach this method, and a view that matches no branch is
		// ignored.
		if (this.getResources()
				.getIdentifier("iv_about_product_back", "id", getPackageName()) == v
				.getId()) {// 返回图标事件
			// Starts the main screen and finishes this one, the same path that the hardware back
			// key takes in onKeyDown, so the two must be changed together.
			startActivity(new Intent(this, PassportReaderActivity.class));
			overridePendingTransition(
					getResources().getIdentifier("zoom_enter", "anim",
							getApplication().getPackageName()),
					getResources().getIdentifier("push_down_out", "anim",
							getApplication().getPackageName()));
			this.finish();
		} else if (this
				.getResources()
				.getIdentifier("iv_about_mobilephone", "id", getPackageName()) == v
				.getId()) {// 公司电话
			// ACTION_DIAL only opens the dialer with the number filled in and places no call;
			// startActivity throws when nothing on the device handles it, and the catch turns that
			// into a short toast.
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + "10000000000");
				intent.setData(data);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, "此设备无通话功能", Toast.LENGTH_SHORT).show();
			}
		} else if (this
				.getResources()
				.getIdentifier("iv_icon_mobilephone", "id", getPackageName()) == v
				.getId()) {// 公司电话
			// Same action and fallback as the phone image branch above.
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + "10000000000");
				intent.setData(data);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, "此设备无通话功能", Toast.LENGTH_SHORT).show();
			}
		} else if (this.getResources().getIdentifier("iv_icon_about_QQ", "id",
				getPackageName()) == v.getId()) {// QQ图标
			// Depends on mTencent having been created in onCreate; the icon and the number image
			// make the same call.
			mTencent.startWPAConversation(this, "123456789", "");
		} else if (this.getResources().getIdentifier("iv_about_QQ", "id",
				getPackageName()) == v.getId()) {// QQ号
			mTencent.startWPAConversation(this, "123456789", "");
		}
	}

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before setContentView or the framework throws, and width
		// and height must be read before findView because every size and margin is derived from
		// them.
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// getMetrics fills dm in place; the pixel sizes and dpi values read from it stay fixed for
		// this instance, which is locked to portrait on the line above.
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;

		setContentView(this.getResources().getIdentifier("activity_about",
				"layout", getPackageName()));
		hiddenVirtualButtons(this.getWindow().getDecorView());

		// 计算屏幕尺寸
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		// Each side's pixel count divided by its dots per inch gives that side in inches, and the
		// diagonal is the hypotenuse; the divisions are done in float because xdpi and ydpi are
		// floats.
		screenInches = Math.sqrt(x + y);// 屏幕尺寸

		// Runs only after setContentView has inflated the views and after screenInches is set,
		// since findView needs both.
		findView();

		String cooperation = this.getResources().getString(
				this.getResources().getIdentifier("cooperation", "string",
						getPackageName()));
		// The string resource is parsed as HTML so its markup is shown as styled text.
		tv_about_product_cooperation.setText(Html.fromHtml(cooperation));

		mAppid = "YOUR_TENCENT_APP_ID";
		if (mTencent == null) {
			// createInstance is static, so calling it through the still-null mTencent reference is
			// legal Java and does not throw; the static-access suppression on this method covers
			// that call.
			mTencent = mTencent.createInstance(mAppid, this);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = false;

		//当点击了返回按键
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Only the first press of Back (repeat count 0) navigates here and returns true to
			// consume the event; repeats from a held key and all other keys go to the default
			// handling.
			startActivity(new Intent(this, PassportReaderActivity.class));
			overridePendingTransition(
					getResources().getIdentifier("zoom_enter", "anim",
							getApplication().getPackageName()),
					getResources().getIdentifier("push_down_out", "anim",
							getApplication().getPackageName()));
			this.finish();
			isKeyDown = true;
		} else {

			isKeyDown = super.onKeyDown(keyCode, event);
		}
		return isKeyDown;
	}

}
