/*
 * Holds one application record and copies it to and from an Android Parcel using a flat, fixed
 * field order. Every Int is non-null and written directly, with no presence flag, while each
 * String is written with writeString and may read back as null. The Parcel constructor and
 * writeToParcel must list fields in the same sequence, and the CREATOR companion is what the
 * platform uses to rebuild instances.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class MyApplyEntity(
        val applyTryID: Int,
        val autoID: Int,
        val companyID: Int = 0,
        val companyName: String? = "",
        val companyUserID: Int = 0,
        val contactName: String? = "",
        val contactPhone: String? = "",
        val contractDate: String? = "",
        val contractRemark: String? = "",
        val createDate: String? = "",
        val email: String? = "",
        val endDate: String? = "",
        val endRemark: String? = "",
        val followDate: String? = "",
        val followRemark: String? = "",
        val projectName: String? = "",
        val status: Int
) :Parcelable{
    /**
     * Reads strictly in declaration order: applyTryID, autoID, companyID, one string,
     * companyUserID, eleven strings, then status. The default values are never used here because
     * every argument is supplied.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    /**
     * Must stay in step with the Parcel constructor, because inserting or moving a write shifts
     * every read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(applyTryID)
        parcel.writeInt(autoID)
        parcel.writeInt(companyID)
        parcel.writeString(companyName)
        parcel.writeInt(companyUserID)
        parcel.writeString(contactName)
        parcel.writeString(contactPhone)
        parcel.writeString(contractDate)
        parcel.writeString(contractRemark)
        parcel.writeString(createDate)
        parcel.writeString(email)
        parcel.writeString(endDate)
        parcel.writeString(endRemark)
        parcel.writeString(followDate)
        parcel.writeString(followRemark)
        parcel.writeString(projectName)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
      return  0
    }

    companion object CREATOR : Parcelable.Creator<MyApplyEntity> {
        override fun createFromParcel(parcel: Parcel): MyApplyEntity {
            return MyApplyEntity(parcel)
        }

        override fun newArray(size: Int): Array<MyApplyEntity?> {
            return arrayOfNulls(size)
        }
    }

}
