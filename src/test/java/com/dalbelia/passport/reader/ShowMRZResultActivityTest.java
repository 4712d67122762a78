/*
 * Checks the MRZ result screen built from ScanResult.mrz with a uses-left count: its three text
 * lines, its picture and buy-point hint, and where the on-screen back button, the system back key
 * and OK lead. When no use is left, OK's answer depends on the locale, so the second test runs
 * once in the default locale and once in zh-CN. As in the card test, each navigation step gets a
 * fresh activity from one intent.
 */
package com.dalbelia.passport.reader;

import static com.dalbelia.passport.reader.ScanResult.next;
import static com.dalbelia.passport.reader.ScanResult.text;
import static com.dalbelia.passport.reader.ScanResult.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The MRZ result screen after a scan: lines, picture, back to the camera, OK, the buy path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowMRZResultActivityTest {

	@Test
	public void showsTheLinesAndGoesBackOrOn() throws Exception {
		Intent intent = ScanResult.mrz(3);
		ShowMRZResultActivity screen = Robolectric.buildActivity(ShowMRZResultActivity.class, intent).setup().get();
		Screens.shot(screen, "05-mrz-result");
		for (int i = 1; i <= 3; i++) {
			// Line i of ScanResult.MRZ maps to et_mrz_result for i=1 and to the id suffixed i-1
			// otherwise, so i=3 checks et_mrz_result2.
			assertEquals(ScanResult.MRZ[i], text(screen, "et_mrz_result" + (i == 1 ? "" : i - 1)));
		}
		assertNotNull(((BitmapDrawable) ((ImageView) view(screen, "iv_MRZ_Jpg")).getDrawable()).getBitmap());
		// The hint must be visible as well as hold the count, padded by spaces so "3" does not
		// match inside "13".
		assertEquals(View.VISIBLE, view(screen, "iv_mrz_buy_point").getVisibility());
		assertTrue(text(screen, "iv_mrz_buy_point").contains(" 3 "));

		view(screen, "imgbtn_showpage_MRZ_back").performClick();
		assertEquals(CameraActivity.class.getName(), next(screen));
		screen = Robolectric.buildActivity(ShowMRZResultActivity.class, intent).setup().get();
		ScanResult.pressBack(screen);
		assertEquals(PassportReaderActivity.class.getName(), next(screen));
		screen = Robolectric.buildActivity(ShowMRZResultActivity.class, intent).setup().get();
		view(screen, "imbtn_mrz_okorupload").performClick();
		assertEquals(PassportReaderActivity.class.getName(), next(screen));
		// OK both starts the main screen and finishes the result screen.
		assertTrue(screen.isFinishing());
	}

	/** No free use left: the lines stay empty, the count shows 0; OK says so outside zh-CN and opens the buy screen in zh-CN. */
	@Test
	public void noUseLeftHidesTheLinesAndAsksForAPurchase() throws Exception {
		ShowMRZResultActivity screen = Robolectric.buildActivity(ShowMRZResultActivity.class, ScanResult.mrz(-1)).setup().get();
		Screens.shot(screen, "05-mrz-no-use-left");
		// Only the first and third line boxes are checked empty here.
		assertEquals("", text(screen, "et_mrz_result"));
		assertEquals("", text(screen, "et_mrz_result2"));
		assertTrue(text(screen, "iv_mrz_buy_point").contains(" 0 "));
		view(screen, "imbtn_mrz_okorupload").performClick();
		// Outside zh-CN, OK with no use left neither starts an activity nor finishes; its only
		// answer is a toast mentioning payment.
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
		assertTrue(ScanResult.toast().contains("payment"));
		// The screen stays, and draws its picture again.
		Screens.shot(screen, "05-mrz-no-use-left-ok");
		// A key other than back, e.g. volume, is left to the system.
		assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		// Qualifiers set here hold for the rest of this test, so the next screen is built in
		// zh-CN, where the same OK opens the buy screen instead.
		RuntimeEnvironment.setQualifiers("zh-rCN");
		screen = Robolectric.buildActivity(ShowMRZResultActivity.class, ScanResult.mrz(-1)).setup().get();
		view(screen, "imbtn_mrz_okorupload").performClick();
		assertEquals(BuyActivity.class.getName(), next(screen));
	}
}
