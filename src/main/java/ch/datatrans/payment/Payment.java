/*
 * Value object for one payment: transaction id, merchant id, currency, amount and an optional
 * reference. The public constructor rejects a null transaction id, currency or merchant id with an
 * IllegalArgumentException; a null reference is accepted. writeToParcel and the parcel constructor
 * use the same field order: amount, merchantId, transactionId, currency, reference. CREATOR and
 * the error messages are set in the static block at the end of the class.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Encapsulates information about the payment, such as amount, currency and reference.
 */
public final class Payment implements Cloneable, Parcelable {

    private String transactionId;
    private String merchantId;
    private String currency;
    private int amount;
    private String reference;

    public String getMerchantId() {
        return merchantId;
    }

    /**
     * Checks run in the order transaction id, currency, merchant id, so only the first null field
     * is reported. The amount is not range-checked, and any int, including zero or a negative
     * value, is stored.
     */
    public Payment(String transactionId, String currency, String merchantId, int amount, String reference) throws IllegalArgumentException {
        if (transactionId == null)
            throw new IllegalArgumentException(STRINGS[2]);
        if (currency == null)
            throw new IllegalArgumentException(STRINGS[0]);
        if (merchantId == null)
            throw new IllegalArgumentException(STRINGS[1]);

        this.transactionId = transactionId;
        this.currency = currency;
        this.merchantId = merchantId;
        this.amount = amount;
        this.reference = reference;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering must change both
     * methods together.
     */
    protected Payment(Parcel in) {
        this.amount = in.readInt();
        this.merchantId = in.readString();
        this.transactionId = in.readString();
        this.currency = in.readString();
        this.reference = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeString(this.merchantId);
        dest.writeString(this.transactionId);
        dest.writeString(this.currency);
        dest.writeString(this.reference);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payment> CREATOR;

    /**
     * @return Amount of this payment
     */
    public int getAmount() {
        return amount;
    }

    @Override
    public Payment clone() {
        try {
            // Object.clone makes a field-by-field copy. Because the class implements Cloneable,
            // the CloneNotSupportedException branch is not expected to run and is rethrown as
            // Error.
            return (Payment) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    /**
     * @return Optional reference or order number
     */
    String getReference() {
        return reference;
    }

    /**
     * @return Currency code
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @return the transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    private static final String[] STRINGS;

    static {
        String[] strings = new String[3];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        STRINGS = strings;
        // CREATOR is assigned here, after STRINGS, rather than at its declaration.
        CREATOR = new PaymentCreator();
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        // Each character is XORed with a key picked by its index modulo 5, so applying the routine
        // twice returns the original string.
        char[] array = s.toCharArray();
        for (int i = 0; i < array.length; i++) {
            char c = array[i];
            switch (i % 5) {
                case 0:
                    array[i] = (char) (c ^ 80);
                    break;
                case 1:
                    array[i] = (char) (c ^ 3);
                    break;
                case 2:
                    array[i] = (char) (c ^ 60);
                    break;
                case 3:
                    array[i] = (char) (c ^ 96);
                    break;
                default:
                    array[i] = (char) (c ^ 5);
                    break;
            }
        }
        return new String(array).intern();
    }

}
