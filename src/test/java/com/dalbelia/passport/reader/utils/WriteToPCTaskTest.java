/*
 * Runs the result screens' upload on OK against local servers: an HTTP receiver from stubs.server,
 * an Apache FtpServer on a free port, and a bare socket that resets the connection. Settings reach
 * the upload through SharedPreferencesHelper before the screen is built: uploadFlag 1 uses URL, 2
 * uses the ftp_ keys, and uploadFile sets which files go (3 sends three, 1 sends two). A success
 * checks the toast, the received bytes and the move to the main screen; a failure checks the toast
 * text, an uploadOverFlag of "failed" and that the screen stays open.
 */
package com.dalbelia.passport.reader.utils;

import static com.dalbelia.passport.reader.ScanResult.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalbelia.passport.reader.PassportReaderActivity;
import com.dalbelia.passport.reader.R;
import com.dalbelia.passport.reader.ScanResult;
import com.dalbelia.passport.reader.ShowEnglishResultActivity;
import com.dalbelia.passport.reader.ShowMRZResultActivity;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import stubs.server.UploadServer;

/** OK on a result screen with upload on sends the result file and the pictures, says so and returns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WriteToPCTaskTest {
	/**
	 * TemporaryFolder gives each test fresh folders and deletes them when it ends.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private final Context context = RuntimeEnvironment.getApplication();

	/** Presses OK and waits for the upload's answer: a toast. */
	private static Activity pressOk(Activity screen, String button) throws Exception {
		view(screen, button).performClick();
		// The upload is not finished when the click returns, so the main looper is driven until a
		// toast appears; that toast is the only sign the upload has answered.
		ScanResult.idleUntil(() -> ScanResult.toast() != null);
		return screen;
	}

	private static void assertReceived(String sent, File folder) throws Exception {
		// Received files are matched by file name alone, so the receiver must keep the names the
		// app sent.
		File received = new File(folder, new File(sent).getName());
		// The sent path is the failure message, so a mismatch names the file.
		assertArrayEquals(sent, Files.readAllBytes(new File(sent).toPath()), Files.readAllBytes(received.toPath()));
	}

	@Test
	public void okUploadsTheResultAndBothPicturesOverHttp() throws Exception {
		UploadServer server = UploadServer.start(temp.newFolder("received"));
		try {
			SharedPreferencesHelper.putInt(context, "uploadFlag", 1);
			// With uploadFile 3 the result text, the scan picture and the head picture are sent,
			// in the order asserted below.
			SharedPreferencesHelper.putInt(context, "uploadFile", 3);
			SharedPreferencesHelper.putString(context, "URL", server.getUrl());
			Intent intent = ScanResult.card(ShowEnglishResultActivity.class, 3);
			Activity screen = pressOk(Robolectric.buildActivity(ShowEnglishResultActivity.class, intent).setup().get(),
					"imgbtn_okorupload");

			assertEquals(context.getString(R.string.upload_success), ScanResult.toast());
			assertEquals(Arrays.asList("idcapture_1.txt", "DalbeliaIDCard_1.jpg", "head_1.jpg"), server.getReceivedNames());
			// Each intent extra is a sent file's path; its bytes must equal the received copy's.
			for (String extra : new String[] {"recogResultPath", "picPathString", "HeadJpgPath"}) {
				assertReceived(intent.getStringExtra(extra), server.getFolder());
			}
			assertEquals(PassportReaderActivity.class.getName(), ScanResult.next(screen));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}

	@Test
	public void okUploadsTheResultAndThePictureOverFtp() throws Exception {
		File home = temp.newFolder("ftp");
		// A single user whose home is the temporary ftp folder and who has write permission.
		BaseUser user = new BaseUser();
		user.setName("reader");
		user.setPassword("secret");
		user.setHomeDirectory(home.getPath());
		user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		FtpServerFactory factory = new FtpServerFactory();
		factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
		factory.getUserManager().save(user);
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// Port 0 lets the system pick a free port; the real one is read after start.
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		FtpServer server = factory.createServer();
		server.start();
		try {
			SharedPreferencesHelper.putInt(context, "uploadFlag", 2);
			SharedPreferencesHelper.putInt(context, "uploadFile", 1);
			SharedPreferencesHelper.putString(context, "ftp_ip", "127.0.0.1");
			// The listener's actual port is known only once the server has started, so it is read
			// here rather than taken from the factory settings.
			SharedPreferencesHelper.putInt(context, "ftp_port", factory.getListener("default").getPort());
			SharedPreferencesHelper.putString(context, "ftp_username", "reader");
			SharedPreferencesHelper.putString(context, "ftp_password", "secret");
			// The remote path is relative to the user's home, so the files are looked for in
			// home/scans.
			SharedPreferencesHelper.putString(context, "ftp_remotePath", "scans");
			Intent intent = ScanResult.mrz(3);
			Activity screen = pressOk(Robolectric.buildActivity(ShowMRZResultActivity.class, intent).setup().get(),
					"imbtn_mrz_okorupload");

			assertEquals(context.getString(R.string.upload_success), ScanResult.toast());
			File scans = new File(home, "scans");
			// uploadFile 1 sends the result file and the scan picture only, so exactly two files
			// are expected.
			assertEquals(2, scans.list().length);
			assertReceived(intent.getStringExtra("recogResultPath"), scans);
			assertReceived(intent.getStringExtra("picPathString"), scans);
			assertEquals(PassportReaderActivity.class.getName(), ScanResult.next(screen));
		} finally {
			server.stop();
		}
	}

	/** Opens the result screen and presses OK: the upload fails with a toast that holds toast, the screen stays. */
	private void assertUploadFailsWith(String toast, Class<? extends Activity> type, Intent result, String button)
			throws Exception {
		// Resetting clears the previous case's toast, otherwise pressOk would stop waiting at once
		// on the old one.
		ShadowToast.reset();
		Activity screen = pressOk(Robolectric.buildActivity(type, result).setup().get(), button);
		// The actual toast is the failure message; String.valueOf keeps a missing toast from
		// throwing before the assertion reports it.
		assertTrue(ScanResult.toast(), String.valueOf(ScanResult.toast()).contains(toast));
		assertEquals("failed", SharedPreferencesHelper.getString(context, "uploadOverFlag", ""));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void uploadToAServerThatIsDownOrAWrongAddressOrResetsSaysSoAndStays() throws Exception {
		// Starting then stopping a server leaves a URL whose port nothing listens on.
		UploadServer down = UploadServer.start(temp.newFolder("received"));
		down.stop();
		SharedPreferencesHelper.putInt(context, "uploadFlag", 1);
		SharedPreferencesHelper.putString(context, "URL", down.getUrl());
		assertUploadFailsWith(context.getString(R.string.upload_File_failed), ShowEnglishResultActivity.class,
				ScanResult.card(ShowEnglishResultActivity.class, 3), "imgbtn_okorupload");

		UploadServer server = UploadServer.start(temp.newFolder("elsewhere"));
		try {
			// The server is up but the URL's path is changed, which is expected to give URL_Failed
			// rather than upload_File_failed.
			SharedPreferencesHelper.putString(context, "URL", server.getUrl().replace("UploadFile", "Upload"));
			assertUploadFailsWith(context.getString(R.string.URL_Failed), ShowEnglishResultActivity.class,
					ScanResult.card(ShowEnglishResultActivity.class, 3), "imgbtn_okorupload");
		} finally {
			server.stop();
		}

		// An FTP server that resets the connection while the app waits for its greeting, whose exception
		// text ("java.net.SocketException: Connection reset") is short: the failure is shown.
		try (ServerSocket resetting = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			// Accepts one connection, sets SO_LINGER to 0 so closing sends a reset instead of a
			// normal close, and closes after 200 ms without sending an FTP greeting.
			Thread resetter = new Thread(() -> {
				try (Socket connection = resetting.accept()) {
					connection.setSoLinger(true, 0);
					Thread.sleep(200);
				} catch (IOException | InterruptedException e) {
					// Failures are rethrown unchecked because a Runnable cannot throw checked
					// exceptions.
					throw new RuntimeException(e);
				}
			});
			resetter.start();
			// Only the address and port change; the FTP login settings left from earlier in the
			// test are not reached before the reset.
			SharedPreferencesHelper.putInt(context, "uploadFlag", 2);
			SharedPreferencesHelper.putString(context, "ftp_ip", "127.0.0.1");
			SharedPreferencesHelper.putInt(context, "ftp_port", resetting.getLocalPort());
			// Matching "onnection reset" accepts the message with either case of its first letter.
			assertUploadFailsWith("onnection reset", ShowMRZResultActivity.class,
					ScanResult.mrz(3), "imbtn_mrz_okorupload");
			// Joining ends the accepting thread before the server socket is closed by the try
			// block.
			resetter.join();
		}
	}
}
