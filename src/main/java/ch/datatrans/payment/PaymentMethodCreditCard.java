package ch.datatrans.payment;

/**
 * The payment data when the user pays with a credit card.
 */
public final class PaymentMethodCreditCard extends PaymentMethod {

	private static final long serialVersionUID = 20110112L;

	private String cardNumber;
	private int expiryDateMonth;
	private int expiryDateYear;
	/**
	 * CVV, not necessary if card has no CVV.
	 * <p/>
	 * CVV must be setted, if card has a CVV/CVC.
	 */
	private Integer cvv;
	private String cardHolder;

	/**
	 * Creates a new credit card payment data object
	 * @param paymentMethodType payment method type of a credit card, not null
	 * @param cardNumber card number, not null
	 * @param expiryDateYear expiry date year
	 * @param expiryDateMonth expiry date month
	 * @param cvv cvv, not necessary if card has no CVV.
	 * @param cardHolder card holder
	 * @throws <em>IllegalArgumentException</em> if paymentMethodType is not a credit card type, cardNumber is null or expiryDateMonth is not in the range [1..12], or expiryDateYear is <= 0
	 */
	public PaymentMethodCreditCard(PaymentMethodType paymentMethodType, String cardNumber, int expiryDateYear, int expiryDateMonth, Integer cvv, String cardHolder) throws IllegalArgumentException {
		this(paymentMethodType, cardNumber, expiryDateYear, expiryDateMonth, cvv, cardHolder, true);
	}

	private PaymentMethodCreditCard(PaymentMethodType paymentMethodType, String cardNumber, int expiryDateYear, int expiryDateMonth, Integer cvv, String cardHolder, boolean checkType) throws IllegalArgumentException {
		super(paymentMethodType);

		if (checkType) {
			// cases 1 to 9 are the credit card types
			switch (CardTypeIndex.indexByType[paymentMethodType.ordinal()]) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					break;
				default:
					throw new IllegalArgumentException(messages[2] + paymentMethodType.getName());
			}
		}

		//param check
		if (cardNumber == null)
			throw new IllegalArgumentException(messages[4]);
		if (expiryDateMonth <= 0 || expiryDateMonth > 12)
			throw new IllegalArgumentException(messages[3]);
		if (expiryDateYear <= 0)
			throw new IllegalArgumentException(messages[1]);

		this.cardNumber = cardNumber;
		this.expiryDateYear = expiryDateYear;
		this.expiryDateMonth = expiryDateMonth;
		this.cvv = cvv;
		this.cardHolder = cardHolder;
	}

	void validateCvv() {
		//param check

		if (getType().getCVVLength() > 0 && cvv == null)
			throw new IllegalArgumentException(messages[0]);
	}

	@Override
	public PaymentMethodCreditCard clone() {
		return (PaymentMethodCreditCard) super.clone();
	}

	/**
	 * Returns the CVV formatted to the CVV length of the payment method type.
	 * If no cvv is needed on this credit card, null is returned.
	 *
	 * @return string representation of the CVV
	 */
	public String getStringCVV() {
		int cvvLength = this.getType().getCVVLength();
		return (cvvLength > 0) ? String.format(String.format(messages[5], cvvLength), cvv) : null;
	}

	@Override
	AliasPaymentMethod createAliasPaymentMethod(AliasRegistration registration) {
		return new AliasPaymentMethodCreditCard(getType(), registration.getAlias(), registration.getMaskedCardNumber(), expiryDateMonth, expiryDateYear, cardHolder);
	}

	public int getExpiryDateMonth() {
		return expiryDateMonth;
	}

	public int getExpiryDateYear() {
		return expiryDateYear;
	}

	public Integer getCVV() {
		return cvv;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getCardHolder() {
		return cardHolder;
	}


	private static final String[] messages;

	static {
		String[] decoded = new String[6];
		for (int index = 0; index < decoded.length; index++) {
			decoded[index] = decode("");
		}
		messages = decoded;
	}

	/** Reverses the XOR obfuscation of a string literal. */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int position = 0;
		do {
			int keyIndex = position % 5;
			chars[position] = (char) (chars[position] ^ (keyIndex == 0 ? 60 : keyIndex == 1 ? 70 : keyIndex == 2 ? 118 : keyIndex == 3 ? 116 : 28));
			position++;
		} while (position < chars.length);
		return new String(chars).intern();
	}
}
