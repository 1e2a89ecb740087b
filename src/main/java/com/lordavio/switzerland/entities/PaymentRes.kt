/*
 * Holds a payment result as a data class that Android can pass through a Parcel. writeToParcel
 * writes every property in one fixed order, and CREATOR.createFromParcel reads them back by
 * position, so the two lists must change together. Each nullable Int or Long is preceded by a 1 or
 * 0 presence flag. Nullable strings and the Intent are written directly.
 */
package com.lordavio.switzerland.entities

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class PaymentRes(
    val amount: Double,
    val bankNo: String? = null,
    val clientSecret: String? = null,
    var failedReason: String? = null,
    val orderNo: String? = null,
    val payLink: String? = null,
    val paymentMethod: Int? = null,
    val paymentTime: Long? = null,
    var success: Int,
    val type: Int? = null,

    var cardNo: String? = null,
    var bankType: String? = null,
    var intent: Intent? = null,

    var isAutoPay: Int = 0
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentRes> {
            override fun createFromParcel(parcel: Parcel): PaymentRes {
                // Arguments follow writeToParcel's order. A flag of 0 yields null without reading
                // a value, so a null paymentMethod takes up one int in the parcel, not two.
                return PaymentRes(
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(PaymentRes::class.java.classLoader),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PaymentRes?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(bankNo)
        parcel.writeString(clientSecret)
        parcel.writeString(failedReason)
        parcel.writeString(orderNo)
        parcel.writeString(payLink)

        // Example: a paymentMethod of 3 writes 1 and then 3, while null writes only 0.
        if (paymentMethod != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethod)
        } else {
            parcel.writeInt(0)
        }

        if (paymentTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(paymentTime)
        } else {
            parcel.writeInt(0)
        }

        // success is non-null, so it is written without a flag.
        parcel.writeInt(success)

        if (type != null) {
            parcel.writeInt(1)
            parcel.writeInt(type)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(cardNo)
        parcel.writeString(bankType)
        // A null intent is allowed. It is read back with this class's class loader.
        parcel.writeParcelable(intent, flags)
        parcel.writeInt(isAutoPay)
    }
}
