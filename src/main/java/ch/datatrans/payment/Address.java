/*
 * Holds a postal address with a last name, requiring four parts at construction and letting
 * street2, city and country code be set later. putFields copies the non-null parts into a string
 * map under prefixed keys. validate checks that the parts a given payment method type needs are
 * present. The map keys and the error prefix come from strings decoded once in the static block by
 * the private decode method, which runs before any constructor can use them.
 */
package ch.datatrans.payment;

import java.util.Map;

import app.pinning.Preconditions;

public class Address {

	private String street1, street2, city, postalCode, state, countryCode, lastName;

	static {
		errorPrefix = decode("");
		stateKey = decode("");
		lastNameKey = decode("");
		countryCodeKey = decode("");
		street1Key = decode("");
		postalCodeKey = decode("");
		street2Key = decode("");
		cityKey = decode("");
	}

	/**
	 * Serve both as suffixes of the map keys in putFields and as the field names passed to the
	 * null checks.
	 */
	private final static String street1Key, street2Key, cityKey, postalCodeKey, stateKey, countryCodeKey, lastNameKey;
	private final static String errorPrefix;


	/**
	 * Constructor.
	 *
	 * @param street1    the first street line.
	 * @param postalCode the zip code.
	 * @param state      the state.
	 * @param lastName   the last name.
	 */
	public Address(String street1, String postalCode, String state, String lastName) {
		// Street2, city and country code are not checked here; they stay null until their setters
		// are called.
		Preconditions.checkNotNull(street1, street1Key);
		Preconditions.checkNotNull(postalCode, postalCodeKey);
		Preconditions.checkNotNull(state, stateKey);
		Preconditions.checkNotNull(lastName, lastNameKey);
		this.street1 = street1;
		this.postalCode = postalCode;
		this.state = state;
		this.lastName = lastName;
	}

	/**
	 * Stores the address fields that are set in the given map, with keys prefixed by the given prefix.
	 *
	 * @param map    the map to use.
	 * @param prefix the key prefix.
	 */
	protected void putFields(Map<String, String> map, String prefix) {

		// A null part is left out of the map, so an entry already stored under the same key is
		// kept rather than replaced. For example, prefix "p" and key "k" store the value under
		// "pk".
		putIfPresent(map, prefix, street1Key, street1);
		putIfPresent(map, prefix, postalCodeKey, postalCode);
		putIfPresent(map, prefix, stateKey, state);

		putIfPresent(map, prefix, street2Key, street2);
		putIfPresent(map, prefix, cityKey, city);
		putIfPresent(map, prefix, countryCodeKey, countryCode);
		putIfPresent(map, prefix, lastNameKey, lastName);
	}

	void validate(PaymentMethodType paymentMethodType) {
		// The enum ordinal is mapped through PaymentTypeSwitch.typeOrdinals to a case number.
		// Cases 1 and 2 need every part except street2, case 3 needs only the four constructor
		// parts, and case 4 needs those plus city. Any other number throws with the type's name
		// appended to the prefix.
		switch (PaymentTypeSwitch.typeOrdinals[paymentMethodType.ordinal()]) {
			case 1:
			case 2:
				checkField(street1, street1Key, paymentMethodType);
				checkField(postalCode, postalCodeKey, paymentMethodType);
				checkField(state, stateKey, paymentMethodType);
				checkField(city, cityKey, paymentMethodType);
				checkField(lastName, lastNameKey, paymentMethodType);
				checkField(countryCode, countryCodeKey, paymentMethodType);
				break;
			case 3:
				checkField(street1, street1Key, paymentMethodType);
				checkField(postalCode, postalCodeKey, paymentMethodType);
				checkField(state, stateKey, paymentMethodType);
				checkField(lastName, lastNameKey, paymentMethodType);
				break;
			case 4:
				checkField(street1, street1Key, paymentMethodType);
				checkField(postalCode, postalCodeKey, paymentMethodType);
				checkField(state, stateKey, paymentMethodType);
				checkField(lastName, lastNameKey, paymentMethodType);
				checkField(city, cityKey, paymentMethodType);
				break;
			default:
				throw new UnsupportedOperationException(errorPrefix + paymentMethodType.getName());
		}
	}

	private void putIfPresent(Map<String, String> map, String prefix, String key, String value) {
		if (value != null) {
			map.put(prefix + key, value);
		}
	}

	private void checkField(Object object, String key, PaymentMethodType paymentMethodType) {
		// getClass().getSimpleName() reports the runtime class, so a subclass passes its own name
		// rather than Address.
		Preconditions.checkNotNull(object, getClass().getSimpleName(), key, paymentMethodType);
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Decodes a string that was XOR-encoded with a key repeating every five characters.
	 */
	private static String decode(String value) {
		// Uses the same five-position XOR scheme as elsewhere but with its own key values; indices
		// 1 and 2 share one key.
		char[] data = value.toCharArray();
		int length = data.length;
		int index = 0;
		do {
			int dataKey;
			switch (index % 5) {
				case 0:
					dataKey = 28;
					break;
				case 1:
				case 2:
					dataKey = 101;
					break;
				case 3:
					dataKey = 51;
					break;
				default:
					dataKey = 75;
			}
			data[index] = (char) (data[index] ^ dataKey);
			++index;
		} while (index < length);
		return new String(data).intern();
	}
}
