/*
 * Listener for the SAMSUNG_PAY availability check. It logs a decoded message and forwards the
 * answer for one PaymentMethod to the PaymentMethodCallback, either as onAvailable or as
 * onUnavailable with the error code.
 */
package ch.datatrans.payment;

class SamsungPayAvailabilityHandler implements SamsungPayAvailabilityListener
{
	private static final String[] messages;

	final PaymentResultHandler owner;
	final PaymentMethodCallback callback;
	final PaymentMethod method;

	// Decodes the string constants
	static
	{
		// The first result goes to decoded[0] and the second to decoded[1], after which the loop
		// exits. The XOR key by position mod 5 is 0→83, 1→79, 2→43, 3→125, 4→8.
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
						chars[index] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 8 : 125 : 43 : 79 : 83));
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

	SamsungPayAvailabilityHandler(PaymentResultHandler owner, PaymentMethodCallback callback, PaymentMethod method)
	{
		this.owner = owner;
		this.callback = callback;
		this.method = method;
	}

	@Override
	public void onSamsungPayAvailable()
	{
		// messages[0] is logged on the available path and messages[1] on the unavailable one.
		DebugLog.log(messages[0]);
		this.callback.onAvailable(this.method);
	}

	@Override
	public void onSamsungPayUnavailable(int errorCode)
	{
		// The error code from the checker is passed on unchanged.
		DebugLog.log(messages[1]);
		this.callback.onUnavailable(this.method, errorCode);
	}
}
