/*
 * Sends feedback from FeedBackActivity to a local FeedbackServer whose URL is handed over in the
 * feedback.url system property, set in setUp and cleared in tearDown. Each test opens the screen
 * from row 3 of the about list, fills the fields, presses submit and waits for the toast the
 * sending task shows. The tests cover a send that reaches the server and returns to the about
 * list, the fields' length limits, the empty-text and no-network refusals, and an unreachable
 * service that leaves the screen open.
 */
package com.dalbelia.passport.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.FeedbackServer;

/** Feedback, opened from the about list, sent to the feedback service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedBackActivityTest {

	private FeedbackServer server;

	@Before
	public void setUp() throws Exception {
		// A fresh server for each test, so getReceived holds only this test's messages.
		server = FeedbackServer.start();
		System.setProperty("feedback.url", server.getUrl());
	}

	@After
	public void tearDown() {
		// Clearing the property keeps the URL from leaking into later tests in the same JVM.
		System.clearProperty("feedback.url");
		server.stop();
	}

	private static FeedBackActivity openFromTheAboutList() {
		AboutEnglishActivity about = Robolectric.setupActivity(AboutEnglishActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		// Row 3 is the feedback row outside zh-CN; the intent it started is used to build the
		// screen.
		Intent intent = AboutEnglishActivityTest.tapRow(about, 3);
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return feedback;
	}

	private static EditText field(FeedBackActivity feedback, String name) {
		return feedback.findViewById(feedback.getResources().getIdentifier(name, "id", feedback.getPackageName()));
	}

	private static void submit(FeedBackActivity feedback) {
		feedback.findViewById(feedback.getResources().getIdentifier("imgbtn_submit_feedback", "id",
				feedback.getPackageName())).performClick();
	}

	/** Waits (bounded) for the sending task to show its toast; gives the text of the latest toast. */
	private static String toastText(FeedBackActivity feedback) throws InterruptedException {
		// Polls up to 200 times, 25 ms apart (about 5 s), running the main looper each time so the
		// task's result reaches the UI. If no toast comes, null is returned.
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Toast toast = ShadowToast.getLatestToast();
		// The toast is a custom view, so its text is read from showToastInformation.
		return toast == null ? null : ((TextView) toast.getView().findViewById(feedback.getResources()
				.getIdentifier("showToastInformation", "id", feedback.getPackageName()))).getText().toString();
	}

	@Test
	public void feedbackReachesTheServiceAndThanksTheUser() throws Exception {
		FeedBackActivity feedback = openFromTheAboutList();
		field(feedback, "ET_yourfeedback_words").setText("The scan of my licence works well.");
		field(feedback, "ET_contect_way_words").setText("reader@example.org");
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(feedback, "14-feedback");
		submit(feedback);
		assertEquals("Thank you for your feedback", toastText(feedback));

		// A single message carrying the screen's fixed subject and the app version along with the
		// two fields.
		List<FeedbackServer.Message> received = server.getReceived();
		assertEquals(1, received.size());
		assertEquals("Driving License Reader", received.get(0).subject);
		assertEquals("The scan of my licence works well.", received.get(0).content);
		assertEquals("reader@example.org", received.get(0).contact);
		assertEquals("1.0", received.get(0).version);
		assertEquals(AboutEnglishActivity.class.getName(),
				shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
		// A successful send returns to the about list and finishes this screen.
		assertTrue(feedback.isFinishing());
	}

	/** A full field takes no more text, wherever the cursor is, and the cursor stays where it was. */
	@Test
	public void aFullFieldTakesNoMoreTextAtTheCursor() throws Exception {
		FeedBackActivity feedback = openFromTheAboutList();
		String[] names = {"ET_contect_way_words", "ET_yourfeedback_words"};
		// Each field is filled to exactly its limit: 70 characters for the contact, 500 for the
		// feedback.
		int[] limits = {70, 500};
		for (int i = 0; i < names.length; i++) {
			StringBuilder full = new StringBuilder();
			while (full.length() < limits[i]) {
				// Letters a to z repeated until the limit is reached.
				full.append((char) ('a' + full.length() % 26));
			}
			EditText field = field(feedback, names[i]);
			field.setText(full);
			field.setSelection(10);
			// Inserting through the Editable at 10 runs the field's input filters; a full field
			// must reject both characters and keep the cursor at 10.
			field.getText().insert(10, "XY");
			assertEquals(full.toString(), field.getText().toString());
			assertEquals(10, field.getSelectionStart());
		}
	}

	@Test
	public void emptyFeedbackOrNoNetworkSendsNothing() throws Exception {
		FeedBackActivity feedback = openFromTheAboutList();
		// Submitting with empty feedback only shows a toast.
		submit(feedback);
		assertEquals("Please write your feedback", toastText(feedback));

		// Clears the old toast so toastText waits for the next one instead of returning the
		// previous text.
		ShadowToast.reset();
		field(feedback, "ET_yourfeedback_words").setText("Hello");
		// With no active network info, the screen refuses to send.
		shadowOf((ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		submit(feedback);
		assertEquals("Please connect to a network", toastText(feedback));
		Screens.shot(feedback, "14-feedback-no-network");
		// Neither refusal sent anything or left the screen.
		assertTrue(server.getReceived().isEmpty());
		assertNull(shadowOf(feedback).getNextStartedActivity());

		feedback.findViewById(feedback.getResources().getIdentifier("btn_about_english_feedback_back", "id",
				feedback.getPackageName())).performClick();
		assertEquals(AboutEnglishActivity.class.getName(),
				shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unreachableServiceSaysSendingFailedAndStays() throws Exception {
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			closedPort = socket.getLocalPort();
		}
		// Replaces the URL set in setUp, so the send goes to the closed port.
		System.setProperty("feedback.url", "http://127.0.0.1:" + closedPort + "/emailServer/emailService?");
		FeedBackActivity feedback = openFromTheAboutList();
		field(feedback, "ET_yourfeedback_words").setText("Hello");
		submit(feedback);
		assertEquals("Sending feedback failed", toastText(feedback));
		assertNull(shadowOf(feedback).getNextStartedActivity());
		// A failed send leaves the user on the feedback screen.
		assertFalse(feedback.isFinishing());
	}
}
