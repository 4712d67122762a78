package com.dalbelia.passport.reader.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.dalbelia.passport.reader.CameraActivity;
import com.dalbelia.passport.reader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the camera needs (API 23 and later). When all are granted it opens
 * CameraActivity in place of the main screen; otherwise it names the missing ones and returns to
 * the screen that started it, the main screen.
 */
@TargetApi(Build.VERSION_CODES.M)
public class PermissionActivity extends Activity {
	private static final String EXTRA_PERMISSIONS = "permissions";
	private static final int PERMISSION_REQUEST_CODE = 0;

	/**
	 * Starts the request. nMainId and the other arguments are not read here; they travel on as
	 * extras to CameraActivity.
	 */
	public static void startActivityForResult(Activity activity, int requestCode, int nMainId,
			String strParam, int intParam1, int intParam2, String... permissions) {
		Intent intent = new Intent(activity, PermissionActivity.class);
		intent.putExtra(EXTRA_PERMISSIONS, permissions);
		intent.putExtra("nMainId", nMainId);
		intent.putExtra("strParam", strParam);
		intent.putExtra("intParam1", intParam1);
		intent.putExtra("intParam2", intParam2);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(this.getResources().getIdentifier("permission_layout",
				"layout", this.getPackageName()));
		String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
		List<String> lack = new ArrayList<String>();
		if (permissions != null) {
			for (String permission : permissions) {
				if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					lack.add(permission);
				}
			}
		}
		if (lack.isEmpty()) {
			allPermissionsGranted();
		} else {
			requestPermissions(lack.toArray(new String[lack.size()]), PERMISSION_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		if (requestCode != PERMISSION_REQUEST_CODE) {
			return;
		}
		// An empty answer (the request was interrupted) grants nothing.
		List<String> denied = new ArrayList<String>();
		for (int i = 0; i < permissions.length; i++) {
			if (i >= grantResults.length
					|| grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				denied.add(permissions[i]);
			}
		}
		if (permissions.length > 0 && denied.isEmpty()) {
			allPermissionsGranted();
		} else {
			StringBuilder names = new StringBuilder();
			for (String permission : denied) {
				if (names.length() > 0) {
					names.append(", ");
				}
				names.append(permission.substring(permission.lastIndexOf('.') + 1));
			}
			Toast.makeText(getApplicationContext(), getString(getResources().getIdentifier(
					"permission_missing", "string", getPackageName()), names.toString()),
					Toast.LENGTH_LONG).show();
			// The main screen is still below this one; finishing returns to it.
			setResult(RESULT_CANCELED);
			this.overridePendingTransition(R.anim.fade, R.anim.hold);
			this.finish();
		}
	}

	/**
	 * Opens the camera as the main screen does when nothing is missing: the main screen goes, so
	 * the camera's back opens a fresh one.
	 */
	private void allPermissionsGranted() {
		Intent intent = new Intent(this, CameraActivity.class);
		intent.putExtra("nMainId", getIntent().getIntExtra("nMainId", 2));
		intent.putExtra("strParam", getIntent().getStringExtra("strParam"));
		intent.putExtra("intParam1", getIntent().getIntExtra("intParam1", 0));
		intent.putExtra("intParam2", getIntent().getIntExtra("intParam2", 0));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		setResult(RESULT_OK);
		this.overridePendingTransition(R.anim.fade, R.anim.hold);
		this.finish();
		this.startActivity(intent);
	}
}
