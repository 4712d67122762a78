/*
 * Checks the contact-us list, started on its own. Outside zh-CN, row 0 starts nothing, row 1
 * dials, row 3 opens a mail chooser, no QQ call is made, a non-back key is not consumed, and the
 * back button returns to the about list. Under zh-CN, rows 2 and 3 start no activity, a single QQ
 * request is recorded, and mail moves to row 5. Each test clears the QQ record first and takes a
 * screenshot on opening.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Contact us, started from its own Activity (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactUsActivityTest {

	@Before
	public void setUp() {
		Tencent.requestedNumbers.clear();
	}

	private static ContactUsActivity open(String shot) {
		ContactUsActivity contact = Robolectric.setupActivity(ContactUsActivity.class);
		// Runs the posted tasks before the screenshot is taken.
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(contact, shot);
		return contact;
	}

	private static Intent tapRow(ContactUsActivity contact, int position) {
		ListView list = contact.findViewById(contact.getResources().getIdentifier("listview_contact_us_data", "id",
				contact.getPackageName()));
		// The short list is fully laid out, so the child index equals the row position.
		list.performItemClick(list.getChildAt(position), position, position);
		return shadowOf(contact).getNextStartedActivity();
	}

	@Test
	public void rowsDialAndMailAndBackReturnsToTheAboutList() {
		ContactUsActivity contact = open("15-contact-us");
		// Row 0 starts nothing.
		assertNull(tapRow(contact, 0));
		Intent dial = tapRow(contact, 1);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:86-1000000000", dial.getDataString());
		// Outside zh-CN the list has no QQ rows: the e-mail row is at position 3.
		assertArrayEquals(new String[] {"contact4@vendor-a.example"},
				AboutEnglishActivityTest.mailTo(tapRow(contact, 3)));
		assertTrue(Tencent.requestedNumbers.isEmpty());
		// A key other than back, e.g. volume, is left to the system.
		assertFalse(contact.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

		contact.findViewById(contact.getResources().getIdentifier("btn_contact_us_back", "id",
				contact.getPackageName())).performClick();
		assertEquals(AboutEnglishActivity.class.getName(),
				shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
		assertTrue(contact.isFinishing());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void zhCnRowsOpenQqAndMail() {
		ContactUsActivity contact = open("15-contact-us-zh");
		// Both rows start no activity.
		assertNull(tapRow(contact, 2));
		assertNull(tapRow(contact, 3));
		// lastNumber is read after both taps, so it holds the number from the last QQ call.
		assertEquals("100000002", Tencent.lastNumber);
		assertArrayEquals(new String[] {"contact2@vendor-a.example"},
				AboutEnglishActivityTest.mailTo(tapRow(contact, 5)));
		// Only one request across both taps: just one of rows 2 and 3 makes a QQ call.
		assertEquals(1, Tencent.requestedNumbers.size());
	}
}
