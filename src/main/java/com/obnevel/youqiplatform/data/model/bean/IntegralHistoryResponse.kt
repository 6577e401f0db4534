/*
 * Describes one coin transaction for a user and makes it Parcelable. writeToParcel writes the
 * eight fields in declaration order, and the Parcel constructor, called through CREATOR, reads
 * them back in that same order.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class IntegralHistoryResponse(
    var coinCount: Int, //金币数量
    var date: Long, //时间
    var desc: String, //描述
    var id: Int, //交易id
    var type: Int, //类型id
    var reason: String, //类型描述
    var userId: Int, //用户id
    var userName: String //用户名字
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntegralHistoryResponse> {
            override fun createFromParcel(parcel: Parcel): IntegralHistoryResponse {
                return IntegralHistoryResponse(parcel)
            }

            override fun newArray(size: Int): Array<IntegralHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * date is read with readLong to match writeLong; reading it as an Int would shift every later
     * field. Each String property is non-null, so each readString is forced with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coinCount)
        parcel.writeLong(date)
        parcel.writeString(desc)
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(reason)
        parcel.writeInt(userId)
        parcel.writeString(userName)
    }
}
