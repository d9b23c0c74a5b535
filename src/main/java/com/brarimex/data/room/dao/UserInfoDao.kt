/*
 * Room DAO for locally saved users. It has two Flow queries that re-emit when the table changes,
 * suspend lookups and a count, and suspend writes that insert, update or delete by userId.
 */
package com.brarimex.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brarimex.data.room.model.UserInfo
import kotlinx.coroutines.flow.Flow

/**
 * The user_info table; UserInfoDao_Impl holds the SQL that Room generates from this.
 */
@Dao
interface UserInfoDao {

    /**
     * Sorted by userId ascending, the same order searchUsers uses.
     */
    @Query("SELECT * FROM user_info ORDER BY userId ASC")
    fun getAllUsers(): Flow<List<UserInfo>>

    /**
     * Returns null when no row has this userId.
     */
    @Query("SELECT * FROM user_info WHERE userId = :userId LIMIT 1")
    suspend fun getUserById(userId: Int): UserInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserInfo): Long

    /**
     * With REPLACE, a user whose userId already exists is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUsers(users: List<UserInfo>)

    /**
     * Matches on userId. When no row matches, nothing changes and nothing is inserted.
     */
    @Update
    suspend fun updateUser(user: UserInfo)

    @Delete
    suspend fun deleteUser(user: UserInfo)

    @Query("DELETE FROM user_info")
    suspend fun deleteAllUsers()

    /**
     * query is a LIKE pattern; the repository wraps the text in %.
     */
    @Query("SELECT * FROM user_info WHERE nickname LIKE :query ORDER BY userId ASC")
    fun searchUsers(query: String): Flow<List<UserInfo>>

    /**
     * Counts every row, giving 0 for an empty table.
     */
    @Query("SELECT COUNT(*) FROM user_info")
    suspend fun getUsersCount(): Int
}
