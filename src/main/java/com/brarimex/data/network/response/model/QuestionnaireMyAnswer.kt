/*
 * Holds one earlier answer, filled by Gson from the JSON keys named in @SerializedName; every
 * field is nullable, so any key may be absent.
 */
package com.brarimex.data.network.response.model

import com.google.gson.annotations.SerializedName

data class QuestionnaireMyAnswer(
    @SerializedName("questionCode")
    val questionCode: String?,
    @SerializedName("questionText")
    val questionText: String?,
    @SerializedName("selectedOptions")
    val selectedOptions: String?,
    @SerializedName("answerValue")
    val answerValue: String?,
    @SerializedName("goalId")
    val goalId: Int?
)
