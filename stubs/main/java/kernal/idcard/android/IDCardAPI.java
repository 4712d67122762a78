/*
 * Stand-in for the recognition engine maker's kernal.idcard.android.IDCardAPI: the calls the
 * camera screen makes on each preview frame, over the one engine (a_2). The document type is
 * the engine's (RecogService.c); the region and the loaded frame are kept in a_2.
 */
package kernal.idcard.android;

import android.graphics.Rect;

public class IDCardAPI {

	/** Parameter 1 is the document type. */
	public void SetParameter(int parameter, int value) {
		if (parameter == 1) {
			RecogService.c = value;
		}
	}

	public void SetROI(int left, int top, int right, int bottom) {
		a_2 engine = a_2.a();
		engine.left = left;
		engine.top = top;
		engine.right = right;
		engine.bottom = bottom;
	}

	/**
	 * Takes an NV21 preview frame: 0 when data holds width*height*3/2 bytes, else 1 and no frame
	 * is loaded.
	 */
	public int LoadBufferImageEx(byte[] data, int width, int height, int bitCount, int type) {
		a_2 engine = a_2.a();
		if (!a_2.holdsFrame(data, width, height)) {
			engine.frame = null;
			return 1;
		}
		engine.frame = data;
		engine.frameWidth = width;
		engine.frameHeight = height;
		return 0;
	}

	/**
	 * The document type when the region of the loaded frame shows a document; for a
	 * machine-readable zone type, the kind of zone in the document text (1033, 1034, 1036).
	 * -1 when no frame is loaded, -2 when the region shows no document, -3 when the text holds
	 * no zone of a known kind.
	 */
	public int ConfirmSideLineEx(int side) {
		a_2 engine = a_2.a();
		if (engine.frame == null) {
			return -1;
		}
		Rect region = engine.region(engine.frameWidth, engine.frameHeight);
		if (!a_2.showsDocument(engine.frame, engine.frameWidth, region)) {
			return -2;
		}
		if (a_2.isZoneType(RecogService.c)) {
			return a_2.zoneKind(a_2.documentLines());
		}
		return RecogService.c;
	}

	/** 0 when the region of the loaded frame is sharp, 1 when it is not, -1 with no frame. */
	public int CheckPicIsClearEx() {
		a_2 engine = a_2.a();
		if (engine.frame == null) {
			return -1;
		}
		Rect region = engine.region(engine.frameWidth, engine.frameHeight);
		return a_2.isSharp(engine.frame, engine.frameWidth, region) ? 0 : 1;
	}

	/** "Version is " (11 characters) and the version. */
	public String GetVersionInfo() {
		return "Version is 1.0 (stand-in)";
	}
}
