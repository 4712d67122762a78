/*
 * Stand-in for com.tencent.tauth.Tencent, the QQ sign-in service's client. No QQ is here:
 * startWPAConversation records the number (and text) it was asked to open a chat with, in
 * requestedNumbers / lastNumber / lastText, where a run can read them.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

	/** Every number a conversation was asked for, oldest first. */
	public static final List<String> requestedNumbers = new ArrayList<String>();
	/** The number and text of the latest request, or null before any. */
	public static String lastNumber;
	public static String lastText;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void startWPAConversation(Activity activity, String number, String text) {
		synchronized (requestedNumbers) {
			requestedNumbers.add(number);
			lastNumber = number;
			lastText = text;
		}
	}
}
