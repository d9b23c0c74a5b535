/*
 * Describes one questionnaire question with its optional answer choices and makes it Parcelable so
 * it can be passed between Android components. writeToParcel writes the ints, strings and 0/1
 * booleans in a fixed order, then the options as a presence flag, a count and each QuestionOption
 * through its own writeToParcel. createFromParcel reads them back in that same order through
 * QuestionOption.CREATOR, so any change in order must be made on both sides.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionnaireQuestion(
    val questionId: Int,
    val goalId: Int,
    val userId: Int,
    val questionCode: String,
    val questionText: String,
    val questionType: Int,
    val placeholder: String?,
    val isRequired: Boolean,
    val isMultiple: Boolean,
    val options: List<QuestionOption>?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(questionId)
        dest.writeInt(goalId)
        dest.writeInt(userId)
        dest.writeString(questionCode)
        dest.writeString(questionText)
        dest.writeInt(questionType)
        dest.writeString(placeholder)
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeInt(if (isMultiple) 1 else 0)
        // The 0/1 flag keeps a null list distinct from an empty one: null writes only 0, while an
        // empty list writes 1 and then size 0.
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            // Options are written inline with no type marker, so the reader must know to decode
            // each one with QuestionOption.CREATOR.
            options.forEach { option ->
                option.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionnaireQuestion> {
        override fun createFromParcel(parcel: android.os.Parcel): QuestionnaireQuestion {
            val questionId = parcel.readInt()
            val goalId = parcel.readInt()
            val userId = parcel.readInt()
            val questionCode = parcel.readString()!!
            val questionText = parcel.readString()!!
            val questionType = parcel.readInt()
            val placeholder = parcel.readString()
            val isRequired = parcel.readInt() != 0
            val isMultiple = parcel.readInt() != 0
            val hasOptions = parcel.readInt() != 0
            val options = if (hasOptions) {
                // For example, a flag of 1 and a size of 3 make the loop call
                // QuestionOption.CREATOR three times, and each call consumes one option's fields.
                val size = parcel.readInt()
                val list = ArrayList<QuestionOption>(size)
                repeat(size) {
                    list.add(QuestionOption.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            return QuestionnaireQuestion(
                questionId,
                goalId,
                userId,
                questionCode,
                questionText,
                questionType,
                placeholder,
                isRequired,
                isMultiple,
                options
            )
        }

        override fun newArray(size: Int): Array<QuestionnaireQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
