/*
 * Carries one dynamic item from a network response and implements Parcelable so Android can pass
 * it in an Intent or Bundle. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must be changed together.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicItem(
    val address: String,
    val auditType: Int,
    val content: String?,
    val createTime: Long,
    val id: Int,
    val imgList: List<String>?,
    val isVisible: Int,
    val seeCount: Int?,
    val title: String?,
    val userId: Int
): Parcelable {
    /**
     * Must read in exactly the order writeToParcel writes; address uses !! because it is declared
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeInt(auditType)
        parcel.writeString(content)
        parcel.writeLong(createTime)
        parcel.writeInt(id)
        parcel.writeStringList(imgList)
        parcel.writeInt(isVisible)
        // seeCount is written as a presence flag, followed by the value when present
        if (seeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seeCount)
        }
        parcel.writeString(title)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable rebuilds instances through this object named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DynamicItem> {
        override fun createFromParcel(parcel: Parcel): DynamicItem {
            return DynamicItem(parcel)
        }

        override fun newArray(size: Int): Array<DynamicItem?> {
            return arrayOfNulls(size)
        }
    }
}
