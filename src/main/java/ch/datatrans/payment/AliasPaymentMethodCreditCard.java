/*
 * An alias payment method for cards that also carries the masked card number, the expiry month and
 * year, and the cardholder's name, each mapped to a JSON name through SerializedName. It relies on
 * the parent's fromJson to be built from JSON. It extends validate to demand a non-zero expiry
 * month and year. toString lays out every field as labelled lines using strings decoded in its own
 * static block.
 */
package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

public final class AliasPaymentMethodCreditCard extends AliasPaymentMethod {

	/**
	 * The masked card number.
	 */
	@SerializedName("maskedCC")
	private String maskedCardNumber;

	/**
	 * The expiration month.
	 */
	@SerializedName("expMonth")
	private int expiryMonth;

	/**
	 * The cardholder's name.
	 */
	@SerializedName("cardHolder")
	private String cardHolder;

	/**
	 * The expiration year.
	 */
	@SerializedName("expYear")
	private int expiryYear;

	/**
	 * Constructor.
	 *
	 * @param type           the type of the payment method.
	 * @param alias          the alias.
	 * @param maskedCardNum  the masked card number.
	 * @param expiryMonthMM  the expiration month.
	 * @param expiryYearYY   the expiration year.
	 * @param nameOnCard     the name on the card.
	 */
	public AliasPaymentMethodCreditCard(PaymentMethodType type, String alias, String maskedCardNum,
	                                    int expiryMonthMM, int expiryYearYY, String nameOnCard) {
		super(type, alias);
		this.maskedCardNumber = maskedCardNum;
		this.expiryYear = expiryYearYY;
		this.expiryMonth = expiryMonthMM;
		this.cardHolder = nameOnCard;
	}

	@Override
	public AliasPaymentMethodCreditCard clone() {
		return (AliasPaymentMethodCreditCard) super.clone();
	}

	public String getCardHolder() {
		return cardHolder;
	}

	public int getExpiryDateYear() {
		return expiryYear;
	}

	public int getExpiryDateMonth() {
		return expiryMonth;
	}

	public String getMaskedCardNumber() {
		return maskedCardNumber;
	}

	@Override
	protected void validate() {
		// The alias is checked first. After that, a month or year of zero is rejected, which is
		// the value an int keeps when the JSON omits expMonth or expYear. If both are zero, the
		// month message is the one thrown.
		super.validate();
		if (expiryMonth == 0) {
			throw new IllegalArgumentException(messages[11]);
		} else if (expiryYear == 0) {
			throw new IllegalArgumentException(messages[12]);
		}
	}

	private static final long serialVersionUID = 20110112L;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// messages[2] and messages[4] begin the text, messages[1] opens each field line, every
		// value is followed by a newline, and messages[9] ends the text.
		builder.append(messages[2])
				.append(messages[1])
				.append(messages[4])
				.append(getType().getName())
				.append(messages[10])
				.append(getType().getIdentifier())
				.append(messages[7])

				.append(messages[1])
				.append(messages[3])
				.append(getAlias()).
				append("\n")

				.append(messages[1])
				.append(messages[6])
				.append(maskedCardNumber)
				.append("\n")

				.append(messages[1])
				.append(messages[5])
				.append(expiryYear)
				.append("\n")

				.append(messages[1])
				.append(messages[0])
				.append(expiryMonth)
				.append("\n")

				.append(messages[1])
				.append(messages[8])
				.append(cardHolder)
				.append("\n")
				.append(messages[9]);
		return builder.toString();
	}


	/**
	 * Separate from the parent's private array of the same name, so code in this class reads these
	 * thirteen entries and not the parent's nine.
	 */
	private static final String[] messages;

	static {
		String[] values = new String[13];
		values[0] = decode("");
		values[1] = decode("");
		values[2] = decode("");
		values[3] = decode("");
		values[4] = decode("");
		values[5] = decode("");
		values[6] = decode("");
		values[7] = decode("");
		values[8] = decode("");
		values[9] = decode("");
		values[10] = decode("");
		values[11] = decode("");
		values[12] = decode("");
		messages = values;
	}

	/**
	 * Decodes a string that was XOR-encoded with a key repeating every five characters.
	 */
	private static String decode(String value) {
		// Uses the same five-position XOR as the parent's decode but with different key values. A
		// private static method is not overridden, so each class decodes its strings with its own
		// keys.
		char[] data = value.toCharArray();
		int length = data.length;
		int index = 0;
		do {
			int dataKey;
			switch (index % 5) {
				case 0:
					dataKey = 33;
					break;
				case 1:
					dataKey = 28;
					break;
				case 2:
					dataKey = 15;
					break;
				case 3:
					dataKey = 112;
					break;
				default:
					dataKey = 107;
			}
			data[index] = (char) (data[index] ^ dataKey);
			++index;
		} while (index < length);
		return new String(data).intern();
	}
}
