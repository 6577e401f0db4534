/*
 * Groups a list of articles under an id and a name, and passes them through an Android Parcel. The
 * order is a count, then each article's own parcel form, then the id, then the name.
 */
package com.obnevel.youqiplatform.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NavigationResponse(
        var articles: ArrayList<AriticleResponse> ,
        var cid: Int,
        var name: String
) : Parcelable{
    constructor(parcel: Parcel) : this(

        arrayListOf<AriticleResponse>().apply {
            // The count written by writeToParcel sets how many articles AriticleResponse's CREATOR
            // reads, and individual items carry no null flag.
            val size = parcel.readInt()
            repeat(size){
                add(AriticleResponse.CREATOR.createFromParcel(parcel))
            }
        },
            parcel.readInt(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // name is a non-null String, so writeString never stores null here, which the
        // constructor's !! relies on.
        parcel.writeInt(articles.size)
        articles.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(cid)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationResponse> {
        override fun createFromParcel(parcel: Parcel): NavigationResponse {
            return NavigationResponse(parcel)
        }

        override fun newArray(size: Int): Array<NavigationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
