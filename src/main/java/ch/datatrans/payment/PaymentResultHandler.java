/*
 * Decides whether a PaymentMethod is available and reports the answer to a PaymentMethodCallback.
 * process sends the SAMSUNG_PAY and GOOGLE_PAY types to their availability checkers. Each checker
 * is built from the options' config, the display context and testMode, and gets a handler that
 * reports back later. Every other type is reported available at once.
 */
package ch.datatrans.payment;

class PaymentResultHandler
{
	private final DisplayContext displayContext;
	private final PaymentOptions options;
	private final boolean testMode;

	PaymentResultHandler(DisplayContext displayContext, PaymentOptions options, boolean testMode)
	{
		this.displayContext = displayContext;
		this.options = options;
		this.testMode = testMode;
	}

	void process(PaymentMethod paymentMethod, PaymentMethodCallback callback)
	{
		// With controlFlag at 0, the two checked types return after starting the check, so their
		// onAvailable comes only from the handler. With a nonzero flag, execution also falls
		// through to the immediate onAvailable below.
		int flag = PaymentMethodType.controlFlag;
		if (paymentMethod.getType() == PaymentMethodType.SAMSUNG_PAY)
		{
			checkSamsungPay(paymentMethod, callback);
			if (flag == 0)
				return;
		}
		if (paymentMethod.getType() == PaymentMethodType.GOOGLE_PAY)
		{
			checkGooglePay(paymentMethod, callback);
			if (flag == 0)
				return;
		}
		callback.onAvailable(paymentMethod);
	}

	private void checkSamsungPay(PaymentMethod paymentMethod, final PaymentMethodCallback callback)
	{
		SamsungPayConfig config = options.getSamsungPayConfig();

		SamsungPayAvailabilityChecker checker = new SamsungPayAvailabilityChecker(
				displayContext.getContext(), config, testMode
		);

		// The handler gets the callback and the same method, so its answer refers to the method
		// that was checked.
		checker.isSamsungPayAvailable(new SamsungPayAvailabilityHandler(this, callback, paymentMethod));
	}

	private void checkGooglePay(PaymentMethod paymentMethod, final PaymentMethodCallback callback)
	{
		GooglePayConfig config = options.getGooglePayConfig();

		GooglePayAvailabilityChecker checker = new GooglePayAvailabilityChecker(
				config, displayContext.getActivity(), testMode
		);

		checker.isGooglePayAvailable(new GooglePayAvailabilityHandler(this, callback, paymentMethod));
	}
}
