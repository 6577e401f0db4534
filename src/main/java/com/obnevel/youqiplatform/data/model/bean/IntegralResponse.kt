/*
 * Holds a user's coin count, rank, id and name. It parcels them as three ints and then a string,
 * which the Parcel constructor reads back in the same order.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class IntegralResponse(
    var coinCount: Int, //用户金币数量
    var rank: Int,  //用户排名
    var userId: Int, //用户id
    var username: String //用户姓名
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntegralResponse> {
            override fun createFromParcel(parcel: Parcel): IntegralResponse {
                return IntegralResponse(parcel)
            }

            override fun newArray(size: Int): Array<IntegralResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * username is non-null, so its readString is forced with !!. The three ints must stay in
     * coinCount, rank, userId order to match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coinCount)
        parcel.writeInt(rank)
        parcel.writeInt(userId)
        parcel.writeString(username)
    }
}
