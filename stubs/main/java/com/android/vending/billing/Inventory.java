/*
 * Stand-in for com.android.vending.billing.Inventory, the purchases a billing query found, of
 * Google Play's billing sample helper. The stand-in's IabHelper always gives an empty one;
 * addPurchase is there for tests alone, to give a purchase by code (the app never calls it).
 */
package com.android.vending.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	/** For tests only: records a purchase of sku. */
	public void addPurchase(String sku) {
		purchases.put(sku, new Purchase(sku));
	}
}
