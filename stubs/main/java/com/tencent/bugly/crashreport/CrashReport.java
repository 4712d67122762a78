/*
 * Stand-in for com.tencent.bugly.crashreport.CrashReport, the Bugly crash-report service's
 * client. No crash reports are collected or sent from here: initCrashReport does nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

	public static void initCrashReport(Context context, String appId, boolean debug) {
	}
}
