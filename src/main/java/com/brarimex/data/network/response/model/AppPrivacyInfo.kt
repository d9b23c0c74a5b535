/*
 * Holds two yes-or-no settings, one for personal recommendation and one for agreement.
 */
package com.brarimex.data.network.response.model

data class AppPrivacyInfo(
    val personalRecommend: Boolean,
    val privacyAgreement: Boolean
)
