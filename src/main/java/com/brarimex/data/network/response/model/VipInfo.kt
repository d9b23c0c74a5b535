/*
 * Immutable VIP membership record that implements Parcelable so Android can pass it between
 * components. The Parcel constructor must read the eight fields in the same order that
 * writeToParcel writes them, with strings and ints interleaved as declared. CREATOR rebuilds
 * instances from a Parcel.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class VipInfo(val createTime: String,
                   val endTime: String,
                   val openTime: String,
                   val price: Int,
                   val productSetmealId: Int,
                   val status: Int,
                   val userId: Int,
                   val vipName: String
) : Parcelable {

    /**
     * Reading the fields in a different order from writeToParcel would assign values to the wrong
     * properties. Each !! throws NullPointerException if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        dest.writeString(endTime)
        dest.writeString(openTime)
        dest.writeInt(price)
        dest.writeInt(productSetmealId)
        dest.writeInt(status)
        dest.writeInt(userId)
        dest.writeString(vipName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so the Android framework finds it when it unparcels a
     * VipInfo or an array of them.
     */
    companion object CREATOR : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(parcel: Parcel): VipInfo {
            return VipInfo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<VipInfo?> {
            return arrayOfNulls(size)
        }
    }

}
