/*
 * Listener for a Samsung Pay custom payment sheet. When the card changes, it resets the amount box
 * to the fixed amount and pushes the sheet back to the manager. A failure is forwarded to the
 * PaymentResultSink as an error code, and a success as the credential string.
 */
package ch.datatrans.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

class SamsungPayCallback implements PaymentManager.CustomSheetTransactionInfoListener
{
	/**
	 * Four strings filled by the static block. Slots 0 and 3 are used as log text here, and slot 1
	 * is passed with the amount.
	 */
	private static final String[] STRINGS;

	final SamsungPayRequestBuilder requestBuilder;
	final double amount;
	final PaymentManager manager;
	final PaymentResultSink sink;

	// Decodes the obfuscated string table.
	static
	{
		String[] values = new String[4];
		String encoded = "";
		int stage = -1;
		int slot = 0;
		outer:
		while (true)
		{
			char[] chars = encoded.toCharArray();
			int length;
			int total = length = chars.length;
			int pos = 0;
			int pending;
			if (total <= 1)
			{
				pending = 1;
			}
			else
			{
				pending = 0;
			}
			while (true)
			{
				if (pending != 0)
				{
					int next = pos;
					while (true)
					{
						char ch = chars[pos];
						int keyIndex = next % 5;
						chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 106 : 58 : 75 : 16 : 92));
						next++;
						if (length != 0)
						{
							break;
						}
						pos = length;
					}
					pos = next;
					pending = 0;
					continue;
				}
				if (length <= pos)
				{
					String value = new String(chars).intern();
					// Each pass stores one string. stage steps through -1, 0, 1, 2 while slot
					// steps from 0 to 3. At stage 2 the array is published and the loop exits.
					if (stage != 0)
					{
						if (stage != 1)
						{
							if (stage == 2)
							{
								values[slot] = value;
								STRINGS = values;
								break outer;
							}
							values[slot] = value;
							encoded = "";
							stage = 0;
							slot = 1;
						}
						else
						{
							values[slot] = value;
							encoded = "";
							stage = 2;
							slot = 3;
						}
					}
					else
					{
						values[slot] = value;
						encoded = "";
						stage = 1;
						slot = 2;
					}
					break;
				}
				pending = 1;
			}
		}
	}

	SamsungPayCallback(SamsungPayRequestBuilder requestBuilder, double amount,
	                   PaymentManager manager,
	                   PaymentResultSink sink)
	{
		this.requestBuilder = requestBuilder;
		this.amount = amount;
		this.manager = manager;
		this.sink = sink;
	}

	@Override
	public void onCardInfoUpdated(CardInfo selectedCardInfo,
                                  CustomSheet customSheet)
	{
        DebugLog.debug(STRINGS[0]);
        // The amount box is looked up by SamsungPayRequestBuilder.serviceId, so the sheet must
        // hold a control under that id. The cast requires that control to be an AmountBoxControl.
        AmountBoxControl sheetControl = (AmountBoxControl) customSheet.getSheetControl(SamsungPayRequestBuilder.serviceId);
        sheetControl.setAmountTotal(amount, STRINGS[1]);
        // The control is written back into the sheet, then the whole sheet is handed to the
        // manager through updateSheet.
        customSheet.updateControl(sheetControl);
        manager.updateSheet(customSheet);

	}
	@Override
	public void onFailure(int errorCode, Bundle errorData)
	{
        // Logs the code and passes it to the sink; errorData is not inspected.
        DebugLog.error(STRINGS[3] + errorCode);
		sink.onSheetFailure(errorCode);

	}
	@Override
	public void onSuccess(CustomSheetPaymentInfo customSheetPaymentInfo, String credential, Bundle bundle)
	{
		// Only the credential is forwarded. The payment info and bundle are ignored.
		sink.onSheetSuccess(credential);
	}
}
