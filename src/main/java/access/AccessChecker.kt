package access

import com.brarimex.data.cache.UserCache

/**
 * Members-only gate: access is allowed when the cached user is a VIP member.
 */
object AccessChecker {
    @JvmStatic
    fun isAllowed(): Boolean = UserCache.getUserInfo()?.isVip == true

    @JvmStatic
    fun canAccess(): Boolean = isAllowed()
}
