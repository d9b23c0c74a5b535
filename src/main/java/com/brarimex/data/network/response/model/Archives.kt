/*
 * Models an archive record that Android can pass as a Parcel. writeToParcel writes every field in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so adding or
 * moving a field means changing both sides together. Nullable Ints and the nested ConstellationVo
 * get a leading int flag, while strings are written directly because Parcel strings can carry
 * null.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

/**
 * archivesName, the area fields, birthday, birthdayType and sex are var and may be reassigned
 * after construction; the rest are fixed.
 */
data class Archives(
    var archivesName: String,
    val archivesNo: String?,
    var areaId: String?,
    var areaName: String?,
    var homeAreaId: String?,
    var homeAreaName: String?,
    var birthday: String?,
    var birthdayType: Int?,
    var sex: Int?,
    val bigFiveInfo: String?,
    val constellationVo: ConstellationVo?,
    val createTime: String?,
    val id: Int?,
    val latitude: String?,
    val longitude: String?,
    val relation: String,
    val userId: Int?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(archivesName)
        parcel.writeString(archivesNo)
        parcel.writeString(areaId)
        parcel.writeString(areaName)
        parcel.writeString(homeAreaId)
        parcel.writeString(homeAreaName)
        parcel.writeString(birthday)
        // The mutable property is copied into a local so the null check smart-casts it to Int;
        // Kotlin will not smart-cast a var property.
        val birthdayType = this.birthdayType
        if (birthdayType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(birthdayType)
        }
        val sex = this.sex
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        parcel.writeString(bigFiveInfo)
        val constellationVo = this.constellationVo
        if (constellationVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ConstellationVo writes its own fields inline after the flag, and
            // ConstellationVo.CREATOR reads them back.
            constellationVo.writeToParcel(parcel, flags)
        }
        parcel.writeString(createTime)
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(relation)
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Archives> {
        override fun createFromParcel(parcel: Parcel): Archives {
            // For example, a null sex arrives as the int 0, so its argument is null and reading
            // moves on to bigFiveInfo. archivesName and relation use !!, so a null there throws
            // NullPointerException.
            return Archives(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ConstellationVo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<Archives?> {
            return arrayOfNulls(size)
        }
    }
}
