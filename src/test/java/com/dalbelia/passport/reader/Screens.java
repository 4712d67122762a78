/*
 * Renders an activity's window to target/screens/NAME.png and prints one line naming the activity
 * and listing its views, walking the view tree depth first. A window that has never been laid out
 * is first measured and laid out at 480x800, so the bitmap always has a size. An IOException while
 * writing the PNG becomes a RuntimeException, failing the calling test.
 */
package com.dalbelia.passport.reader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Prints what a screen shows and writes its screenshot to target/screens/NAME.png. */
public final class Screens {
	private Screens() {
	}

	public static void shot(Activity activity, String name) {
		View decor = activity.getWindow().getDecorView();
		// A width of 0 means no layout pass has run yet, and Bitmap.createBitmap rejects a zero
		// size.
		if (decor.getWidth() == 0) {
			decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
		}
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		StringBuilder shown = new StringBuilder();
		describe(decor, shown);
		System.out.println("screen " + name + " (" + activity.getClass().getSimpleName() + "):" + shown);
	}

	private static void describe(View view, StringBuilder shown) {
		// A view that is not VISIBLE ends the walk for its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A text view with text prints its text in brackets. Otherwise a leaf with an id prints
		// the id's resource name in angle brackets. When that lookup throws, it prints the class
		// name instead.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			shown.append(" [").append(((TextView) view).getText()).append(']');
		} else if (view.getId() > 0 && !(view instanceof ViewGroup)) {
			try {
				shown.append(" <").append(view.getResources().getResourceEntryName(view.getId())).append('>');
			} catch (RuntimeException e) {
				shown.append(" <").append(view.getClass().getSimpleName()).append('>');
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), shown);
			}
		}
	}
}
