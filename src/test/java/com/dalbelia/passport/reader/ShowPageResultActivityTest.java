package com.dalbelia.passport.reader;

import static com.dalbelia.passport.reader.ScanResult.next;
import static com.dalbelia.passport.reader.ScanResult.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The page variant of the card result screen. CameraActivity opens it only in zh-CN for the partner
 * packages, so it is opened here in zh-CN with the extras CameraActivity gives a card screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class ShowPageResultActivityTest {

	@Test
	public void showsTheFieldsAndGoesBackOrOn() throws Exception {
		Intent intent = ScanResult.card(ShowPageResultActivity.class, 3);
		ShowPageResultActivity screen = Robolectric.buildActivity(ShowPageResultActivity.class, intent).setup().get();
		Screens.shot(screen, "07-page-result");
		ShowEnglishResultActivityTest.assertShowsTheScan(screen, true, "3");
		// The code puts the hint right under iv_result_point, where the button's top edge reaches: it is drawn on top.
		View hint = view(screen, "iv_buy_point");
		ViewGroup rows = (ViewGroup) hint.getParent();
		assertTrue(rows.indexOfChild(hint) > rows.indexOfChild(view(screen, "imgbtn_okorupload")));
		ScanResult.scrollToEnd(screen);
		Screens.shot(screen, "07-page-result-bottom");

		view(screen, "imgbtn_showpage_back").performClick();
		assertEquals(CameraActivity.class.getName(), next(screen));
		screen = Robolectric.buildActivity(ShowPageResultActivity.class, intent).setup().get();
		ScanResult.pressBack(screen);
		assertEquals(PassportReaderActivity.class.getName(), next(screen));
		screen = Robolectric.buildActivity(ShowPageResultActivity.class, intent).setup().get();
		view(screen, "imgbtn_okorupload").performClick();
		assertEquals(PassportReaderActivity.class.getName(), next(screen));
	}

	/** Types 9 and 2004 show no label without its value. */
	@Test
	public void types9And2004ShowEachLabelWithItsValue() throws Exception {
		ScanResult.assertEachLabelHasItsValue(ShowPageResultActivity.class, 9);
		ScanResult.assertEachLabelHasItsValue(ShowPageResultActivity.class, 2004);
	}
}
