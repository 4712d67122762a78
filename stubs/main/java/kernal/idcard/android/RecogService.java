/*
 * Stand-in for the recognition engine maker's kernal.idcard.android.RecogService: the Service
 * the camera screen binds to recognise a frame. Its binder is an f.
 */
package kernal.idcard.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RecogService extends Service {

	/** Language of the engine: 0 for zh-CN, 3 otherwise (set by the caller). */
	public static int a;
	/** The document type. */
	public static int c;

	@Override
	public IBinder onBind(Intent intent) {
		return new f();
	}
}
