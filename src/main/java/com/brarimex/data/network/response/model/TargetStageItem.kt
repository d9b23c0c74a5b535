/*
 * Holds one stage of a goal, including its begin and end values and its index, and can be written
 * to and read from an Android Parcel. writeToParcel writes the nine fields in a fixed order, and
 * the companion CREATOR reads them back in that same order to rebuild the item.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class TargetStageItem(

    val createTime: String,
    val goalId: Int,
    val id: Int,
    val stageBeginValue: Int,
    val stageDesc: String,
    val stageEndValue: Int,
    val stageIndex: Int,
    val stageName: String,
    val stageType: Int

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        dest.writeInt(goalId)
        dest.writeInt(id)
        dest.writeInt(stageBeginValue)
        dest.writeString(stageDesc)
        dest.writeInt(stageEndValue)
        dest.writeInt(stageIndex)
        dest.writeString(stageName)
        dest.writeInt(stageType)
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Android
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<TargetStageItem> {
        override fun createFromParcel(parcel: Parcel): TargetStageItem {
            // Arguments are read in constructor order, which is also the write order. The !!
            // throws a NullPointerException if a string field was written as null.
            return TargetStageItem(
                parcel.readString()!!,parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<TargetStageItem?> {
            return arrayOfNulls(size)
        }
    }

}
