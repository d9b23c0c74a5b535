/*
 * Carries a coach profile and makes it Parcelable by hand: writeToParcel writes the fields in
 * declaration order and Creator reads them back in exactly that order, so both must change
 * together. The optional VipInfo is written after a 0/1 presence flag.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class Coach(
    val avatar: String,
    val completeGoalNum: Int,
    val createTime: String,
    val id: Int,
    val isVip: Boolean,
    val levelId: Int,
    val mobile: String?,
    val nickname: String,
    val orderNum: Int,
    val point: Int,
    val status: Int,
    val vipInfo: VipInfo?,
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeInt(completeGoalNum)
        dest.writeString(createTime)
        dest.writeInt(id)
        // The Boolean is written as an int, 1 for true; the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeInt(levelId)
        dest.writeString(mobile)
        dest.writeString(nickname)
        dest.writeInt(orderNum)
        dest.writeInt(point)
        dest.writeInt(status)
        // The flag tells createFromParcel whether VipInfo data follows, so a null value can be
        // restored as null.
        if (vipInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vipInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coach> = Creator()
    }

    class Creator : Parcelable.Creator<Coach> {
        override fun createFromParcel(parcel: Parcel): Coach {
            // Each read must match the write order above; the !! calls throw if avatar, createTime
            // or nickname come back null, while mobile may stay null.
            return Coach(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else VipInfo.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Coach?> {
            return arrayOfNulls(size)
        }
    }
}
