/*
 * Animates a bitmap from a thumbnail's place to a centred, screen-fitted place, then hands drawing
 * back to ImageView. setOriginalInfo must come before transformIn, since onDraw reads those bounds
 * on every frame. transformIn drives fraction through an animator and sets isTransforming. While
 * that flag is set, onDraw builds a matrix interpolated by fraction. With a null bitmap nothing
 * animates.
 */
package com.dalbelia.idcapture.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

/**
 * ImageActivity's full-screen picture. transformIn grows the picture from the thumbnail's bounds,
 * given to setOriginalInfo in screen coordinates, to the picture fitted and centred on the screen;
 * after that the ImageView draws it as usual.
 */
public class myImageView extends ImageView {

	/**
	 * In milliseconds.
	 */
	private static final long TRANSFORM_DURATION = 300;

	private Bitmap bitmap;
	private int screenWidth;
	private int screenHeight;
	private int originalWidth;
	private int originalHeight;
	private int originalLocationX;
	private int originalLocationY;
	/**
	 * Shared by the animator callbacks and onDraw on the UI thread; false means plain ImageView
	 * drawing.
	 */
	private boolean isTransforming = false;
	private float fraction = 0;
	private final Matrix animaMatrix = new Matrix();
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public myImageView(Context context, Bitmap bitmap, int screenWidth, int screenHeight) {
		super(context);
		this.bitmap = bitmap;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public void setOriginalInfo(int width, int height, int locationX, int locationY) {
		originalWidth = width;
		originalHeight = height;
		originalLocationX = locationX;
		originalLocationY = locationY;
	}

	public void transformIn() {
		if (bitmap == null) {
			return;
		}
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(TRANSFORM_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Clearing the flag and redrawing lets super.onDraw take over at the end position.
				isTransforming = false;
				invalidate();
			}
		});
		// Reset before start so the first frame is drawn at the thumbnail's place.
		fraction = 0;
		isTransforming = true;
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!isTransforming || bitmap == null) {
			super.onDraw(canvas);
			return;
		}
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();
		// Both ends are in screen coordinates; this view's own place on the screen is taken off.
		int[] location = new int[2];
		getLocationOnScreen(location);

		// The smaller ratio keeps the whole bitmap inside the thumbnail: 1000 x 500 into 200 x 200
		// gives min(0.2, 0.4) = 0.2, so 200 x 100, offset 50 down.
		float startScale = Math.min(originalWidth / bitmapWidth, originalHeight / bitmapHeight);
		float startX = originalLocationX + (originalWidth - bitmapWidth * startScale) / 2;
		float startY = originalLocationY + (originalHeight - bitmapHeight * startScale) / 2;
		// Same fit against the screen: 1080 x 1920 gives min(1.08, 3.84) = 1.08, so 1080 x 540
		// with endY = 690.
		float endScale = Math.min(screenWidth / bitmapWidth, screenHeight / bitmapHeight);
		float endX = (screenWidth - bitmapWidth * endScale) / 2;
		float endY = (screenHeight - bitmapHeight * endScale) / 2;

		// Scale and position move linearly in fraction; halfway between 0.2 and 1.08 the scale is
		// 0.64.
		float scale = startScale + (endScale - startScale) * fraction;
		animaMatrix.setScale(scale, scale);
		// Subtracting the view's own screen location turns screen coordinates into this canvas's
		// coordinates.
		animaMatrix.postTranslate(startX + (endX - startX) * fraction - location[0],
				startY + (endY - startY) * fraction - location[1]);
		canvas.drawBitmap(bitmap, animaMatrix, paint);
	}
}
