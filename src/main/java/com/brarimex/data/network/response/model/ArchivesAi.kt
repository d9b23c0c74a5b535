package com.brarimex.data.network.response.model

import com.google.gson.annotations.SerializedName

// fields : get开头的 + 中文名字
data class ArchivesAi(
    @SerializedName("get出生地") val place: String,// 出生地
    @SerializedName("get出生日期") val date: String,
    @SerializedName("get姓名") val name: String,
    @SerializedName("get性别") val gender: String,
    @SerializedName("get现住地") val residence: String,// 现住地
    @SerializedName("get现住地经纬度") val latLong: String// 现住地经纬度
)
