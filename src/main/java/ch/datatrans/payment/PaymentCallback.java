/*
 * Receives the outcome of a payment flow: a result, an error with its redirect URL, or a
 * cancellation.
 */
package ch.datatrans.payment;

interface PaymentCallback
{
	void onSuccess(PaymentResult result);

	void onError(Exception e, String redirectUrl);

	void onCancelled();
}
