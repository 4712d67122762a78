package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalbelia.passport.reader.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: WelcomeActivity starts the engine, shows the help screen on the first launch and the main
 * screen after a tap; a later launch goes straight to the main screen. Prints each screen and writes its
 * screenshot under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	/** Runs the main looper until the engine thread's message has moved the welcome screen on. */
	static void waitForEngineStart(WelcomeActivity welcome) throws InterruptedException {
		for (int i = 0; i < 100 && shadowOf(welcome).peekNextStartedActivity() == null
				&& welcome.iv_welcome1.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void firstLaunchShowsHelpThenTheMainScreen() throws Exception {
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		Screens.shot(welcome, "01-welcome");
		waitForEngineStart(welcome);
		assertEquals(View.GONE, welcome.iv_welcome1.getVisibility());
		Screens.shot(welcome, "02-help");

		welcome.layout_welcome.performClick();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(PassportReaderActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		assertFalse(SharedPreferencesHelper.getBoolean(welcome, "isFirstToProgram", true));

		PassportReaderActivity main = Robolectric.buildActivity(PassportReaderActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(main, "03-main");
		for (String button : new String[] {"btn_camera", "btn_set", "btn_about", "btn_buy"}) {
			View view = main.findViewById(main.getResources().getIdentifier(button, "id", main.getPackageName()));
			assertEquals(button, View.VISIBLE, view.getVisibility());
			assertTrue(button, view.getWidth() > 0);
		}
	}

	@Test
	public void laterLaunchGoesStraightToTheMainScreen() throws Exception {
		WelcomeActivity first = Robolectric.setupActivity(WelcomeActivity.class);
		SharedPreferencesHelper.putBoolean(first, "isFirstToProgram", false);
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		waitForEngineStart(welcome);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(PassportReaderActivity.class.getName(), next.getComponent().getClassName());
	}
}
