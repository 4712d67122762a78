package com.dalbelia.passport.reader.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Shows a text with one part of it in a colour from the resources. fillColor colours the first
 * place where the part occurs; getResult gives the text.
 */
public class StringFormatUtil {
	private Context context;
	private String wholeStr;
	private String highlightStr;
	private int colorId;
	private SpannableStringBuilder spBuilder;

	public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorId) {
		this.context = context;
		this.wholeStr = wholeStr;
		this.highlightStr = highlightStr;
		this.colorId = colorId;
		spBuilder = new SpannableStringBuilder(wholeStr);
	}

	public StringFormatUtil fillColor() {
		int start = wholeStr.indexOf(highlightStr);
		int end = start + highlightStr.length();
		spBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)),
				start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public SpannableStringBuilder getResult() {
		return spBuilder;
	}
}
