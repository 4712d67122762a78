/*
 * Stand-in for the recognition engine maker's kernal.idcard.android library: the one engine that
 * IDCardAPI and the RecogService binder share. It does no OCR: the text printed on the document
 * in view is read from the plain-text file document.txt in the engine's data folder,
 * <external storage>/AndroidWT/IdCapture/ (CameraActivity's IDCardPath), which the run puts
 * there. For a machine-readable zone the file holds the lines of the zone; for any other
 * document one "Field name:value" line a field. Blank lines are left out.
 */
package kernal.idcard.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class a_2 {

	static final String DOCUMENT_FILE = "document.txt";

	private static final a_2 engine = new a_2();

	/** The activity the free-use count runs through; null until the engine is started. */
	volatile Activity activity;
	/** The region set by SetROI. */
	int left, top, right, bottom;
	/** The frame taken by LoadBufferImageEx; null when none is loaded. */
	byte[] frame;
	int frameWidth, frameHeight;

	public static a_2 a() {
		return engine;
	}

	/**
	 * Starts the engine: makes its data folder and keeps the activity for the free-use count.
	 */
	public void a(Activity activity) {
		dataFolder().mkdirs();
		this.activity = activity;
	}

	static File dataFolder() {
		return new File(Environment.getExternalStorageDirectory().toString()
				+ "/AndroidWT/IdCapture/");
	}

	/**
	 * The lines of the document text file, blank lines left out; null when there is no file.
	 */
	static List<String> documentLines() {
		File file = new File(dataFolder(), DOCUMENT_FILE);
		if (!file.isFile()) {
			return null;
		}
		List<String> lines = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (!line.trim().equals("")) {
						lines.add(line.trim());
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			return null;
		}
		return lines;
	}

	/** Types read as a machine-readable zone. */
	static boolean isZoneType(int type) {
		return type == 3000 || type == 1033 || type == 1034 || type == 1036;
	}

	/**
	 * The kind of machine-readable zone the lines hold: 1033 for three lines of 30 characters,
	 * 1034 for two of 44, 1036 for two of 36, else -3.
	 */
	static int zoneKind(List<String> lines) {
		if (lines == null) {
			return -3;
		}
		if (lines.size() == 3 && allOfLength(lines, 30)) {
			return 1033;
		}
		if (lines.size() == 2 && allOfLength(lines, 44)) {
			return 1034;
		}
		if (lines.size() == 2 && allOfLength(lines, 36)) {
			return 1036;
		}
		return -3;
	}

	private static boolean allOfLength(List<String> lines, int length) {
		for (String line : lines) {
			if (line.length() != length) {
				return false;
			}
		}
		return true;
	}

	/** True when data holds a whole NV21 frame of width x height. */
	static boolean holdsFrame(byte[] data, int width, int height) {
		return data != null && width > 0 && height > 0
				&& data.length >= width * height * 3 / 2;
	}

	/** The region set by SetROI, cut to the frame; the whole frame when it lies outside. */
	Rect region(int width, int height) {
		Rect r = new Rect(Math.max(left, 0), Math.max(top, 0),
				Math.min(right, width), Math.min(bottom, height));
		if (r.left >= r.right || r.top >= r.bottom) {
			r.set(0, 0, width, height);
		}
		return r;
	}

	/** A document is in view when the luma across the region varies by 64 or more. */
	static boolean showsDocument(byte[] nv21, int width, Rect r) {
		int min = 255, max = 0;
		for (int y = r.top; y < r.bottom; y++) {
			for (int x = r.left; x < r.right; x++) {
				int lum = nv21[y * width + x] & 0xff;
				min = Math.min(min, lum);
				max = Math.max(max, lum);
			}
		}
		return max - min >= 64;
	}

	/**
	 * The region is sharp when at least 1% of its horizontally neighbouring luma values differ by
	 * 32 or more.
	 */
	static boolean isSharp(byte[] nv21, int width, Rect r) {
		long pairs = 0, edges = 0;
		for (int y = r.top; y < r.bottom; y++) {
			for (int x = r.left; x + 1 < r.right; x++) {
				int d = (nv21[y * width + x] & 0xff) - (nv21[y * width + x + 1] & 0xff);
				pairs++;
				if (Math.abs(d) >= 32) {
					edges++;
				}
			}
		}
		return pairs > 0 && edges * 100 >= pairs;
	}

	/** The region of an NV21 frame as a colour picture. */
	static Bitmap regionBitmap(byte[] nv21, int width, int height, Rect r) {
		int[] pixels = new int[r.width() * r.height()];
		for (int y = r.top; y < r.bottom; y++) {
			for (int x = r.left; x < r.right; x++) {
				int lum = nv21[y * width + x] & 0xff;
				int uv = width * height + (y / 2) * width + (x & ~1);
				int v = (nv21[uv] & 0xff) - 128;
				int u = (nv21[uv + 1] & 0xff) - 128;
				int red = clamp(lum + (1436 * v >> 10));
				int green = clamp(lum - ((352 * u + 731 * v) >> 10));
				int blue = clamp(lum + (1815 * u >> 10));
				pixels[(y - r.top) * r.width() + (x - r.left)] = 0xff000000
						| (red << 16) | (green << 8) | blue;
			}
		}
		return Bitmap.createBitmap(pixels, r.width(), r.height(), Bitmap.Config.ARGB_8888);
	}

	private static int clamp(int value) {
		return value < 0 ? 0 : (value > 255 ? 255 : value);
	}
}
