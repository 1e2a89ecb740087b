/*
 * Holds the merchant name and supported card networks for Google Pay and moves them between
 * components as a Parcelable intent extra. The parcel constructor reads the network list and then
 * the name, the same order writeToParcel writes them; changing one order without the other
 * scrambles the fields.
 */
package ch.datatrans.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class GooglePayConfig implements Parcelable {

    @NonNull
    private List<PaymentMethodType> supportedNetworks;
    @NonNull
    private String merchantName;

    /**
     * @return Merchant name
     */
    @NonNull
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * @return Supported card networks
     */
    @NonNull
    public List<PaymentMethodType> getSupportedNetworks() {
        return this.supportedNetworks;
    }

    /**
     * GooglePayConfig configuration
     * @param supportedNetworks List of supported card networks
     * @param merchantName Merchant name
     */
    public GooglePayConfig(@NonNull List<PaymentMethodType> supportedNetworks, @NonNull String merchantName) {
        // The caller's list is stored as given, so later changes to it show through
        // getSupportedNetworks.
        this.supportedNetworks = supportedNetworks;
        this.merchantName = merchantName;
    }

    protected GooglePayConfig(Parcel in) {
        this.supportedNetworks = new ArrayList<>();
        // A null class loader is passed to readList, so the list elements are read with the
        // default loader.
        in.readList(this.supportedNetworks, null);
        this.merchantName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.supportedNetworks);
        dest.writeString(this.merchantName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to rebuild instances from a Parcel.
     */
    public static final Creator<GooglePayConfig> CREATOR = new GooglePayConfigCreator();
}
