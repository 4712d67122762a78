/*
 * Stand-in for com.way.directionalviewpager.DirectionalViewPager, a ViewPager that pages either
 * sideways or up and down. Built on support-v4's ViewPager: in VERTICAL orientation the pager
 * still keeps its pages side by side internally, but each page is drawn (and touched) one page
 * height below the one before, and a touch's x and y are swapped (scaled to the page size)
 * before the ViewPager reads it, so a vertical swipe turns the page.
 */
package com.way.directionalviewpager;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DirectionalViewPager extends ViewPager {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private int mOrientation = HORIZONTAL;

	public DirectionalViewPager(Context context) {
		super(context);
	}

	public DirectionalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOrientation(int orientation) {
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException("Only HORIZONTAL and VERTICAL are valid orientations.");
		}
		mOrientation = orientation;
		placePages();
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mOrientation != VERTICAL) {
			return super.onInterceptTouchEvent(ev);
		}
		MotionEvent swapped = swapXY(ev);
		try {
			return super.onInterceptTouchEvent(swapped);
		} finally {
			swapped.recycle();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mOrientation != VERTICAL) {
			return super.onTouchEvent(ev);
		}
		MotionEvent swapped = swapXY(ev);
		try {
			return super.onTouchEvent(swapped);
		} finally {
			swapped.recycle();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		placePages();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		placePages();
	}

	/**
	 * A copy of ev with y turned into x and x into y, both scaled by width / height, so that a
	 * finger moving one page height moves the ViewPager one page width.
	 */
	private MotionEvent swapXY(MotionEvent ev) {
		float scale = (float) Math.max(getWidth(), 1) / Math.max(getHeight(), 1);
		Matrix swap = new Matrix();
		swap.setValues(new float[] {
				0, scale, 0,
				scale, 0, 0,
				0, 0, 1 });
		MotionEvent swapped = MotionEvent.obtain(ev);
		swapped.transform(swap);
		return swapped;
	}

	/**
	 * Moves every page from its place in the ViewPager's row to a column: a page that is n page
	 * widths right of the visible one is shown n page heights below it.
	 */
	private void placePages() {
		int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
		int pageHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			View page = getChildAt(i);
			if (mOrientation == VERTICAL && pageWidth > 0) {
				float offset = page.getLeft() - getPaddingLeft() - getScrollX();
				page.setTranslationX(-offset);
				page.setTranslationY(offset / pageWidth * pageHeight);
			} else {
				page.setTranslationX(0);
				page.setTranslationY(0);
			}
		}
	}
}
