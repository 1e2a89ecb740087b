/*
 * A payment method identified by an alias, converted to and from JSON with Gson. fromJson reads
 * the JSON once as a plain PaymentMethod to learn its type, then again as the concrete class that
 * type names, and validates the result. toJson writes the object back using the same Gson setup.
 * toString and the error messages use strings decoded in the static block.
 */
package ch.datatrans.payment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class AliasPaymentMethod extends PaymentMethod {


	/**
	 * The alias.
	 */
	@SerializedName("alias")
	private String alias;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each labelled part starts with messages[7], the alias line ends with a newline, and
		// messages[6] closes the text.
		builder.append(messages[8])
				.append(messages[7])
				.append(messages[5])
				.append(getType().getName())
				.append(messages[3])
				.append(getType().getIdentifier())
				.append(messages[2])

				.append(messages[7])
				.append(messages[4])
				.append(alias)
				.append("\n")
				.append(messages[6]);
		return builder.toString();
	}

	/**
	 * Returns a payment method object from a JSON-String.
	 *
	 * @param json the json-string.
	 * @return the payment method.
	 */

	public static AliasPaymentMethod fromJson(String json) {
		Gson gson = createGson();
		// This first pass only serves to get the type; the fields of any subclass are ignored
		// until the second pass.
		PaymentMethod paymentMethod = gson.fromJson(json, PaymentMethod.class);
		if (paymentMethod.getType() == null) {
			throw new IllegalArgumentException(messages[0]);
		}
		// The class named by the type is expected to extend AliasPaymentMethod, because the result
		// is cast to it. A null class means the type has no alias form and leads to the exception
		// at the end.
		Class classForRecurrentPaymentMethod =
				paymentMethod.getType().getRecurringPaymentMethodClass();
		if (classForRecurrentPaymentMethod != null) {
			AliasPaymentMethod method = (AliasPaymentMethod) gson.fromJson(json, classForRecurrentPaymentMethod);
			method.validate();
			return method;
		}
		throw new IllegalArgumentException(String.format(invalidTypeFormat, paymentMethod.getType().getName()));
	}

	private static Gson createGson() {
		// Modifier value 8 is static, so only static fields are skipped. Because this replaces
		// Gson's default exclusions, transient fields are serialised as well.
		return new GsonBuilder().registerTypeAdapter(PaymentMethodType.class, new PaymentMethodTypeAdapter())
				.excludeFieldsWithModifiers(8)
				.create();
	}

	/**
	 * Constructor.
	 *
	 * @param type  a valid alias payment method type.
	 * @param alias the alias.
	 */
	public AliasPaymentMethod(PaymentMethodType type, String alias) {
		super(type);
		this.alias = alias;
	}

	/**
	 * Returns the alias.
	 *
	 * @return the alias.
	 */
	public String getAlias() {
		return alias;
	}

	@Override
	public AliasPaymentMethod clone() {
		return (AliasPaymentMethod) super.clone();
	}

	protected void validate() {
		// A null alias is rejected, which includes JSON that has no alias field.
		if (alias == null) {
			throw new IllegalArgumentException(messages[1]);
		}
	}

	/**
	 * Returns the payment method object as a JSON-string.
	 *
	 * @return the alias payment method JSON-string.
	 */
	public String toJson() {
		return createGson().toJson(this);
	}

	private static final long serialVersionUID = 20110112L;

	static final String aliasKey, invalidTypeFormat;

	private static final String[] messages;

	static {
		aliasKey = decode("");
		invalidTypeFormat = decode("");
		String[] values = new String[9];
		values[0] = decode("");
		values[1] = decode("");
		values[2] = decode("");
		values[3] = decode("");
		values[4] = decode("");
		values[5] = decode("");
		values[6] = decode("");
		values[7] = decode("");
		values[8] = decode("");
		messages = values;
	}

	/**
	 * Decodes a string that was XOR-encoded with a key repeating every five characters.
	 */
	private static String decode(String value) {
		char[] data = value.toCharArray();
		int length = data.length;
		int index = 0;
		do {
			int dataKey;
			switch (index % 5) {
				case 0:
					dataKey = 124;
					break;
				case 1:
					dataKey = 35;
					break;
				case 2:
					dataKey = 13;
					break;
				case 3:
					dataKey = 45;
					break;
				default:
					dataKey = 13;
			}
			data[index] = (char) (data[index] ^ dataKey);
			++index;
		} while (index < length);
		return new String(data).intern();
	}
}
