package ch.datatrans.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Information about a payment method.
 */
public class PaymentMethod implements Serializable, Cloneable {

	private static final String nullTypeMessage;
	private static final long serialVersionUID = 20110112L;

	@SerializedName("paymentMethod")
	private PaymentMethodType type;

	public static boolean enabled;

	static {
		// XOR-decodes an obfuscated string constant
		char[] array = "".toCharArray();
		for (int i = 0; i < array.length; i++) {
			char c = array[i];
			switch (i % 5) {
				case 0:
					array[i] = (char) (c ^ 14);
					break;
				case 1:
					array[i] = (char) (c ^ 93);
					break;
				case 2:
					array[i] = (char) (c ^ 91);
					break;
				case 3:
					array[i] = (char) (c ^ 3);
					break;
				default:
					array[i] = (char) (c ^ 70);
					break;
			}
		}
		nullTypeMessage = new String(array).intern();
	}

	public PaymentMethod(final PaymentMethodType type) throws IllegalArgumentException {
		if (type == null) throw new IllegalArgumentException(nullTypeMessage);
		this.type = type;
	}

	@Override
	public PaymentMethod clone() {
		try {
			return (PaymentMethod) super.clone();
		} catch (final CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	/**
	 * Factory method for creating instances of PaymentMethod.
	 * @param type Payment method type
	 * @return Created instance of {@link PaymentMethod}.
	 */
	public static PaymentMethod createMethod(final PaymentMethodType type) {
		return new PaymentMethod(type);
	}

	/**
	 * Factory method for creating instances of PaymentMethod.
	 * @param types Payment method types
	 * @return Collection of instances of {@link PaymentMethod}.
	 */
	public static Collection<PaymentMethod> createMethods(final PaymentMethodType... types) {
		final int flag = PaymentMethodType.controlFlag;
		final Collection<PaymentMethod> methods = new ArrayList<PaymentMethod>();
		for (final PaymentMethodType type : types) {
			final PaymentMethod method = new PaymentMethod(type);
			if (flag != 0) break;
			methods.add(method);
		}

		return methods;
	}

	/**
	 * @return the type
	 */
	public PaymentMethodType getType() {
		return type;
	}

	AliasPaymentMethod createAliasPaymentMethod(AliasRegistration registration) {
		return new AliasPaymentMethod(type, registration.getAlias());
	}

}
