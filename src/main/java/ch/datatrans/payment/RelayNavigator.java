/*
 * Runs one external relay flow at a time and forwards its outcome to a PaymentCallback. start
 * creates the single static instance and refuses a second while one is set. launchRelay opens
 * ExternalProcessRelayActivity with the URL as an extra. The instance is cleared when a result,
 * error or cancel arrives through the PaymentEventSink methods, or by relayDone and relayReturn,
 * so that the next start can succeed. The GooglePayHandler receives this object as its sink, and
 * relayReturn uses it to check redirect URLs.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;

class RelayNavigator implements PaymentEventSink
{
	private static RelayNavigator instance;

	static final String extraKey;

	private static final String[] messages;

	private final Activity activity;
	private final PaymentCallback callback;
	private final GooglePayHandler relay;

	// Decodes the string constants
	static
	{
		// The first result goes to extraKey, and the next six go to decoded[0] to decoded[5],
		// after which the loop exits. The XOR key by position mod 5 is 0→63, 1→15, 2→29, 3→116,
		// 4→16.
		String[] decoded = new String[6];
		String extra = null;
		String source = "";
		int step = 5;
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
						chars[index] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 16 : 116 : 29 : 15 : 63));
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
						if (step != 1)
						{
							if (step != 2)
							{
								if (step != 3)
								{
									if (step != 4)
									{
										if (step != 5)
										{
											decoded[slot] = value;
											source = "";
											step = 0;
											slot = 1;
											break;
										}
										extra = value;
										step = -1;
										source = "";
										break;
									}
									decoded[slot] = value;
									break decoding;
								}
								decoded[slot] = value;
								source = "";
								step = 4;
								slot = 5;
								break;
							}
							decoded[slot] = value;
							source = "";
							step = 3;
							slot = 4;
							break;
						}
						decoded[slot] = value;
						source = "";
						step = 2;
						slot = 3;
						break;
					}
					decoded[slot] = value;
					source = "";
					step = 1;
					slot = 2;
					break;
				}
				pending = 1;
			}
		}
		extraKey = extra;
		messages = decoded;
	}

	/**
	 * Reports cancellation, then clears the instance. It throws IllegalStateException when no flow
	 * is set.
	 */
	static void relayDone()
	{
		checkActive();

		instance.onFinished();

		instance = null;
	}

	private static void checkActive()
	{
		if (null == instance)
			throw new IllegalStateException(messages[5]);
	}

	/**
	 * If checkUrl throws because the URL is null or not handled by the relay, the clear below is
	 * skipped and the instance stays set.
	 */
	static void relayReturn(String redirectUrl)
	{
		checkActive();

		instance.checkUrl(redirectUrl);

		instance = null;
	}

	static boolean isExternalProcessAvailable(PaymentMethodType alternativeType, Activity activity)
	{
		// Both values are computed and logged before they are combined, so the log shows each one
		// even when the first is false.
		boolean methodHasFlag = alternativeType.hasFlag(PaymentMethodFlags.EXTERNAL_WEB_PROCESS);

		boolean packageAvailable = PackageResolver.isResolvable(activity);

		// The labels are concatenated in the order messages[0], [2], [1] around the values.
		DebugLog.log(messages[0] + alternativeType + messages[2] + methodHasFlag + messages[1] + packageAvailable);

		return methodHasFlag && packageAvailable;
	}

	private RelayNavigator(Activity activity, PaymentCallback callback, PaymentConfig config)
	{
		this.activity = activity;
		this.callback = callback;

		relay = new GooglePayHandler(config, this);
	}

	void launchRelay(String url)
	{
		Intent relayIntent = new Intent(this.activity, ExternalProcessRelayActivity.class);

		relayIntent.putExtra(extraKey, url);

		// With SINGLE_TOP, a relay activity already at the top of the stack receives the intent in
		// onNewIntent instead of being created again.
		relayIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		this.activity.startActivity(relayIntent);
	}

	private void checkUrl(String redirectUrl)
	{
		if (null == redirectUrl || !relay.canHandle(redirectUrl))
			throw new IllegalStateException(messages[3] + redirectUrl);
	}

	@Override
	public void onResult(PaymentResult result)
	{
		// The instance is cleared before the callback, so the callback may start a new flow. The
		// same holds in onError and onCancel.
		instance = null;

		callback.onSuccess(result);
	}

	/**
	 * Does not clear the instance; relayDone does that after calling it.
	 */
	private void onFinished()
	{
		callback.onCancelled();
	}

	@Override
	public void onError(Exception e, String redirectUrl)
	{
		instance = null;

		callback.onError(e, redirectUrl);
	}

	@Override
	public void onCancel()
	{
		instance = null;

		callback.onCancelled();
	}

	/**
	 * Throws while a flow is active, and otherwise stores and returns the new instance.
	 */
	static RelayNavigator start(Activity activity, PaymentCallback callback, PaymentConfig config)
	{
		if (instance != null)
			throw new IllegalStateException(messages[4]);

		return instance = new RelayNavigator(activity, callback, config);
	}
}
