/*
 * Performs one payment request as a TaskSupplier. fetch takes the request URL from the client's
 * signer and builds a body from the client's extra parameters, the alias, the payment and the
 * method type. It sends the body through PaymentClient.openStream with a decoded string argument,
 * reads the reply into a string and parses it into a PaymentResponse. All four fields are set
 * once, in the constructor.
 */
package ch.datatrans.payment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class PaymentRequestTask implements TaskSupplier<PaymentResponse>
{
	private static final String openArgument;

	final PaymentClient service;
	final String alias;
	final Payment payment;
	final PaymentMethodType methodType;

	// Decodes the string constant
	static
	{
		// XORs each character with a key picked by position mod 5: 0→53, 1→104, 2→3, 3→1, 4→84.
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
					int mask = 3;
					if (key != 0)
					{
						if (key != 1)
						{
							if (key != 2)
							{
								mask = key != 3 ? 84 : 1;
							}
						}
						else
						{
							mask = 104;
						}
					}
					else
					{
						mask = 53;
					}
					chars[index] = (char) (ch ^ mask);
					position++;
					if (length != 0)
						break;
					index = length;
				}
				index = position;
			}
			while (length > index);
		}
		openArgument = new String(chars).intern();
	}

	PaymentRequestTask(PaymentClient service, String alias, Payment payment, PaymentMethodType methodType)
	{
		this.service = service;
		this.alias = alias;
		this.payment = payment;
		this.methodType = methodType;
	}

	@Override
	public PaymentResponse fetch() throws BusinessException, IOException
	{
		URL url = PaymentClient.getSigner(service).getRequestUrl();

		String body = PaymentProtocol.buildRequestBody(PaymentClient.getExtraParams(service), alias, payment, methodType);

		InputStream inStream = PaymentClient.openStream(service, url, body, openArgument);

		String responseString = PaymentClient.readStream(service, inStream);

		return PaymentProtocol.parseResponse(responseString);
	}
}
