/*
 * Stand-in for com.android.vending.billing.Purchase, one bought item of Google Play's billing
 * sample helper. Only Inventory.addPurchase (tests alone) makes one.
 */
package com.android.vending.billing;

public class Purchase {

	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
