/*
 * Runs one external step of a payment and reports how it ended. When the launching intent carries
 * a GooglePayConfig, onCreate builds a Google Pay request, and onActivityResult passes the token
 * or status code to GooglePayLauncher and then finishes. Otherwise the first onResume opens the
 * RelayNavigator URL in a Custom Tab. A later intent with a data URI goes to
 * RelayNavigator.relayReturn, while a later resume without one calls relayDone. The
 * googlePayStarted and customTabLaunched flags tell these paths apart and are kept across
 * recreation through the saved instance state.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalProcessRelayActivity extends Activity {

	/**
	 * Log messages and JSON keys, looked up by index in openExternalUrl and extractToken.
	 */
	private static final String[] STRINGS;
	private static final String KEY_CUSTOM_TAB_LAUNCHED, KEY_GOOGLE_PAY_STARTED;
	static final String EXTRA_GOOGLE_PAY_CONFIG, EXTRA_PAYMENT, EXTRA_AUTO_SETTLEMENT;
	/**
	 * Passed to AutoResolveHelper.resolveTask and checked in onActivityResult; a result with any
	 * other request code only finishes the activity.
	 */
	private static final int REQUEST_CODE_GOOGLE_PAY = 111;
	private PaymentsClient paymentsClient;
	/**
	 * Set just before the Custom Tab opens, so the next onResume ends the relay instead of opening
	 * the tab again.
	 */
	private boolean customTabLaunched = false;
	/**
	 * Set once a Google Pay request is under way; while true, onResume does nothing and onCreate
	 * does not start a second request.
	 */
	private boolean googlePayStarted = false;

	static {
		KEY_CUSTOM_TAB_LAUNCHED = decode("");
		KEY_GOOGLE_PAY_STARTED = decode("");
		EXTRA_GOOGLE_PAY_CONFIG = decode("");
		EXTRA_AUTO_SETTLEMENT = decode("");
		EXTRA_PAYMENT = decode("");
		String[] strings = new String[8];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		strings[6] = decode("");
		strings[7] = decode("");
		STRINGS = strings;
	}

	// XOR-decodes an obfuscated string constant
	private static String decode(String s) {
		// Each character is XORed with a key chosen by its index modulo 5, so running the routine
		// twice on a string returns the input.
		char[] array = s.toCharArray();
		for (int i = 0; i < array.length; i++) {
			char c = array[i];
			switch (i % 5) {
				case 0:
					array[i] = (char) (c ^ 109);
					break;
				case 1:
					array[i] = (char) (c ^ 35);
					break;
				case 2:
					array[i] = (char) (c ^ 55);
					break;
				case 3:
					array[i] = (char) (c ^ 44);
					break;
				default:
					array[i] = (char) (c ^ 1);
					break;
			}
		}
		return new String(array).intern();
	}

	private boolean hasDataUrl(Intent intent) {
		// True only when the intent has a data URI whose string form is non-empty.
		return !TextUtils.isEmpty(getDataUrl(intent));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		int flag = PaymentMethodType.controlFlag;
		if (requestCode == REQUEST_CODE_GOOGLE_PAY) {
			switch (resultCode) {
				case Activity.RESULT_OK: {
					// A successful result without PaymentData is reported as status -1 instead of
					// a token.
					PaymentData paymentData = PaymentData.getFromIntent(data);
					if (paymentData == null) {
						GooglePayLauncher.notifyResult(-1);
						break;
					}
					String json = paymentData.toJson();
					// extractToken returns null when the JSON lacks the expected nesting, and that
					// null is still passed to notifyToken.
					String token = this.extractToken(json);
					GooglePayLauncher.notifyToken(token);
					// With controlFlag at zero the success path stops here; any other value
					// continues into the cancel branch.
					if (flag == 0) {
						break;
					}
				}
				// falls through
				case Activity.RESULT_CANCELED: {
					GooglePayLauncher.notifyCancelled();
					if (flag != 0) {
						Status status = AutoResolveHelper.getStatusFromIntent(data);
						// When the intent carries no Status, -1 is reported as the code.
						int statusCode = status != null ? status.getStatusCode() : -1;
						GooglePayLauncher.notifyResult(statusCode);
					}
					break;
				}
				case AutoResolveHelper.RESULT_ERROR: {
					// Errors report the Status code, or -1 when the intent has no Status.
					Status status = AutoResolveHelper.getStatusFromIntent(data);
					int statusCode = status != null ? status.getStatusCode() : -1;
					GooglePayLauncher.notifyResult(statusCode);
					break;
				}
				// Other result codes notify nothing, and the activity simply finishes below.
				default:
					break;
			}
		}
		// Runs for every request code, so this activity never outlives one Google Pay round trip.
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents with a data URI, such as a return URL from the browser, end the relay;
		// other intents leave the activity as it is.
		if (this.hasDataUrl(intent)) {
			String url = this.getDataUrl(intent);
			RelayNavigator.relayReturn(url);
			this.finish();
		}

	}

	private void startGooglePay(Payment payment, GooglePayConfig config, boolean autoSettlement) {
		try {
			GooglePayRequestBuilder requestBuilder = new GooglePayRequestBuilder(config);
			JSONObject paymentRequest = requestBuilder.buildPaymentDataRequest(payment);
			PaymentDataRequest request = PaymentDataRequest.fromJson(paymentRequest.toString());
			// The request is built before the client, so a JSONException is thrown before
			// googlePayStarted is set and is reported as status -1.
			PaymentsClient client = requestBuilder.createPaymentsClient(this, autoSettlement);
			this.paymentsClient = client;
			this.googlePayStarted = true;
			if (request != null) {
				AutoResolveHelper.resolveTask(client.loadPaymentData(request), this, REQUEST_CODE_GOOGLE_PAY);
			}
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			GooglePayLauncher.notifyResult(-1);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume opens the tab. A resume after the tab was opened, with no return URL
		// received, ends the relay through finishRelay.
		if (!this.googlePayStarted && !this.isFinishing()) {
			Intent intent = this.getIntent();
			if (!this.customTabLaunched) {
				this.openExternalUrl(intent);
				if (PaymentMethodType.controlFlag == 0) {
					return;
				}
			}

			this.finishRelay();
		}

	}

	private void openExternalUrl(Intent intent) {
		String url = this.getExternalUrl(intent);
		// Without a URL extra, relayDone is signalled and no tab is opened.
		if (url == null) {
			DebugLog.warn(STRINGS[0]);
			RelayNavigator.relayDone();
		} else {
			// The resolved package is pinned on the Custom Tabs intent in launchCustomTab, so the
			// URL opens in that app.
			String packageName = PackageResolver.resolvePackage(this, url);
			DebugLog.debug(STRINGS[1] + packageName);
			this.launchCustomTab(url, packageName);
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putBoolean(KEY_GOOGLE_PAY_STARTED, this.googlePayStarted);
		bundle.putBoolean(KEY_CUSTOM_TAB_LAUNCHED, this.customTabLaunched);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (bundle != null) {
			// Restored before the Google Pay check below, so a recreated activity does not send a
			// second payment request.
			this.googlePayStarted = bundle.getBoolean(KEY_GOOGLE_PAY_STARTED, false);
			this.customTabLaunched = bundle.getBoolean(KEY_CUSTOM_TAB_LAUNCHED, false);
		}

		GooglePayConfig googlePayConfig = this.getIntent().getParcelableExtra(EXTRA_GOOGLE_PAY_CONFIG);
		if (!this.googlePayStarted && googlePayConfig != null) {
			Payment payment = this.getIntent().getParcelableExtra(EXTRA_PAYMENT);
			// Auto settlement defaults to true when the extra is missing.
			boolean autoSettlement = this.getIntent().getBooleanExtra(EXTRA_AUTO_SETTLEMENT, true);
			this.startGooglePay(payment, googlePayConfig, autoSettlement);
		}

	}

	private String getExternalUrl(Intent intent) {
		return intent.getStringExtra(RelayNavigator.extraKey);
	}


	private String extractToken(String json) {
		try {
			JSONObject paymentData = new JSONObject(json);
			// Walks three nested objects by the keys in STRINGS[6], STRINGS[4] and STRINGS[3]. If
			// any key is missing, the result is null.
			JSONObject pMDetailsJSON = paymentData.getJSONObject(STRINGS[6]);
			JSONObject tokenizationDataJSON = pMDetailsJSON.getJSONObject(STRINGS[4]);
			String token = tokenizationDataJSON.getString(STRINGS[3]);
			// The raw token is wrapped between STRINGS[5] and STRINGS[2] before it is returned.
			return STRINGS[5] + token + STRINGS[2];
		} catch (JSONException jsonException) {
			jsonException.printStackTrace();
			return null;
		}
	}

	private void launchCustomTab(String url, String packageName) {
		// Set before launching, so the flag is already true when onResume runs again after the
		// tab.
		this.customTabLaunched = true;
		CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
		customTabsIntent.intent.setPackage(packageName);
		customTabsIntent.launchUrl(this, Uri.parse(url));
	}

	private void finishRelay() {
		RelayNavigator.relayDone();
		this.finish();
	}

	private String getDataUrl(Intent intent) {
		Uri uri = intent.getData();
		// Returns null when the intent has no data URI.
		return uri != null ? uri.toString() : null;
	}

}
