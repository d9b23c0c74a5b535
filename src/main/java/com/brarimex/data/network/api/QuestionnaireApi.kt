/*
 * Fetches questionnaire questions, reads the member's earlier answers and submits new ones, each
 * as one suspend Retrofit call.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import com.brarimex.data.network.request.QuestionnaireAnswerRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.QuestionnaireMyAnswer
import com.brarimex.data.network.response.model.QuestionnaireQuestion

interface QuestionnaireApi {

    /**
     * Uses POST with a plain string map as the JSON body instead of a request class, so the
     * compiler does not check the keys the server expects.
     */
    @POST("/app-api/lifescript/questionnaire/questions")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun getQuestions(@Body request: Map<String, String>):
            CommonResponse<List<QuestionnaireQuestion>>

    /**
     * This is the only call here with no Content-Type header, and it sends no body or parameters.
     */
    @GET("/app-api/lifescript/questionnaire/my-answers")
    suspend fun myAnswers(): CommonResponse<List<QuestionnaireMyAnswer>>

    @POST("/app-api/lifescript/questionnaire/answer")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun answer(@Body request: QuestionnaireAnswerRequest): CommonResponse<Boolean>
}
