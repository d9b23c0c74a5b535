package com.brarimex.data.network.response.model

/**
 * @description 查询好目标进度
 */
data class UserTargetProgress(
    val goalProgressList: String,//达成率，历史进展。只有查询进度才有该数据
    val progressStatus: Int//注册完成好目标的状态，2 & 5 进入首页, 4 & 6 上个界面,
)
