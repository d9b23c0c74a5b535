package profile

/**
 * 网页通过 getUserInfo 读取的用户信息（JSON）
 */
data class UserInfo2(
    val accessToken: String?,
    val expiresTime: String,
    val hasGoal: Boolean,
    val hasMobile: Boolean,
    val mobile: String,
    val nickname: String?,
    val refreshToken: String?,
    val userId: String
)
