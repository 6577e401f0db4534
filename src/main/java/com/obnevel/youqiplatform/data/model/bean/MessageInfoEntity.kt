/*
 * Carries one message record and flattens it into an Android Parcel so it can pass between
 * components. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them. Nullable Int fields are written as a presence flag followed by the value, strings
 * go through writeString, and the Boolean is stored as an Int.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class MessageInfoEntity(
        val autoID: Int? = 0,
        val createDate: String? = "",
        val isRead: Boolean,
        val msgContent: String? = "",
        val msgContent_Brl: String? = "",
        val receiverCompanyID: Int? = 0,
        val receiverCompanyName: String? = "",
        val sysMsgRecordID: Int? = 0,
        val title: String? = "",
        val type: Int
):Parcelable{
    /**
     * Reads the layout written by writeToParcel, so any change to field order on one side must be
     * mirrored on the other, or every later field reads the wrong data.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readInt()!=0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, an autoID of 5 writes 1 then 5, while a null autoID writes a lone 0.
        if (autoID!=null){
            parcel.writeInt(1)
            parcel.writeInt(autoID)
        }else{
            parcel.writeInt(0)
        }
       parcel.writeString(createDate)
        // isRead is stored as 1 or 0 and decoded by comparing the read Int with 0.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(msgContent)
        parcel.writeString(msgContent_Brl)
        if (receiverCompanyID!=null){
            parcel.writeInt(1)
            parcel.writeInt(receiverCompanyID)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(receiverCompanyName)
        if (sysMsgRecordID!=null){
            parcel.writeInt(1)
            parcel.writeInt(sysMsgRecordID)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(title)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageInfoEntity> {
        override fun createFromParcel(parcel: Parcel): MessageInfoEntity {
            return MessageInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<MessageInfoEntity?> {
            return arrayOfNulls(size)
        }
    }


}
