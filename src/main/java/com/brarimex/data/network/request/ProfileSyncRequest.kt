/*
 * Request body carrying optional profile fields and questionnaire answers; each field defaults to
 * null when not given.
 */
package com.brarimex.data.network.request

data class ProfileSyncRequest(
    val sex: Int? = null,
    val birthday: String? = null,
    val birthdayType: Int? = null,
    val homeAreaId: Int? = null,
    val answers: List<AnswerItem>? = null
) {
    /**
     * One question's answer, holding its chosen option codes as a list.
     */
    data class AnswerItem(
        val questionCode: String,
        val optionCodes: List<String>
    )
}
