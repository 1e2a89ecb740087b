/*
 * Runnable that either resumes authorization or finishes the payment of a PaymentHost.
 * Authorization resumes only when there is no alias request and either completion is not skipped
 * or the alias method is an AliasPaymentMethodCreditCard. Before resuming, the state is set to
 * IN_COMPLETION, with a notify only on an actual change.
 */
package ch.datatrans.payment;

class ProcessCompletionTask implements Runnable
{
	final PaymentHost process;

	ProcessCompletionTask(PaymentHost process)
	{
		this.process = process;
	}

	@Override
	public void run()
	{
		if (PaymentHost.getAliasRequestOf(this.process) == null && (!PaymentHost.getOptionsOf(this.process).isSkipAuthorizationCompletion() || PaymentHost.getAliasPaymentMethodOf(this.process) instanceof AliasPaymentMethodCreditCard))
		{
			if (PaymentHost.getStateOf(this.process) != PaymentProcessState.IN_COMPLETION)
			{
				PaymentHost.setStateOf(this.process, PaymentProcessState.IN_COMPLETION);
				PaymentHost.notifyOf(this.process);
			}

			PaymentHost.resumeAuthorization(this.process);
			// A nonzero controlFlag also lets execution reach finishPaymentOf.
			if (PaymentMethodType.controlFlag == 0)
				return;
		}

		PaymentHost.finishPaymentOf(this.process);
	}
}
