/*
 * Callback for a method check: receives a collection of methods, or onCancelled when the check
 * reports none.
 */
package ch.datatrans.payment;

import java.util.Collection;

interface PaymentListener
{
	void onCancelled();

	void onMethodsReady(Collection<PaymentMethod> collectedMethods);
}
