/*
 * Runnable that asks its PaymentHost to reconnect through the static reconnect hook.
 */
package ch.datatrans.payment;

class ReconnectTask implements Runnable
{
	final PaymentHost target;

	ReconnectTask(PaymentHost target)
	{
		this.target = target;
	}

	@Override
	public void run()
	{
		PaymentHost.reconnect(this.target);
	}
}
