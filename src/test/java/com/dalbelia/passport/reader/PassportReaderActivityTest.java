/*
 * Tests the main screen from a clean state. Before each test the AndroidWT folder under
 * AuthOperateUtils.PATH is removed recursively and READ_PHONE_STATE is granted. One test clicks
 * each of four buttons on a new instance and checks the started screen and that the main screen
 * finishes. Another calls the inventory listener by hand to show that a purchase writes isFree and
 * hides the buy button. A third shows that the first back press only warns, and that the timer
 * thread it starts ends when the screen is destroyed.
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

import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.dalbelia.passport.reader.utils.AuthOperateUtils;

import java.io.File;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its buttons, the billing check at start and the first back press. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PassportReaderActivityTest {

	@Before
	public void setUp() {
		// Removing the folder keeps files written under it by one test from carrying over into the
		// next.
		deleteAll(new File(AuthOperateUtils.PATH, "AndroidWT"));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	/**
	 * Depth first: children are deleted before their folder, since File.delete removes only empty
	 * directories. listFiles returns null for a plain file or a missing path, which ends the
	 * recursion.
	 */
	static void deleteAll(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteAll(child);
			}
		}
		file.delete();
	}

	static View button(PassportReaderActivity main, String name) {
		return main.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()));
	}

	/**
	 * Idles the main looper after the click so work posted by the click runs before the started
	 * intent is read. Robolectric returns null when nothing was started.
	 */
	static Intent click(PassportReaderActivity main, String name) {
		button(main, name).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void eachButtonOpensItsScreen() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PassportReaderActivity.PERMISSION);
		String[][] routes = {{"btn_camera", CameraActivity.class.getName()},
				{"btn_set", SettingActivity.class.getName()},
				{"btn_about", AboutEnglishActivity.class.getName()},
				{"btn_buy", BuyActivity.class.getName()}};
		for (String[] route : routes) {
			// Each route gets a new activity, because each click finishes the screen it was made
			// on.
			PassportReaderActivity main = Robolectric.setupActivity(PassportReaderActivity.class);
			assertEquals(route[0], route[1], click(main, route[0]).getComponent().getClassName());
			assertTrue(route[0], main.isFinishing());
		}
	}

	@Test
	public void billingCheckAtStartHidesTheBuyButtonOnlyForAPurchase() {
		PassportReaderActivity main = Robolectric.setupActivity(PassportReaderActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		// Setup alone must have logged under the billing tag, showing the check ran at start.
		assertFalse(ShadowLog.getLogsForTag("billing").isEmpty());
		assertEquals(View.VISIBLE, button(main, "btn_buy").getVisibility());
		assertNotEquals("isFree", main.authOperateUtils.ReadAuthFile());

		Inventory inventory = new Inventory();
		inventory.addPurchase("passportreader0007");
		// Calls the listener directly with result code 0 and an inventory holding purchase
		// passportreader0007.
		main.mGotInventoryListener.onQueryInventoryFinished(new IabResult(0, "ok"), inventory);
		assertEquals("isFree", main.authOperateUtils.ReadAuthFile());
		assertEquals(View.GONE, button(main, "btn_buy").getVisibility());
		Screens.shot(main, "08-main-bought");
	}

	/** The first back press warns; the timer that clears the warning ends with the screen. */
	@Test
	public void firstBackPressOnlyWarns() throws Exception {
		// Records the timer threads that exist before this screen, so the set difference below
		// leaves only those started since. Exactly one is expected.
		Set<Thread> others = CameraActivityTest.timerThreads();
		ActivityController<PassportReaderActivity> controller = Robolectric.buildActivity(PassportReaderActivity.class).setup();
		PassportReaderActivity main = controller.get();
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(main.getString(R.string.again_exit), ShadowToast.getTextOfLatestToast());
		assertTrue(main.isQuit);
		assertFalse(main.isFinishing());

		Set<Thread> timer = CameraActivityTest.timerThreads();
		timer.removeAll(others);
		assertEquals(1, timer.size());
		// Destroying the screen must end that thread; join waits up to 2 s for it to exit.
		controller.pause().stop().destroy();
		for (Thread thread : timer) {
			thread.join(2000);
			assertFalse(thread.isAlive());
		}
	}
}
