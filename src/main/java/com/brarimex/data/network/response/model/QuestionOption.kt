/*
 * Describes one selectable answer choice and lets Android pass it between components as a Parcel.
 * writeToParcel and createFromParcel must agree on field order: a 0/1 flag for the nullable id,
 * then the id if present, then code, text, value, icon URL and a 0/1 int for isDefault.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionOption(
    val optionId: Int?,
    val optionCode: String,
    val optionText: String,
    val optionValue: String,
    val iconUrl: String?,
    val isDefault: Boolean
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // A flag int comes before the id so that a null id can be told apart from any real id,
        // including 0.
        if (optionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(optionId)
        }
        dest.writeString(optionCode)
        dest.writeString(optionText)
        dest.writeString(optionValue)
        dest.writeString(iconUrl)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<QuestionOption> {
        override fun createFromParcel(parcel: android.os.Parcel): QuestionOption {
            // Reads must follow the write order exactly; code, text and value are read with !!, so
            // they must have been written non-null.
            val optionIdExists = parcel.readInt() != 0
            return QuestionOption(
                if (optionIdExists) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuestionOption?> {
            return arrayOfNulls(size)
        }
    }
}
