/*
 * Checks AuthOperateUtils's free-use counter from an empty licence folder: each getCount call
 * spends one of fifty uses, so the first answers 49, the fiftieth 0, and every later call -1.
 * Writing "isFree" through CreateAuthFile makes getCount answer a fixed 51.
 */
package com.dalbelia.passport.reader.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The free uses are counted in the licence file; only "isFree" stops the count. */
@RunWith(RobolectricTestRunner.class)
public class AuthOperateUtilsTest {
	private AuthOperateUtils authOperateUtils;

	@Before
	public void setUp() {
		// Removing the AndroidWT folder before each test makes both tests start from a full count.
		deleteAll(new File(AuthOperateUtils.PATH, "AndroidWT"));
		Application application = RuntimeEnvironment.getApplication();
		shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Activity activity = Robolectric.setupActivity(Activity.class);
		authOperateUtils = new AuthOperateUtils(activity);
	}

	/**
	 * Depth-first, children before their folder, since File.delete fails on a non-empty directory;
	 * listFiles is null for a plain file or a missing path, which ends the recursion.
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

	@Test
	public void countsFiftyFreeUsesThenStaysSpent() {
		assertEquals(49, authOperateUtils.getCount());
		assertEquals(48, authOperateUtils.getCount());
		// Calls 3 to 49 answer 47 down to 1, so call 50 answers 0 and call 51 is the first -1.
		for (int i = 3; i < 50; i++) {
			authOperateUtils.getCount();
		}
		assertEquals(0, authOperateUtils.getCount());
		assertEquals(-1, authOperateUtils.getCount());
		assertEquals(-1, authOperateUtils.getCount());
	}

	@Test
	public void purchaseStopsTheCount() {
		authOperateUtils.getCount();
		// Called after one use is spent: the marker gives 51 whatever was spent before.
		authOperateUtils.CreateAuthFile("isFree");
		assertEquals("isFree", authOperateUtils.ReadAuthFile());
		assertEquals(51, authOperateUtils.getCount());
		assertEquals(51, authOperateUtils.getCount());
	}
}
