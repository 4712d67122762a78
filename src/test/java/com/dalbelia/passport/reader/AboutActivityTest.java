/*
 * Drives the zh-CN about screen under Robolectric: it opens the activity, runs the main looper,
 * takes a screenshot and checks the engine version text. It then taps the phone, QQ and back views
 * and reads the intent each one started, and finally tries the back key on a second instance. QQ
 * calls are seen only through static fields of the Tencent class, so the list of requested numbers
 * is emptied before each test; lastNumber is only read here.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The zh-CN about page of the partner packages, opened from its own Activity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class AboutActivityTest {

	@Before
	public void setUp() {
		// requestedNumbers is static and outlives a single test, so it is cleared to keep numbers
		// from earlier tests in the JVM out of the asserts.
		Tencent.requestedNumbers.clear();
	}

	private static View view(AboutActivity about, String name) {
		// Resolves the view id from its resource name at run time through getIdentifier, not
		// through an R constant.
		return about.findViewById(about.getResources().getIdentifier(name, "id", about.getPackageName()));
	}

	@Test
	public void pageShowsTheEngineVersionDialsOpensQqAndGoesBack() {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		// Runs the tasks the activity posted during setup, so the screenshot and the text reflect
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(about, "12-about-page");
		assertEquals("Engine version: 1.0 (stand-in)",
				((TextView) view(about, "tv_about_product_kernelVersion")).getText().toString());

		view(about, "iv_about_mobilephone").performClick();
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10000000000", dial.getDataString());
		view(about, "iv_icon_about_QQ").performClick();
		assertEquals("123456789", Tencent.lastNumber);

		view(about, "iv_about_product_back").performClick();
		assertEquals(PassportReaderActivity.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		// The back view both starts the main screen and finishes this one; onKeyDown must then
		// return true for the back key, which means the key was consumed.
		assertTrue(about.isFinishing());
		AboutActivity again = Robolectric.setupActivity(AboutActivity.class);
		assertTrue(again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(PassportReaderActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
