/*
 * Carries one repair record between Android components by flattening its sixteen fields into a
 * Parcel and rebuilding the record from one. writeToParcel and the CREATOR's createFromParcel must
 * walk the fields in the same order, because a Parcel holds only positional values and no field
 * names.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class RepairDocInfoEntity (
    val autoID: Int, // 订单id
    val companyID: Int, // 公司id
    val companyName: String, // 公司名称
    val days: Int, // 工时
    val difficultyDesc: String, // 难度
    val inDate: String, // 维修日期
    val machineCode: String, // 机器码
    val machineTypeID: Int, // 机器类型id
    val machineTypeName: String, // 例如：高压CR
    val price: String, // 价格
    val processDesc: String, // 工艺描述
    val repairDocID: Int,
    val repairID: Int,
    val teamContactName: String, // 联系人姓名
    val teamContactPhone: String, //联系人电话
    val userCnt: Int
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes the ints and strings in constructor order. Adding, removing or reordering a line here
     * needs the same change in createFromParcel, or later values are read into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(autoID)
        dest.writeInt(companyID)
        dest.writeString(companyName)
        dest.writeInt(days)
        dest.writeString(difficultyDesc)
        dest.writeString(inDate)
        dest.writeString(machineCode)
        dest.writeInt(machineTypeID)
        dest.writeString(machineTypeName)
        dest.writeString(price)
        dest.writeString(processDesc)
        dest.writeInt(repairDocID)
        dest.writeInt(repairID)
        dest.writeString(teamContactName)
        dest.writeString(teamContactPhone)
        dest.writeInt(userCnt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RepairDocInfoEntity> {

            // Reads the values back in write order. The !! on each readString relies on
            // writeToParcel having stored non-null strings, so a Parcel with a null in one of
            // those slots throws here.
            override fun createFromParcel(parcel: Parcel): RepairDocInfoEntity {
                return with(parcel) {
                    RepairDocInfoEntity(
                        readInt(),
                        readInt(),
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readInt())
                }
            }

            // Returns an array whose slots are all null.
            override fun newArray(size: Int): Array<RepairDocInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
