/*
 * Request body for one questionnaire answer, with all chosen option texts in one string; the Gson
 * names fix the JSON keys even if the properties are renamed.
 */
package com.brarimex.data.network.request

import com.google.gson.annotations.SerializedName

data class QuestionnaireAnswerRequest(
    @SerializedName("questionCode")
    val questionCode: String,
    
    @SerializedName("answerOptionTexts")
    val answerOptionTexts: String
)
