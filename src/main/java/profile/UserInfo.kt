/*
 * A user's session tokens, expiry time, goal and mobile-login flags, mobile number, nickname and
 * id.
 */
package profile

data class UserInfo(
    val accessToken: String,
    val expiresTime: String,
    val isHaveGoals: Boolean,
    val isMobileLogin: Boolean,
    val mobile: String,
    val nickname: String,
    val refreshToken: String,
    val userId: String
)
