/*
 * Holds a user query with its md5, creation time, agent id, app name and integer ids; no field may
 * be null.
 */
package com.brarimex.data.network.request

data class JiePanRequest(
    val agentId: String,
    val appName: String,
    /**
     * 创建时间
     */
    val createTime: String,
    val id:Int,
    val userId:Int,
    /**
     * 用户问题
     */
    val userQuery: String,
    /**
     * 问题md5
     */
    val userQueryMd5: String
)
