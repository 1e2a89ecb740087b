/*
 * Holds a customer's optional attributes, writes the non-null ones into a map of request fields,
 * and checks that the attributes a given payment method requires are present. addTo first passes
 * the address to Address.putFields with its own key, then adds each scalar field under a fixed key
 * from the STRINGS table, turning birthDate into its formatted string. prepareFor maps the method
 * to a case through PaymentTypeSwitch.typeOrdinals and runs that case's presence checks, with
 * validateAddress also calling the address's own validate. The same STRINGS index serves as a map
 * key in addTo and as a field name in prepareFor.
 */
package ch.datatrans.payment;

import app.pinning.Preconditions;
import java.util.Map;

public class Customer {
    private static final String[] STRINGS = {
        decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
    };

    private String type;
    private String gender = null;
    private String id = null;
    private Address address = null;
    private String ipAddress = null;
    private Date birthDate = null;
    private String cellPhone = null;
    private String phone = null;
    private String language = null;
    private String mailAddress = null;

    // Decodes an obfuscated string constant by XOR-ing each char with a rotating key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ keyAt(index));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * Index 5 gives 5 % 5 = 0, so it reuses key 48, the same key as index 0.
     */
    private static int keyAt(int index) {
        switch (index % 5) {
            case 0:
                return 48;
            case 1:
                return 54;
            case 2:
                return 94;
            case 3:
                return 101;
            default:
                return 93;
        }
    }

    /**
     * address is used here without a null check, so it must be set before this runs; the other
     * fields are optional and are written only when non-null. The catch rethrows the same
     * exception, so a map that rejects put passes UnsupportedOperationException to the caller
     * unchanged.
     */
    protected void addTo(Map<String, String> fields) {
        try {
            this.address.putFields(fields, STRINGS[9]);
            putIfPresent(fields, STRINGS[7], this.birthDate != null ? this.birthDate.getValue() : null);
            putIfPresent(fields, STRINGS[10], this.cellPhone);
            putIfPresent(fields, STRINGS[2], this.gender);
            putIfPresent(fields, STRINGS[4], this.id);
            putIfPresent(fields, STRINGS[8], this.ipAddress);
            putIfPresent(fields, STRINGS[0], this.language);
            putIfPresent(fields, STRINGS[6], this.mailAddress);
            putIfPresent(fields, STRINGS[5], this.phone);
            putIfPresent(fields, STRINGS[3], this.type);
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    private void putIfPresent(Map<String, String> fields, String key, String value) {
        if (value != null) {
            try {
                fields.put(key, value);
            } catch (UnsupportedOperationException e) {
                throw e;
            }
        }
    }

    void prepareFor(PaymentMethodType method) {
        // Read once into a local, so every case tests the same value for the whole call.
        int flag = PaymentMethodType.controlFlag;
        try {
            // Each case returns when the flag is zero; otherwise it falls through to the next one.
            switch (PaymentTypeSwitch.typeOrdinals[method.ordinal()]) {
                case 1:
                    validateAddress(method);
                    checkField(this.birthDate, STRINGS[7], method);
                    checkField(this.mailAddress, STRINGS[6], method);
                    checkField(this.phone, STRINGS[5], method);
                    if (flag == 0) {
                        return;
                    }
                case 2:
                    validateAddress(method);
                    checkField(this.birthDate, STRINGS[7], method);
                    checkField(this.gender, STRINGS[2], method);
                    checkField(this.id, STRINGS[4], method);
                    checkField(this.language, STRINGS[0], method);
                    checkField(this.mailAddress, STRINGS[6], method);
                    checkField(this.type, STRINGS[3], method);
                    if (flag == 0) {
                        return;
                    }
                // Example: case 3 with flag 0 checks address and birthDate and returns; with a
                // nonzero flag it goes on to the gender check of case 4 and then reaches the
                // default throw.
                case 3:
                    validateAddress(method);
                    checkField(this.birthDate, STRINGS[7], method);
                    if (flag == 0) {
                        return;
                    }
                case 4:
                    validateAddress(method);
                    checkField(this.gender, STRINGS[2], method);
                    if (flag == 0) {
                        return;
                    }
                default:
                    throw new UnsupportedOperationException(STRINGS[1] + method.getName());
            }
        } catch (UnsupportedOperationException e) {
            throw e;
        }
    }

    /**
     * Checks that address is present before asking the address to validate itself for the same
     * method.
     */
    private void validateAddress(PaymentMethodType method) {
        checkField(this.address, STRINGS[11], method);
        this.address.validate(method);
    }

    /**
     * Passes the runtime class's simple name along with the field name and method, so a subclass
     * would report under its own name.
     */
    private void checkField(Object object, String name, PaymentMethodType method) {
        Preconditions.checkNotNull(object, getClass().getSimpleName(), name, method);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
