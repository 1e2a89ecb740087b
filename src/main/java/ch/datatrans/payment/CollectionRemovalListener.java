/*
 * Prunes the host's payment methods once an availability check finishes, then runs a follow-up
 * action. Methods passed to onMethodsReady are removed from the host. If none are left, the host
 * fails. If exactly one is left, it is selected automatically. onCancelled skips the pruning and
 * just runs the action.
 */
package ch.datatrans.payment;

import java.util.Collection;

class CollectionRemovalListener implements PaymentListener
{
	private static final String MESSAGE;

	final PaymentHost owner;
	final Runnable action;

	// Decodes the obfuscated string.
	static
	{
		char[] chars = ""
				.toCharArray();
		int length = chars.length;
		int pos = 0;
		if (length <= 1 || length > pos)
		{
			do
			{
				int next = pos;
				while (true)
				{
					char ch = chars[pos];
					int keyIndex = next % 5;
					chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 83 : 94 : 47 : 45 : 117));
					next++;
					if (length != 0)
					{
						break;
					}
					pos = length;
				}
				pos = next;
			} while (length > pos);
		}
		MESSAGE = new String(chars).intern();
	}

	CollectionRemovalListener(PaymentHost owner, Runnable action)
	{
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void onMethodsReady(Collection<PaymentMethod> methods)
	{
		PaymentHost.getPaymentMethods(this.owner).removeAll(methods);

		// When nothing is left after removal, the host is failed with a BusinessException of code
		// -1, and action is not run.
		if (PaymentHost.getPaymentMethods(this.owner).size() == 0)
		{
			PaymentHost.fail(this.owner, new BusinessException(MESSAGE, -1, null));
		}
		else
		{
			// When exactly one method is left, for example three offered and two removed, it is
			// selected before action runs.
			if (PaymentHost.getPaymentMethods(this.owner).size() == 1)
			{
				PaymentHost.selectMethod(this.owner,
						(PaymentMethod) PaymentHost.getPaymentMethods(this.owner).iterator().next());
			}

			this.action.run();
		}
	}

	@Override
	public void onCancelled()
	{
		this.action.run();
	}
}
