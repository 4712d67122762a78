/*
 * Drives the card result screen under Robolectric with intents from ScanResult.card, whose second
 * argument sets the uses left (3 here, -1 for none). It checks what the screen shows, which
 * activity follows the on-screen back button, the system back key and OK, and what the buy path
 * does when no use is left. Each navigation check builds a fresh activity from the same intent, so
 * one button's started activity cannot be mistaken for the next one's. assertShowsTheScan is also
 * called by the page variant's test on its own screen.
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

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dalbelia.passport.reader.model.CallParameterConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The card result screen after a scan: fields, head picture, remaining uses, back, OK, the buy path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowEnglishResultActivityTest {

	/** Type 5's ten labels and values (values only with a use left), the head picture and the uses left. */
	static void assertShowsTheScan(Activity screen, boolean values, String usesLeft) {
		// Row 1 of ScanResult's tables maps to the unsuffixed ids and row i to suffix i-1, so i=1
		// checks tv_FieldName and i=3 checks tv_FieldName2; index 0 of NAMES and VALUES is never
		// read here.
		for (int i = 1; i <= 10; i++) {
			String row = i == 1 ? "" : String.valueOf(i - 1);
			assertEquals(ScanResult.NAMES[i], text(screen, "tv_FieldName" + row));
			// With values false every value box must be empty, while the labels checked above stay
			// filled.
			assertEquals(values ? ScanResult.VALUES[i] : "", text(screen, "et_FieldName" + row));
		}
		// The casts require the head picture's drawable to be a BitmapDrawable; a screen with no
		// drawable fails here with an exception rather than an assertion message.
		assertNotNull(((BitmapDrawable) ((ImageView) view(screen, "iv_headJpg")).getDrawable()).getBitmap());
		// The spaces around the count keep "3" from matching inside a larger number such as "13";
		// a card intent built with -1 is expected to show 0.
		assertTrue(text(screen, "iv_buy_point").contains(" " + usesLeft + " "));
	}

	@Test
	public void showsTheFieldsAndGoesBackOrOn() throws Exception {
		// Three uses left, so every value is expected on screen.
		Intent intent = ScanResult.card(ShowEnglishResultActivity.class, 3);
		ShowEnglishResultActivity screen = Robolectric.buildActivity(ShowEnglishResultActivity.class, intent).setup().get();
		Screens.shot(screen, "06-card-result");
		assertShowsTheScan(screen, true, "3");
		// The second screenshot is taken after scrolling so the lower rows and buttons are
		// captured too.
		ScanResult.scrollToEnd(screen);
		Screens.shot(screen, "06-card-result-bottom");

		// The on-screen back button leads to the camera, while the system back key below leads to
		// the main screen.
		view(screen, "imgbtn_showpage_back").performClick();
		assertEquals(CameraActivity.class.getName(), next(screen));
		screen = Robolectric.buildActivity(ShowEnglishResultActivity.class, intent).setup().get();
		ScanResult.pressBack(screen);
		assertEquals(PassportReaderActivity.class.getName(), next(screen));
		screen = Robolectric.buildActivity(ShowEnglishResultActivity.class, intent).setup().get();
		view(screen, "imgbtn_okorupload").performClick();
		assertEquals(PassportReaderActivity.class.getName(), next(screen));

		// A CallParameterConfig extra with its result action set makes OK start an intent by that
		// action instead of the main screen, carrying the config back on it.
		CallParameterConfig config = new CallParameterConfig();
		config.toResultActivityActionName = "com.example.caller.RESULT";
		intent.putExtra("CallParameterConfig", config);
		screen = Robolectric.buildActivity(ShowEnglishResultActivity.class, intent).setup().get();
		view(screen, "imgbtn_okorupload").performClick();
		// getNextStartedActivity removes the intent it returns, so it reads only what this OK
		// press started.
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.example.caller.RESULT", back.getAction());
		assertNotNull(back.getSerializableExtra("CallParameterConfig"));
	}

	/** No free use left: the values stay hidden, the count shows 0, OK opens the buy screen, whose buy answers unpaid. */
	@Test
	public void noUseLeftHidesTheValuesAndLeadsToBuyActivity() throws Exception {
		// -1 uses left: the values are expected blank and the count at 0.
		ShowEnglishResultActivity screen = Robolectric.buildActivity(ShowEnglishResultActivity.class,
				ScanResult.card(ShowEnglishResultActivity.class, -1)).setup().get();
		Screens.shot(screen, "06-card-no-use-left");
		assertShowsTheScan(screen, false, "0");
		view(screen, "imgbtn_okorupload").performClick();
		Intent buyIntent = shadowOf(screen).getNextStartedActivity();
		assertEquals(BuyActivity.class.getName(), buyIntent.getComponent().getClassName());

		// The buy screen is built from the very intent OK started, so it sees the same extras.
		BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, buyIntent).setup().get();
		// Idling the main looper lets the billing setup posted to it finish before the buy button
		// is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(buy, "16-buy");
		view(buy, "btn_buy_buy").performClick();
		// The billing helper answers a purchase as unpaid at once, so a failure toast, no started
		// activity and a screen that stays open are expected.
		assertEquals(buy.getString(R.string.purchase_failed), ScanResult.toast());
		assertNull(shadowOf(buy).getNextStartedActivity());
		assertFalse(buy.isFinishing());
	}

	/** Types 9 and 2004 show no label without its value. */
	@Test
	public void types9And2004ShowEachLabelWithItsValue() throws Exception {
		ScanResult.assertEachLabelHasItsValue(ShowEnglishResultActivity.class, 9);
		ScanResult.assertEachLabelHasItsValue(ShowEnglishResultActivity.class, 2004);
	}
}
