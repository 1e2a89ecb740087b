/*
 * Runnable run after the payment sheet succeeds. It shows the loading indicator and requests an
 * invoice from the PaymentClient, passing the stored Payment, the sheet's transaction id as alias,
 * and SAMSUNG_PAY. It then stores the returned transaction id as the reference id, hides the
 * indicator and reports success with that id.
 */
package ch.datatrans.payment;

class TokenFetchTask implements Runnable
{
	final SamsungPayController owner;
	final String alias;

	TokenFetchTask(SamsungPayController owner, String alias)
	{
		this.owner = owner;
		this.alias = alias;
	}

	@Override
	public void run()
	{
		try
		{
			SamsungPayController.getSessionHandler(owner).show();

			PaymentResponse response = SamsungPayController.getProcess(owner).createInvoiceRequest(SamsungPayController.getPayment(owner), alias, PaymentMethodType.SAMSUNG_PAY);

			SamsungPayController.setReferenceId(owner, response.getTransactionId());

			SamsungPayController.getSessionHandler(owner).hide();

			SamsungPayController.getListener(owner).onSuccess(SamsungPayController.getReferenceId(owner));
		}
		catch (Exception e)
		{
			// Any exception from show, the request or the listener call goes to onError, with the
			// reference id as it stands at that point.
			SamsungPayController.getListener(owner).onError(e, SamsungPayController.getReferenceId(owner));
		}
	}
}
