/*
 * Runs a two-page settings screen: one page sets up uploading results over HTTP or FTP, the other
 * lets the user tick which document types the reader should recognise. onCreate measures the
 * display, inflates both pages into a ViewPager, and then calls findView, findUploadView and
 * findDocTypeView. Those methods size each control as a fraction of the screen width and height,
 * and fill the controls from SharedPreferencesHelper and from doctypetable rows read through
 * SqliteHelperUtils. The package name decides which document types and section headers appear, the
 * default selections, the tab highlight drawables and some text colours. The back button and the
 * hardware Back key run the same save path: storeDocTypeToSqlite rewrites the table from the
 * ticked rows, the first stored ID and the upload fields go to shared preferences, and the screen
 * finishes and starts PassportReaderActivity with viewFlag 0.
 */
package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelia.passport.adapter.SetDocTypeAdapter;
import com.dalbelia.passport.reader.model.DocTypeAndName;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;
import com.dalbelia.passport.reader.utils.SqliteHelperUtils;
import com.dalbelia.passport.reader.utils.WriteToPCTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the click listener for the back button, the two upload labels, the two
 * upload-method checkboxes and the two file-type checkboxes. onClick tells these views apart by
 * comparing the clicked view's id with ids looked up by resource name. Only the two upload-method
 * checkboxes and the back button match a branch there.
 */
public class SettingActivity extends Activity implements View.OnClickListener {
	/**
	 * Holds the two pages in the order onCreate adds them: index 0 is the upload page (view1) and
	 * index 1 is the document-type page (view2). MyOnClickListener and the saved isDocTypeSetting
	 * flag both rely on this order.
	 */
	ViewPager mTabPager;
	private View view1, view2;
	/**
	 * Filled by getMetrics in onCreate before width, height and screenInches are read from it;
	 * until then its fields are zero.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	/**
	 * Screen height in pixels, set in onCreate. Nearly every margin and size in this class is a
	 * fraction of it, so it must be set before findView and findUploadView run; with 1920 px, a
	 * topMargin of height * 0.4 comes to 768.
	 */
	private int height = 0;
	/**
	 * Screen width in pixels, set in onCreate; for example, width * 0.15 gives a 162 px left
	 * margin on a 1080 px wide screen.
	 */
	private int width;
	private Button btn_setting_back;
	private RelativeLayout layout_set, layout_menu;
	/**
	 * Physical diagonal in inches, worked out in onCreate from pixels and dpi. A value of 8 or
	 * more selects the larger-screen placement for the FTP and HTTP edit fields in findUploadView.
	 */
	private double screenInches;

	/**
	 * Start x offset of the TranslateAnimation that onPageSelected builds when it moves from page
	 * 0 to page 1.
	 */
	int zero = 0;// 动画图片偏移量
	/**
	 * Page shown before the latest change. onPageSelected swaps the tab highlights only when the
	 * new page differs from this one, then stores the new page here.
	 */
	int currIndex = 0;// 当前页卡编号
	/**
	 * Set in onCreate to width / 4 (270 on a 1080 px wide screen); used as the x offset of the
	 * tab-switch TranslateAnimation.
	 */
	int one;
	private int distence;
	TextView setting_upload;
	TextView Document_formats;
	/**
	 * Records which page the user last chose: true for the document-type page and false for the
	 * upload page. It is saved on exit, and onCreate reads it back to reopen the same page; it
	 * defaults to true, so a first visit opens on document types.
	 */
	Boolean isDocTypeSetting = true;
	private TextView btn_upload_http, btn_upload_ftp;
	private EditText et_ftp_ip, et_ftp_username, et_ftp_password,
			et_ftp_remotePath, et_ftp_port, et_http_URL;
	private ImageView iv_bg_ftp, iv_bg_http;
	private TextView tv_ftp_ip, tv_ftp_username, tv_ftp_password,
			tv_ftp_remotePath, tv_ftp_port, tv_upload_head,
			tv_upload_full_page, tv_http_URL, tv_for_example;
	private FrameLayout Flayout_set;
	private InputMethodManager imm;

	private CheckBox cb_upload_ftp, cb_upload_http, cb_upload_full_page,
			cb_upload_head;
	/**
	 * Created in onCreate on the database "wt_passport_reader" at version 2. It must exist before
	 * findDocTypeView, because initData queries through it straight away.
	 */
	private SqliteHelperUtils sqliteHelperUtils;

	/**
	 * Inserts one row per selected document type, with the ID bound as a string argument.
	 */
	private String insertSql = "insert into doctypetable(nMainID) values(?)";
	/**
	 * Reads every saved row; initData parses only the nMainID column.
	 */
	private String querySql = "select * from doctypetable";
	SetDocTypeAdapter adapter;
	private ListView docTypeListView;
	private CheckBox cb_doctype_mrz;
	/**
	 * Clears all saved rows so that storeDocTypeToSqlite can write the current selection from
	 * scratch.
	 */
	private String deleteSql = "delete from doctypetable";
	/**
	 * Passed to SetDocTypeAdapter together with mylist. initData fills it with "last" followed by
	 * the title text of each header entry that it adds to mylist.
	 */
	private List splitList = new ArrayList();
	/**
	 * The rows shown in the list, in display order. Header entries carry only a title; selectable
	 * entries carry a name and an nMainId. Both the ±4 pairing in onItemClick and the choice of
	 * the first stored ID in storeDocTypeToSqlite depend on this order.
	 */
	List mylist = new ArrayList();
	private boolean isHRPO = false;
	private boolean HRPR = false;

