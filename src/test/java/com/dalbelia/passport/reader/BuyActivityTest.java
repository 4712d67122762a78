/*
 * Checks the buy screen opened through the main screen's buy button. Pressing buy shows the
 * purchase-failed toast, leaves the auth file without the free mark and keeps the screen open. The
 * back button and the back key each start the main screen. Before the buy test, the auth folder is
 * deleted and the phone-state permission granted, so no auth file from an earlier test is read.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dalbelia.passport.reader.utils.AuthOperateUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The buy screen, opened by the main screen's buy button; the billing stand-in never sells. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyActivityTest {

	private static View view(BuyActivity buy, String name) {
		return buy.findViewById(buy.getResources().getIdentifier(name, "id", buy.getPackageName()));
	}

	private static BuyActivity openFromTheMainScreen() {
		PassportReaderActivity main = Robolectric.setupActivity(PassportReaderActivity.class);
		// click taps the named button and returns the intent it started; BuyActivity is built from
		// that intent, so it gets whatever extras the main screen put in it.
		Intent next = PassportReaderActivityTest.click(main, "btn_buy");
		return Robolectric.buildActivity(BuyActivity.class, next).setup().get();
	}

	@Test
	public void buyAnswersUnpaid() {
		// Removes auth data under AuthOperateUtils.PATH left by earlier tests in the same JVM.
		PassportReaderActivityTest.deleteAll(new File(AuthOperateUtils.PATH, "AndroidWT"));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		BuyActivity buy = openFromTheMainScreen();
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(buy, "10-buy");
		view(buy, "btn_buy_buy").performClick();
		assertEquals(buy.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
		// ReadAuthFile must not give "isFree" after a failed buy; any other value, null included,
		// passes.
		assertNotEquals("isFree", buy.authOperateUtils.ReadAuthFile());
		assertFalse(buy.isFinishing());
	}

	@Test
	public void backButtonAndKeyReturnToTheMainScreen() {
		BuyActivity buy = openFromTheMainScreen();
		view(buy, "btn_buy_back").performClick();
		assertEquals(PassportReaderActivity.class.getName(),
				shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
		assertTrue(buy.isFinishing());

		// A new screen is opened because the first one is finishing after the back button.
		buy = openFromTheMainScreen();
		assertTrue(buy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(PassportReaderActivity.class.getName(),
				shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
	}
}
