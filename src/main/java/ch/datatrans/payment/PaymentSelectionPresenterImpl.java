/*
 * Presenter that drives a PaymentStateMachine with Samsung Pay and Google Pay handlers and
 * forwards outcomes to a PaymentTypeListener. Cancel, result, done and type selection dismiss the
 * state machine first. Form requests and URLs pass straight through with no dismissal.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.Collection;

class PaymentSelectionPresenterImpl implements PaymentStep, PaymentLifecycle,
		PaymentTypeListener
{
	private final PaymentStateMachine selector;
	private final PaymentTypeListener listener;

	PaymentSelectionPresenterImpl(DisplayContext context,
	                              PaymentConfig config,
	                              boolean isCameraReadAllowed,
	                              LoadingIndicator helper, PaymentTypeListener listener)
	{
		Collection<PaymentHandler> paymentHandlers =
				createHandlers(isCameraReadAllowed, config);
		this.selector = new PaymentStateMachine(context, helper, paymentHandlers,
                this);
		this.listener = listener;
	}

	@Override
	public void onCancel()
	{
		selector.dismiss();
		listener.onCancel();
	}

	@Override
	public void onError(Exception error)
	{
		selector.dismiss();
		listener.onError(error, null);
	}

	@Override
	public void onResult(PaymentResult paymentResult)
	{
		selector.dismiss();
		listener.onResult(paymentResult);
	}

	@Override
	public void onFormRequested(String formType)
	{
		listener.onFormRequested(formType);
	}

	@Override
	public void onError(Exception error, String token)
	{
		// Only errors that are not a PaymentException dismiss the state machine. The token is
		// forwarded in both cases.
		if (!(error instanceof PaymentException))
		{
			selector.dismiss();
		}
		listener.onError(error, token);
	}

	private Collection<PaymentHandler> createHandlers(boolean isCameraReadAllowed, PaymentConfig config)
	{
		// The list keeps insertion order, so the Samsung Pay handler comes before Google Pay.
		Collection<PaymentHandler> handlers = new ArrayList<PaymentHandler>();

		// isCameraReadAllowed reaches only the Samsung Pay handler, and config reaches only Google
		// Pay.
		handlers.add(new SamsungPayHandler(isCameraReadAllowed, this));

		handlers.add(new GooglePayHandler(config, this));

		return handlers;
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

	@Override
	public void onUrl(String url)
	{
		listener.onUrl(url);
	}

	@Override
	public void onTypeSelected(PaymentMethodType typeId)
	{
		// Selecting a type ends this state machine before the listener learns which type was
		// chosen.
		selector.dismiss();
		listener.onTypeSelected(typeId);
	}

	Runnable createTask(EncodedBody body)
	{
		return selector.createTask(body);
	}
}
