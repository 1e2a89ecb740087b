/*
 * Presenter that drives a PaymentStateMachine with a single Google Pay handler and passes its
 * outcomes to a view. Cancel, result and done events dismiss the state machine before forwarding.
 * Errors dismiss it only when they are not a PaymentException.
 */
package ch.datatrans.payment;

import java.util.Collections;
import java.util.List;

class PaymentSelectionPresenter implements PaymentStep, PaymentLifecycle,
		PaymentEventSink
{
	private final PaymentStateMachine selector;
	private final PaymentEventSink view;

	PaymentSelectionPresenter(DisplayContext context, PaymentConfig config, LoadingIndicator helper, PaymentEventSink view)
	{
		List<PaymentHandler> paymentHandlers = createHandlers(config);
		this.selector = new PaymentStateMachine(context, helper, paymentHandlers, this);
		this.view = view;
	}

	@Override
	public void onCancel()
	{
		selector.dismiss();
		view.onCancel();
	}

	@Override
	public void onError(Exception error)
	{
		selector.dismiss();
		view.onError(error, null);
	}

	@Override
	public void onResult(PaymentResult paymentResult)
	{
		selector.dismiss();
		view.onResult(paymentResult);
	}

	@Override
	public void onError(Exception error, String token)
	{
		// A PaymentException leaves the state machine open, while any other error dismisses it
		// first. The token is passed through either way.
		if (!(error instanceof PaymentException))
		{
			selector.dismiss();
		}
		view.onError(error, token);
	}

	private List<PaymentHandler> createHandlers(PaymentConfig config)
	{
		return Collections.<PaymentHandler>singletonList
				(new GooglePayHandler(config, this));
	}

	@Override
	public void onDone()
	{
		selector.dismiss();
	}

	@Override
	public void cancel()
	{
		selector.dismiss();
	}

	Runnable createTask(PaymentMethod method, EncodedBody body)
	{
		// The method type's code and identifier become the extra arguments of the state machine's
		// task.
		int merchantId = method.getType().getCode();
		String countryCode = method.getType().getIdentifier();
		return selector.createTask(body, merchantId, countryCode);
	}
}
