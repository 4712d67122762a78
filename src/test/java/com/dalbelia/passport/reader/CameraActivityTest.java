/*
 * Scans documents through CameraActivity under Robolectric, with a real RecogService bound in
 * process. setUp grants the permissions, creates the service, registers its binder so bindService
 * connects to it, and clears the engine's folder. Each test writes the text the engine will read
 * with putDocument, may store document types with putDocTypes, then calls open, focus and scan in
 * that order. open waits until the engine has started for this activity, focus answers the
 * autofocus the screen's timer asks for, and scan delivers an NV21 frame and returns the result
 * screen's intent. tearDown pauses and stops the controller to free the camera and the timer.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelia.passport.adapter.CameraDocTypeAdapter;
import com.dalbelia.passport.reader.model.CallParameterConfig;
import com.dalbelia.passport.reader.model.DocTypeAndName;
import com.dalbelia.passport.reader.utils.AuthOperateUtils;
import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;
import com.dalbelia.passport.reader.utils.SqliteHelperUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kernal.idcard.android.RecogService;
import kernal.idcard.android.a_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * Scanning from the camera screen (jobs 4, 17, 18). The host's part: the engine's service registered for binding,
 * the document's text in the engine's data folder, autofocus answered and frames delivered through ShadowCamera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class CameraActivityTest {
	/** The preview size the screen picks from ShadowCamera's sizes. */
	static final int W = 640, H = 480;
	/** The ten fields of a China driving licence, this package's default type (6). */
	static final String[] CARD = {"Licence No.:110101198001021234", "Name:ZHANG SAN", "Sex:M", "Nationality:CHN",
			"Address:1 Chang'an Avenue, Beijing", "Date of birth:1980-01-02", "First issue:2005-03-04", "Class:C1",
			"Valid from:2015-03-04", "Valid for:10 years"};
	/**
	 * Two lines of 44 characters each, the shape the MRZ test's name refers to.
	 */
	static final String[] PASSPORT_MRZ = {"P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<",
			"L898902C36UTO7408122F1204159ZE184226B<<<<<10"};
	/**
	 * Three lines of 30 characters; the caller-config test expects all three, labelled, in its
	 * result file.
	 */
	static final String[] ID_CARD_MRZ = {"I<UTOD231458907<<<<<<<<<<<<<<<", "7408122F1204159UTO<<<<<<<<<<<6",
			"ERIKSSON<<ANNA<MARIA<<<<<<<<<<"};

	Application app;
	/**
	 * Set by open and read by tearDown; a test that destroys the activity itself sets it to null
	 * so tearDown skips it.
	 */
	ActivityController<CameraActivity> controller;
	/**
	 * Kept so that a test can hand the same binder back through onServiceConnected after a
	 * disconnect.
	 */
	IBinder engine;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(PassportReaderActivity.PERMISSION);
		// onBind(null) yields the service's binder without a real binding; the next line makes
		// bindService to RecogService return it.
		engine = Robolectric.buildService(RecogService.class).create().get().onBind(null);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecogService.class), engine);
		// Deletes what earlier tests wrote under AuthOperateUtils.PATH, so saved use counts and
		// files don't carry over between tests.
		deleteAll(new File(AuthOperateUtils.PATH, "AndroidWT"));
	}

	/** Stops the screen's autofocus timer and frees the camera. */
	@After
	public void tearDown() {
		if (controller != null) {
			// Pausing then stopping is what ends the autofocus timer, as the caller-config test
			// checks through its thread.
			controller.pause().stop();
		}
	}

	/**
	 * Depth first: children go before their folder, because File.delete fails on a non-empty
	 * directory. listFiles gives null for a plain file or a missing path, which ends the
	 * recursion. Failed deletes are ignored.
	 */
	static void deleteAll(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			deleteAll(children[i]);
		}
		file.delete();
	}

	/** An NV21 frame: a sharp document (8 px stripes of dark and light luma) or an even grey. */
	static byte[] frame(boolean document) {
		// NV21 is a W*H luma plane followed by W*H/2 bytes of interleaved chroma: 640*480*3/2 =
		// 460800 bytes. 128 is neutral chroma and mid-grey luma.
		byte[] nv21 = new byte[W * H * 3 / 2];
		Arrays.fill(nv21, (byte) 128);
		for (int i = 0; document && i < W * H; i++) {
			// The column i % W picks the stripe: columns 0 to 7 get 16, 8 to 15 get 235, and so
			// on. That gives 80 stripes across 640 pixels, with the same pattern in every row.
			nv21[i] = (byte) ((i % W) / 8 % 2 == 0 ? 16 : 235);
		}
		return nv21;
	}

	/** The text on the document in view, in the engine's data folder. */
	static void putDocument(String... lines) throws Exception {
		// The lines are joined with newlines; the card test later expects the result file to hold
		// them joined with commas, each one followed by a comma.
		File folder = new File(Environment.getExternalStorageDirectory() + "/AndroidWT/IdCapture/");
		folder.mkdirs();
		Files.write(new File(folder, "document.txt").toPath(), String.join("\n", lines).getBytes("UTF-8"));
	}

	/** The document types as the settings screen stores them. */
	void putDocTypes(String... types) {
		// Opens the app database by name at version 2 and inserts one nMainID row per argument, in
		// order. The camera list follows that order, as choose(camera, 1) picking 3000 after 6
		// shows.
		SqliteHelperUtils helper = new SqliteHelperUtils(app, "wt_passport_reader", 2);
		for (String type : types) {
			helper.executeData("insert into doctypetable(nMainID) values(?)", new Object[] {type});
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The live threads of java.util.Timer objects. */
	static Set<Thread> timerThreads() {
		Set<Thread> timers = new HashSet<Thread>();
		// Timer names its threads "Timer-" plus a counter, so this catches every Timer in the JVM
		// and not only the screen's; callers subtract a set taken earlier.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Timer-")) {
				timers.add(thread);
			}
		}
		return timers;
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	/** Opens the camera screen, waits for its engine start and lets the first pass bind the service. */
	CameraActivity open(Intent intent) throws Exception {
		controller = Robolectric.buildActivity(CameraActivity.class, intent).setup();
		CameraActivity camera = controller.get();
		// Reads the private activity field of a_2.a()'s result through reflection.
		Field started = a_2.class.getDeclaredField("activity");
		started.setAccessible(true);
		// Polls at most 250 times, 20 ms apart (about 5 s), until that field refers to this
		// screen; if it never does, the test goes on and fails at a later assert.
		for (int i = 0; i < 250 && started.get(a_2.a()) != camera; i++) {
			Thread.sleep(20);
		}
		idle();
		return camera;
	}

	/** Chooses a row of the document-type list as a tap would. */
	static void choose(CameraActivity camera, int row) {
		ListView list = camera.findViewById(R.id.list_doctype);
		// A tap stores the chosen type, as the adapter test checks through shared preferences and
		// CameraActivity.nMainIDX.
		list.performItemClick(list.getChildAt(row), row, row);
		idle();
	}

	/** Answers the autofocus that the screen's timer asks for. */
	static void focus(CameraActivity camera) throws Exception {
		ShadowCamera shadow = shadowOf(camera.camera);
		// Waits up to about 5 s for the timer thread to request autofocus, then reports success;
		// before this, frames are not captured.
		for (int i = 0; i < 250 && !shadow.hasRequestedAutoFocus(); i++) {
			Thread.sleep(20);
		}
		shadow.invokeAutoFocusCallback(true, camera.camera);
	}

	/** Delivers a frame and runs the recognition pass it posts; returns the screen that pass opened, or null. */
	static Intent scan(CameraActivity camera, byte[] frame) throws Exception {
		// The preview callback posts the recognition to the main looper. The loop waits up to
		// about 5 s for that post to appear, and idle then runs it. If nothing is posted, as with
		// an unfocused or blank frame, the wait runs out and null is returned.
		shadowOf(camera.camera).invokePreviewCallback(frame);
		for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(20);
		}
		idle();
		return shadowOf(camera).getNextStartedActivity();
	}

	@Test
	public void cardScanOfTheDefaultTypeShowsTheFields() throws Exception {
		PassportReaderActivity main = Robolectric.buildActivity(PassportReaderActivity.class).setup().get();
		main.findViewById(R.id.btn_camera).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
		putDocument(CARD);
		CameraActivity camera = open(intent);
		Screens.shot(camera, "04-camera");
		// The choose-a-type prompt is a custom toast view, so its text is read from
		// showToastInformation rather than with getTextOfLatestToast.
		TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.showToastInformation);
		assertEquals(camera.getString(R.string.Please_chooser_docType), tip.getText().toString());
		ListView list = camera.findViewById(R.id.list_doctype);
		// With no stored types, the list holds only the default type, the driving licence.
		assertEquals(1, list.getCount());
		assertEquals(camera.getString(R.string.china_driving_license), ((DocTypeAndName) list.getItemAtPosition(0)).getName());
		assertEquals(camera.getString(R.string.china_driving_license),
				((TextView) camera.findViewById(R.id.tv_camera_doctype)).getText().toString());

		focus(camera);
		Intent result = scan(camera, frame(true));
		assertEquals(ShowEnglishResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(6, result.getIntExtra("nMainId", 0));
		// ReturnTimes is 49 on the first recognition after setUp deleted the auth folder; the
		// caller-config test expects -1 once 50 counts are spent.
		assertEquals(49, result.getIntExtra("ReturnTimes", 0));
		// The value of CARD's second line, without its label, is at index 2 of fieldvalue.
		assertEquals("ZHANG SAN", result.getStringArrayExtra("fieldvalue")[2]);
		// Result file: every line followed by a comma, the last one included.
		assertEquals(String.join(",", CARD) + ",", read(result.getStringExtra("recogResultPath")));
		assertTrue(new File(result.getStringExtra("picPathString")).length() > 0);
		// Switches to portrait before the result screen is built for its screenshot; setQualifiers
		// affects activities created after the call.
		RuntimeEnvironment.setQualifiers("port");
		Screens.shot(Robolectric.buildActivity(ShowEnglishResultActivity.class, result).setup().get(), "04-card-result");
	}

	@Test
	public void mrzScanOfTwoLinesOf44OpensTheMrzResult() throws Exception {
		// Two stored types; row 1 is 3000, which is chosen below.
		putDocTypes("6", "3000");
		putDocument(PASSPORT_MRZ);
		CameraActivity camera = open(new Intent(app, CameraActivity.class));
		choose(camera, 1);
		assertEquals(3000, SharedPreferencesHelper.getInt(camera, "nMainID", 0));
		// Choosing 3000 sets RecogService.c to 1034, and the result carries 1034 as nMainId rather
		// than 3000.
		assertEquals(1034, RecogService.c);
		assertEquals(camera.getString(R.string.mrz), ((TextView) camera.findViewById(R.id.tv_camera_doctype)).getText().toString());
		Screens.shot(camera, "05-camera-mrz");

		Intent result = scan(camera, frame(true));
		assertEquals(ShowMRZResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(1034, result.getIntExtra("nMainId", 0));
		// fieldvalue[2] holds the whole second MRZ line.
		assertEquals(PASSPORT_MRZ[1], result.getStringArrayExtra("fieldvalue")[2]);
		assertTrue(new File(result.getStringExtra("picPathString")).length() > 0);
		// The result file labels each MRZ line in order and ends with a comma.
		assertEquals("MRZ line 1:" + PASSPORT_MRZ[0] + ",MRZ line 2:" + PASSPORT_MRZ[1] + ",",
				read(result.getStringExtra("recogResultPath")));
		RuntimeEnvironment.setQualifiers("port");
		Screens.shot(Robolectric.buildActivity(ShowMRZResultActivity.class, result).setup().get(), "05-mrz-result");
	}

	@Test
	public void callerConfigListsItsTypesAndWritesItsResultPath() throws Exception {
		// The caller's config: its own type list, where to write the result and the action to
		// start when the user goes back.
		CallParameterConfig config = new CallParameterConfig();
		config.nMainId = Arrays.asList("13", "3000");
		config.StoreRecogResultPath = Environment.getExternalStorageDirectory() + "/caller/result.txt";
		config.fromActivityActionName = "com.example.caller.SCAN_DONE";
		putDocument(ID_CARD_MRZ);
		// Timer threads that exist before open, so the screen's own timer can be told apart from
		// them.
		Set<Thread> others = timerThreads();
		// Started by action name rather than by class; the config travels as a Serializable extra.
		CameraActivity camera = open(new Intent("com.dalbelia.passport.reader.CameraActivity")
				.putExtra("CallParameterConfig", config));
		ListView list = camera.findViewById(R.id.list_doctype);
		assertEquals(2, list.getCount());
		// Back from the background: the caller's types are still listed, and the stopped screen's timer thread ended.
		Set<Thread> autofocusTimer = timerThreads();
		autofocusTimer.removeAll(others);
		// Exactly one new Timer thread, which is the screen's autofocus timer.
		assertEquals(1, autofocusTimer.size());
		// A full background and foreground cycle: the caller's two types must still be listed
		// afterwards, and the stopped timer's thread must end.
		controller.pause().stop().restart().start().resume();
		idle();
		assertEquals(2, list.getCount());
		for (Thread thread : autofocusTimer) {
			// join waits at most 2 s for the thread to end.
			thread.join(2000);
			assertFalse(thread.isAlive());
		}
		// Caller type 13 shows as passport in row 0; row 1 is 3000.
		assertEquals(camera.getString(R.string.passport), ((DocTypeAndName) list.getItemAtPosition(0)).getName());
		choose(camera, 1);
		// 50 free uses spent: the next recognition is the 51st count.
		AuthOperateUtils auth = new AuthOperateUtils(camera);
		// Each getCount uses up one count; after these, ReturnTimes becomes -1 instead of 49.
		for (int i = 0; i < 50; i++) {
			auth.getCount();
		}

		Intent result = scan(camera, frame(true));
		assertEquals(ShowMRZResultActivity.class.getName(), result.getComponent().getClassName());
		// The three-line MRZ gives 1033 here, against 1034 for the two-line one.
		assertEquals(1033, result.getIntExtra("nMainId", 0));
		assertEquals(-1, result.getIntExtra("ReturnTimes", 0));
		// The caller's path comes back unchanged, and the three labelled MRZ lines are written
		// there.
		assertEquals(config.StoreRecogResultPath, result.getStringExtra("recogResultPath"));
		assertEquals("MRZ line 1:" + ID_CARD_MRZ[0] + ",MRZ line 2:" + ID_CARD_MRZ[1] + ",MRZ line 3:" + ID_CARD_MRZ[2] + ",",
				read(config.StoreRecogResultPath));
		CallParameterConfig back = (CallParameterConfig) result.getSerializableExtra("CallParameterConfig");
		// The config returns in the result with fieldvalue filled in, equal to the fieldvalue
		// extra.
		assertArrayEquals(result.getStringArrayExtra("fieldvalue"), back.fieldvalue);

		camera.findViewById(R.id.imbtn_camera_back).performClick();
		// With a caller config, back starts the caller's action instead of the main screen.
		assertEquals(config.fromActivityActionName, shadowOf(camera).getNextStartedActivity().getAction());
	}

	@Test
	public void unfocusedOrBlankFrameCapturesNothingAndAnUnreadableDocumentOpensTheErrorScreen() throws Exception {
		putDocument("no field can be read here");
		CameraActivity camera = open(new Intent(app, CameraActivity.class));
		// Before focus is answered, a sharp frame is not captured.
		assertNull(scan(camera, frame(true)));
		focus(camera);
		// After focus, an even grey frame is not captured either, and no picture folder is
		// created.
		assertNull(scan(camera, frame(false)));
		assertFalse(new File(camera.PATH).exists());

		Intent result = scan(camera, frame(true));
		assertEquals(ShowEnglishResultActivity.class.getName(), result.getComponent().getClassName());
		// The single unlabelled line yields the error screen with exception9's text.
		assertEquals(camera.getString(R.string.exception9), result.getStringExtra("exception"));
		RuntimeEnvironment.setQualifiers("port");
		Screens.shot(Robolectric.buildActivity(ShowEnglishResultActivity.class, result).setup().get(), "06-card-error");

		camera.findViewById(R.id.imbtn_camera_back).performClick();
		// Without a caller config, back goes to the main screen.
		assertEquals(PassportReaderActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedMrzRecognitionOpensTheMrzErrorScreen() throws Exception {
		putDocTypes("3000");
		putDocument(PASSPORT_MRZ);
		CameraActivity camera = open(new Intent(app, CameraActivity.class));
		// With one stored type, row 0 is 3000.
		choose(camera, 0);
		// A file where the picture folder goes: the engine cannot save the picture.
		new File(camera.PATH).getParentFile().mkdirs();
		new File(camera.PATH).createNewFile();

		Intent result = scan(camera, frame(true));
		assertEquals(ShowMRZResultActivity.class.getName(), result.getComponent().getClassName());
		// exception5's text followed by the number 4.
		assertEquals(camera.getString(R.string.exception5) + 4, result.getStringExtra("exception"));
		// The error also finishes the camera screen.
		assertTrue(camera.isFinishing());
		RuntimeEnvironment.setQualifiers("port");
		Screens.shot(Robolectric.buildActivity(ShowMRZResultActivity.class, result).setup().get(), "07-mrz-error");
	}

	/** Without the engine's service a frame is not captured; once it is back, the next one is. Destroyed, the screen unbinds. */
	@Test
	public void framesWaitForTheEngineServiceAndTheScreenUnbindsAtTheEnd() throws Exception {
		putDocument(CARD);
		CameraActivity camera = open(new Intent(app, CameraActivity.class));
		focus(camera);
		// Drops earlier toasts, so the null check below only sees toasts from the disconnected
		// scan.
		ShadowToast.reset();
		ComponentName service = new ComponentName(app, RecogService.class);
		// Calls the connection's callback directly, as the system does when the service goes away.
		camera.recogConn.onServiceDisconnected(service);
		assertNull(scan(camera, frame(true)));
		// A frame without the service is dropped, and no toast is shown.
		assertNull(ShadowToast.getLatestToast());

		// Reconnecting with the same binder lets the next frame be recognised.
		camera.recogConn.onServiceConnected(service, engine);
		assertEquals(ShowEnglishResultActivity.class.getName(), scan(camera, frame(true)).getComponent().getClassName());

		camera.recogConn.onServiceDisconnected(service);
		// destroy must unbind recogConn; controller is cleared so tearDown does not pause a
		// destroyed activity.
		controller.pause().stop().destroy();
		controller = null;
		assertTrue(shadowOf(app).getUnboundServiceConnections().contains(camera.recogConn));
	}

	/** The type list's adapter from its short constructor: it lists, cuts a name over 90 characters at 90, chooses on a tap. */
	@Test
	public void docTypeAdapterOfTheShortConstructorListsAndChooses() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		DocTypeAndName passport = new DocTypeAndName();
		passport.setName(activity.getString(R.string.passport));
		passport.setnMainId(13);
		DocTypeAndName licence = new DocTypeAndName();
		// Twelve copies of the name joined by spaces run past 90 characters, so the row shows only
		// the first 90; substring(0, 90) would throw if the name were shorter.
		licence.setName(String.join(" ", Collections.nCopies(12, activity.getString(R.string.china_driving_license))));
		licence.setnMainId(6);
		ListView list = new ListView(activity);
		list.setAdapter(new CameraDocTypeAdapter(activity, Arrays.asList(passport, licence), 5.0));
		activity.setContentView(list);
		idle();
		assertEquals(licence.getName().substring(0, 90),
				((TextView) list.getChildAt(1).findViewById(R.id.tv_list_doctype)).getText().toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertEquals(13, SharedPreferencesHelper.getInt(activity, "nMainID", 0));
		// A tap stores the type both in shared preferences and in the static
		// CameraActivity.nMainIDX.
		assertEquals(13, CameraActivity.nMainIDX);
	}

	@Test
	public void flashTurnsTheTorchOnAndOff() throws Exception {
		CameraActivity camera = open(new Intent(app, CameraActivity.class));
		focus(camera);
		ImageButton flash = camera.findViewById(R.id.imbtn_flash);
		flash.performClick();
		// With torch not among the supported modes, the first tap only shows the unsupported
		// toast.
		assertEquals(camera.getString(R.string.unsupportflash), ShadowToast.getTextOfLatestToast());

		// Adds torch support; after each later tap an autofocus answer is given before the mode is
		// read, and the taps toggle the mode between torch and off.
		shadowOf(camera.camera.getParameters()).setSupportedFlashModes("off", "torch");
		flash.performClick();
		shadowOf(camera.camera).invokeAutoFocusCallback(true, camera.camera);
		assertEquals("torch", camera.camera.getParameters().getFlashMode());
		flash.performClick();
		shadowOf(camera.camera).invokeAutoFocusCallback(true, camera.camera);
		assertEquals("off", camera.camera.getParameters().getFlashMode());
	}
}
