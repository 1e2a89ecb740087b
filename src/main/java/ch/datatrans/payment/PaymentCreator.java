/*
 * Rebuilds Payment objects for Android's Parcelable mechanism, which calls createFromParcel for
 * each parceled payment and newArray to size arrays.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link Payment} from a parcel.
 */
class PaymentCreator implements Parcelable.Creator<Payment> {
    @Override
    public Payment createFromParcel(Parcel source) {
        return new Payment(source);
    }

    @Override
    public Payment[] newArray(int size) {
        return new Payment[size];
    }
}
