package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.UserAction

/**
 * 辅助数据类
 */
data class ActionCache(
    val coreList: List<UserAction>,
    val elasticList: List<UserAction>
)
