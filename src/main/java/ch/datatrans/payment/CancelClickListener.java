/*
 * Dialog button handler whose click tells the owning PaymentHost to continue through its static
 * continueOf hook.
 */
package ch.datatrans.payment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
	final PaymentHost owner;

	CancelClickListener(PaymentHost owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		PaymentHost.continueOf(this.owner);
	}
}
