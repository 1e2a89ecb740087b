/*
 * Runnable that starts or resumes a payment for a SamsungPayController, reading the controller's
 * state through its static accessors. With no pending task, it first checks for a config. Without
 * one, it reports to the listener a BusinessException built from two decoded messages, together
 * with the current reference id. With one, it builds a SamsungPayRequestBuilder from the context
 * and the service id and starts the payment. When a pending task exists, it runs that task
 * instead.
 */
package ch.datatrans.payment;

class PaymentStartTask implements Runnable
{
	private static final String[] messages;

	final SamsungPayController owner;
	final Payment payment;

	// Decodes the string constants
	static
	{
		// The first result goes to decoded[0] and the second to decoded[1], after which the loop
		// exits. The XOR key by position mod 5 is 0→79, 1→69, 2→106, 3→89, 4→8.
		String[] decoded = new String[2];
		String source = "";
		int step = -1;
		int slot = 0;
		decoding:
		while (true)
		{
			char[] chars = source.toCharArray();
			int length = chars.length;
			int index = 0;
			int pending;
			if (length <= 1)
				pending = 1;
			else
				pending = 0;
			while (true)
			{
				if (pending != 0)
				{
					int position = index;
					while (true)
					{
						char ch = chars[index];
						int key = position % 5;
						chars[index] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 8 : 89 : 106 : 69 : 79));
						position++;
						if (length != 0)
							break;
						index = length;
					}
					index = position;
					pending = 0;
					continue;
				}
				if (length <= index)
				{
					String value = new String(chars).intern();
					if (step != 0)
					{
						decoded[slot] = value;
						step = 0;
						slot = 1;
						source = "";
						break;
					}
					decoded[slot] = value;
					break decoding;
				}
				pending = 1;
			}
		}
		messages = decoded;
	}

	PaymentStartTask(SamsungPayController owner, Payment payment)
	{
		this.owner = owner;
		this.payment = payment;
	}

	@Override
	public void run()
	{
		// With controlFlag at 0, each branch below returns. A nonzero flag lets execution fall
		// through into the following steps.
		int flag = PaymentMethodType.controlFlag;
		if (null == SamsungPayController.getPendingTask(this.owner))
		{
			if (null == SamsungPayController.getSamsungPayConfig(this.owner))
			{
				// messages[0] is used as the format pattern, with messages[1] as its only
				// argument. The error code passed is -1.
				String errorMessage = String.format(messages[0], messages[1]);
				BusinessException exception = new BusinessException(errorMessage, -1, PaymentMethodType.SAMSUNG_PAY);

				SamsungPayController.getListener(this.owner).onError(exception, SamsungPayController.getReferenceId(this.owner));
				if (flag == 0)
					return;
			}

			// getServiceId receives the controller's test mode, so the service id follows that
			// mode.
			String serviceId = SamsungPayController.getSamsungPayConfig(this.owner).getServiceId(SamsungPayController.isTestMode(this.owner));

			new SamsungPayRequestBuilder(SamsungPayController.getContext(this.owner), serviceId)
					.startPayment(this.owner, this.payment, SamsungPayController.getSamsungPayConfig(this.owner));
			if (flag == 0)
				return;
		}

		// pendingTask is set by onSheetSuccess. Here it runs on the current thread rather than
		// through the controller's executor.
		SamsungPayController.getPendingTask(this.owner).run();
	}
}
