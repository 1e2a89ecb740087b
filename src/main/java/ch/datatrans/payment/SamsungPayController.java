/*
 * Coordinates a SAMSUNG_PAY payment. createTask stores the Payment and returns a PaymentStartTask
 * that starts the payment sheet, and the sheet reports back through the PaymentResultSink methods.
 * On success, a TokenFetchTask is stored as pendingTask and run on the executor. On failure, the
 * listener gets a cancel for code -7 and a BusinessException otherwise. The static accessors let
 * the task classes read the private state, and TokenFetchTask writes referenceId through
 * setReferenceId.
 */
package ch.datatrans.payment;

import android.content.Context;

import java.util.concurrent.ExecutorService;

@SuppressWarnings("Convert2Lambda")
class SamsungPayController implements PaymentResultSink
{
	private static final String errorMessage;

	private final ExecutorService executor;
	private final Context context;
	private final PaymentClient process;
	private final LoadingIndicator sessionHandler;
	private final SamsungPayConfig samsungPayConfig;
	private final PaymentCallbacks listener;
	private final boolean testMode;

	/**
	 * Set by createTask and read by TokenFetchTask, so createTask must run before a sheet success
	 * triggers the fetch.
	 */
	private Payment payment;
	
	/**
	 * Null until onSheetSuccess. Once it is set, PaymentStartTask.run runs it instead of starting
	 * a new payment.
	 */
	private Runnable pendingTask;
	/**
	 * Null until TokenFetchTask stores the transaction id, so cancels and errors before that
	 * report null.
	 */
	private String referenceId;

	// Decodes the string constant
	static
	{
		// XORs each character with a key picked by position mod 5: 0→29, 1→20, 2→37, 3→77, 4→60.
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		if (length <= 1 || length > index)
		{
			do
			{
				int position = index;
				while (true)
				{
					char ch = chars[index];
					int key = position % 5;
					chars[index] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 60 : 77 : 37 : 20 : 29));
					position++;
					if (length != 0)
						break;
					index = length;
				}
				index = position;
			}
			while (length > index);
		}
		errorMessage = new String(chars).intern();
	}

	SamsungPayController(ExecutorService executor, Context context, PaymentClient process, LoadingIndicator sessionHandler,
	                     SamsungPayConfig samsungPayConfig, boolean testMode, PaymentCallbacks listener)
	{
		this.executor = executor;
		this.context = context;
		this.process = process;
		this.sessionHandler = sessionHandler;
		this.samsungPayConfig = samsungPayConfig;
		this.testMode = testMode;
		this.listener = listener;
	}

	static boolean isTestMode(SamsungPayController controller)
	{
		return controller.testMode;
	}

	static Context getContext(SamsungPayController controller)
	{
		return controller.context;
	}

	static SamsungPayConfig getSamsungPayConfig(SamsungPayController controller)
	{
		return controller.samsungPayConfig;
	}

	static Runnable getPendingTask(SamsungPayController controller)
	{
		return controller.pendingTask;
	}

	static PaymentCallbacks getListener(SamsungPayController controller)
	{
		return controller.listener;
	}

	static String getReferenceId(SamsungPayController controller)
	{
		return controller.referenceId;
	}

	/**
	 * Returns the value just stored, so a caller can assign it and use it in one expression.
	 */
	static String setReferenceId(SamsungPayController controller, String referenceId)
	{
		controller.referenceId = referenceId;
		return referenceId;
	}

	static PaymentClient getProcess(SamsungPayController controller)
	{
		return controller.process;
	}

	static Payment getPayment(SamsungPayController controller)
	{
		return controller.payment;
	}

	static LoadingIndicator getSessionHandler(SamsungPayController controller)
	{
		return controller.sessionHandler;
	}

	Runnable createTask(Payment payment)
	{
		this.payment = payment;
		return new PaymentStartTask(this, payment);
	}

	@Override
	public void onSheetSuccess(final String referenceTransactionId)
	{
		// Stored before execute, so a PaymentStartTask run afterwards finds it and runs it.
		pendingTask = new TokenFetchTask(this, referenceTransactionId);
		executor.execute(pendingTask);
	}

	@Override
	public void onSheetFailure(int errorCode)
	{
		// Error code -7 is reported to the listener as a cancel rather than as an error.
		if (errorCode == -7)
		{
			listener.onCancelled(referenceId);
			if (PaymentMethodType.controlFlag == 0)
				return;
		}

		// Every other code, and also -7 when controlFlag is nonzero, becomes a BusinessException
		// carrying that code.
		BusinessException exception = new BusinessException(errorMessage, errorCode,
				PaymentMethodType.SAMSUNG_PAY);

		listener.onError(exception, referenceId);
	}
}
