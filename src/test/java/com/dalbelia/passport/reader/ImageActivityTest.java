/*
 * Opens a driving-licence result screen from the intent ScanResult.card builds, clicks its picture
 * and checks that the started intent targets ImageActivity. It then starts ImageActivity with that
 * same intent, draws the whole window into a bitmap and samples the middle row to show that the
 * picture spans the width. Finally it sends the back key and expects the activity to finish.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** A tap on a result screen's picture shows it full-screen; the back key closes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {

	@Test
	public void tapOnThePictureShowsItFullScreen() throws Exception {
		ShowEnglishResultActivity screen = Robolectric.buildActivity(ShowEnglishResultActivity.class,
				ScanResult.card(ShowEnglishResultActivity.class, 3)).setup().get();
		ScanResult.view(screen, "iv_Jpg").performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());

		ImageActivity image = Robolectric.buildActivity(ImageActivity.class, next).setup().get();
		// One second of looper time lets work posted during setup run before the window is drawn
		// and sampled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Screens.shot(image, "08-picture");
		View decor = image.getWindow().getDecorView();
		Bitmap drawn = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(drawn));
		// The 640x400 picture fitted to the screen's width: its colour across the middle, from edge to edge.
		for (int x : new int[] {2, decor.getWidth() / 2, decor.getWidth() - 3}) {
			// Samples x = 2, the centre and width - 3 on the middle row. Each pixel must be within
			// 11 of red 40 and blue 200, the card picture's colour, which JPEG compression and
			// scaling can shift a little. The hex value is the failure message.
			int pixel = drawn.getPixel(x, decor.getHeight() / 2);
			assertTrue(Integer.toHexString(pixel), Math.abs(Color.blue(pixel) - 200) < 12 && Math.abs(Color.red(pixel) - 40) < 12);
		}

		// Only the back key is sent; the test then expects the activity to be finishing.
		ScanResult.pressBack(image);
		assertTrue(image.isFinishing());
	}
}
