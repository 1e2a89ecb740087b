/*
 * Turns one JSONObject into payment request objects: a Payment, an AliasRequest with its payment
 * methods, a PaymentConfig, and settings copied onto an existing PaymentOptions. All keys come
 * from a 36-entry string table built once at class load. Each parse method reads directly from the
 * same json field, so one parser serves every call. Required keys go through getString, getInt or
 * getJSONArray, which throw JSONException when a key is absent or has the wrong type; optional
 * keys are guarded with has.
 */
package ch.datatrans.payment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PaymentJsonParser {
    /**
     * Key names looked up by index. Several methods share entries; for example, 10, 11 and 12 are
     * read by both card parsers and by parseReka, so reordering the table changes every reader.
     */
    private static final String[] STRINGS;
    /**
     * Only read, never modified here, so the parse methods can be called repeatedly and in any
     * order.
     */
    private final JSONObject json;

    // Decodes the class's string table.
    static {
        // Thirty-six slots, filled in order from 0 to 35, one per pass of the outer loop.
        String[] strings = new String[36];
        String encoded = "";
        int stage = -1;
        int slot = 0;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length;
            int count = length = chars.length;
            int pos = 0;
            int pending;
            if (count <= 1) {
                pending = 1;
            } else {
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int next = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyIndex = next % 5;
                        // Each char is XORed with one of five values chosen by its index modulo 5,
                        // cycling every five characters.
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 114 : 61 : 92 : 126 : 18));
                        next++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = next;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    // stage trails slot by one. The default case (stage -1) stores slot 0, case n
                    // stores slot n+1, and case 34 stores slot 35 and publishes the array. Adding
                    // an entry therefore needs a larger array and a new case.
                    switch (stage) {
                        case 0:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 2;
                            slot = 3;
                            continue outer;
                        case 2:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 3;
                            slot = 4;
                            continue outer;
                        case 3:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 4;
                            slot = 5;
                            continue outer;
                        case 4:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 5;
                            slot = 6;
                            continue outer;
                        case 5:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 6;
                            slot = 7;
                            continue outer;
                        case 6:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 7;
                            slot = 8;
                            continue outer;
                        case 7:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 8;
                            slot = 9;
                            continue outer;
                        case 8:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 9;
                            slot = 10;
                            continue outer;
                        case 9:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 10;
                            slot = 11;
                            continue outer;
                        case 10:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 11;
                            slot = 12;
                            continue outer;
                        case 11:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 12;
                            slot = 13;
                            continue outer;
                        case 12:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 13;
                            slot = 14;
                            continue outer;
                        case 13:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 14;
                            slot = 15;
                            continue outer;
                        case 14:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 15;
                            slot = 16;
                            continue outer;
                        case 15:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 16;
                            slot = 17;
                            continue outer;
                        case 16:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 17;
                            slot = 18;
                            continue outer;
                        case 17:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 18;
                            slot = 19;
                            continue outer;
                        case 18:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 19;
                            slot = 20;
                            continue outer;
                        case 19:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 20;
                            slot = 21;
                            continue outer;
                        case 20:
                            strings[slot] = decoded;
                            slot = 22;
                            encoded = "";
                            stage = 21;
                            continue outer;
                        case 21:
                            strings[slot] = decoded;
                            slot = 23;
                            encoded = "";
                            stage = 22;
                            continue outer;
                        case 22:
                            strings[slot] = decoded;
                            slot = 24;
                            encoded = "";
                            stage = 23;
                            continue outer;
                        case 23:
                            strings[slot] = decoded;
                            slot = 25;
                            encoded = "";
                            stage = 24;
                            continue outer;
                        case 24:
                            strings[slot] = decoded;
                            slot = 26;
                            encoded = "";
                            stage = 25;
                            continue outer;
                        case 25:
                            strings[slot] = decoded;
                            slot = 27;
                            encoded = "";
                            stage = 26;
                            continue outer;
                        case 26:
                            strings[slot] = decoded;
                            slot = 28;
                            encoded = "";
                            stage = 27;
                            continue outer;
                        case 27:
                            strings[slot] = decoded;
                            slot = 29;
                            encoded = "";
                            stage = 28;
                            continue outer;
                        case 28:
                            strings[slot] = decoded;
                            slot = 30;
                            encoded = "";
                            stage = 29;
                            continue outer;
                        case 29:
                            strings[slot] = decoded;
                            slot = 31;
                            encoded = "";
                            stage = 30;
                            continue outer;
                        case 30:
                            strings[slot] = decoded;
                            slot = 32;
                            encoded = "";
                            stage = 31;
                            continue outer;
                        case 31:
                            strings[slot] = decoded;
                            slot = 33;
                            encoded = "";
                            stage = 32;
                            continue outer;
                        case 32:
                            strings[slot] = decoded;
                            slot = 34;
                            encoded = "";
                            stage = 33;
                            continue outer;
                        case 33:
                            strings[slot] = decoded;
                            slot = 35;
                            encoded = "";
                            stage = 34;
                            continue outer;
                        case 34:
                            strings[slot] = decoded;
                            STRINGS = strings;
                            break outer;
                        default:
                            strings[slot] = decoded;
                            encoded = "";
                            stage = 0;
                            slot = 1;
                            continue outer;
                    }
                }
                pending = 1;
            }
        }
    }

    /**
     * The object is held by reference, so changes made to it later are seen by the parse calls.
     */
    PaymentJsonParser(JSONObject json) {
        this.json = json;
    }

    Payment parsePayment() throws JSONException {
        // Key 16 is read with getInt as the amount. The last constructor argument is always null
        // here.
        return new Payment(this.json.getString(STRINGS[17]), this.json.getString(STRINGS[19]), this.json.getString(STRINGS[18]), this.json.getInt(STRINGS[16]), null);
    }

    AliasRequest parseAliasRequest() throws JSONException {
        // Arguments are evaluated left to right, so a missing key 17 or 18 throws before the
        // method list is parsed.
        return new AliasRequest(this.json.getString(STRINGS[17]), this.json.getString(STRINGS[18]), parsePaymentMethods());
    }

    boolean hasAmount() throws JSONException {
        // Zero or a negative amount gives false, while a missing key throws instead of returning
        // false.
        return this.json.getInt(STRINGS[16]) > 0;
    }

    List<PaymentMethod> parsePaymentMethods() throws JSONException {
        // The alias is optional. When it is absent, every listed method becomes a plain
        // PaymentMethod.
        String alias = this.json.has(STRINGS[0]) ? this.json.getString(STRINGS[0]) : null;
        List<PaymentMethod> result = new ArrayList();
        JSONArray array = this.json.getJSONArray(STRINGS[3]);
        for (int i = 0; i < array.length(); i++) {
            PaymentMethodType methodType = PaymentMethodType.getPaymentMethodTypeByIdentifier(array.getString(i));
            PaymentMethod method;
            // An alias is used only when exactly one method is listed. For example, an alias with
            // two identifiers yields two plain PaymentMethod entries. For a single method, the
            // type picks the subtype: alias types get card data, PFCARD and REKA get their own
            // parsers, and anything else gets a bare AliasPaymentMethod.
            if (alias == null || array.length() != 1) {
                method = new PaymentMethod(methodType);
            } else if (methodType.isAliasType()) {
                method = parseCreditCard(methodType, alias);
            } else if (methodType == PaymentMethodType.PFCARD) {
                method = parsePostFinanceCard(alias);
            } else if (methodType == PaymentMethodType.REKA) {
                method = parseReka(alias);
            } else {
                method = new AliasPaymentMethod(methodType, alias);
            }
            result.add(method);
        }
        return result;
    }

    /**
     * The card number is optional, but month (11) and year (12) are read with getInt, so a card
     * alias without them throws JSONException.
     */
    private AliasPaymentMethodCreditCard parseCreditCard(PaymentMethodType paymentMethodType, String alias) throws JSONException {
        String maskedCardNumber;
        if (this.json.has(STRINGS[10])) {
            maskedCardNumber = this.json.getString(STRINGS[10]);
        } else {
            maskedCardNumber = null;
        }
        return new AliasPaymentMethodCreditCard(paymentMethodType, alias, maskedCardNumber, this.json.getInt(STRINGS[11]), this.json.getInt(STRINGS[12]), null);
    }

    private AliasPaymentMethodPostFinanceCard parsePostFinanceCard(String alias) throws JSONException {
        String maskedCardNumber;
        Integer year;
        // Unlike parseCreditCard, every field here is optional; a missing month or year is passed
        // on as null instead of failing.
        Integer month = null;
        if (this.json.has(STRINGS[10])) {
            maskedCardNumber = this.json.getString(STRINGS[10]);
        } else {
            maskedCardNumber = null;
        }
        if (this.json.has(STRINGS[12])) {
            year = Integer.valueOf(this.json.getInt(STRINGS[12]));
        } else {
            year = null;
        }
        if (this.json.has(STRINGS[11])) {
            month = Integer.valueOf(this.json.getInt(STRINGS[11]));
        }
        return new AliasPaymentMethodPostFinanceCard(alias, maskedCardNumber, month, year);
    }

    private AliasPaymentMethodReka parseReka(String alias) throws JSONException {
        // Keys 10, 11 and 12 are all required here; any one of them missing throws.
        return new AliasPaymentMethodReka(alias, this.json.getString(STRINGS[10]), this.json.getInt(STRINGS[11]), this.json.getInt(STRINGS[12]));
    }

    void applyToOptions(PaymentOptions options) throws JSONException {
        // Auto-settlement is on only when key 2 equals table entry 5 exactly. Any other value
        // turns it off, and a missing key throws.
        options.setAutoSettlement(this.json.getString(STRINGS[2]).equals(STRINGS[5]));
        // Fetched before the alias check, so a missing method array fails even when the method
        // would return early below.
        JSONArray methodArray = this.json.getJSONArray(STRINGS[3]);
        // Optional flags are set only when present, so the existing option values survive when a
        // key is absent.
        if (this.json.has(STRINGS[1])) {
            options.setRecurringPayment(this.json.getBoolean(STRINGS[1]));
        }
        if (this.json.has(STRINGS[4])) {
            options.setSkipAuthorizationCompletion(this.json.getBoolean(STRINGS[4]));
        }
        // With an alias present, customer and Byjuno details are skipped entirely.
        if (this.json.has(STRINGS[0])) {
            return;
        }
        for (int i = 0; i < methodArray.length(); i++) {
            // Each BYJUNO entry rebuilds customer, address and Byjuno info from the same top-level
            // keys, so a duplicated identifier writes the same values again.
            if (methodArray.getString(i).equals(PaymentMethodType.BYJUNO.getIdentifier())) {
                Customer customer = parseCustomer();
                customer.setAddress(parseAddress());
                options.setByjunoPaymentInfo(parseByjunoInfo());
                options.setCustomer(customer);
            }
        }
    }

    private ByjunoPaymentInfo parseByjunoInfo() throws JSONException {
        // Every field is optional; JSON with none of these keys yields an empty ByjunoPaymentInfo.
        ByjunoPaymentInfo byjunoInfo = new ByjunoPaymentInfo();
        if (this.json.has(STRINGS[6])) {
            byjunoInfo.setDeviceFingerprintId(this.json.getString(STRINGS[6]));
        }
        if (this.json.has(STRINGS[9])) {
            byjunoInfo.setVerifiedDocument1Issuer(this.json.getString(STRINGS[9]));
        }
        if (this.json.has(STRINGS[8])) {
            byjunoInfo.setVerifiedDocument1Number(this.json.getString(STRINGS[8]));
        }
        if (this.json.has(STRINGS[7])) {
            byjunoInfo.setVerifiedDocument1Type(this.json.getString(STRINGS[7]));
        }
        return byjunoInfo;
    }

    private Customer parseCustomer() throws JSONException {
        // All customer fields are optional and set only when their key is present.
        Customer customer = new Customer();
        if (this.json.has(STRINGS[25])) {
            // java.util.Date is not imported, so this Date resolves to a class in this package,
            // built from the raw string.
            customer.setBirthDate(new Date(this.json.getString(STRINGS[25])));
        }
        if (this.json.has(STRINGS[28])) {
            customer.setCellPhone(this.json.getString(STRINGS[28]));
        }
        if (this.json.has(STRINGS[27])) {
            customer.setGender(this.json.getString(STRINGS[27]));
        }
        if (this.json.has(STRINGS[24])) {
            customer.setId(this.json.getString(STRINGS[24]));
        }
        if (this.json.has(STRINGS[20])) {
            customer.setIpAddress(this.json.getString(STRINGS[20]));
        }
        if (this.json.has(STRINGS[21])) {
            customer.setLanguage(this.json.getString(STRINGS[21]));
        }
        if (this.json.has(STRINGS[26])) {
            customer.setMailAddress(this.json.getString(STRINGS[26]));
        }
        if (this.json.has(STRINGS[23])) {
            customer.setPhone(this.json.getString(STRINGS[23]));
        }
        if (this.json.has(STRINGS[22])) {
            customer.setType(this.json.getString(STRINGS[22]));
        }
        return customer;
    }

    private Address parseAddress() throws JSONException {
        // Four address parts (keys 35, 34, 30 and 29) are required through getString; street2,
        // country code and city are optional.
        Address address = new Address(this.json.getString(STRINGS[35]), this.json.getString(STRINGS[34]), this.json.getString(STRINGS[30]), this.json.getString(STRINGS[29]));
        if (this.json.has(STRINGS[31])) {
            address.setStreet2(this.json.getString(STRINGS[31]));
        }
        if (this.json.has(STRINGS[32])) {
            address.setCountryCode(this.json.getString(STRINGS[32]));
        }
        if (this.json.has(STRINGS[33])) {
            address.setCity(this.json.getString(STRINGS[33]));
        }
        return address;
    }

    PaymentConfig parseEasypayInfo() throws JSONException {
        // Key 14 alone decides. If it is present, keys 13 and 15 must also exist or a
        // JSONException is thrown; if it is absent, the caller gets null.
        if (this.json.has(STRINGS[14])) {
            return new PaymentConfig(this.json.getString(STRINGS[13]), this.json.getString(STRINGS[15]), this.json.getString(STRINGS[14]));
        }
        return null;
    }
}
