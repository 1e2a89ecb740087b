/*
 * Coordinates one Google Pay run through a single static instance. create registers the instance
 * and refuses a second one while one is live. createStartRunnable stores the payment and returns a
 * task that opens the relay activity. The outcome comes back through notifyToken, notifyResult or
 * notifyCancelled. These report to the result handler, or for a token run a GooglePayTask on the
 * executor, and each one clears the instance so a new run can be created. Package-static accessors
 * let the task classes read the launcher's private state.
 */
package ch.datatrans.payment;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

class GooglePayLauncher
{

	/**
	 * The live launcher, shared by all static entry points. It is non-null from create until a
	 * notify call or the result task resets it.
	 */
	private static GooglePayLauncher instance;
	private static final String[] STRINGS;
	private final ExecutorService executor;
	private final Activity activity;
	private final PaymentClient client;
	private final LoadingIndicator helper;
	private final GooglePayConfig config;
	private final boolean isTest;
	private final PaymentEventListener resultHandler;

	private Payment payment;
	/**
	 * Written only through setToken, and reported to the result handler with errors, cancellation
	 * and success.
	 */
	private String token;
	/**
	 * Set by startTask. When it is non-null, GooglePayStartTask runs it instead of launching the
	 * relay.
	 */
	private Runnable pendingRunnable;

	// Decodes the obfuscated string table.
	static
	{
		String[] values = new String[6];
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
						chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 104 : 29 : 16 : 30 : 60));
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
						if (stage != 1)
						{
							if (stage != 2)
							{
								if (stage != 3)
								{
									if (stage == 4)
									{
										values[slot] = value;
										STRINGS = values;
										break outer;
									}
									values[slot] = value;
									encoded = "";
									stage = 0;
									slot = 1;
								}
								else
								{
									values[slot] = value;
									slot = 5;
									encoded = "";
									stage = 4;
								}
							}
							else
							{
								values[slot] = value;
								encoded = "";
								stage = 3;
								slot = 4;
							}
						}
						else
						{
							values[slot] = value;
							encoded = "";
							stage = 2;
							slot = 3;
						}
					}
					else
					{
						values[slot] = value;
						encoded = "";
						stage = 1;
						slot = 2;
					}
					break;
				}
				pending = 1;
			}
		}
	}

	private GooglePayLauncher(ExecutorService executor, Activity activity,
	                          PaymentClient client, LoadingIndicator helper,
	                          GooglePayConfig config, boolean isTest,
	                          PaymentEventListener resultHandler)
	{
		this.executor = executor;
		this.activity = activity;
		this.client = client;
		this.helper = helper;
		this.config = config;
		this.isTest = isTest;
		this.resultHandler = resultHandler;
	}

	static GooglePayLauncher create(ExecutorService executor, Activity activity, PaymentClient client, LoadingIndicator helper, GooglePayConfig config, boolean isTest, PaymentEventListener resultHandler)
	{
		// Only one run is allowed at a time: a second create before the first is cleared throws
		// IllegalStateException.
		if (instance != null)
		{
			throw new IllegalStateException(STRINGS[0]);
		}
		instance = new GooglePayLauncher(executor, activity, client, helper, config, isTest, resultHandler);
		return instance;
	}

	/**
	 * Handles an arriving token by handing it to a background GooglePayTask. The instance is
	 * cleared immediately, before that task finishes.
	 */
	static void notifyToken(String outputToken)
	{
		ensureInstance();
		instance.startTask(outputToken);
		instance = null;
	}

	/**
	 * Reports a failure with the given code as a Google Pay BusinessException, then clears the
	 * instance.
	 */
	static void notifyResult(int errorCode)
	{
		ensureInstance();
		instance.notifyError(errorCode);
		instance = null;
	}

	static void notifyCancelled()
	{
		ensureInstance();
		instance.notifyFailureToken();
		instance = null;
	}

	/**
	 * Guards the static notify methods: a call with no live run throws IllegalStateException
	 * rather than dereferencing null.
	 */
	private static void ensureInstance()
	{
		if (instance == null)
		{
			throw new IllegalStateException(STRINGS[1]);
		}
	}

	private void startTask(String outputToken)
	{
		// The task is remembered before it is submitted, so a later start task finds it and reruns
		// it.
		Runnable task = new GooglePayTask(this, outputToken);
		pendingRunnable = task;
		executor.execute(task);
	}

	private void notifyError(int errorCode)
	{
		BusinessException exception = new BusinessException(STRINGS[2], errorCode,
                PaymentMethodType.GOOGLE_PAY);
		this.resultHandler.onPaymentError(exception, token);
	}

	private void notifyFailureToken()
	{
		resultHandler.onPaymentCancelled(token);
	}

	/**
	 * Starts ExternalProcessRelayActivity, carrying the config, the payment and the isTest flag as
	 * intent extras.
	 */
	private void launchRelayActivity()
	{
		Intent intent = new Intent(activity, ExternalProcessRelayActivity.class);
		intent.putExtra(ExternalProcessRelayActivity.EXTRA_GOOGLE_PAY_CONFIG, config);
		intent.putExtra(ExternalProcessRelayActivity.EXTRA_PAYMENT, payment);
		intent.putExtra(ExternalProcessRelayActivity.EXTRA_AUTO_SETTLEMENT, isTest);
		activity.startActivity(intent);
	}

	Runnable createResultRunnable()
	{
		return new GooglePayResultTask(this);
	}

	/**
	 * The payment is stored first, because the returned task reads it when it opens the relay.
	 */
	Runnable createStartRunnable(Payment validPayment)
	{
		this.payment = validPayment;
		return new GooglePayStartTask(this);
	}

	private AliasPaymentMethod buildAliasMethod()
	{
		return new AliasPaymentMethod(PaymentMethodType.GOOGLE_PAY, token);
	}

	/**
	 * Static setters and getters give the task classes in this package access to private state.
	 * setToken and setInstance return the value they store.
	 */
	static String setToken(GooglePayLauncher launcher, String value)
	{
		launcher.token = value;
		return value;
	}

	static GooglePayLauncher setInstance(GooglePayLauncher value)
	{
		instance = value;
		return value;
	}

	static Payment getPayment(GooglePayLauncher launcher)
	{
		return launcher.payment;
	}

	static PaymentClient getClient(GooglePayLauncher launcher)
	{
		return launcher.client;
	}

	static PaymentEventListener getResultHandler(GooglePayLauncher launcher)
	{
		return launcher.resultHandler;
	}

	static String getToken(GooglePayLauncher launcher)
	{
		return launcher.token;
	}

	static GooglePayConfig getConfig(GooglePayLauncher launcher)
	{
		return launcher.config;
	}

	static void launchRelay(GooglePayLauncher launcher)
	{
		launcher.launchRelayActivity();
	}

	static LoadingIndicator getTracker(GooglePayLauncher launcher)
	{
		return launcher.helper;
	}

	static Runnable getPendingRunnable(GooglePayLauncher launcher)
	{
		return launcher.pendingRunnable;
	}

	static AliasPaymentMethod createAlias(GooglePayLauncher launcher)
	{
		return launcher.buildAliasMethod();
	}
}
