package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * What a finished scan leaves for the result screens: the files CameraActivity writes in its folder
 * (picture, head picture, result file) and the intents getRecogResult starts the screens with.
 */
public final class ScanResult {
	public static final String[] NAMES = {"", "Name", "Sex", "Nationality", "Address", "Date of birth",
			"Date of first issue", "Class", "Valid from", "Valid for", "Licence number"};
	public static final String[] VALUES = {"", "ANNA MARIA", "F", "UTO", "1 MAIN ST", "1974-08-12", "2010-01-01",
			"C1", "2010-01-01", "10 years", "D1234567"};
	public static final String[] MRZ = {"", "I<UTOD231458907<<<<<<<<<<<<<<<", "7408122F1204159UTO<<<<<<<<<<<6",
			"ERIKSSON<<ANNA<MARIA<<<<<<<<<<"};

	private ScanResult() {
	}

	/** Writes a file in CameraActivity's PATH. */
	private static String write(String name, byte[] bytes) throws IOException {
		File folder = new File(Environment.getExternalStorageDirectory(), "wtimage");
		folder.mkdirs();
		return Files.write(new File(folder, name).toPath(), bytes).toString();
	}

	public static String picture(String name, int width, int height, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawColor(color);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		return write(name, jpeg.toByteArray());
	}

	/** The intent a card screen gets after a scan of the app's default type 5 (driving licence). */
	public static Intent card(Class<? extends Activity> screen, int returnTimes) throws IOException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("GetFieldName", NAMES);
		intent.putExtra("fieldvalue", VALUES);
		intent.putExtra("picPathString", picture("DalbeliaIDCard_1.jpg", 640, 400, Color.rgb(40, 120, 200)));
		intent.putExtra("HeadJpgPath", picture("head_1.jpg", 120, 160, Color.rgb(200, 80, 40)));
		intent.putExtra("recogResultPath", write("idcapture_1.txt", "Name:ANNA MARIA,Licence number:D1234567,".getBytes()));
		intent.putExtra("ReturnTimes", returnTimes);
		intent.putExtra("nMainId", 5);
		return intent;
	}

	/** Shows a scan of type with 19 fields on screen: each label row it shows has its value box beside it. */
	public static void assertEachLabelHasItsValue(Class<? extends Activity> screen, int type) throws IOException {
		String[] fields = new String[19];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = "Field " + i;
		}
		Intent intent = card(screen, 3).putExtra("nMainId", type).putExtra("GetFieldName", fields)
				.putExtra("fieldvalue", fields);
		Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
		Screens.shot(shown, screen.getSimpleName() + "-type-" + type);
		for (int i = 0; i < fields.length; i++) {
			String row = i == 0 ? "" : String.valueOf(i);
			if (view(shown, "tv_FieldName" + row).getVisibility() == View.VISIBLE) {
				assertEquals("type " + type + " row " + i, View.VISIBLE, view(shown, "et_FieldName" + row).getVisibility());
			}
		}
	}

	/** The intent ShowMRZResultActivity gets after a three-line MRZ scan (type 1033). */
	public static Intent mrz(int returnTimes) throws IOException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMRZResultActivity.class);
		intent.putExtra("nMainId", 1033);
		intent.putExtra("fieldvalue", MRZ);
		intent.putExtra("picPathString", picture("DalbeliaIDCard_1.jpg", 640, 200, Color.rgb(40, 120, 200)));
		intent.putExtra("recogResultPath", write("idcapture_1.txt", (MRZ[1] + "," + MRZ[2] + "," + MRZ[3] + ",").getBytes()));
		intent.putExtra("ReturnTimes", returnTimes);
		return intent;
	}

	/** The class name of the screen an activity started last. */
	public static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	public static void pressBack(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public static View view(Activity activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
	}

	public static String text(Activity activity, String name) {
		return ((TextView) view(activity, name)).getText().toString();
	}

	/** Scrolls the screen's ScrollView to its end. */
	public static void scrollToEnd(Activity activity) {
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).scrollTo(0, 100000);
	}

	/** The latest toast's text, also of WriteToPCTask's toasts with their own view. */
	public static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null || toast.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		return ((TextView) toast.getView().findViewById(R.id.showToastInformation)).getText().toString();
	}

	/** Runs the main looper until condition holds, for 10 s at most. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
