/*
 * Loads a payment page for a PaymentSubmission. It resets the loading indicator and makes sure the
 * state machine has a web view that is shown. It then binds the setup data and extras to that view
 * and posts the request URL and body.
 */
package ch.datatrans.payment;

class PaymentPostTask implements Runnable
{
	private static final String MESSAGE;

	final PaymentSubmission owner;

	// Decodes the obfuscated string.
	static
	{
		char[] chars = "".toCharArray();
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
					chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 122 : 92 : 1 : 29 : 50));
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

	@Override
	public void run()
	{
		PaymentStateMachine.getLoadingIndicator(this.owner.stateMachine).reset();

		// An existing web view triggers a warning. It is replaced only when controlFlag is
		// non-zero; otherwise the old view is reused.
		if (PaymentStateMachine.getWebView(this.owner.stateMachine) != null)
		{
			DebugLog.warn(MESSAGE);

			if (PaymentMethodType.controlFlag != 0)
			{
				PaymentStateMachine.setWebView(this.owner.stateMachine, PaymentStateMachine.createWebView(this.owner.stateMachine));
				PaymentStateMachine.getDisplayContext(this.owner.stateMachine).showView(PaymentStateMachine.getWebView(this.owner.stateMachine));
			}
		}
		else
		{
			// With no view yet, one is created, stored in the state machine and shown through its
			// display context before it is used below.
			PaymentStateMachine.setWebView(this.owner.stateMachine, PaymentStateMachine.createWebView(this.owner.stateMachine));
			PaymentStateMachine.getDisplayContext(this.owner.stateMachine).showView(PaymentStateMachine.getWebView(this.owner.stateMachine));
		}

		// Binding comes before postUrl, so the view already holds the setup data when the request
		// is sent.
		PaymentStateMachine.getWebView(this.owner.stateMachine).bind(this.owner.setupData, this.owner.setupExtras);
		PaymentStateMachine.getWebView(this.owner.stateMachine).postUrl(this.owner.request.getUrl(), this.owner.request.getBody());
	}

	PaymentPostTask(PaymentSubmission owner)
	{
		this.owner = owner;
	}
}
