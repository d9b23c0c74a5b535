package com.brarimex.data.network.response

// 授权失败
const val AUTH_FAILED = 401
