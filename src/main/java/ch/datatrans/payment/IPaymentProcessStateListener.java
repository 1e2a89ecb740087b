/*
 * Callback for changes of a PaymentProcessAndroid's state.
 */
package ch.datatrans.payment;

public interface IPaymentProcessStateListener {
	void paymentProcessStateChanged(PaymentProcessAndroid paymentProcess);
}
