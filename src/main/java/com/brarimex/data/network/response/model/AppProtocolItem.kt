/*
 * Holds one agreement entry (content, grouping, title, type, links, icon) and makes it Parcelable
 * so it can be put into an Intent or Bundle. writeToParcel and CREATOR must handle the fields in
 * the same order.
 */
package com.brarimex.data.network.response.model

import android.os.Parcel
import android.os.Parcelable

data class AppProtocolItem(
    val agreementContent:String,//协议内容
    val agreementGroup:String,//协议分组
    val agreementTitle:String,//协议标题
    val agreementType:String,//协议类型
    val agreementUrl:String,//协议链接
    val coverImg:String,//协议前面小图标
    val createTime:String?,
    val h5Link:String?,//查看链接
    val id:Int,
) : Parcelable {

    /**
     * Writes all nine fields in declaration order; createTime and h5Link may be written as null
     * strings. Any change to this order must be matched in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agreementContent)
        dest.writeString(agreementGroup)
        dest.writeString(agreementTitle)
        dest.writeString(agreementType)
        dest.writeString(agreementUrl)
        dest.writeString(coverImg)
        dest.writeString(createTime)
        dest.writeString(h5Link)
        dest.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppProtocolItem> {
            override fun createFromParcel(parcel: Parcel): AppProtocolItem {
                // Reads the fields back in the same order. The first six strings use !!, so a null
                // read there throws NullPointerException.
                return AppProtocolItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AppProtocolItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
