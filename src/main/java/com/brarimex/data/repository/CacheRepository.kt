package com.brarimex.data.repository

/**
 * Loads and clears the cached system settings (agent keys, area tree) and the signed-in user's
 * data; CacheRepositoryImpl fills SystemCache and UserCache from the APIs.
 */
interface CacheRepository {

    /**
     * Loads only what is missing: the agent tokens and the area tree.
     */
    suspend fun ensureSystemCacheLoaded()

    /**
     * Refreshes an expiring token; false when logged out or the refresh failed.
     */
    suspend fun ensureTokenValid(): Boolean

    suspend fun refreshAllCache()

    suspend fun refreshSystemCache()

    suspend fun refreshUserCache()

    fun clearUserCache()

    fun clearSystemCache()
}
