/*
 * Stand-in for the recognition engine maker's kernal.idcard.android.f: RecogService's binder.
 * a() readies the engine, b() frees it, a(e) recognises a frame through the engine (a_2),
 * reading the document text file that a_2 names.
 */
package kernal.idcard.android;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Binder;

import com.dalbelia.passport.reader.utils.AuthOperateUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class f extends Binder {

	private volatile boolean ready;

	public void a() {
		ready = true;
	}

	public void b() {
		ready = false;
	}

	/**
	 * Recognises args.A. Failures: h 1 when the engine is not started or not ready; e 1 when the
	 * frame does not hold its size, 2 when its region shows no document, 3 when there is no
	 * document text file, 4 when a picture cannot be written; g -6 when the text does not fit
	 * the type. On success g is the type (the kind of zone for a machine-readable zone), the
	 * region is written as a JPEG to args.j (and a head picture, its right third, to args.i when
	 * that is not empty), and r is the free uses left after this one.
	 */
	public g a(e args) {
		g result = new g();
		a_2 engine = a_2.a();
		if (!ready || engine.activity == null) {
			result.h = 1;
			return result;
		}
		int width = args.a > 0 ? args.a : args.B;
		int height = args.b > 0 ? args.b : args.C;
		if (!a_2.holdsFrame(args.A, width, height)) {
			result.e = 1;
			return result;
		}
		Rect region = engine.region(width, height);
		if (!a_2.showsDocument(args.A, width, region)) {
			result.e = 2;
			return result;
		}
		List<String> lines = a_2.documentLines();
		if (lines == null) {
			result.e = 3;
			return result;
		}
		int type = args.f;
		List<String> names = new ArrayList<String>();
		List<String> values = new ArrayList<String>();
		if (a_2.isZoneType(type)) {
			int kind = a_2.zoneKind(lines);
			if (kind < 0 || (type != 3000 && kind != type)) {
				result.g = -6;
				return result;
			}
			type = kind;
			for (int n = 0; n < lines.size(); n++) {
				names.add("MRZ line " + (n + 1));
				values.add(lines.get(n));
			}
		} else {
			for (String line : lines) {
				int colon = line.indexOf(':');
				if (colon > 0) {
					names.add(line.substring(0, colon).trim());
					values.add(line.substring(colon + 1).trim());
				}
			}
			if (names.isEmpty()) {
				result.g = -6;
				return result;
			}
		}
		try {
			Bitmap picture = a_2.regionBitmap(args.A, width, height, region);
			write(picture, args.j);
			if (args.i != null && !args.i.equals("")) {
				int third = picture.getWidth() / 3;
				write(Bitmap.createBitmap(picture, picture.getWidth() - third, 0, third,
						picture.getHeight()), args.i);
			}
		} catch (IOException ex) {
			result.e = 4;
			return result;
		}
		names.add(0, "Document type " + type);
		values.add(0, "Document type " + type);
		result.a = names.toArray(new String[names.size()]);
		result.b = values.toArray(new String[values.size()]);
		result.g = type;
		result.r = new AuthOperateUtils(engine.activity).getCount();
		return result;
	}

	private static void write(Bitmap picture, String path) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			out.close();
		}
	}
}
