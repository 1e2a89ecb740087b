/*
 * Success path of a Google Pay run: wraps the launcher's token as an alias method, reports it
 * together with the token, then clears the launcher's static instance.
 */
package ch.datatrans.payment;

class GooglePayResultTask implements Runnable
{
	final GooglePayLauncher launcher;

	GooglePayResultTask(GooglePayLauncher launcher)
	{
		this.launcher = launcher;
	}

	@Override
	public void run()
	{
		AliasPaymentMethod method = GooglePayLauncher.createAlias(launcher);
		GooglePayLauncher.getResultHandler(launcher).onPaymentSuccess(GooglePayLauncher.getToken(launcher), method);
		GooglePayLauncher.setInstance(null);
	}
}
