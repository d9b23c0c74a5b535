/*
 * Implements UserInfoRepository by delegating to UserInfoDao. Every method hands its arguments
 * straight through except searchUsers, which reshapes the query first. The Flows returned are the
 * DAO's own, not new streams built here.
 */
package com.brarimex.data.room.repository.impl

import com.brarimex.data.room.dao.UserInfoDao
import com.brarimex.data.room.model.UserInfo
import com.brarimex.data.room.repository.UserInfoRepository
import kotlinx.coroutines.flow.Flow

class UserInfoRepositoryImpl(private val userDao: UserInfoDao) : UserInfoRepository {
    
    override fun getAllUsers(): Flow<List<UserInfo>> = userDao.getAllUsers()
    
    override suspend fun getUserById(userId: Int): UserInfo? = userDao.getUserById(userId)
    
    override suspend fun insertUser(user: UserInfo): Long = userDao.insertUser(user)
    
    override suspend fun insertUsers(users: List<UserInfo>) = userDao.insertUsers(users)
    
    override suspend fun updateUser(user: UserInfo) = userDao.updateUser(user)
    
    override suspend fun deleteUser(user: UserInfo) = userDao.deleteUser(user)
    
    override suspend fun deleteAllUsers() = userDao.deleteAllUsers()
    
    /**
     * Wraps the text in % on each side, the SQL LIKE wildcard for any run of characters, so "ann"
     * is passed to the DAO as "%ann%".
     */
    override fun searchUsers(query: String): Flow<List<UserInfo>> = userDao.searchUsers("%$query%")
    
    override suspend fun getUsersCount(): Int = userDao.getUsersCount()
}
