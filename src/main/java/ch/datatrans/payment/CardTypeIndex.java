/*
 * Builds a table from PaymentMethodType ordinal to a card index from 1 to 9 for nine listed
 * constants. All other types keep the array default of 0.
 */
package ch.datatrans.payment;

class CardTypeIndex
{
	static final int[] indexByType;

	static
	{
		// Sized to the whole enum so any ordinal is a valid index, and zero-filled by Java, so 0
		// marks every type not assigned below.
		indexByType = new int[PaymentMethodType.values().length];

		// Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
		// entry at 0 and the rest are still filled.
		try {
			indexByType[PaymentMethodType.VISA.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.MASTERCARD.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.DINERS.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.AMEX.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.JCB.ordinal()] = 5;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.UATP.ordinal()] = 6;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.MYONE.ordinal()] = 7;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.DISCOVER.ordinal()] = 8;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.SUPERCARD.ordinal()] = 9;
		} catch (NoSuchFieldError ignored) {}
	}
}
