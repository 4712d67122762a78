package com.dalbelia.passport.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Purchase;
import com.dalbelia.passport.reader.utils.AuthOperateUtils;

/**
 * Purchase screen. It shows the product with its price and buys it through the billing helper.
 * A finished purchase writes "isFree" to the auth file, the mark PassportReaderActivity's inventory
 * check writes too. Back returns to PassportReaderActivity.
 */
public class BuyActivity extends Activity implements View.OnClickListener {
	private ImageButton btn_buy_back;
	private ImageButton btn_buy_buy;
	private ImageView iv_buy_icon;
	private TextView tv_buy_wares_name;
	private TextView tv_buy_wares_price;

	AuthOperateUtils authOperateUtils;
	private IabHelper helper;
	/**
	 * Set once the billing setup has answered with success; the purchase flow may only start after
	 * that.
	 */
	private boolean isSetupDone = false;
	private static final String SKU = "passportreader0007";
	private static final int REQUEST_CODE_BUY = 10001;

	private void findView() {
		btn_buy_back = (ImageButton) findViewById(this.getResources().getIdentifier(
				"btn_buy_back", "id", this.getPackageName()));
		btn_buy_buy = (ImageButton) findViewById(this.getResources().getIdentifier(
				"btn_buy_buy", "id", this.getPackageName()));
		iv_buy_icon = (ImageView) findViewById(this.getResources().getIdentifier(
				"iv_buy_icon", "id", this.getPackageName()));
		tv_buy_wares_name = (TextView) findViewById(this.getResources().getIdentifier(
				"tv_buy_wares_name", "id", this.getPackageName()));
		tv_buy_wares_price = (TextView) findViewById(this.getResources().getIdentifier(
				"tv_buy_wares_price", "id", this.getPackageName()));

		iv_buy_icon.setImageResource(this.getResources().getIdentifier(
				"icon_buy", "drawable", this.getPackageName()));
		tv_buy_wares_name.setText(getString(this.getResources().getIdentifier(
				"product_name", "string", this.getPackageName())));
		tv_buy_wares_price.setText(getString(this.getResources().getIdentifier(
				"product_price", "string", this.getPackageName())));

		btn_buy_back.setOnClickListener(this);
		btn_buy_buy.setOnClickListener(this);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void hiddenVirtualButtons(View decorView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			decorView.setSystemUiVisibility(
					// Hide the nav bar and status bar
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_FULLSCREEN
							// Immersive mode
							| View.SYSTEM_UI_FLAG_IMMERSIVE
							// Stable layout, always in fullscreen
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must precede setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		hiddenVirtualButtons(getWindow().getDecorView());
		setContentView(this.getResources().getIdentifier("activity_buy",
				"layout", this.getPackageName()));
		authOperateUtils = new AuthOperateUtils(this);
		findView();
		intiBillingOperation();
	}

	/**
	 * Setup runs asynchronously, as on the main screen. Until it answers with success the buy
	 * button only asks for Google Play.
	 */
	private void intiBillingOperation() {
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		helper = new IabHelper(this, base64EncodedPublicKey);
		helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			@Override
			public void onIabSetupFinished(IabResult result) {
				Log.i("billing", "OnIabSetupFinishedListener_result:" + result);
				isSetupDone = result.isSuccess();
			}
		});
	}

	/**
	 * A failed purchase only says so and leaves the screen as it is. A finished one writes
	 * "isFree" and returns to the main screen.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			Log.i("billing", "OnIabPurchaseFinishedListener_result:" + result);
			if (result.isFailure()) {
				Toast.makeText(getApplicationContext(), getString(getResources().getIdentifier(
						"purchase_failed", "string", getPackageName())),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Write the authorization info
			authOperateUtils.CreateAuthFile("isFree");
			backToMain();
		}
	};

	private void backToMain() {
		final Intent intent = new Intent();
		intent.setClass(this, PassportReaderActivity.class);
		this.overridePendingTransition(R.anim.fade, R.anim.hold);
		this.finish();
		this.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (this.getResources().getIdentifier("btn_buy_back", "id",
				this.getPackageName()) == v.getId()) {
			backToMain();
		} else if (this.getResources().getIdentifier("btn_buy_buy", "id",
				this.getPackageName()) == v.getId()) {
			if (isSetupDone) {
				helper.launchPurchaseFlow(this, SKU, REQUEST_CODE_BUY,
						mPurchaseFinishedListener);
			} else {
				Toast.makeText(getApplicationContext(), getString(getResources().getIdentifier(
						"please_install_google_play", "string", getPackageName())),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event (repeat count 0) leaves, so holding the key opens one screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			backToMain();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
