/*
 * Holds nullable english, icon and name strings that can travel through an Android Parcel, and
 * CREATOR rebuilds an instance from one.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class ConstellationVo(
    val english:String?,
    val icon:String?,
    val name:String?
):Parcelable{
    class Creator : Parcelable.Creator<ConstellationVo> {
        override fun createFromParcel(parcel: Parcel): ConstellationVo {
            // Reads in the order writeToParcel writes: english, icon, name. A different order
            // would swap fields.
            return ConstellationVo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ConstellationVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConstellationVo> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(english)
        dest.writeString(icon)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

}
