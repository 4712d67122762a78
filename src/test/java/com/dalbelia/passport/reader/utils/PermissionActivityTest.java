/*
 * Reaches PermissionActivity the way a user does, by pressing the main screen's camera button with
 * every permission it needs granted except CAMERA and READ_PHONE_STATE. Each test then answers the
 * recorded request through onRequestPermissionsResult. A full grant should start CameraActivity
 * with an nMainId extra of 2 and finish with RESULT_OK; a partial grant names the missing
 * permission in a toast, starts nothing and finishes with RESULT_CANCELED.
 */
package com.dalbelia.passport.reader.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dalbelia.passport.reader.CameraActivity;
import com.dalbelia.passport.reader.PassportReaderActivity;
import com.dalbelia.passport.reader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The permission request before the camera, reached by the main screen's camera button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PermissionActivityTest {
	/**
	 * Order matters: the request is compared with assertArrayEquals, and the grant arrays passed
	 * in the tests line up with it index by index.
	 */
	private static final String[] MISSING = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

	/** The main screen with CAMERA and READ_PHONE_STATE not granted; its camera button opens the request. */
	private PermissionActivity openFromTheMainScreen() {
		// Every other permission is granted so that exactly the two in MISSING are left to
		// request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.VIBRATE, Manifest.permission.INTERNET,
				Manifest.permission.FLASHLIGHT);
		PassportReaderActivity main = Robolectric.setupActivity(PassportReaderActivity.class);
		main.findViewById(main.getResources().getIdentifier("btn_camera", "id", main.getPackageName())).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
		PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, next).setup().get();
		// Robolectric records the permissions the screen asked for during setup instead of showing
		// a dialog.
		ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
		assertArrayEquals(MISSING, request.requestedPermissions);
		// Popping this intent keeps each test's later getNextStartedActivity on what the screen
		// starts after the answer.
		shadowOf(permission).getNextStartedActivity(); // the system's request screen
		return permission;
	}

	@Test
	public void grantedPermissionsOpenTheCamera() {
		PermissionActivity permission = openFromTheMainScreen();
		Screens.shot(permission, "09-permission");
		permission.onRequestPermissionsResult(0, MISSING,
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		Intent camera = shadowOf(permission).getNextStartedActivity();
		assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
		assertEquals(2, camera.getIntExtra("nMainId", 0));
		assertTrue(permission.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(permission).getResultCode());
	}

	@Test
	public void deniedPermissionsAreNamedAndTheMainScreenStays() {
		PermissionActivity permission = openFromTheMainScreen();
		permission.onRequestPermissionsResult(0, MISSING,
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
		// The main looper is idled before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Missing permissions: READ_PHONE_STATE", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(permission).getNextStartedActivity());
		assertTrue(permission.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(permission).getResultCode());
	}
}
