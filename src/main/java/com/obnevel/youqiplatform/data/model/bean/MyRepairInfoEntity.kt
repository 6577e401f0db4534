/*
 * Represents a repair request with two attached image lists and an optional nested repair
 * document, and serialises it to an Android Parcel. writeToParcel and the Parcel constructor share
 * one layout: the two lists, then the scalar fields in declaration order, then the nested document
 * and status. Lists and nullable Ints are preceded by a 1/0 presence flag, and list items go
 * through Java serialization. The nested document delegates to its own writeToParcel and CREATOR,
 * so its format must agree with that class.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class MyRepairInfoEntity(
        val attr_FilesList: ArrayList<DrawImageEntity>?,
        val file_AttrList: ArrayList<DrawImageEntity>?,
        val autoID: Int? = 0,
        val code: String? = "",
        val companyID: Int? = 0,
        val companyName: String? = "",
        val companyUserID: Int? = 0,
        val contactName: String? = "",
        val contactPhone: String? = "",
        val contractDate: String? = "",
        val contractRemark: String? = "",
        val createDate: String? = "",
        val email: String? = "",
        val endDate: String? = "",
        val endRemark: String? = "",
        val evaluate_Content: String? = "",
        val evaluate_Score: Int? = 0,
        val faultDetails: String? = "",
        val faultMachineName: String? = "",
        val followDate: String? = "",
        val followRemark: String? = "",
        val repairID: Int,
        val repairDocModel: RepairDocInfoEntity?,
        val status: Int
): Parcelable{
    /**
     * Reads the same sequence writeToParcel emits, and rebuilds the nested document through
     * RepairDocInfoEntity.CREATOR only when its flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
            // each list: presence flag, size, then serialized items
            if (parcel.readInt()!=0) {
                val size = parcel.readInt()
                // The capacity is preset to the written size, so a list written with 3 items reads
                // flag 1, size 3, then exactly 3 serialized objects.
                ArrayList<DrawImageEntity>(size).apply {
                    // The cast throws ClassCastException if a stored object is not a
                    // DrawImageEntity, so items must be serializable instances of that type.
                    repeat(size) { add(parcel.readSerializable() as DrawImageEntity) }
                }
            } else null,
            if (parcel.readInt()!=0) {
                val size = parcel.readInt()
                ArrayList<DrawImageEntity>(size).apply {
                    repeat(size) { add(parcel.readSerializable() as DrawImageEntity) }
                }
            } else null,
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt()!=0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt()!=0)  parcel.readInt()  else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt()!=0)  parcel.readInt()  else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt()!=0)RepairDocInfoEntity.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list still writes flag 1 and size 0, so it reads back as an empty list rather
        // than null.
        if (attr_FilesList!=null){
            parcel.writeInt(1)
            parcel.writeInt(attr_FilesList.size)
            attr_FilesList.forEach {
                parcel.writeSerializable(it)
            }
        }else{
            parcel.writeInt(0)
        }

        if (file_AttrList!=null){
            parcel.writeInt(1)
            parcel.writeInt(file_AttrList.size)
            file_AttrList.forEach{
                parcel.writeSerializable(it)
        }
        }else{
            parcel.writeInt(0)
        }

        if (autoID!=null){
            parcel.writeInt(1)
            parcel.writeInt(autoID)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(code)
        if (companyID!=null){
            parcel.writeInt(1)
            parcel.writeInt(companyID)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(companyName)
        if (companyUserID!=null){
            parcel.writeInt(1)
            parcel.writeInt(companyUserID)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(contactName)
        parcel.writeString(contactPhone)
        parcel.writeString(contractDate)
        parcel.writeString(contractRemark)
        parcel.writeString(createDate)
        parcel.writeString(email)
        parcel.writeString(endDate)
        parcel.writeString(endRemark)
        parcel.writeString(evaluate_Content)
        // evaluate_Score follows the same flag-then-value form, so a null score writes only 0.
        if (evaluate_Score!=null){
            parcel.writeInt(1)
            parcel.writeInt(evaluate_Score)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(faultDetails)
        parcel.writeString(faultMachineName)
        parcel.writeString(followDate)
        parcel.writeString(followRemark)
        // repairID is non-null and is written without a flag, between followRemark and the
        // document flag.
        parcel.writeInt(repairID)
        // With flag 1, the document is written inline by its own writeToParcel, and the reader's
        // CREATOR call must consume exactly those bytes.
        if (repairDocModel!=null){
            parcel.writeInt(1)
            repairDocModel.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }



        // status is the final value and is matched by the constructor's last readInt.
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyRepairInfoEntity> {
        override fun createFromParcel(parcel: Parcel): MyRepairInfoEntity {
            return MyRepairInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<MyRepairInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
