/*
 * Makes a list of TargetStageItem values Parcelable so the whole list can go into a Bundle or
 * Intent as one object. writeToParcel stores the elements, and CREATOR reads them back into a new,
 * empty list.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

class TargetStage : ArrayList<TargetStageItem>(),Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList stores each element's class with its data, so the reader can rebuild each
        // element through that class's own CREATOR.
        dest.writeList(this)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetStage> = object : Parcelable.Creator<TargetStage> {

             override fun createFromParcel(parcel: Parcel): TargetStage {
                 // Reads back the items written by writeToParcel so the read position matches
                 // what was written.
                 val stage = TargetStage()
                 // The class loader lets the parcel find TargetStageItem's CREATOR for each
                 // element.
                 parcel.readList(stage, TargetStageItem::class.java.classLoader)
                return stage
             }


            override fun newArray(size: Int): Array<TargetStage?> {
                return arrayOfNulls(size)
            }

        }
    }

}
