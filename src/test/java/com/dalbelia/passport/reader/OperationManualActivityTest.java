/*
 * Drives the operation manual with synthetic touch events. The manual is opened through the about
 * screen's first row, and its pager must hold five pages, each upward swipe advancing one. A tap
 * on the first page starts nothing, while a tap on the last page, the back button and the back key
 * each start the about screen. swipeUp and tap build the gestures and pump the main looper so the
 * pager's reaction is visible to the assertions.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.way.directionalviewpager.DirectionalViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The operation manual, opened from the about list, paged by vertical swipes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperationManualActivityTest {

	/** Swipes the pager up by 60% of its height and lets the page settle. */
	private static void swipeUp(DirectionalViewPager pager) {
		// Worked numbers: for a pager 800 pixels high the finger goes from y = 640 to y = 160, a
		// 480-pixel drag.
		float x = pager.getWidth() / 2f, from = pager.getHeight() * 0.8f, to = pager.getHeight() * 0.2f;
		long down = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
		// Ten moves 20 ms apart, each a tenth of the way, give the pager a steady velocity rather
		// than one jump. The up event at 220 ms follows the last move at 200 ms.
		for (int i = 1; i <= 10; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x,
					from + (to - from) * i / 10, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, to, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Robolectric draws no frames: run the two computeScroll calls of the next frames' draws, which move the
		// slide to the new page and end it.
		pager.computeScroll();
		pager.computeScroll();
	}

	/**
	 * A down and an up at the centre 50 ms apart, with no move between them, so the pager sees a
	 * tap rather than a drag. idle() then runs whatever the tap posted.
	 */
	private static void tap(DirectionalViewPager pager) {
		long now = SystemClock.uptimeMillis();
		float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void manualPagesVerticallyAndItsLastPageLeadsBack() {
		AboutEnglishActivity about = Robolectric.setupActivity(AboutEnglishActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		OperationManualActivity manual = Robolectric.buildActivity(OperationManualActivity.class,
				AboutEnglishActivityTest.tapRow(about, 0)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		DirectionalViewPager pager = manual.findViewById(manual.getResources().getIdentifier("pager", "id",
				manual.getPackageName()));
		assertEquals(5, pager.getAdapter().getCount());
		// On the first page a tap must not start any screen.
		tap(pager);
		assertNull(shadowOf(manual).getNextStartedActivity());
		// Each pass checks the page before swiping, so page 4 is reached after four swipes and the
		// fifth pass only takes its screenshot.
		for (int page = 0; page < 5; page++) {
			assertEquals(page, pager.getCurrentItem());
			Screens.shot(manual, "13-manual-" + (page + 1));
			if (page < 4) {
				swipeUp(pager);
			}
		}
		// Now on the last page, the same tap must open the about screen and finish the manual.
		tap(pager);
		assertEquals(AboutEnglishActivity.class.getName(),
				shadowOf(manual).getNextStartedActivity().getComponent().getClassName());
		assertTrue(manual.isFinishing());

		// New instances started without an intent show that the back button and the back key each
		// lead to the about screen from the first page as well.
		OperationManualActivity again = Robolectric.setupActivity(OperationManualActivity.class);
		again.findViewById(again.getResources().getIdentifier("btn_about_opera_back", "id",
				again.getPackageName())).performClick();
		assertEquals(AboutEnglishActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		OperationManualActivity third = Robolectric.setupActivity(OperationManualActivity.class);
		// onKeyDown must return true, reporting the back key as handled.
		assertTrue(third.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(AboutEnglishActivity.class.getName(),
				shadowOf(third).getNextStartedActivity().getComponent().getClassName());
	}
}
