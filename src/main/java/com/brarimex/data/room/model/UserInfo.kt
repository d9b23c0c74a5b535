package com.brarimex.data.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A locally cached user; searchUsers matches on nickname.
 */
@Entity(tableName = "user_info")
data class UserInfo(
    @PrimaryKey
    val userId: Int,
    val nickname: String?,
    val avatar: String?,
    val mobile: String?
)
