package com.brarimex.data.network.response.model

//dtos
data class FinanceItem(
    val cosprice: Float,
    val createTime: String,
    val giftProductNum: Int,
    val id: Int,
    val isEnable: Int,
    val isRecommend: Int,
    val price: Float,
    val productCode: String,
    val productDesc: String,
    val productName: String,
    val productNum: Int,
    val productTips: String?
)
