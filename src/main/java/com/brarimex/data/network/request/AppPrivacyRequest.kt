/*
 * Carries two consent flags, both required booleans with no defaults.
 */
package com.brarimex.data.network.request

data class AppPrivacyRequest(
    val personalRecommend: Boolean,//个性化推荐
    val privacyAgreement: Boolean//隐私协议
)
