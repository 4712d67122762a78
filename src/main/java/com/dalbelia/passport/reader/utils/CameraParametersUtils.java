package com.dalbelia.passport.reader.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * Sizes for the camera screen. srcWidth and srcHeight are the screen's size. getCameraPreParameters
 * picks the preview size (preWidth x preHeight) whose shape is nearest the screen's, the larger one
 * when several share that shape, and sets surfaceWidth x surfaceHeight to the largest size of the
 * preview's shape that fits on the screen. Until then the surface is the whole screen.
 */
public class CameraParametersUtils {
	public int srcWidth, srcHeight;
	public int preWidth, preHeight;
	public int surfaceWidth, surfaceHeight;

	public CameraParametersUtils(Activity activity) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		srcWidth = displayMetrics.widthPixels;
		srcHeight = displayMetrics.heightPixels;
		surfaceWidth = srcWidth;
		surfaceHeight = srcHeight;
	}

	public void getCameraPreParameters(Camera camera) {
		List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
		// Preview sizes are given with the long side as width, so the screen's shape is compared
		// the same way, whichever way the screen is turned.
		float screenRate = (float) Math.max(srcWidth, srcHeight) / Math.min(srcWidth, srcHeight);
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size size : sizes) {
			float diff = Math.abs((float) size.width / size.height - screenRate);
			if (diff < bestDiff || (diff == bestDiff && size.width * size.height > preWidth * preHeight)) {
				bestDiff = diff;
				preWidth = size.width;
				preHeight = size.height;
			}
		}
		surfaceWidth = srcWidth;
		surfaceHeight = srcWidth * preHeight / preWidth;
		if (surfaceHeight > srcHeight) {
			surfaceHeight = srcHeight;
			surfaceWidth = srcHeight * preWidth / preHeight;
		}
	}
}
