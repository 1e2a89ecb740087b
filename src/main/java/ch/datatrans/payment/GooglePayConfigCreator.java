/*
 * The Parcelable.Creator that rebuilds GooglePayConfig objects: createFromParcel hands the parcel
 * to the matching constructor, and newArray makes empty typed arrays of the requested size.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link GooglePayConfig} from a parcel.
 */
class GooglePayConfigCreator implements Parcelable.Creator<GooglePayConfig> {
    @Override
    public GooglePayConfig createFromParcel(Parcel source) {
        return new GooglePayConfig(source);
    }

    @Override
    public GooglePayConfig[] newArray(int size) {
        return new GooglePayConfig[size];
    }
}
