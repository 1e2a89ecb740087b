/*
 * Parcelable pair of nikeName and id, with parceling code generated by @Parcelize.
 */
package com.lordavio.switzerland.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TestChild(
    val nikeName:String,
    val id:Int
):Parcelable
