/*
 * Maps four PaymentMethodType constants to the indexes 1 to 4 in a table indexed by ordinal. Every
 * other type stays 0, as does any listed constant whose lookup throws NoSuchFieldError.
 */
package ch.datatrans.payment;

class AlternativeTypeIndex
{
	static final int[] indexByType;

	static
	{
		indexByType = new int[PaymentMethodType.values().length];

		try {
			indexByType[PaymentMethodType.REKA.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.PFCARD.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.ELV.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}

		try {
			indexByType[PaymentMethodType.PAYPAL.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {}
	}
}
