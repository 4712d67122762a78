/*
 * Masks the camera preview outside the frame rectangle for the current document type and draws
 * that frame's four edges. The type is static, shared by every instance and read afresh on each
 * draw. The attached instance is remembered so that a type change can redraw it from anywhere. The
 * check setters store a per-edge flag and redraw; onDraw draws the mask first, then each edge over
 * it, inside the frame.
 */
package com.dalbelia.idcapture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the frame of the current document type, with the rest masked.
 * The frame is the region CameraActivity.RecogOpera sets with SetROI for that type, taken in this
 * view's size instead of the preview's. Each edge is drawn in viewfinder_frame, and in
 * viewfinder_laser, twice as thick, once it has been marked with setCheck...Frame(1).
 */
public class ViewfinderView extends View {

	/**
	 * Starts at 0, which getFrame handles in its last branch, so a view drawn before any
	 * setIdcardType call gets the default band.
	 */
	private static int idcardType;
	/** The view on screen, which setIdcardType redraws. */
	private static ViewfinderView shown;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int maskColor;
	private final int frameColor;
	private final int laserColor;
	private final int lineWidth;
	private int checkLeftFrame = 0;
	private int checkTopFrame = 0;
	private int checkRightFrame = 0;
	private int checkBottomFrame = 0;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskColor = getResources().getColor(getResources().getIdentifier("viewfinder_mask", "color", context.getPackageName()));
		frameColor = getResources().getColor(getResources().getIdentifier("viewfinder_frame", "color", context.getPackageName()));
		laserColor = getResources().getColor(getResources().getIdentifier("viewfinder_laser", "color", context.getPackageName()));
		// A 2 dp edge, never under 1 pixel: density 0.75 gives 1.5, cast to 1; density 3 gives 6.
		lineWidth = Math.max(1, (int) (2 * getResources().getDisplayMetrics().density));
	}

	/**
	 * postInvalidate lets this run off the UI thread; with no view attached only the value is
	 * kept, and the next draw picks it up.
	 */
	public static void setIdcardType(int type) {
		idcardType = type;
		if (shown != null) {
			shown.postInvalidate();
		}
	}

	/**
	 * Only the value 1 highlights an edge; 0 or any other value draws the plain edge.
	 */
	public void setCheckLeftFrame(int checkLeftFrame) {
		this.checkLeftFrame = checkLeftFrame;
		postInvalidate();
	}

	public void setCheckTopFrame(int checkTopFrame) {
		this.checkTopFrame = checkTopFrame;
		postInvalidate();
	}

	public void setCheckRightFrame(int checkRightFrame) {
		this.checkRightFrame = checkRightFrame;
		postInvalidate();
	}

	public void setCheckBottomFrame(int checkBottomFrame) {
		this.checkBottomFrame = checkBottomFrame;
		postInvalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The most recently attached instance wins if several exist.
		shown = this;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cleared only when it still points here, so detaching an older view leaves a newer one
		// reachable.
		if (shown == this) {
			shown = null;
		}
	}

	/**
	 * The same fractions as the SetROI calls in CameraActivity.RecogOpera, with WIDTH and HEIGHT
	 * replaced by this view's width and height.
	 */
	private Rect getFrame(int width, int height) {
		int type = idcardType;
		if (type == 3000) {
			// For a 1000 x 600 view this gives left 150, top 200, right 800, bottom 400.
			return new Rect((int) (width * 0.15), height / 3, (int) (width * 0.8), height * 2 / 3);
		} else if (type == 2 || type == 3 || type == 22 || type == 1030 || type == 1031 || type == 1032 || type == 1005 || type == 1001
				|| type == 2001 || type == 2004 || type == 2002 || type == 2003 || type == 14 || type == 15) {
			// A band width * 0.41004673 high, centred vertically; the int cast comes before the
			// halving. For 1000 x 600: top (int)189.95 / 2 = 94, bottom (int)1010.05 / 2 = 505.
			return new Rect((int) (width * 0.15), (int) (height - width * 0.41004673) / 2, (int) (width * 0.80), (int) (height + width * 0.41004673) / 2);
		} else if (type == 5 || type == 6) {
			return new Rect((int) (width * 0.19), (int) (height - width * 0.41004673) / 2, (int) (width * 0.76), (int) (height + width * 0.41004673) / 2);
		} else {
			// Any other type, 0 included: a band 0.45 of the width high, e.g. 75 to 525 for 1000 x
			// 600.
			return new Rect((int) (width * 0.15), (int) (height - width * 0.45) / 2, (int) (width * 0.8), (int) (height + width * 0.45) / 2);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		Rect frame = getFrame(width, height);

		paint.setColor(maskColor);
		// The top and bottom strips span the full width, and the side strips only the frame's
		// height, so no pixel is masked twice.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);

		// Edges lie inside the frame: the left edge grows rightwards and the right edge leftwards,
		// so a doubled edge does not cover the mask.
		int line = checkLeftFrame == 1 ? 2 * lineWidth : lineWidth;
		paint.setColor(checkLeftFrame == 1 ? laserColor : frameColor);
		canvas.drawRect(frame.left, frame.top, frame.left + line, frame.bottom, paint);

		line = checkTopFrame == 1 ? 2 * lineWidth : lineWidth;
		paint.setColor(checkTopFrame == 1 ? laserColor : frameColor);
		canvas.drawRect(frame.left, frame.top, frame.right, frame.top + line, paint);

		line = checkRightFrame == 1 ? 2 * lineWidth : lineWidth;
		paint.setColor(checkRightFrame == 1 ? laserColor : frameColor);
		canvas.drawRect(frame.right - line, frame.top, frame.right, frame.bottom, paint);

		line = checkBottomFrame == 1 ? 2 * lineWidth : lineWidth;
		paint.setColor(checkBottomFrame == 1 ? laserColor : frameColor);
		canvas.drawRect(frame.left, frame.bottom - line, frame.right, frame.bottom, paint);
	}
}
