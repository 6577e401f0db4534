package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class DrawImgEntity(
    val sn: Int,
    val url: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrawImgEntity> {
            override fun createFromParcel(parcel: Parcel): DrawImgEntity {
                return DrawImgEntity(parcel)
            }

            override fun newArray(size: Int): Array<DrawImgEntity?> {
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
        parcel.writeInt(sn)
        parcel.writeString(url)
    }
}
