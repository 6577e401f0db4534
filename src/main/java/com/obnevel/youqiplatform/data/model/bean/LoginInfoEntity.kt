/*
 * Holds the token fields of a login reply and makes them Parcelable. The Parcel constructor reads
 * the four strings back in the order writeToParcel writes them.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to an empty string, so LoginInfoEntity() builds a blank instance.
 */
@SuppressLint("ParcelCreator")
data class LoginInfoEntity(
    var access_token: String ="",
    var token_type: String="",
    var error_description: String="",
    var refresh_token: String = ""
):Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginInfoEntity> {
            override fun createFromParcel(parcel: Parcel): LoginInfoEntity {
                return LoginInfoEntity(parcel)
            }

            override fun newArray(size: Int): Array<LoginInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each read is forced with !! because all four properties are non-null Strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
        parcel.writeString(error_description)
        parcel.writeString(refresh_token)
    }
}
