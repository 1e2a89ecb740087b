/*
 * UI task that builds the host's dialog and shows it, cancellable or not according to the flag
 * given at construction.
 */
package ch.datatrans.payment;

class DialogShowTask extends UiTask
{
	final PaymentHost owner;
	final boolean cancellable;

	DialogShowTask(PaymentHost owner, boolean cancellable)
	{
		this.owner = owner;
		this.cancellable = cancellable;
	}

	@Override
	public void perform()
	{
		PaymentHost.createDialog(this.owner, this.cancellable).show();
	}
}
