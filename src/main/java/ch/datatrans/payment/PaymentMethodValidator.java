/*
 * Checks the payment options against the selected methods and throws IllegalArgumentException with
 * a formatted message at the first missing prerequisite. In validate, Google Pay needs its config
 * even when the only method is an alias, and a single alias method skips the remaining checks.
 * Otherwise Samsung Pay needs its config, and SwissBilling and Byjuno need a customer. With no
 * method list, the options decide whether that is itself an error.
 */
package ch.datatrans.payment;

import java.util.List;

/**
 * Checks that the payment options contain the configuration required
 * by the selected payment methods.
 */
class PaymentMethodValidator {

    private static final String errorMessage = decode("");
    static final String missingConfigFormat = decode("");
    private static final String missingCustomerFormat = decode("");

    private final PaymentOptions options;
    private final List<PaymentMethod> methods;

    PaymentMethodValidator(PaymentOptions options, List<PaymentMethod> methods) {
        this.options = options;
        this.methods = methods;
    }

    // Strings are stored XOR-encoded with a repeating five-step key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int step = index % 5;
            // Positions 2 and 3 share one constant, so the key has four distinct values.
            chars[index] = (char) (chars[index] ^ (step == 0 ? 121 : step == 1 ? 46 : step == 4 ? 77 : 83));
            index++;
        } while (length > index);
        return new String(chars).intern();
    }

    /**
     * Only the customer rule is checked here; with a customer set nothing is checked. SwissBilling
     * is tested first, so its message wins when both types are selected.
     */
    private void validateMethods(List<PaymentMethod> methods) {
        Customer customer = options.getCustomer();
        if (customer == null) {
            if (containsType(methods, PaymentMethodType.SWISSBILLING)) {
                throwUnavailable(PaymentMethodType.SWISSBILLING, missingCustomerFormat);
            }

            if (containsType(methods, PaymentMethodType.BYJUNO)) {
                throwUnavailable(PaymentMethodType.BYJUNO, missingCustomerFormat);
            }
        }
    }

    private boolean containsType(List<PaymentMethod> methods, PaymentMethodType type) {
        for (PaymentMethod m : methods) {
            // Enum constants compare by identity; the loop stops at the first match.
            if (m.getType() == type) return true;
        }
        return false;
    }

    private void checkGooglePay() {
        if (options.getGooglePayConfig() == null) {
            throwUnavailable(PaymentMethodType.GOOGLE_PAY, missingConfigFormat);
        }
    }

    private void checkSamsungPay() {
        if (options.getSamsungPayConfig() == null) {
            throwUnavailable(PaymentMethodType.SAMSUNG_PAY, missingConfigFormat);
        }
    }

    /**
     * The type's name is the only format argument; the method always throws, so a check returns
     * normally only when it passes.
     */
    private void throwUnavailable(PaymentMethodType type, String format) {
        String error = String.format(format, type.getName());
        throw new IllegalArgumentException(error);
    }

    public void validate() {
        if (methods != null) {
            if (containsType(methods, PaymentMethodType.GOOGLE_PAY)) {
                checkGooglePay();
            }
            // A lone alias skips the Samsung Pay and customer checks but not the Google Pay check
            // above: a single alias whose type is GOOGLE_PAY still fails without a Google Pay
            // config.
            if (methods.size() == 1 && methods.get(0) instanceof AliasPaymentMethod) {
                return;
            }

            if (containsType(methods, PaymentMethodType.SAMSUNG_PAY)) {
                checkSamsungPay();
            }
            validateMethods(methods);
        } else if (options.requiresPaymentMethods()) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
