/*
 * Carries one feedback record as a Parcelable so it can pass between Android components.
 * writeToParcel flattens the fields, and the nested Creator, exposed through the static CREATOR
 * field, rebuilds them. Both sides must keep the same field order and the same read and write
 * kinds, or values land in the wrong fields.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class FeedBackEntity(
    val autoID: Int ,
    val companyName:  String? = "",
    val companyUserID: Int,
    val contactName:  String? = "",
    val contactPhone:  String? = "",
    val content: String,
    val content_Br:  String? = "",
    val createDate:  String? = "",
    val email:  String? = "",
    val feedbackContent:  String? = "",
    val feedbackContent_Br:  String? = "",
    val feedbackID: Int,
    val logo_Img:  String? = "",
    val status: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes all fourteen fields in constructor order. A null nullable string is written as null
     * and read back as null, not as the default empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(autoID)
            writeString(companyName)
            writeInt(companyUserID)
            writeString(contactName)
            writeString(contactPhone)
            writeString(content)
            writeString(content_Br)
            writeString(createDate)
            writeString(email)
            writeString(feedbackContent)
            writeString(feedbackContent_Br)
            writeInt(feedbackID)
            writeString(logo_Img)
            writeInt(status)
        }
    }

    class Creator : Parcelable.Creator<FeedBackEntity> {
        override fun createFromParcel(source: Parcel): FeedBackEntity = with(source) {
            // Reads by position in the order writeToParcel wrote. content is the only non-null
            // string, so only its read is forced with !!.
            FeedBackEntity(
                readInt(), readString(), readInt(),
                readString(), readString(), readString()!!,
                readString(), readString(), readString(),
                readString(), readString(), readInt(),
                readString(), readInt()
            )
        }

        override fun newArray(size: Int): Array<FeedBackEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedBackEntity> = Creator()
    }
}
