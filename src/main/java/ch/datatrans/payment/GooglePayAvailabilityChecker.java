/*
 * Asks Google Pay whether this device can pay with the configured card networks and reports a
 * boolean to a GooglePayAvailabilityListener. isGooglePayAvailable builds an IsReadyToPayRequest
 * from the shared GooglePayRequestBuilder and sends it through a PaymentsClient. The completion
 * callback reaches the private handler through the static deliverAvailability. A JSON error, a
 * null request and an ApiException are each reported as false, so the listener gets an answer on
 * those paths too.
 */
package ch.datatrans.payment;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayAvailabilityChecker {

	private static final String[] STRINGS;

	private final Activity activity;
	private final boolean autoSettlement;
	/**
	 * Supplies both the JSON request parts and the PaymentsClient, which is created in test or
	 * production mode depending on autoSettlement.
	 */
	private final GooglePayRequestBuilder requestBuilder;
	
	static {
		String[] strings = new String[2];
		strings[0] = decode("");
		strings[1] = decode("");
		STRINGS = strings;
	}

	// XOR-decodes an obfuscated string constant
	private static String decode(String s) {
		char[] array = s.toCharArray();
		for (int i = 0; i < array.length; i++) {
			char c = array[i];
			switch (i % 5) {
				case 0:
					array[i] = (char) (c ^ 44);
					break;
				case 1:
					array[i] = (char) (c ^ 79);
					break;
				case 2:
					array[i] = (char) (c ^ 11);
					break;
				case 3:
					array[i] = (char) (c ^ 21);
					break;
				default:
					array[i] = (char) (c ^ 17);
					break;
			}
		}
		return new String(array).intern();
	}

	public GooglePayAvailabilityChecker(GooglePayConfig config, Activity activity, boolean autoSettlement) {
		this.requestBuilder = new GooglePayRequestBuilder(config);
		this.activity = activity;
		this.autoSettlement = autoSettlement;
	}

	private void onReadyToPayComplete(Task<Boolean> task, GooglePayAvailabilityListener listener) {
		Boolean available;
		try {
			// Throws ApiException when the task failed; the status code is logged and false is
			// reported.
			available = task.getResult(ApiException.class);
			listener.onGooglePayAvailable(available);
		} catch (ApiException apiException) {
			DebugLog.error(STRINGS[0] + apiException.getStatusCode() + "");
			listener.onGooglePayAvailable(false);
		}

	}

	/**
	 * Static entry point through which GooglePayAvailabilityCallback reaches the private
	 * onReadyToPayComplete.
	 */
	static void deliverAvailability(GooglePayAvailabilityChecker checker, Task task, GooglePayAvailabilityListener listener) {
		checker.onReadyToPayComplete(task, listener);
	}

	public void isGooglePayAvailable(GooglePayAvailabilityListener listener) {
		try {
			JSONObject requestJson = this.buildIsReadyToPayRequest();
			IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(requestJson.toString());
			// A request that fails to parse is reported as unavailable without contacting Google
			// Pay.
			if (request == null) {
				listener.onGooglePayAvailable(false);
			} else {
				PaymentsClient paymentsClient = this.requestBuilder.createPaymentsClient(this.activity, this.autoSettlement);
				Task<Boolean> isReadyToPay = paymentsClient.isReadyToPay(request);
				// The listener is called asynchronously, once the isReadyToPay task completes.
				isReadyToPay.addOnCompleteListener(new GooglePayAvailabilityCallback(this, listener));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listener.onGooglePayAvailable(false);
		}

	}

	private JSONObject buildIsReadyToPayRequest() throws JSONException {
		JSONObject request = this.requestBuilder.buildBaseRequest();
		JSONObject paymentMethodSpec = this.requestBuilder.buildPaymentMethodSpec();
		JSONArray paymentMethodSpecs = new JSONArray().put(paymentMethodSpec);
		// The base request gets an array holding exactly one payment method spec under the key
		// STRINGS[1].
		request.put(STRINGS[1], paymentMethodSpecs);
		return request;
	}

}