	/**
	 * 选择证件类型的View初始化
	 */
	private void findDocTypeView() {
		// The list lives inside the inflated document-type page, so it is looked up in view2 and
		// not in the activity's own layout.
		docTypeListView = (ListView) view2.findViewById(getResources()
				.getIdentifier("MyListView", "id", getPackageName()));

		// initData has to run first, because the adapter receives mylist and splitList as they
		// stand when it is created.
		initData();
		adapter = new SetDocTypeAdapter(SettingActivity.this, mylist,
				splitList, width, height);

		docTypeListView.setAdapter(adapter);
		// Tapping a row flips its checked state in mylist. Nothing is written to the database
		// here; the selection is saved only by the exit path through storeDocTypeToSqlite.
		docTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// For the two package names listed here, a tap toggles only the tapped row. Their
				// lists hold just one copy each of IDs 14 and 15, so there is no partner row to
				// keep in step.
				if (getApplication().getPackageName().equals(
						"com.dalbelia.passport")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passport")) {
					if (((DocTypeAndName) mylist.get(position)).isChecked()) {
						((DocTypeAndName) mylist.get(position))
								.setChecked(false);
					} else {
						((DocTypeAndName) mylist.get(position)).setChecked(true);
					}
					// The adapter is given the list again and told to redraw, so the tick shown
					// matches the flag that was just changed.
					adapter.setListData(mylist);
					adapter.notifyDataSetChanged();
				}else{
					// Every other package takes this path, which keeps rows sharing ID 14 or 15 in
					// step. In the full list, HKHRPO sits at index 14 and MacauSHRPO at index 18,
					// and HKHRPR at 15 and MacauSHRPR at 19, so partners are always four rows
					// apart.
					System.out.println("position:"+position);
					// Unticking: if the tapped row's ID is 14 or 15 and the row four below has the
					// same ID, that row is unticked as well; if not, the row four above is checked
					// the same way. Because && short-circuits, the neighbours are read only when
					// the tapped row's ID is 14 or 15. Example: unticking row 18 (ID 14) reads row
					// 22 (ID 1031, no match), then row 14 (ID 14), which is unticked too.
					if (((DocTypeAndName) mylist.get(position)).isChecked()) {
						if ((((DocTypeAndName) mylist.get(position)).getnMainId() == 14 && ((DocTypeAndName) mylist
								.get(position + 4)).getnMainId() == 14)
								|| (((DocTypeAndName) mylist.get(position))
										.getnMainId() == 15 && ((DocTypeAndName) mylist
										.get(position + 4)).getnMainId() == 15))
							((DocTypeAndName) mylist.get(position + 4))
									.setChecked(false);
						else if ((((DocTypeAndName) mylist.get(position))
								.getnMainId() == 14 && ((DocTypeAndName) mylist
								.get(position - 4)).getnMainId() == 14)
								|| (((DocTypeAndName) mylist.get(position))
										.getnMainId() == 15 && ((DocTypeAndName) mylist
										.get(position - 4)).getnMainId() == 15))
							((DocTypeAndName) mylist.get(position - 4))
									.setChecked(false);
						((DocTypeAndName) mylist.get(position)).setChecked(false);
					} else {
						// Ticking applies the same partner search, but only when the last index
						// (size - 1) is greater than position + 4. In the 34-entry full list the
						// last index is 33, so both row 14 (33 > 18) and row 18 (33 > 22) pass and
						// their partner is ticked with them.
						if ((mylist.size() - 1) > position + 4) {
							if ((((DocTypeAndName) mylist.get(position)).getnMainId() == 14 && ((DocTypeAndName) mylist
									.get(position + 4)).getnMainId() == 14)
									|| (((DocTypeAndName) mylist.get(position))
											.getnMainId() == 15 && ((DocTypeAndName) mylist
											.get(position + 4)).getnMainId() == 15))
								((DocTypeAndName) mylist.get(position + 4))
										.setChecked(true);
							else if ((((DocTypeAndName) mylist.get(position))
									.getnMainId() == 14 && ((DocTypeAndName) mylist
									.get(position - 4)).getnMainId() == 14)
									|| (((DocTypeAndName) mylist.get(position))
											.getnMainId() == 15 && ((DocTypeAndName) mylist
											.get(position - 4)).getnMainId() == 15))
								((DocTypeAndName) mylist.get(position - 4))
										.setChecked(true);
						}
						((DocTypeAndName) mylist.get(position)).setChecked(true);
					}
					adapter.setListData(mylist);
					adapter.notifyDataSetChanged();
				}

			}
		});
	}

	/**
	 * 上传界面View初始化
	 */
	private void findUploadView() {
		// Each upload-page control is looked up by resource name inside view1, the inflated upload
		// page, and not in the activity's own content view.
		btn_upload_http = ((TextView) view1.findViewById(getResources()
				.getIdentifier("tv_upload_http", "id", getPackageName())));
		cb_upload_http = ((CheckBox) view1.findViewById(getResources()
				.getIdentifier("cb_upload_http", "id", getPackageName())));
		// The label's taps go to this activity's onClick, which has no branch for its id.
		btn_upload_http.setOnClickListener(SettingActivity.this);

		btn_upload_ftp = ((TextView) view1.findViewById(getResources()
				.getIdentifier("tv_upload_ftp", "id", getPackageName())));
		cb_upload_ftp = ((CheckBox) view1.findViewById(getResources()
				.getIdentifier("cb_upload_ftp", "id", getPackageName())));
		btn_upload_ftp.setOnClickListener(SettingActivity.this);

		et_ftp_ip = (EditText) view1.findViewById(getResources().getIdentifier(
				"et_ftp_ip", "id", getPackageName()));
		et_ftp_port = (EditText) view1.findViewById(getResources()
				.getIdentifier("et_ftp_port", "id", getPackageName()));
		et_ftp_username = (EditText) view1.findViewById(getResources()
				.getIdentifier("et_ftp_username", "id", getPackageName()));
		et_ftp_password = (EditText) view1.findViewById(getResources()
				.getIdentifier("et_ftp_password", "id", getPackageName()));
		et_ftp_remotePath = (EditText) view1.findViewById(getResources()
				.getIdentifier("et_ftp_remotePath", "id", getPackageName()));

		cb_upload_head = (CheckBox) view1.findViewById(getResources()
				.getIdentifier("cb_upload_head", "id", getPackageName()));
		cb_upload_full_page = (CheckBox) view1.findViewById(getResources()
				.getIdentifier("cb_upload_full_page", "id", getPackageName()));
		// Each of these checkboxes reports to onClick. Only the HTTP and FTP checkboxes change
		// visibility or layout there; the file-type boxes are read only when the screen is saved.
		cb_upload_full_page.setOnClickListener(this);
		cb_upload_head.setOnClickListener(this);
		cb_upload_http.setOnClickListener(this);
		cb_upload_ftp.setOnClickListener(this);

		tv_upload_head = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_upload_head", "id", getPackageName()));
		tv_upload_full_page = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_upload_full_page", "id", getPackageName()));

		tv_ftp_ip = (TextView) view1.findViewById(getResources().getIdentifier(
				"tv_ftp_ip", "id", getPackageName()));
		tv_ftp_port = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_ftp_port", "id", getPackageName()));
		tv_ftp_username = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_ftp_username", "id", getPackageName()));
		tv_ftp_password = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_ftp_password", "id", getPackageName()));
		tv_ftp_remotePath = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_ftp_remotePath", "id", getPackageName()));

		iv_bg_http = (ImageView) view1.findViewById(getResources()
				.getIdentifier("iv_bg_http", "id", getPackageName()));
		iv_bg_ftp = (ImageView) view1.findViewById(getResources()
				.getIdentifier("iv_bg_ftp", "id", getPackageName()));
		tv_http_URL = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_http_URL", "id", getPackageName()));
		tv_for_example = (TextView) view1.findViewById(getResources()
				.getIdentifier("tv_for_example", "id", getPackageName()));
		et_http_URL = (EditText) view1.findViewById(getResources()
				.getIdentifier("et_http_URL", "id", getPackageName()));

		// Saved FTP text is copied into a field only when it is non-empty. An empty or missing key
		// leaves whatever text the layout gives the field.
		if (!SharedPreferencesHelper.getString(getApplicationContext(),
				"ftp_ip", "").equals("")) {
			et_ftp_ip.setText(SharedPreferencesHelper.getString(
					getApplicationContext(), "ftp_ip", ""));
		}
		if (!SharedPreferencesHelper.getString(getApplicationContext(),
				"ftp_username", "").equals("")) {
			et_ftp_username.setText(SharedPreferencesHelper.getString(
					getApplicationContext(), "ftp_username", ""));
		}
		if (!SharedPreferencesHelper.getString(getApplicationContext(),
				"ftp_password", "").equals("")) {
			et_ftp_password.setText(SharedPreferencesHelper.getString(
					getApplicationContext(), "ftp_password", ""));
		}
		if (!SharedPreferencesHelper.getString(getApplicationContext(),
				"ftp_remotePath", "").equals("")) {
			et_ftp_remotePath.setText(SharedPreferencesHelper.getString(
					getApplicationContext(), "ftp_remotePath", ""));
		}
		// The port is kept as an int, and the default -1 means it was never saved, so the field is
		// left blank. The save path writes 21 whenever the field is empty, so after one save a
		// blank port reappears here as "21".
		if (SharedPreferencesHelper.getInt(getApplicationContext(), "ftp_port",
				-1) == -1) {
			et_ftp_port.setText("");
		} else {
			et_ftp_port
					.setText(String.valueOf(SharedPreferencesHelper.getInt(
							getApplicationContext(), "ftp_port", -1)));
		}
		// uploadFile uses the same encoding that the save path writes: 1 means full page only, 2
		// head image only, 3 both and 0 neither. A missing key reads as 3, so both boxes start
		// ticked. Each branch reads the preference again.
		if (SharedPreferencesHelper.getInt(getApplicationContext(), "uploadFile", 3) == 1) {
			cb_upload_full_page.setChecked(true);
			cb_upload_head.setChecked(false);
		} else if (SharedPreferencesHelper.getInt(getApplicationContext(),
				"uploadFile", 3) == 2) {
			cb_upload_head.setChecked(true);
			cb_upload_full_page.setChecked(false);
		} else if (SharedPreferencesHelper.getInt(getApplicationContext(),
				"uploadFile", 3) == 3) {
			cb_upload_full_page.setChecked(true);
			cb_upload_head.setChecked(true);
		}else if (SharedPreferencesHelper.getInt(getApplicationContext(),
				"uploadFile", 3) == 0) {
			cb_upload_full_page.setChecked(false);
			cb_upload_head.setChecked(false);
		}
		
		
		
		// When no URL has been saved, the field shows WriteToPCTask.httpPath.
		et_http_URL.setText(SharedPreferencesHelper.getString(
				getApplicationContext(), "URL", WriteToPCTask.httpPath));

		// From here on, every FTP label is 25% of the width wide with a left margin of 15% of the
		// width, and its top margin is a fixed fraction of the height. With a 1080x1920 screen,
		// tv_ftp_remotePath sits 768 px down and 162 px in.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				(int) (width * 0.25), LayoutParams.WRAP_CONTENT);
		params.topMargin = (int) (height * 0.4);
		params.leftMargin = (int) (width * 0.15);
		tv_ftp_remotePath.setLayoutParams(params);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				(int) (width * 0.9), (int) (height * 0.33));
		params1.topMargin = (int) (height * 0.13);
		params1.leftMargin = (int) (0.05 * width);
		// The FTP background panel is 90% of the width by 33% of the height, starting 13% down the
		// screen.
		iv_bg_ftp.setLayoutParams(params1);
		// The edit field is placed RIGHT_OF its label. On screens of 8 inches or more it is height
		// / 25 tall and sits 85% down; otherwise it is height / 22 tall at 39%, close to its label
		// at 40%. Example: 1080x1920 at 400 dpi gives a diagonal of about 5.5 inches, so the
		// second branch applies and the field is 87 px tall.
		if (screenInches >= 8) {
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					width / 2, height / 25);
			params2.topMargin = (int) (height * 0.85);
			params2.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_remotePath", "id", getPackageName()));
			et_ftp_remotePath.setLayoutParams(params2);
		} else {
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					(int) (width * 0.5), height / 22);
			params2.topMargin = (int) (height * 0.39);
			params2.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_remotePath", "id", getPackageName()));
			et_ftp_remotePath.setLayoutParams(params2);
		}
		// The IP label sits at 15.5% of the height. The port, username and password labels below
		// it follow in steps of 6% (21.5%, 27.5% and 33.5%).
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(int) (width * 0.25), LayoutParams.WRAP_CONTENT);
		params2.topMargin = (int) (height * 0.155);
		params2.leftMargin = (int) (width * 0.15);
		tv_ftp_ip.setLayoutParams(params2);
		// The IP field follows the same screen-size split as the remote path field: 45% down on
		// large screens, or 15% down next to its label.
		if (screenInches >= 8) {
			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
					width / 2, height / 25);
			params3.topMargin = (int) (height * 0.45);
			params3.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_ip", "id", getPackageName()));
			et_ftp_ip.setLayoutParams(params3);
		} else {
			RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
					(int) (width * 0.5), height / 22);
			params3.topMargin = (int) (height * 0.15);
			params3.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_ip", "id", getPackageName()));
			et_ftp_ip.setLayoutParams(params3);
		}
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				(int) (width * 0.25), LayoutParams.WRAP_CONTENT);
		params3.topMargin = (int) (height * 0.215);
		params3.leftMargin = (int) (width * 0.15);
		tv_ftp_port.setLayoutParams(params3);
		// The port field is placed 55% down on large screens, or 21% down otherwise.
		if (screenInches >= 8) {
			RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
					width / 2, height / 25);
			params4.topMargin = (int) (height * 0.55);
			params4.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_port", "id", getPackageName()));
			et_ftp_port.setLayoutParams(params4);
		} else {
			RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
					(int) (width * 0.5), height / 22);
			params4.topMargin = (int) (height * 0.21);
			params4.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_port", "id", getPackageName()));
			et_ftp_port.setLayoutParams(params4);
		}
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				(int) (width * 0.25), LayoutParams.WRAP_CONTENT);
		params4.topMargin = (int) (height * 0.275);
		params4.leftMargin = (int) (width * 0.15);
		tv_ftp_username.setLayoutParams(params4);
		// The username field is placed 65% down on large screens, or 27% down otherwise.
		if (screenInches >= 8) {
			RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
					width / 2, height / 25);
			params5.topMargin = (int) (height * 0.65);
			params5.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_username", "id", getPackageName()));
			et_ftp_username.setLayoutParams(params5);
		} else {
			RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
					(int) (width * 0.5), height / 22);
			params5.topMargin = (int) (height * 0.27);
			params5.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_username", "id", getPackageName()));
			et_ftp_username.setLayoutParams(params5);
		}
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
				(int) (width * 0.25), LayoutParams.WRAP_CONTENT);
		params5.topMargin = (int) (height * 0.335);
		params5.leftMargin = (int) (width * 0.15);
		tv_ftp_password.setLayoutParams(params5);

		// The password field is placed 75% down on large screens, or 33% down otherwise.
		if (screenInches >= 8) {
			RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
					width / 2, height / 25);
			params6.topMargin = (int) (height * 0.75);
			params6.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_password", "id", getPackageName()));
			et_ftp_password.setLayoutParams(params6);
		} else {
			RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
					(int) (width * 0.5), height / 22);
			params6.topMargin = (int) (height * 0.33);
			params6.addRule(RelativeLayout.RIGHT_OF, getResources()
					.getIdentifier("tv_ftp_password", "id", getPackageName()));
			et_ftp_password.setLayoutParams(params6);
		}
		// The HTTP label is 8% of the height tall and sits 3% down. Its checkbox is a square of
		// side height * 0.03 (57 px on a 1920 px screen), placed at width / 16 from the left.
		RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int) (height * 0.08));
		params6.topMargin = (int) (height * 0.03);
		params6.leftMargin = (int) (width * 0.15);
		btn_upload_http.setLayoutParams(params6);
		RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(
				(int) (height * 0.03), (int) (height * 0.03));
		params7.topMargin = (int) (height * 0.033);
		params7.leftMargin = width / 16;
		cb_upload_http.setLayoutParams(params7);
		RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
				(int) (width * 0.75), (int) (height * 0.08));
		params8.topMargin = (int) (height * 0.08);
		params8.leftMargin = (int) (width * 0.15);
		// This is where the FTP label and checkbox sit when the HTTP block is hidden, at 8% and
		// 8.8% of the height. initFindViewByCheckBox and onClick move them further down while the
		// HTTP block is shown.
		btn_upload_ftp.setLayoutParams(params8);

		RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
				(int) (height * 0.03), (int) (height * 0.03));
		params9.topMargin = (int) (height * 0.088);
		params9.leftMargin = width / 16;
		cb_upload_ftp.setLayoutParams(params9);
		// The HTTP background panel is 90% of the width by 20% of the height, centred
		// horizontally.
		RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(
				(int) (width * 0.9), (int) (height * 0.2));
		params10.topMargin = (int) (height * 0.08);
		params10.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		iv_bg_http.setLayoutParams(params10);
		RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params11.topMargin = (int) (height * 0.13);
		params11.leftMargin = (int) (width * 0.15);
		tv_http_URL.setLayoutParams(params11);
		// On large screens the URL field's width comes from the height (height * 0.4) and the
		// field sits 28% down. Otherwise it is 65% of the width wide and sits 12% down, level with
		// its label at 13%.
		if (screenInches >= 8) {
			RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(
					(int) (height * 0.4), height / 25);
			params12.topMargin = (int) (height * 0.28);
			params12.leftMargin = (int) (width * 0.2);
			et_http_URL.setLayoutParams(params12);
		} else {
			RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(
					(int) (width * 0.65), height / 22);
			params12.topMargin = (int) (height * 0.12);
			params12.leftMargin = (int) (width * 0.25);
			et_http_URL.setLayoutParams(params12);
		}
		// The example text under the URL field spans 85% of the width, starting 18% down.
		RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(
				(int) (width * 0.85), LayoutParams.WRAP_CONTENT);
		params12.topMargin = (int) (height * 0.18);
		params12.leftMargin = width / 8;
		tv_for_example.setLayoutParams(params12);

		// For the zh-CN locale the two file-type labels share one row at 50% of the height, each
		// with its checkbox to its right (at 37% and 77% of the width). Every other locale stacks
		// them at 50% and 55% of the height, with both checkboxes at 77% of the width.
		if (getResources().getConfiguration().locale.getLanguage().equals("zh")
				&& getResources().getConfiguration().locale.getCountry().equals(
						"CN")) {
			RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params13.topMargin = (int) (height * 0.5);
			params13.leftMargin = width / 16;
			tv_upload_full_page.setLayoutParams(params13);
			RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params14.topMargin = (int) (height * 0.5);
			params14.leftMargin = (int) (width * 0.55);
			tv_upload_head.setLayoutParams(params14);
			RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(
					(int) (height * 0.03), (int) (height * 0.03));
			params15.topMargin = (int) (height * 0.5);
			params15.leftMargin = (int) (width * 0.37);
			cb_upload_full_page.setLayoutParams(params15);
			RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(
					(int) (height * 0.03), (int) (height * 0.03));
			params16.topMargin = (int) (height * 0.5);
			params16.leftMargin = (int) (width * 0.77);
			cb_upload_head.setLayoutParams(params16);

		} else {
			RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params13.topMargin = (int) (height * 0.5);
			params13.leftMargin = width / 16;
			tv_upload_full_page.setLayoutParams(params13);
			RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			params14.topMargin = (int) (height * 0.55);
			params14.leftMargin = width / 16;
			tv_upload_head.setLayoutParams(params14);
			RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(
					(int) (height * 0.03), (int) (height * 0.03));
			params15.topMargin = (int) (height * 0.5);
			params15.leftMargin = (int) (width * 0.77);
			cb_upload_full_page.setLayoutParams(params15);
			RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(
					(int) (height * 0.03), (int) (height * 0.03));
			params16.topMargin = (int) (height * 0.55);
			params16.leftMargin = (int) (width * 0.77);
			cb_upload_head.setLayoutParams(params16);
			RelativeLayout.LayoutParams params17 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params17.topMargin = (int) (height * 0.5);
			params17.leftMargin = width / 16;
			tv_upload_full_page.setLayoutParams(params17);
			RelativeLayout.LayoutParams params18 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			params18.topMargin = (int) (height * 0.55);
			params18.leftMargin = width / 16;
			tv_upload_head.setLayoutParams(params18);
			RelativeLayout.LayoutParams params19 = new RelativeLayout.LayoutParams(
					(int) (height * 0.03), (int) (height * 0.03));
			params19.topMargin = (int) (height * 0.5);
			params19.leftMargin = (int) (width * 0.77);
			cb_upload_full_page.setLayoutParams(params19);
			RelativeLayout.LayoutParams params20 = new RelativeLayout.LayoutParams(
					(int) (height * 0.03), (int) (height * 0.03));
			params20.topMargin = (int) (height * 0.55);
			params20.leftMargin = (int) (width * 0.77);
			cb_upload_head.setLayoutParams(params20);

		}
		// This call must come after the default placements above. When HTTP upload is saved as
		// active, it moves the FTP label and checkbox below the HTTP block; if it ran first, the
		// 8% and 8.8% placements above would overwrite that.
		initFindViewByCheckBox();

		/**
		 * 部分包名使用另一种文字颜色
		 */
		if (getApplication().getPackageName().equals(
				"com.sinosecu.passportreader")
				|| getApplication().getPackageName()
						.equals("com.sinosecu.idcard")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard1")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.passport")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.drivinglicense")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard.free")) {
			// For the package names listed above, the two upload-method labels and the two
			// file-type labels all get the same fixed RGB text colour.
			btn_upload_http.setTextColor(Color.rgb(233, 72, 49));
			btn_upload_ftp.setTextColor(Color.rgb(233, 72, 49));
			tv_upload_full_page.setTextColor(Color.rgb(233, 72, 49));
			tv_upload_head.setTextColor(Color.rgb(233, 72, 49));
		}

	}

	/**
	 * 初始化一些View
	 */
	private void findView() {

		// These views belong to the activity's own layout, which holds the tab bar and the pager;
		// the pages themselves are separate inflated views.
		layout_menu = (RelativeLayout) findViewById(getResources()
				.getIdentifier("layout_menu", "id", getPackageName()));
		btn_setting_back = (Button) findViewById(getResources().getIdentifier(
				"btn_setting_back", "id", getPackageName()));
		btn_setting_back.setOnClickListener(this);

		layout_set = (RelativeLayout) findViewById(getResources().getIdentifier(
				"layout_set", "id", getPackageName()));
		mTabPager = (ViewPager) findViewById(getResources().getIdentifier(
				"tabpager", "id", getPackageName()));
		// Page changes, whether from a swipe or from a tab tap, reach MyOnPageChangeListener,
		// which swaps the tab highlights.
		mTabPager.setOnPageChangeListener(new MyOnPageChangeListener());
		setting_upload = (TextView) findViewById(getResources().getIdentifier(
				"setting_upload", "id", getPackageName()));
		Document_formats = (TextView) findViewById(getResources()
				.getIdentifier("Document_formats", "id", getPackageName()));
		// The tab labels map to page indices: setting_upload opens page 0 and Document_formats
		// opens page 1.
		setting_upload.setOnClickListener(new MyOnClickListener(0));
		Document_formats.setOnClickListener(new MyOnClickListener(1));

		// The top bar is 5% of the screen height with a margin of 0. The back button inside it is
		// 7% by 3% of the height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, (int) (height * 0.05));
		params.topMargin = 0;
		layout_set.setLayoutParams(params);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				(int) (height * 0.07), (int) (height * 0.03));
		params1.leftMargin = (int) (width * 0.02);
		params1.topMargin = (int) (height * 0.01);
		btn_setting_back.setLayoutParams(params1);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				(int) (width * 0.5), (int) (height * 0.05));
		params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		setting_upload.setLayoutParams(params2);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				(int) (width * 0.5), (int) (height * 0.05));
		params3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		// Both tabs are half the width, and the second starts at width / 2, so together they split
		// the bar exactly.
		params3.leftMargin = width / 2;
		Document_formats.setLayoutParams(params3);
		RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
				width, (int) (height * 0.05));
		params4.topMargin = (int) (height * 0.05);
		// The menu row is as tall as the top bar and sits directly below it at 5% of the height.
		layout_menu.setLayoutParams(params4);

	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View decorView) {
		// These flags exist only from API 19. On older devices the method does nothing, and the
		// navigation and status bars stay visible.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE);
		}
	}

	/**
	 * Builds every possible header and document-type entry, then marks entries as checked from the
	 * saved table or, when the table is empty, from a default chosen by package name. Finally it
	 * appends the package's subset to mylist and the matching header titles to splitList. It only
	 * appends, so the lists must be empty when it is called.
	 */
	private void initData() {
		// Header entries get only setTitle; selectable entries get setName plus setnMainId. That
		// nMainId is the value stored in the table and sent to the reader.
		DocTypeAndName itemTitle = new DocTypeAndName();
		itemTitle
				.setTitle(getString(getResources().getIdentifier("passport_mrz",
						"string", getPackageName())));

		DocTypeAndName mrz = new DocTypeAndName();
		mrz.setName(getString(getResources().getIdentifier("mrz", "string",
				getPackageName())));
		mrz.setnMainId(3000);

		DocTypeAndName passport = new DocTypeAndName();
		passport.setName(getString(getResources().getIdentifier("passport",
				"string", getPackageName())));
		passport.setnMainId(13);

		DocTypeAndName other_travel_card = new DocTypeAndName();
		other_travel_card
				.setTitle(getString(getResources().getIdentifier(
						"other_travel_card", "string", getPackageName())));

		DocTypeAndName China_travel_card = new DocTypeAndName();
		// The title of this header depends on the package. For a package name that matches none of
		// these branches, setTitle is never called for it.
		if (getApplication().getPackageName().equals(
				"com.dalbelia.passportreader1")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.passportreader")
				|| getApplication().getPackageName().equals(
						"com.dalbelia.passportreader")) {
			China_travel_card.setTitle(getString(getResources().getIdentifier(
					"China", "string", getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.idcard.free")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard.free")) {
			China_travel_card
					.setTitle(getString(getResources().getIdentifier(
							"passport_other_travel_card", "string",
							getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.idcard")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard")) {
			China_travel_card.setTitle(getString(getResources().getIdentifier(
					"China", "string", getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.idcard1")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard1")) {
			China_travel_card.setTitle(getString(getResources().getIdentifier(
					"China", "string", getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.passport")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.passport")) {
			China_travel_card
					.setTitle(getString(getResources().getIdentifier(
							"passport_other_travel_card", "string",
							getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.drivinglicensedetect")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.drivinglicense")) {
			China_travel_card.setTitle(getString(getResources().getIdentifier(
					"China", "string", getPackageName())));
		}

		DocTypeAndName chinaID0 = new DocTypeAndName();
		chinaID0.setName(getString(getResources().getIdentifier("ID_card_01",
				"string", getPackageName())));
		chinaID0.setnMainId(2);

		DocTypeAndName chinaID1 = new DocTypeAndName();
		chinaID1.setName(getString(getResources().getIdentifier(
				"ID_card_reverse", "string", getPackageName())));
		chinaID1.setnMainId(3);

		DocTypeAndName chinaDriver = new DocTypeAndName();
		chinaDriver.setName(getString(getResources().getIdentifier(
				"china_driver", "string", getPackageName())));
		chinaDriver.setnMainId(5);

		DocTypeAndName chinaDrivingLicense = new DocTypeAndName();
		chinaDrivingLicense.setName(getString(getResources().getIdentifier(
				"china_driving_license", "string", getPackageName())));
		chinaDrivingLicense.setnMainId(6);

		DocTypeAndName HKMacauIC = new DocTypeAndName();
		HKMacauIC.setName(getString(getResources().getIdentifier(
				"EPT_HK_Macau", "string", getPackageName())));
		HKMacauIC.setnMainId(9);

		DocTypeAndName TRTTTMTP = new DocTypeAndName();
		TRTTTMTP.setName(getString(getResources().getIdentifier("MRTTTP",
				"string", getPackageName())));
		TRTTTMTP.setnMainId(11);

		DocTypeAndName visa = new DocTypeAndName();
		visa.setName(getString(getResources().getIdentifier("visa", "string",
				getPackageName())));
		visa.setnMainId(12);

		DocTypeAndName NEEPTHKMacau = new DocTypeAndName();
		NEEPTHKMacau.setName(getString(getResources().getIdentifier(
				"NEEPT_HK_Macau", "string", getPackageName())));
		NEEPTHKMacau.setnMainId(22);

		DocTypeAndName HKIDCard = new DocTypeAndName();
		HKIDCard.setTitle(getString(getResources().getIdentifier(
				"Hong_Kong_Special_Administrative", "string", getPackageName())));

		DocTypeAndName HKID = new DocTypeAndName();
		HKID.setName(getString(getResources().getIdentifier("HK_IDcard",
				"string", getPackageName())));
		HKID.setnMainId(1001);

		DocTypeAndName HKHRPO = new DocTypeAndName();
		HKHRPO.setName(getString(getResources().getIdentifier("HRPO", "string",
				getPackageName())));
		// HKHRPO and MacauSHRPO below share ID 14 and the same label resource, as HKHRPR and
		// MacauSHRPR share 15. The same document type is listed under both the Hong Kong and the
		// Macau headers.
		HKHRPO.setnMainId(14);

		DocTypeAndName HKHRPR = new DocTypeAndName();
		HKHRPR.setName(getString(getResources().getIdentifier("HRPR", "string",
				getPackageName())));
		HKHRPR.setnMainId(15);

		DocTypeAndName MacauSACard = new DocTypeAndName();
		MacauSACard.setTitle(getString(getResources().getIdentifier(
				"Macao_Special_Administrative", "string", getPackageName())));

		DocTypeAndName MacauSID = new DocTypeAndName();
		MacauSID.setName(getString(getResources().getIdentifier("MSA_IDcard",
				"string", getPackageName())));
		MacauSID.setnMainId(1005);

		DocTypeAndName MacauSHRPO = new DocTypeAndName();
		MacauSHRPO.setName(getString(getResources().getIdentifier("HRPO",
				"string", getPackageName())));
		MacauSHRPO.setnMainId(14);

		DocTypeAndName MacauSHRPR = new DocTypeAndName();
		MacauSHRPR.setName(getString(getResources().getIdentifier("HRPR",
				"string", getPackageName())));
		MacauSHRPR.setnMainId(15);

		DocTypeAndName TaiwanCard = new DocTypeAndName();
		TaiwanCard.setTitle(getString(getResources().getIdentifier("Taiwan",
				"string", getPackageName())));

		DocTypeAndName TaiwanPassport = new DocTypeAndName();
		TaiwanPassport.setName(getString(getResources().getIdentifier(
				"TRTTTMTP", "string", getPackageName())));
		TaiwanPassport.setnMainId(10);

		DocTypeAndName TaiwanID1 = new DocTypeAndName();
		TaiwanID1.setName(getString(getResources().getIdentifier(
				"Taiwan_IDcard_front", "string", getPackageName())));
		TaiwanID1.setnMainId(1031);

		DocTypeAndName TaiwanID2 = new DocTypeAndName();
		TaiwanID2.setName(getString(getResources().getIdentifier(
				"Taiwan_IDcard_reverse", "string", getPackageName())));
		TaiwanID2.setnMainId(1032);

		DocTypeAndName NationalHealthInsuranceCard = new DocTypeAndName();
		NationalHealthInsuranceCard.setName(getString(getResources().getIdentifier(
				"National_health_insurance_card", "string", getPackageName())));
		NationalHealthInsuranceCard.setnMainId(1030);

		DocTypeAndName MalaysiaCard = new DocTypeAndName();
		MalaysiaCard.setTitle(getString(getResources().getIdentifier(
				"Malaysia", "string", getPackageName())));

		DocTypeAndName MyKad = new DocTypeAndName();
		MyKad.setName(getString(getResources().getIdentifier("MyKad", "string",
				getPackageName())));
		MyKad.setnMainId(2001);

		DocTypeAndName SingaporeCard = new DocTypeAndName();
		SingaporeCard.setTitle(getString(getResources().getIdentifier(
				"Singapore", "string", getPackageName())));

		DocTypeAndName SingaporeID = new DocTypeAndName();
		SingaporeID.setName(getString(getResources().getIdentifier(
				"Singapore_IDcard", "string", getPackageName())));
		SingaporeID.setnMainId(2004);

		DocTypeAndName NewZealand = new DocTypeAndName();
		NewZealand.setTitle(getString(getResources().getIdentifier(
				"New_Zealand", "string", getPackageName())));

		DocTypeAndName DriverLicense = new DocTypeAndName();
		DriverLicense.setName(getString(getResources().getIdentifier(
				"Driver_license", "string", getPackageName())));
		DriverLicense.setnMainId(2003);

		DocTypeAndName America = new DocTypeAndName();
		America.setTitle(getString(getResources()
				.getIdentifier("US", "string", getPackageName())));

		DocTypeAndName UnitedStatesDriverLicense = new DocTypeAndName();
		UnitedStatesDriverLicense.setName(getString(getResources()
				.getIdentifier("California_driver_license", "string",
						getPackageName())));
		UnitedStatesDriverLicense.setnMainId(2002);

		// Trailing header entry titled "last". splitList gets the same literal string as its first
		// item in every package branch.
		DocTypeAndName last = new DocTypeAndName();
		last.setTitle("last");

		// Each saved row holds one ID string. The switch ticks the entries carrying that ID, and
		// an ID with no case is ignored.
		Cursor cursor = sqliteHelperUtils.queryData(querySql, null);
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				String mainId = cursor.getString(cursor.getColumnIndex("nMainID"));
				// The stored text is parsed as a base-10 integer before the switch.
				switch (Integer.valueOf(mainId)) {
				case 3000:
					mrz.setChecked(true);
					break;
				case 13:
					passport.setChecked(true);
					break;
				case 2:
					chinaID0.setChecked(true);
					break;
				case 3:
					chinaID1.setChecked(true);
					break;
				case 5:
					chinaDriver.setChecked(true);
					break;
				case 6:
					chinaDrivingLicense.setChecked(true);
					break;
				case 9:
					HKMacauIC.setChecked(true);
					break;
				case 10:
					TaiwanPassport.setChecked(true);
					break;
				case 11:
					TRTTTMTP.setChecked(true);
					break;
				case 12:
					visa.setChecked(true);
					break;
				// A saved 14 ticks both the Hong Kong and the Macau entry, because
				// storeDocTypeToSqlite stores each of 14 and 15 only once.
				case 14:
					HKHRPO.setChecked(true);
					MacauSHRPO.setChecked(true);
					break;
				case 15:
					HKHRPR.setChecked(true);
					MacauSHRPR.setChecked(true);
					break;
				case 22:
					NEEPTHKMacau.setChecked(true);
					break;
				case 1001:
					HKID.setChecked(true);
					break;
				case 1005:
					MacauSID.setChecked(true);
					break;
				case 1030:
					NationalHealthInsuranceCard.setChecked(true);
					break;
				case 1031:
					TaiwanID1.setChecked(true);
					break;
				case 1032:
					TaiwanID2.setChecked(true);
					break;
				case 2001:
					MyKad.setChecked(true);
					break;
				case 2002:
					UnitedStatesDriverLicense.setChecked(true);
					break;
				case 2003:
					DriverLicense.setChecked(true);
					break;
				case 2004:
					SingaporeID.setChecked(true);
					break;

				default:
					break;
				}
			}
		} else {
			// 添加推荐的默认配置
			if (getApplication().getPackageName().equals(
					"com.dalbelia.passportreader1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passportreader")
					|| getApplication().getPackageName().equals(
							"com.dalbelia.passportreader")) {
				mrz.setChecked(true);
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.idcard.free")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard.free")) {
				passport.setChecked(true);
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.idcard")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard")) {
				chinaID0.setChecked(true);
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.idcard1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard1")) {
				chinaID0.setChecked(true);
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.passport")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passport")) {
				passport.setChecked(true);
			} else if (getApplication().getPackageName().equals(
					"com.dalbelia.drivinglicensedetect")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.drivinglicense")) {
				chinaDrivingLicense.setChecked(true);
			}
		}
		// The cursor is closed once the checked flags have been set, before the lists are filled.
		cursor.close();
		// 对应的证件添加
		if (getApplication().getPackageName().equals(
				"com.dalbelia.passportreader1")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.passportreader")
				|| getApplication().getPackageName().equals(
						"com.dalbelia.passportreader")) {
			// The full list holds 34 entries: 11 headers (including "last") and 23 selectable
			// types. splitList receives "last" plus the ten header titles, in the same order as
			// the headers in mylist.
			System.out.println("快证通");
			mylist.add(itemTitle);
			mylist.add(mrz);
			mylist.add(passport);
			mylist.add(other_travel_card);
			mylist.add(China_travel_card);
			mylist.add(chinaID0);
			mylist.add(chinaDriver);
			mylist.add(chinaDrivingLicense);
			mylist.add(HKMacauIC);
			mylist.add(TRTTTMTP);
			mylist.add(visa);
			mylist.add(NEEPTHKMacau);
			mylist.add(HKIDCard);
			mylist.add(HKID);
			mylist.add(HKHRPO);
			mylist.add(HKHRPR);
			mylist.add(MacauSACard);
			mylist.add(MacauSID);
			mylist.add(MacauSHRPO);
			mylist.add(MacauSHRPR);
			mylist.add(TaiwanCard);
			mylist.add(TaiwanPassport);
			mylist.add(TaiwanID1);
			mylist.add(TaiwanID2);
			mylist.add(NationalHealthInsuranceCard);
			mylist.add(MalaysiaCard);
			mylist.add(MyKad);
			mylist.add(SingaporeCard);
			mylist.add(SingaporeID);
			mylist.add(NewZealand);
			mylist.add(DriverLicense);
			mylist.add(America);
			mylist.add(UnitedStatesDriverLicense);
			mylist.add(last);
			splitList.add("last");
			splitList.add(getString(getResources().getIdentifier("passport_mrz",
					"string", getPackageName())));
			splitList.add(getString(getResources().getIdentifier(
					"other_travel_card", "string", getPackageName())));
			splitList.add(getString(getResources().getIdentifier("China",
					"string", getPackageName())));
			splitList.add(getString(getResources().getIdentifier(
					"Hong_Kong_Special_Administrative", "string",
					getPackageName())));
			splitList.add(getString(getResources().getIdentifier(
					"Macao_Special_Administrative", "string", getPackageName())));
			splitList.add(getString(getResources().getIdentifier("Taiwan",
					"string", getPackageName())));
			splitList.add(getString(getResources().getIdentifier("Malaysia",
					"string", getPackageName())));
			splitList.add(getString(getResources().getIdentifier("Singapore",
					"string", getPackageName())));
			splitList.add(getString(getResources().getIdentifier("New_Zealand",
					"string", getPackageName())));
			splitList.add(getString(getResources()
					.getIdentifier("US", "string", getPackageName())));

		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.idcard.free")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard.free")) {
			// A five-entry list: one header followed by passport, two ID card sides and two
			// licence types. The header title here is passport_other_travel_card, which matches
			// the second splitList item.
			mylist.add(China_travel_card);
			mylist.add(passport);
			mylist.add(chinaID0);
			mylist.add(chinaDriver);
			mylist.add(chinaDrivingLicense);
			splitList.add("last");
			splitList.add(getString(getResources().getIdentifier(
					"passport_other_travel_card", "string", getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.idcard")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard")) {
			// One header and the front of the ID card. Because the list holds a single selectable
			// entry, onItemClick never finds a partner row here.
			mylist.add(China_travel_card);
			chinaID0.setName(getString(getResources().getIdentifier(
					"ID_card_01", "string", getPackageName())));
			mylist.add(chinaID0);
			splitList.add("last");
			splitList.add(getString(getResources().getIdentifier("China",
					"string", getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.idcard1")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.idcard1")) {
			mylist.add(China_travel_card);
			chinaID0.setName(getString(getResources().getIdentifier(
					"ID_card_01", "string", getPackageName())));
			mylist.add(chinaID0);

			splitList.add("last");
			splitList.add(getString(getResources().getIdentifier("China",
					"string", getPackageName())));
		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.passport")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.passport")) {
			// Nine entries. These packages include only the Macau copies of IDs 14 and 15, and
			// onItemClick toggles rows one at a time for them.
			mylist.add(China_travel_card);
			mylist.add(passport);
			mylist.add(HKMacauIC);
			mylist.add(TRTTTMTP);
			mylist.add(visa);
			mylist.add(NEEPTHKMacau);
			mylist.add(TaiwanPassport);
			mylist.add(MacauSHRPO);
			mylist.add(MacauSHRPR);

			splitList.add("last");
			splitList.add(getString(getResources().getIdentifier(
					"passport_other_travel_card", "string", getPackageName())));

		} else if (getApplication().getPackageName().equals(
				"com.dalbelia.drivinglicensedetect")
				|| getApplication().getPackageName().equals(
						"com.sinosecu.drivinglicense")) {
			// One header and the driving licence entry, which initData ticks by default for these
			// packages.
			mylist.add(China_travel_card);
			mylist.add(chinaDrivingLicense);
			splitList.add("last");
			splitList.add(getString(getResources().getIdentifier("China",
					"string", getPackageName())));
		}

	}

	/**
	 * Applies the saved uploadFlag (0 none, 1 HTTP, 2 FTP) to the two method checkboxes and shows
	 * the matching block of fields. A missing key reads as 0, so neither method is ticked.
	 */
	private void initFindViewByCheckBox() {

		if (SharedPreferencesHelper.getInt(getApplicationContext(),
				"uploadFlag", 0) == 0) {// 默认不上传
			cb_upload_ftp.setChecked(false);
			cb_upload_http.setChecked(false);
		} else if (SharedPreferencesHelper.getInt(getApplicationContext(),
				"uploadFlag", 0) == 1) {// http上传
			// HTTP mode shows the URL block and pushes the FTP label and checkbox down to 29.5%
			// and 30% of the height, below the HTTP panel, which ends at 28%.
			cb_upload_ftp.setChecked(false);
			cb_upload_http.setChecked(true);
			tv_http_URL.setVisibility(View.VISIBLE);
			et_http_URL.setVisibility(View.VISIBLE);
			tv_for_example.setVisibility(View.VISIBLE);
			iv_bg_http.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
					(int) (width * 0.75), LayoutParams.WRAP_CONTENT);
			params8.topMargin = (int) (height * 0.295);
			params8.leftMargin = (int) (width * 0.2);
			btn_upload_ftp.setLayoutParams(params8);

			RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
					(int) (height * 0.03), (int) (height * 0.03));
			params9.topMargin = (int) (height * 0.3);
			params9.leftMargin = width / 16;
			cb_upload_ftp.setLayoutParams(params9);

		} else if (SharedPreferencesHelper.getInt(getApplicationContext(),
				"uploadFlag", 2) == 2) {// ftp上传
			// FTP mode shows the FTP panel, all five FTP labels and all five FTP fields, and
			// leaves the FTP label in its default place near the top.
			iv_bg_ftp.setVisibility(View.VISIBLE);
			cb_upload_ftp.setChecked(true);
			cb_upload_http.setChecked(false);
			et_ftp_ip.setVisibility(View.VISIBLE);
			et_ftp_username.setVisibility(View.VISIBLE);
			et_ftp_password.setVisibility(View.VISIBLE);
			et_ftp_remotePath.setVisibility(View.VISIBLE);
			et_ftp_port.setVisibility(View.VISIBLE);
			tv_ftp_ip.setVisibility(View.VISIBLE);
			tv_ftp_username.setVisibility(View.VISIBLE);
			tv_ftp_password.setVisibility(View.VISIBLE);
			tv_ftp_remotePath.setVisibility(View.VISIBLE);
			tv_ftp_port.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds the nMainID strings of the checked rows in list order, replaces the table's rows with
	 * one row per entry, and returns the same list. Callers treat element 0 as the document type
	 * to start with. When nothing is checked the list is empty and the table is left empty.
	 */
	private List storeDocTypeToSqlite() {
		List nMainIDList = new ArrayList();

		for (int i = 0; i < mylist.size(); i++) {
			if (((DocTypeAndName) mylist.get(i)).isChecked()) {
				// Only IDs 14 and 15 occur twice in the full list. Once "14" or "15" is already in
				// the result, a later row with that ID is skipped, so each is stored once.
				// Example: with rows 14 (14), 15 (15), 18 (14) and 19 (15) ticked, rows 14 and 15
				// add "14" and "15", and rows 18 and 19 are skipped.
				if (nMainIDList.contains("14") && !nMainIDList.contains("15")) {
					if (((DocTypeAndName) mylist.get(i)).getnMainId() != 14) {
						nMainIDList.add(String
								.valueOf(((DocTypeAndName) mylist.get(i))
										.getnMainId()));
					}
				} else if (!nMainIDList.contains("14")
						&& nMainIDList.contains("15")) {
					if (((DocTypeAndName) mylist.get(i)).getnMainId() != 15) {
						nMainIDList.add(String
								.valueOf(((DocTypeAndName) mylist.get(i))
										.getnMainId()));
					}
				} else if (nMainIDList.contains("14")
						&& nMainIDList.contains("15")) {
					if (((DocTypeAndName) mylist.get(i)).getnMainId() != 15
							&& ((DocTypeAndName) mylist.get(i)).getnMainId() != 14) {
						nMainIDList.add(String
								.valueOf(((DocTypeAndName) mylist.get(i))
										.getnMainId()));
					}
				} else {
					// Rows are visited in list order, so element 0 is the ticked row nearest the
					// top. With passport (13) and visa (12) ticked in the full list, the result is
					// ["13", "12"].
					nMainIDList.add(String.valueOf(((DocTypeAndName) mylist
							.get(i)).getnMainId()));
				}
			}
		}

		// 保存到数据库中
		// The table keeps the saved choices while the screen is open, so a recreated screen
		// reads them again; they are replaced only here, on exit.
		sqliteHelperUtils.executeData(deleteSql, null);
		// Rows are inserted one by one in the same order as the returned list.
		for (int i = 0; i < nMainIDList.size(); i++) {
			Object[] bindArgs = { nMainIDList.get(i) };
			sqliteHelperUtils.executeData(insertSql, bindArgs);
		}
		System.out.println("插入的条数:" + nMainIDList.size());
		return nMainIDList;

	}

	/**
	 * 输入法的一些操作
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On a finger-down, if the focused view is an EditText and the touch falls outside it, the
		// soft keyboard is hidden. The event is then dispatched as usual, so the touched view
		// still gets it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isClickEt(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * Returns true only when v is an EditText and the touch lies outside its rectangle in window
	 * coordinates. The comparisons are strict, so a touch exactly on an edge counts as outside.
	 * Example: a field at (100, 300) that is 400 by 80 px keeps the keyboard for a tap at (250,
	 * 340) but not for one at (50, 340).
	 */
	public boolean isClickEt(View v, MotionEvent ev) {
		boolean flag = false;
		if (v != null && (v instanceof EditText)) {
			int[] location = { 0, 0 };
			v.getLocationInWindow(location);
			int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			// 判断点击是否落在EditText的矩形区域内
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top
					&& ev.getY() < bottom) {
				// 保留点击EditText的事件
				flag = false;
			} else {
				// 点击在EditText区域外，需要收起键盘
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * A tab label's tap listener: it moves the pager to a fixed page and records that choice in
	 * isDocTypeSetting, so the tab choice is kept even if onPageSelected skips it.
	 */
	public class MyOnClickListener implements View.OnClickListener {
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			mTabPager.setCurrentItem(index);
			if (index == 1) {
				isDocTypeSetting = true;
			} else if (index == 0) {
				isDocTypeSetting = false;
			}
		}
	};

	/**
	 * 界面滑动的效果
	 * 
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Swaps which tab shows the selected drawable. The listed package names use the chinasafe
		 * variant and all others use set_select_backgroud; the other tab gets unselect_settype.
		 */
		@Override
		public void onPageSelected(int arg0) {
			Animation animation = null;
			switch (arg0) {
			case 0:
				// The highlight changes only when the page actually moves from 1 to 0 (or, below,
				// from 0 to 1). Selecting the page that is already current leaves the drawables as
				// they are.
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
					if (getApplication().getPackageName().equals(
							"com.sinosecu.passportreader")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.idcard")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.idcard1")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.passport")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.drivinglicense")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.idcard.free")) {
						setting_upload
								.setBackgroundResource(getResources()
										.getIdentifier(
												"set_select_backgroud_chinasafe",
												"drawable", getPackageName()));
					} else {
						setting_upload.setBackgroundResource(getResources()
								.getIdentifier("set_select_backgroud",
										"drawable", getPackageName()));
					}
					Document_formats.setBackgroundResource(getResources()
							.getIdentifier("unselect_settype", "drawable",
									getPackageName()));
					isDocTypeSetting = false;
				}
				break;
			case 1:
				if (currIndex == 0) {
					animation = new TranslateAnimation(zero, one, 0, 0);
					if (getApplication().getPackageName().equals(
							"com.sinosecu.passportreader")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.idcard")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.idcard1")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.passport")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.drivinglicense")
							|| getApplication().getPackageName().equals(
									"com.sinosecu.idcard.free")) {
						Document_formats
								.setBackgroundResource(getResources()
										.getIdentifier(
												"set_select_backgroud_chinasafe",
												"drawable", getPackageName()));
					} else {
						Document_formats.setBackgroundResource(getResources()
								.getIdentifier("set_select_backgroud",
										"drawable", getPackageName()));
					}
					setting_upload.setBackgroundResource(getResources()
							.getIdentifier("unselect_settype", "drawable",
									getPackageName()));
					isDocTypeSetting = true;
				}
				break;
			}
			// currIndex always takes the new page, whether or not the highlights changed.
			currIndex = arg0;
		}

	}

	@Override
	public void onClick(View v) {
		// Ids are matched by looking up the resource name each time, since the views are found by
		// name and not by generated constants.
		if (getResources().getIdentifier("cb_upload_http", "id",
				getPackageName()) == v.getId()) {
			if (cb_upload_http.isChecked()) {
				// At most one upload method stays ticked: ticking HTTP unticks FTP and hides all
				// of its fields and its panel.
				if (cb_upload_ftp.isChecked()) {
					cb_upload_ftp.setChecked(false);
					et_ftp_ip.setVisibility(View.GONE);
					et_ftp_username.setVisibility(View.GONE);
					et_ftp_password.setVisibility(View.GONE);
					et_ftp_remotePath.setVisibility(View.GONE);
					et_ftp_port.setVisibility(View.GONE);
					tv_ftp_ip.setVisibility(View.GONE);
					tv_ftp_username.setVisibility(View.GONE);
					tv_ftp_password.setVisibility(View.GONE);
					tv_ftp_remotePath.setVisibility(View.GONE);
					tv_ftp_port.setVisibility(View.GONE);
					iv_bg_ftp.setVisibility(View.GONE);
				}
				iv_bg_http.setVisibility(View.VISIBLE);
				tv_http_URL.setVisibility(View.VISIBLE);
				et_http_URL.setVisibility(View.VISIBLE);
				tv_for_example.setVisibility(View.VISIBLE);
				iv_bg_http.setVisibility(View.VISIBLE);
				// The FTP label and checkbox move down below the HTTP panel, to 29.5% and 30% of
				// the height (566 and 576 px on a 1920 px screen).
				RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
						(int) (width * 0.75), LayoutParams.WRAP_CONTENT);
				params8.topMargin = (int) (height * 0.295);
				params8.leftMargin = (int) (width * 0.15);
				btn_upload_ftp.setLayoutParams(params8);
				RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
						(int) (height * 0.03), (int) (height * 0.03));
				params9.topMargin = (int) (height * 0.3);
				params9.leftMargin = width / 16;
				cb_upload_ftp.setLayoutParams(params9);

			} else {
				// With HTTP unticked, the URL block is hidden and the FTP label and checkbox go
				// back to their default 8% and 8.8% positions.
				tv_http_URL.setVisibility(View.GONE);
				et_http_URL.setVisibility(View.GONE);
				tv_for_example.setVisibility(View.GONE);
				iv_bg_http.setVisibility(View.GONE);
				RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
						(int) (width * 0.75), (int) (height * 0.08));
				params8.topMargin = (int) (height * 0.08);
				params8.leftMargin = (int) (width * 0.15);
				btn_upload_ftp.setLayoutParams(params8);

				RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
						(int) (height * 0.03), (int) (height * 0.03));
				params9.topMargin = (int) (height * 0.088);
				params9.leftMargin = width / 16;
				cb_upload_ftp.setLayoutParams(params9);
			}
		} else if (getResources().getIdentifier("cb_upload_ftp", "id",
				getPackageName()) == v.getId()) {
			if (cb_upload_ftp.isChecked()) {
				// Ticking FTP unticks HTTP and hides the URL block, and moves the FTP label back
				// up to 8% because the HTTP panel is gone.
				if (cb_upload_http.isChecked()) {
					cb_upload_http.setChecked(false);
					tv_http_URL.setVisibility(View.GONE);
					et_http_URL.setVisibility(View.GONE);
					tv_for_example.setVisibility(View.GONE);
					iv_bg_http.setVisibility(View.GONE);
					iv_bg_ftp.setVisibility(View.GONE);
					RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(
							(int) (width * 0.75), LayoutParams.WRAP_CONTENT);
					params8.topMargin = (int) (height * 0.08);
					params8.leftMargin = (int) (width * 0.15);
					btn_upload_ftp.setLayoutParams(params8);
					RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(
							(int) (height * 0.03), (int) (height * 0.03));
					params9.topMargin = (int) (height * 0.088);
					params9.leftMargin = width / 16;
					cb_upload_ftp.setLayoutParams(params9);

				}
				// The FTP panel, labels and fields are then shown, whether or not HTTP was ticked
				// before.
				iv_bg_ftp.setVisibility(View.VISIBLE);
				et_ftp_ip.setVisibility(View.VISIBLE);
				et_ftp_username.setVisibility(View.VISIBLE);
				et_ftp_password.setVisibility(View.VISIBLE);
				et_ftp_remotePath.setVisibility(View.VISIBLE);
				et_ftp_port.setVisibility(View.VISIBLE);
				tv_ftp_ip.setVisibility(View.VISIBLE);
				tv_ftp_username.setVisibility(View.VISIBLE);
				tv_ftp_password.setVisibility(View.VISIBLE);
				tv_ftp_remotePath.setVisibility(View.VISIBLE);
				tv_ftp_port.setVisibility(View.VISIBLE);

			} else {
				iv_bg_ftp.setVisibility(View.GONE);
				et_ftp_ip.setVisibility(View.GONE);
				et_ftp_username.setVisibility(View.GONE);
				et_ftp_password.setVisibility(View.GONE);
				et_ftp_remotePath.setVisibility(View.GONE);
				et_ftp_port.setVisibility(View.GONE);
				tv_ftp_ip.setVisibility(View.GONE);
				tv_ftp_username.setVisibility(View.GONE);
				tv_ftp_password.setVisibility(View.GONE);
				tv_ftp_remotePath.setVisibility(View.GONE);
				tv_ftp_port.setVisibility(View.GONE);
			}
		} else if (getResources().getIdentifier("btn_setting_back", "id",
				getPackageName()) == v.getId()) {
			// The back button saves everything through the same steps as the hardware Back key in
			// onKeyDown, so a change to one of them has to be repeated in the other.
			List list = storeDocTypeToSqlite();
			// The first stored ID becomes the reader's starting nMainID and the position is reset
			// to 0. With ["13", "12"] stored, nMainID becomes 13.
			if (list.size() > 0) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"nMainID", Integer.valueOf((String) list.get(0)));
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"nMainIDPosition", 0);
			} else {
				if (getApplication().getPackageName().equals(
						"com.dalbelia.passportreader1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passportreader")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.passportreader")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 3000);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard.free")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard.free")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 13);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 2);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard1")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 2);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.passport")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passport")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 13);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.drivinglicensedetect")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.drivinglicense")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 6);
				}
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"nMainIDPosition", 0);
			}

			SharedPreferencesHelper.putBoolean(getApplicationContext(),
					"isDocTypeSetting", isDocTypeSetting);
			SharedPreferencesHelper.putString(getApplicationContext(), "ftp_ip",
					et_ftp_ip.getText().toString());
			SharedPreferencesHelper.putString(getApplicationContext(),
					"ftp_username", et_ftp_username.getText().toString());
			SharedPreferencesHelper.putString(getApplicationContext(),
					"ftp_password", et_ftp_password.getText().toString());
			SharedPreferencesHelper.putString(getApplicationContext(),
					"ftp_remotePath", et_ftp_remotePath.getText().toString());

			// A blank port is saved as 21; any other text is parsed as an integer.
			if (et_ftp_port.getText().toString().equals("")) {
				SharedPreferencesHelper.putInt(getApplicationContext(), "ftp_port",
						21);
			} else {
				SharedPreferencesHelper.putInt(getApplicationContext(), "ftp_port",
						Integer.valueOf(et_ftp_port.getText().toString()));
			}

			SharedPreferencesHelper.putString(getApplicationContext(), "URL",
					et_http_URL.getText().toString());

			// uploadFlag is written as 1 for HTTP, 2 for FTP and 0 for neither; HTTP is tested
			// first. initFindViewByCheckBox reads it back with the same values.
			if (cb_upload_http.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFlag", 1);
			} else if (cb_upload_ftp.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFlag", 2);
			} else if (!cb_upload_http.isChecked() && !cb_upload_ftp.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFlag", 0);
			}

			// uploadFile uses the same 0 to 3 encoding that findUploadView decodes when the screen
			// opens.
			if (cb_upload_full_page.isChecked() && !cb_upload_head.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 1);
			} else if (cb_upload_head.isChecked()
					&& !cb_upload_full_page.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 2);
			} else if (cb_upload_full_page.isChecked()
					&& cb_upload_head.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 3);
			} else if (!cb_upload_full_page.isChecked()
					&& !cb_upload_head.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 0);
			}

			// The reader screen is started with viewFlag 0 after this activity has been marked as
			// finishing, and the custom enter and exit animations replace the default transition.
			Intent intent = new Intent();
			intent.setClass(SettingActivity.this, PassportReaderActivity.class);
			intent.putExtra("viewFlag", 0);
			SettingActivity.this.finish();
			startActivity(intent);
			// 进入与退出的动画资源
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);

		}

	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, or Android rejects the title-bar
		// change.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		hiddenVirtualButtons(getWindow().getDecorView());
		setContentView(getResources().getIdentifier("activity_setting",
				"layout", getPackageName()));
		// The display metrics are read right after the content view is set, and width, height and
		// screenInches below come from them.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// 默认隐藏软键盘
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		imm = (InputMethodManager) SettingActivity.this
				.getSystemService(INPUT_METHOD_SERVICE);
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;
		// The diagonal is computed from the pixel sizes divided by the per-axis dpi. For example,
		// 1080 / 400 = 2.7 and 1920 / 400 = 4.8, and sqrt(2.7² + 4.8²) ≈ 5.5 inches.
		screenInches = Math.sqrt(Math.pow(
				displayMetrics.widthPixels / displayMetrics.xdpi, 2)
				+ Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
		distence = (int) (height * 0.02);
		one = width / 4;

		LayoutInflater mInflater = LayoutInflater.from(this);
		// Both pages are inflated with no parent; the pager adapter attaches them when asked.
		view1 = mInflater.inflate(getResources().getIdentifier(
				"activity_set_upload", "layout", getPackageName()), null);
		view2 = mInflater.inflate(getResources().getIdentifier(
				"activity_set_doctype", "layout", getPackageName()), null);
		// The database helper must exist before findDocTypeView runs, because initData reads
		// doctypetable through it.
		sqliteHelperUtils = new SqliteHelperUtils(getApplicationContext(),
				"wt_passport_reader", 2);

		// findView assigns mTabPager and the tab labels, which the adapter setup and highlight
		// code below rely on.
		findView();

		final ArrayList<View> list = new ArrayList<View>();
		list.add(view1);// 上传
		list.add(view2);// 选择证件类型
		// The adapter serves the two pre-inflated views. instantiateItem adds a page's view to the
		// pager and returns that same view as its key, destroyItem removes it again, and
		// isViewFromObject compares by identity.
		PagerAdapter myPagerAdapter = new PagerAdapter() {

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(list.get(position));
			}

			@Override
			public void finishUpdate(View container) {
			}

			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(list.get(position));
				return list.get(position);
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public void restoreState(Parcelable arg0, ClassLoader arg1) {
			}

			@Override
			public Parcelable saveState() {
				return null;
			}

			@Override
			public void startUpdate(View container) {
			}
		};

		mTabPager.setAdapter(myPagerAdapter);

		// The saved page choice is loaded into the field, so a user who leaves without switching
		// tabs saves the same value back.
		isDocTypeSetting = SharedPreferencesHelper.getBoolean(
				getApplicationContext(), "isDocTypeSetting", true);

		// The saved flag picks the page that opens first and sets the tab highlights to match.
		if (SharedPreferencesHelper.getBoolean(getApplicationContext(),
				"isDocTypeSetting", true)) {
			if (getApplication().getPackageName().equals(
					"com.sinosecu.passportreader")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passport")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.drivinglicense")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard.free")) {
				Document_formats
						.setBackgroundResource(getResources().getIdentifier(
								"set_select_backgroud_chinasafe", "drawable",
								getPackageName()));
			} else {
				Document_formats.setBackgroundResource(getResources()
						.getIdentifier("set_select_backgroud", "drawable",
								getPackageName()));
			}
			setting_upload.setBackgroundResource(getResources().getIdentifier(
					"unselect_settype", "drawable", getPackageName()));
			mTabPager.setCurrentItem(1);
		} else {

			if (getApplication().getPackageName().equals(
					"com.sinosecu.passportreader")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard1")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.passport")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.drivinglicense")
					|| getApplication().getPackageName().equals(
							"com.sinosecu.idcard.free")) {
				setting_upload
						.setBackgroundResource(getResources().getIdentifier(
								"set_select_backgroud_chinasafe", "drawable",
								getPackageName()));
			} else {
				setting_upload.setBackgroundResource(getResources()
						.getIdentifier("set_select_backgroud", "drawable",
								getPackageName()));
			}
			Document_formats.setBackgroundResource(getResources().getIdentifier(
					"unselect_settype", "drawable", getPackageName()));
			mTabPager.setCurrentItem(0);

		}

		// initData only appends, so both lists are emptied before the pages are filled.
		splitList.clear();
		mylist.clear();
		// The upload page is filled before the document-type page. Both need width, height and
		// screenInches, which are set above.
		findUploadView();
		findDocTypeView();

		// On screens of at least 1536 by 2048 px, the upload labels get larger text sizes in
		// scaled pixels.
		if (width >= 1536 && height >= 2048) {
			btn_upload_http.setTextSize(30);
			btn_upload_ftp.setTextSize(30);
			tv_upload_head.setTextSize(20);
			tv_upload_full_page.setTextSize(20);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		// Only the first Back press, with no key repeat, saves the settings and opens the reader
		// screen. Returning true keeps the default Back handling from also running, and any other
		// key, or a repeated Back, goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Runs the same save steps as the back button in onClick; see there for how the ID
			// list, ports and flags are encoded.
			List list = storeDocTypeToSqlite();
			if (list.size() > 0) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"nMainID", Integer.valueOf((String) list.get(0)));
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"nMainIDPosition", 0);
			} else {
				if (getApplication().getPackageName().equals(
						"com.dalbelia.passportreader1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passportreader")
						|| getApplication().getPackageName().equals(
								"com.dalbelia.passportreader")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 3000);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard.free")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard.free")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 13);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 2);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.idcard1")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.idcard1")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 2);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.passport")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.passport")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 13);
				} else if (getApplication().getPackageName().equals(
						"com.dalbelia.drivinglicensedetect")
						|| getApplication().getPackageName().equals(
								"com.sinosecu.drivinglicense")) {
					SharedPreferencesHelper.putInt(getApplicationContext(),
							"nMainID", 6);
				}
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"nMainIDPosition", 0);
			}

			SharedPreferencesHelper.putBoolean(getApplicationContext(),
					"isDocTypeSetting", isDocTypeSetting);
			SharedPreferencesHelper.putString(getApplicationContext(), "ftp_ip",
					et_ftp_ip.getText().toString());
			SharedPreferencesHelper.putString(getApplicationContext(),
					"ftp_username", et_ftp_username.getText().toString());
			SharedPreferencesHelper.putString(getApplicationContext(),
					"ftp_password", et_ftp_password.getText().toString());
			SharedPreferencesHelper.putString(getApplicationContext(),
					"ftp_remotePath", et_ftp_remotePath.getText().toString());

			// As on the button path, a blank port is stored as 21.
			if (et_ftp_port.getText().toString().equals("")) {
				SharedPreferencesHelper.putInt(getApplicationContext(), "ftp_port",
						21);
			} else {
				SharedPreferencesHelper.putInt(getApplicationContext(), "ftp_port",
						Integer.valueOf(et_ftp_port.getText().toString()));
			}

			SharedPreferencesHelper.putString(getApplicationContext(), "URL",
					et_http_URL.getText().toString());

			if (cb_upload_http.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFlag", 1);
			} else if (cb_upload_ftp.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFlag", 2);
			} else if (!cb_upload_http.isChecked() && !cb_upload_ftp.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFlag", 0);
			}

			if (cb_upload_full_page.isChecked() && !cb_upload_head.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 1);
			} else if (cb_upload_head.isChecked()
					&& !cb_upload_full_page.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 2);
			} else if (cb_upload_full_page.isChecked()
					&& cb_upload_head.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 3);
			} else if (!cb_upload_full_page.isChecked()
					&& !cb_upload_head.isChecked()) {
				SharedPreferencesHelper.putInt(getApplicationContext(),
						"uploadFile", 0);
			}

			Intent intent = new Intent();
			intent.setClass(SettingActivity.this, PassportReaderActivity.class);
			intent.putExtra("viewFlag", 0);
			// The activity is marked as finishing before the reader screen is started, so the
			// settings screen is not left on the back stack.
			SettingActivity.this.finish();
			startActivity(intent);
			// 进入与退出的动画资源
			overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
			// Consumes the key so that the superclass does not finish the activity a second time.
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onStart() {
		// Only defers to the framework's onStart; no extra work is done when the screen becomes
		// visible.
		super.onStart();
	}

}
