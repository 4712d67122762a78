/*
 * Exercises the settings screen along the paths a user takes. It is opened from the main screen's
 * settings button, changed by clicks, typed text, tab taps and swipes, then left by the back
 * button or the back key. The tests then read the saved values through SharedPreferencesHelper and
 * the doctypetable SQLite table. They open the camera screen to see which document types its list
 * offers and reopen settings to see the saved values shown again. The longest test also lets a
 * result screen upload to a local UploadServer.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalbelia.passport.reader.model.DocTypeAndName;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;
import com.dalbelia.passport.reader.utils.SqliteHelperUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.UploadServer;

/**
 * The settings screen: its two pages switch by tab and by swipe; leaving it saves the upload
 * options and the checked document types, which the camera's list, the upload and the next visit read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest {

	/**
	 * Finds views by resource name through getIdentifier, so the helpers below need no generated
	 * id constants.
	 */
	static View view(Activity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	static void type(Activity activity, String name, String text) {
		((EditText) view(activity, name)).setText(text);
	}

	static String text(Activity activity, String name) {
		return ((EditText) view(activity, name)).getText().toString();
	}

	static boolean checked(Activity activity, String name) {
		return ((CheckBox) view(activity, name)).isChecked();
	}

	/** Lets the pager's page change scroll to its end. */
	static void settle(SettingActivity settings) {
		// One second of looper time runs the page change's posted callbacks. computeScroll is then
		// called by hand because Robolectric draws no frames to call it, so getCurrentItem reads
		// the page the change ended on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		settings.mTabPager.computeScroll();
	}

	/** A horizontal drag across the middle of the pager, as a finger does it. */
	static void swipe(SettingActivity settings, float fromX, float toX) {
		// y is the pager's vertical middle in the activity's coordinates, because the events go to
		// the whole activity and must land on the pager.
		float y = settings.mTabPager.getTop() + settings.mTabPager.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		settings.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
		// Five moves 10 ms apart, each a fifth of the way. For swipe(280, 40), x goes 232, 184,
		// 136, 88, 40.
		for (int i = 1; i <= 5; i++) {
			settings.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 5, y, 0));
		}
		settings.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, toX, y, 0));
		settle(settings);
	}

	/** The settings screen as the main screen's settings button opens it. */
	static SettingActivity openSettings() {
		// Settings gets the exact intent the main screen starts it with.
		PassportReaderActivity main = Robolectric.setupActivity(PassportReaderActivity.class);
		view(main, "btn_set").performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
		settle(settings);
		return settings;
	}

	static List<String> docTypeTable(Context context) {
		List<String> ids = new ArrayList<String>();
		// Opens the app's database by name at version 2 and returns column 0 of every doctypetable
		// row as text, or an empty list when the table has no rows. Cursor and database are closed
		// before returning.
		SqliteHelperUtils database = new SqliteHelperUtils(context, "wt_passport_reader", 2);
		Cursor cursor = database.queryData("select * from doctypetable", null);
		while (cursor.moveToNext()) {
			ids.add(cursor.getString(0));
		}
		cursor.close();
		database.close();
		return ids;
	}

	/** The ids the camera screen's list offers, opened from the main screen's camera button. */
	static List<Integer> cameraList(Intent toMain) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PassportReaderActivity.PERMISSION);
		PassportReaderActivity main = Robolectric.buildActivity(PassportReaderActivity.class, toMain).setup().get();
		view(main, "btn_camera").performClick();
		Intent toCamera = shadowOf(main).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), toCamera.getComponent().getClassName());
		// Switches to landscape only around building the camera screen and returns to portrait
		// afterwards, so activities built later in the same test are portrait again.
		RuntimeEnvironment.setQualifiers("+land");
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera).create().start().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(camera, "settings-camera-list");
		ListAdapter list = ((ListView) view(camera, "list_doctype")).getAdapter();
		List<Integer> ids = new ArrayList<Integer>();
		// Collects each list item's nMainId in list order.
		for (int i = 0; i < list.getCount(); i++) {
			ids.add(((DocTypeAndName) list.getItem(i)).getnMainId());
		}
		RuntimeEnvironment.setQualifiers("+port");
		return ids;
	}

	@Test
	public void changeBothPagesGoBackAndTheAppUsesThem() throws Exception {
		SettingActivity settings = openSettings();
		// The screen opens on page 1, the document-type list.
		assertEquals(1, settings.mTabPager.getCurrentItem());
		Screens.shot(settings, "settings-doctypes");

		// Tapping the upload tab moves the pager to page 0.
		view(settings, "setting_upload").performClick();
		settle(settings);
		assertEquals(0, settings.mTabPager.getCurrentItem());
		// Checking FTP makes its address field visible.
		view(settings, "cb_upload_ftp").performClick();
		assertEquals(View.VISIBLE, view(settings, "et_ftp_ip").getVisibility());
		type(settings, "et_ftp_ip", "127.0.0.1");
		type(settings, "et_ftp_port", "2121");
		type(settings, "et_ftp_username", "reader");
		type(settings, "et_ftp_password", "secret");
		type(settings, "et_ftp_remotePath", "scans");
		settle(settings);
		Screens.shot(settings, "settings-ftp");
		// Checking HTTP unchecks FTP and hides its fields, so only one upload way is chosen. The
		// FTP values already typed are still saved below.
		view(settings, "cb_upload_http").performClick();
		assertFalse(checked(settings, "cb_upload_ftp"));
		assertEquals(View.GONE, view(settings, "et_ftp_ip").getVisibility());
		// The server writes what it receives into this cache folder; the finally block stops it
		// even when an assertion fails.
		File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "received");
		UploadServer server = UploadServer.start(folder);
		try {
			type(settings, "et_http_URL", server.getUrl());
			view(settings, "cb_upload_head").performClick();
			settle(settings);
			Screens.shot(settings, "settings-http");

			// A leftward drag from x = 280 to x = 40 moves from page 0 to page 1.
			swipe(settings, 280, 40);
			assertEquals(1, settings.mTabPager.getCurrentItem());
			ListView types = (ListView) view(settings, "MyListView");
			// A click on row 1 of the list alone leaves cb_doctype unchecked; only the checkbox
			// click below checks it.
			types.performItemClick(types.getChildAt(1), 1, 1);
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(checked(settings, "cb_doctype"));
			view(settings, "cb_doctype").performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(checked(settings, "cb_doctype"));

			// Leaving by the back button is what saves; every value below is read after it.
			view(settings, "btn_setting_back").performClick();
			Context app = RuntimeEnvironment.getApplication();
			// With HTTP chosen, uploadFlag is 1; the other test saves 2 after choosing FTP.
			assertEquals(1, SharedPreferencesHelper.getInt(app, "uploadFlag", -1));
			assertEquals(server.getUrl(), SharedPreferencesHelper.getString(app, "URL", null));
			// uploadFile 1 goes with the reopened screen showing full page checked and head
			// unchecked. The upload below then sends no head picture.
			assertEquals(1, SharedPreferencesHelper.getInt(app, "uploadFile", -1));
			// The FTP values typed before HTTP was chosen are saved too, each under its own key,
			// with the port stored as an int.
			assertEquals("127.0.0.1|reader|secret|scans|2121", SharedPreferencesHelper.getString(app, "ftp_ip", null) + "|"
					+ SharedPreferencesHelper.getString(app, "ftp_username", null) + "|"
					+ SharedPreferencesHelper.getString(app, "ftp_password", null) + "|"
					+ SharedPreferencesHelper.getString(app, "ftp_remotePath", null) + "|"
					+ SharedPreferencesHelper.getInt(app, "ftp_port", -1));
			assertTrue(SharedPreferencesHelper.getBoolean(app, "isDocTypeSetting", false));
			// The checked type is saved both as nMainID 6 and as the single row "6" in
			// doctypetable.
			assertEquals(6, SharedPreferencesHelper.getInt(app, "nMainID", -1));
			assertEquals(Arrays.asList("6"), docTypeTable(app));
			Intent toMain = shadowOf(settings).getNextStartedActivity();
			assertEquals(PassportReaderActivity.class.getName(), toMain.getComponent().getClassName());
			assertTrue(settings.isFinishing());

			// Building the camera screen from the intent settings started shows a list holding
			// only that type.
			assertEquals(Arrays.asList(6), cameraList(toMain));

			// The next visit shows what was saved.
			SettingActivity again = openSettings();
			// Reopened, the screen starts on the document-type page again and shows each saved
			// value.
			assertEquals(1, again.mTabPager.getCurrentItem());
			assertTrue(checked(again, "cb_upload_http"));
			assertEquals(View.VISIBLE, view(again, "et_http_URL").getVisibility());
			assertEquals(server.getUrl(), text(again, "et_http_URL"));
			assertEquals("127.0.0.1 2121 reader secret scans", text(again, "et_ftp_ip") + " " + text(again, "et_ftp_port")
					+ " " + text(again, "et_ftp_username") + " " + text(again, "et_ftp_password") + " "
					+ text(again, "et_ftp_remotePath"));
			assertTrue(checked(again, "cb_upload_full_page"));
			assertFalse(checked(again, "cb_upload_head"));
			assertTrue(checked(again, "cb_doctype"));
			view(again, "setting_upload").performClick();
			settle(again);
			Screens.shot(again, "settings-reopened");

			// A result screen's OK uploads by HTTP to the saved address, with the full page only.
			File result = new File(app.getCacheDir(), "result.txt");
			File page = new File(app.getCacheDir(), "page.jpg");
			File head = new File(app.getCacheDir(), "head.jpg");
			// Each file holds its own name as bytes, so every file exists and is not empty.
			for (File file : new File[] {result, page, head}) {
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(file.getName().getBytes());
				}
			}
			String[] names = new String[11];
			String[] values = new String[11];
			for (int i = 0; i < names.length; i++) {
				names[i] = "Field " + i;
				values[i] = "Value " + i;
			}
			Intent toResult = new Intent(app, ShowEnglishResultActivity.class)
					.putExtra("GetFieldName", names).putExtra("fieldvalue", values)
					.putExtra("picPathString", page.getPath()).putExtra("HeadJpgPath", head.getPath())
					.putExtra("recogResultPath", result.getPath()).putExtra("ReturnTimes", 40).putExtra("nMainId", 6);
			ShowEnglishResultActivity shown = Robolectric.buildActivity(ShowEnglishResultActivity.class, toResult).setup().get();
			Screens.shot(shown, "settings-result");
			view(shown, "imgbtn_okorupload").performClick();
			// Polls up to 100 times, 30 ms apart (about 3 s), idling the looper each time, until
			// the server holds two files.
			for (int i = 0; i < 100 && server.getReceivedNames().size() < 2; i++) {
				Thread.sleep(30);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// The server must hold exactly the result file and then the page, with no head
			// picture.
			assertEquals(Arrays.asList("result.txt", "page.jpg"), server.getReceivedNames());
		} finally {
			server.stop();
		}
	}

	@Test
	public void emptyPortIsSavedAs21AndNothingCheckedGivesThePackageDefault() {
		SettingActivity settings = openSettings();
		// This click leaves no document type checked, as the saved values below show.
		view(settings, "cb_doctype").performClick();
		view(settings, "setting_upload").performClick();
		settle(settings);
		view(settings, "cb_upload_ftp").performClick();
		type(settings, "et_ftp_ip", "127.0.0.1");
		// The port field is empty when the back key saves.
		assertEquals("", text(settings, "et_ftp_port"));
		// A rightward drag on page 0 has no earlier page to reach, so the pager stays at 0.
		swipe(settings, 40, 280);
		assertEquals(0, settings.mTabPager.getCurrentItem());

		// The back key saves like the back button. With FTP chosen, uploadFlag is 2 and the empty
		// port is stored as 21. With no type checked, isDocTypeSetting is false and the table is
		// empty, while nMainID still reads 6.
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(2, SharedPreferencesHelper.getInt(app, "uploadFlag", -1));
		assertEquals(21, SharedPreferencesHelper.getInt(app, "ftp_port", -1));
		assertFalse(SharedPreferencesHelper.getBoolean(app, "isDocTypeSetting", true));
		assertEquals(6, SharedPreferencesHelper.getInt(app, "nMainID", -1));
		assertEquals(new ArrayList<String>(), docTypeTable(app));
		assertEquals(Arrays.asList(6), cameraList(shadowOf(settings).getNextStartedActivity()));
		// The static CameraActivity.nMainIDX is also 6 once the camera screen is built.
		assertEquals(6, CameraActivity.nMainIDX);

		SettingActivity again = openSettings();
		// The screen reopens on page 0 this time and shows the port as 21.
		assertEquals(0, again.mTabPager.getCurrentItem());
		assertEquals("21", text(again, "et_ftp_port"));
		assertEquals(View.VISIBLE, view(again, "et_ftp_port").getVisibility());
	}

	/** The saved document types stay in their table while the screen is open, so a recreated screen shows them. */
	@Test
	public void savedTypesOutliveARecreatedScreen() {
		Context app = RuntimeEnvironment.getApplication();
		// A row inserted straight into the table before the screen exists. The table must still
		// hold it after recreate, and again after the back key saves.
		new SqliteHelperUtils(app, "wt_passport_reader", 2).executeData("insert into doctypetable(nMainID) values(?)",
				new Object[] {"6"});
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		controller.recreate();
		assertEquals(Arrays.asList("6"), docTypeTable(app));
		SettingActivity settings = controller.get();
		settle(settings);
		// The recreated screen shows the stored type checked.
		assertTrue(checked(settings, "cb_doctype"));

		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("6"), docTypeTable(app));
	}
}
