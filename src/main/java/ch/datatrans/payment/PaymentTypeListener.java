/*
 * Listener that adds type selection to the error and event callbacks it inherits.
 */
package ch.datatrans.payment;

interface PaymentTypeListener extends PaymentErrorListener, PaymentEventSink
{
	void onTypeSelected(PaymentMethodType paymentMethodType);
}
