package com.brarimex.data.network.response.model

// 定义数据类
data class Stage(

    val createTime: Long,

    val goalId: Int,

    val id: Int,

    val stageBeginValue: Double,

    val stageDesc: String,

    val stageEndValue: Double,

    val stageIndex: Int,

    val stageName: String,

    val stageType: Int
)
