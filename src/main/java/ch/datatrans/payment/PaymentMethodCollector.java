/*
 * Checks a group of payment methods and gathers the ones reported unavailable. collectMethods
 * starts one PaymentResultHandler per method and records the listener. Each callback removes its
 * method from the pending set. The callback that empties the set notifies the listener once, with
 * the unavailable methods, or calls onCancelled when there are none.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class PaymentMethodCollector implements PaymentMethodCallback
{
	private final DisplayContext context;
	private final PaymentOptions options;
	private final boolean skipInvalid;

	private Set<PaymentMethod> pendingMethods;
	private Collection<PaymentMethod> collectedMethods;
	private PaymentListener listener;

	PaymentMethodCollector(DisplayContext context,
	                       PaymentOptions options,
	                       boolean skipInvalid)
	{
		this.context = context;
		this.options = options;
		this.skipInvalid = skipInvalid;
	}

	void collectMethods(Collection<PaymentMethod> methods,
	                    PaymentListener listener)
	{
		int flag = PaymentMethodType.controlFlag;

		// Pending methods are held in a set, so duplicate methods count once. An empty input
		// leaves nothing pending, and no callback ever notifies the listener.
		this.pendingMethods =
			Collections.synchronizedSet(new HashSet<PaymentMethod>(methods));

		this.collectedMethods =
			Collections.synchronizedCollection(new ArrayList<PaymentMethod>());

		this.listener = listener;

		for (final PaymentMethod paymentMethod : methods)
		{
			new PaymentResultHandler(context, options, skipInvalid).process
            (paymentMethod, this);

			// With a non-zero controlFlag, only the first method is processed.
			if (flag != 0)
			{
				break;
			}
		}
	}

	@Override
	public void onUnavailable(PaymentMethod method, int responseCode)
	{
		pendingMethods.remove(method);
		// The method is added before the emptiness check, so the final notification already
		// includes it.
		collectedMethods.add(method);

		if (pendingMethods.isEmpty())
		{
			listener.onMethodsReady(collectedMethods);
		}
	}

	@Override
	public void onAvailable(PaymentMethod method)
	{
		pendingMethods.remove(method);

		if (pendingMethods.isEmpty())
		{
			// Every method was available, so there is nothing to remove and the listener gets
			// onCancelled instead.
			if (collectedMethods.isEmpty())
			{
				listener.onCancelled();

				if (PaymentMethodType.controlFlag == 0)
				{
					return;
				}
			}

			listener.onMethodsReady(collectedMethods);
		}
	}
}
