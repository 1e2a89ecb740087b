/*
 * Hand-writes Parcelable for TestParce: writeToParcel flattens the fields into a Parcel and
 * CREATOR reads them back. Both sides must keep the same field order.
 */
package com.lordavio.switzerland.entities

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TestParce(val pdNum: String, val pdStatusName: String, val pdTotalCount: Int,
                     val test: TestChild, val intent: Intent?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdNum)
        parcel.writeString(pdStatusName)
        parcel.writeInt(pdTotalCount)
        // The child writes itself inline, so createFromParcel must read it with TestChild's
        // creator at this position.
        test.writeToParcel(parcel, 0)
        // writeParcelable stores the class name first, so a null intent comes back as null.
        parcel.writeParcelable(intent, flags)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks it up when unparcelling.
         */
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<TestParce> {
        override fun createFromParcel(parcel: Parcel): TestParce {
            val pdNum = parcel.readString()
            val pdStatusName = parcel.readString()
            val pdTotalCount = parcel.readInt()
            val test = parcelableCreator<TestChild>().createFromParcel(parcel)
            val intent = parcel.readParcelable<Intent>(TestParce::class.java.classLoader)
            return TestParce(pdNum, pdStatusName, pdTotalCount, test, intent)
        }

        override fun newArray(size: Int): Array<TestParce?> {
            return arrayOfNulls(size)
        }
    }
}
