/*
 * Holds a user's identity and credentials and lets them travel in a Parcel: writeToParcel stores
 * seven fields in constructor order, and CREATOR reads them back in that same order.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 用户信息数据类
 */
@SuppressLint("ParcelCreator")
data class UserInfo(
    var userID: Int,//用户id
    var departmentID: Int = 0,//部门id
    var password: String = "",//密码
    var token:String = "",//令牌
    var type :Int = 0,//用户类型
    var name: String = "",//名字
    var loginName:String = "" //登录名
): Parcelable{
    /**
     * The order here must match the reads in createFromParcel. Password and token are written too,
     * so they appear in any Parcel built from this object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(userID)
            writeInt(departmentID)
            writeString(password)
            writeString(token)
            writeInt(type)
            writeString(name)
            writeString(loginName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {

            // Passes all seven values by position, so the constructor defaults never apply here.
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return with(parcel) {
                    UserInfo(
                        readInt(),
                        readInt(),
                        readString()!!,
                        readString()!!,
                        readInt(),
                        readString()!!,
                        readString()!!)
                }
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
