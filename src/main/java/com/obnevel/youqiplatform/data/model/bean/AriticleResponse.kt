/*
 * Holds one article entry with id, title and link, and flattens it to a Parcel and back in a fixed
 * order.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class AriticleResponse(
    var id: Int,
    var title: String,
    var link: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes, an int then two strings; a null string read fails
     * at the !!.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AriticleResponse> {
        override fun createFromParcel(parcel: Parcel) = AriticleResponse(parcel)

        /**
         * Every slot of the new array starts null.
         */
        override fun newArray(size: Int): Array<AriticleResponse?> = arrayOfNulls(size)
    }
}
