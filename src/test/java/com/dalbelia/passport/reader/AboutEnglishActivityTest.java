/*
 * Checks the about list reached from the main screen's about button. It counts the rows, taps each
 * one, inspects the intent started (dial, mail chooser, feedback screen), then checks that both
 * the back button and the back key return to the main screen. A second test, under zh-CN, checks
 * that a QQ row sits before the mail row and pushes the later rows down by one. tapRow, mailTo and
 * target are package-level helpers that the contact and feedback tests reuse.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The about list, opened by the main screen's about button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutEnglishActivityTest {

	@Before
	public void setUp() {
		// Static QQ record, cleared so that the emptiness check below sees only this test's calls.
		Tencent.requestedNumbers.clear();
	}

	/** Taps row position of the about list and gives the intent it started. */
	static Intent tapRow(AboutEnglishActivity about, int position) {
		// getChildAt counts only laid-out rows, so the position passed in matches the list
		// position only while every row is on screen, as with these short lists.
		ListView list = about.findViewById(about.getResources().getIdentifier("list_about_english", "id",
				about.getPackageName()));
		list.performItemClick(list.getChildAt(position), position, position);
		// getNextStartedActivity removes and returns the oldest recorded intent, so each tap's
		// intent is read once and in order; a tap that starts nothing gives null.
		return shadowOf(about).getNextStartedActivity();
	}

	/** The address a chooser's mail intent is sent to; a mail app's mailto: filter takes the intent. */
	static String[] mailTo(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// IntentFilter.match returns a negative code when the action or data scheme doesn't fit,
		// so the assert requires the wrapped intent to be ACTION_SENDTO with a mailto: URI.
		IntentFilter mailApp = new IntentFilter(Intent.ACTION_SENDTO);
		mailApp.addDataScheme("mailto");
		assertTrue(mailApp.match(null, mail, false, "mail app") >= 0);
		return mail.getStringArrayExtra(Intent.EXTRA_EMAIL);
	}

	static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void aboutButtonOpensTheListWhoseRowsDialMailAndOpenFeedback() {
		PassportReaderActivity main = Robolectric.setupActivity(PassportReaderActivity.class);
		main.findViewById(main.getResources().getIdentifier("btn_about", "id", main.getPackageName())).performClick();
		AboutEnglishActivity about = Robolectric.buildActivity(AboutEnglishActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(about, "11-about-list");
		ListView list = about.findViewById(about.getResources().getIdentifier("list_about_english", "id",
				about.getPackageName()));
		// Four rows outside zh-CN; positions 1 to 3 are tapped below and row 0 is not.
		assertEquals(4, list.getChildCount());

		Intent dial = tapRow(about, 1);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:86-1000000000", dial.getDataString());
		assertArrayEquals(new String[] {"user.d@vendor-one.example"}, mailTo(tapRow(about, 2)));
		// The mail row must not make a QQ call, so the recorded list stays empty.
		assertTrue(Tencent.requestedNumbers.isEmpty());
		assertEquals(FeedBackActivity.class.getName(), target(tapRow(about, 3)));
		// Opening feedback also finishes the about list.
		assertTrue(about.isFinishing());

		AboutEnglishActivity again = Robolectric.setupActivity(AboutEnglishActivity.class);
		again.findViewById(again.getResources().getIdentifier("btn_about_english_back", "id",
				again.getPackageName())).performClick();
		assertEquals(PassportReaderActivity.class.getName(), target(shadowOf(again).getNextStartedActivity()));
		// The back key is tried on a third instance; its return value is not checked, only the
		// intent it started and that the screen finishes.
		Activity third = Robolectric.setupActivity(AboutEnglishActivity.class);
		third.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(PassportReaderActivity.class.getName(), target(shadowOf(third).getNextStartedActivity()));
		assertTrue(third.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void zhCnListHasTheQqRowBeforeTheEmailRow() {
		AboutEnglishActivity about = Robolectric.setupActivity(AboutEnglishActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(about, "11-about-list-zh");
		// Under zh-CN the dial row is still at 1, but QQ takes 2, so mail moves to 3 and feedback
		// to 4.
		assertEquals("tel:13000000002", tapRow(about, 1).getDataString());
		// The QQ row's intent is discarded; only the number the QQ call recorded is checked.
		tapRow(about, 2);
		assertEquals("10000002", Tencent.lastNumber);
		assertArrayEquals(new String[] {"user.b@vendor-one.example"}, mailTo(tapRow(about, 3)));
		assertEquals(FeedBackActivity.class.getName(), target(tapRow(about, 4)));
	}
}
