/*
 * Starts a Google Pay run for its launcher. If no pending task exists, it checks the config.
 * Without a config it reports a Google Pay BusinessException of code -1; with one it opens the
 * relay activity. If a pending task does exist, it reruns that task instead.
 */
package ch.datatrans.payment;

class GooglePayStartTask implements Runnable
{
	private static final String[] STRINGS;

	final GooglePayLauncher launcher;

	// Decodes the obfuscated string table.
	static
	{
		String[] values = new String[2];
		String encoded = "";
		int stage = -1;
		int slot = 0;
		outer:
		while (true)
		{
			char[] chars = encoded.toCharArray();
			int length;
			int total = length = chars.length;
			int pos = 0;
			int pending;
			if (total <= 1)
			{
				pending = 1;
			}
			else
			{
				pending = 0;
			}
			while (true)
			{
				if (pending != 0)
				{
					int next = pos;
					while (true)
					{
						char ch = chars[pos];
						int keyIndex = next % 5;
						chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 54 : 118 : 106 : 96 : 55));
						next++;
						if (length != 0)
						{
							break;
						}
						pos = length;
					}
					pos = next;
					pending = 0;
					continue;
				}
				if (length <= pos)
				{
					String value = new String(chars).intern();
					if (stage != 0)
					{
						values[slot] = value;
						stage = 0;
						slot = 1;
						encoded = "";
						break;
					}
					values[slot] = value;
					STRINGS = values;
					break outer;
				}
				pending = 1;
			}
		}
	}

	GooglePayStartTask(GooglePayLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public void run()
	{
		if (GooglePayLauncher.getPendingRunnable(launcher) == null)
		{
			if (GooglePayLauncher.getConfig(launcher) == null)
			{
				// With no config, the error message is built from two table strings through
				// String.format and sent with the current token.
				String message = String.format(STRINGS[0], STRINGS[1]);
				BusinessException cause = new BusinessException(message, -1, PaymentMethodType.GOOGLE_PAY);
				GooglePayLauncher.getResultHandler(launcher).onPaymentError(cause, GooglePayLauncher.getToken(launcher));

				// When controlFlag is zero the run stops after the error. Otherwise it falls
				// through to launching the relay.
				if (PaymentMethodType.controlFlag == 0)
				{
					return;
				}
			}
			GooglePayLauncher.launchRelay(launcher);

			// When controlFlag is zero the run ends once the relay has been started.
			if (PaymentMethodType.controlFlag == 0)
			{
				return;
			}
		}
		// Reached when a pending task exists; that task is run here on the calling thread.
		GooglePayLauncher.getPendingRunnable(launcher).run();
	}
}
