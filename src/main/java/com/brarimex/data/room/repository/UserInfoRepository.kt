/*
 * Declares user-record storage operations. The full list and the search return Flow streams, while
 * lookup by ID, the writes, the deletes and the count are one-shot suspend calls.
 */
package com.brarimex.data.room.repository

import com.brarimex.data.room.model.UserInfo
import kotlinx.coroutines.flow.Flow

interface UserInfoRepository {
    fun getAllUsers(): Flow<List<UserInfo>>
    
    suspend fun getUserById(userId: Int): UserInfo?
    
    suspend fun insertUser(user: UserInfo): Long
    
    suspend fun insertUsers(users: List<UserInfo>)
    
    suspend fun updateUser(user: UserInfo)
    
    suspend fun deleteUser(user: UserInfo)
    
    suspend fun deleteAllUsers()
    
    fun searchUsers(query: String): Flow<List<UserInfo>>
    
    suspend fun getUsersCount(): Int
}
