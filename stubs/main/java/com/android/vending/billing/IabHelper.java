/*
 * Stand-in for com.android.vending.billing.IabHelper, the in-app billing helper of Google Play's
 * billing sample. No store is here, and the stand-in answers unpaid: setup finishes with success,
 * the inventory it gives holds no purchase, and a purchase flow never completes (its listener gets
 * a failed IabResult and no Purchase). Setup and inventory answers arrive on the main thread after
 * the call returns, as the real helper's do.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IabHelper {

	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean debugLog;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				logDebug("Setup finished.");
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				logDebug("Inventory queried: no purchases.");
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory());
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		logDebug("Purchase of " + sku + " not completed: unpaid.");
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Purchase of " + sku + " not completed: unpaid."), null);
	}

	private void logDebug(String msg) {
		if (debugLog) {
			Log.d("IabHelper", msg);
		}
	}

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}
}
