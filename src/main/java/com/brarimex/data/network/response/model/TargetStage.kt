package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

class TargetStage : ArrayList<TargetStageItem>(),Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetStage> = object : Parcelable.Creator<TargetStage> {

             override fun createFromParcel(parcel: Parcel): TargetStage {
                 // Consumes the single int written by writeToParcel so the read position matches
                 // what was written.
                 parcel.readInt()
                return TargetStage()
             }


            override fun newArray(size: Int): Array<TargetStage?> {
                return arrayOfNulls(size)
            }

        }
    }

}
