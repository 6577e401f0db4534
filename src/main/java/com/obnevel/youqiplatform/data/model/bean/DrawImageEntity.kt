/*
 * Pairs a number sn with an image url, and can travel both as a Parcel and through Java
 * serialization.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

@SuppressLint("ParcelCreator")
data class DrawImageEntity(
    val sn: Int,
    val url: String
): Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrawImageEntity> {
            override fun createFromParcel(parcel: Parcel): DrawImageEntity {
                return DrawImageEntity(parcel)
            }

            override fun newArray(size: Int): Array<DrawImageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. url is non-null when written,
     * so the !! holds for parcels this class produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the Parcel constructor, int first and then string; changing one
        // side alone misreads every later field.
        parcel.writeInt(sn)
        parcel.writeString(url)
    }
}
