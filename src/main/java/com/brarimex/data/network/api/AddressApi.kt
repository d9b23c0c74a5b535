/*
 * Calls the member address endpoints. Update and create send JSON bodies, while get, getDefault
 * and delete send no body and pass the id as a query parameter. Each call returns its payload
 * inside CommonResponse.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.brarimex.data.network.request.AddressRequest
import com.brarimex.data.network.request.ArchivesRequest
import com.brarimex.data.network.request.CreateAddressRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Address
import com.brarimex.data.network.response.model.AddressItem

interface AddressApi {

  @PUT("/app-api/member/address/update")
  @Headers("Content-Type: application/json")
  suspend fun update(@Body request: AddressRequest): CommonResponse<Boolean>

  @POST("/app-api/member/address/create")
  @Headers("Content-Type: application/json")
  suspend fun create(@Body request: CreateAddressRequest): CommonResponse<Boolean>

  @GET("/app-api/member/address/list")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun list(@Body request: ArchivesRequest): CommonResponse<Address>

  /**
   * For id 12 the request is GET /app-api/member/address/get?id=12. The form Content-Type header
   * is sent even though the request has no body.
   */
  @GET("/app-api/member/address/get")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun get(@Query("id") id: Int): CommonResponse<AddressItem>

  @GET("/app-api/member/address/get-default")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun getDefault(): CommonResponse<AddressItem>


  /**
   * The id goes in the query string, not in a body, because this is a plain DELETE.
   */
  @DELETE("/app-api/member/address/delete")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun delete(@Query("id") id: Int): CommonResponse<Boolean>

}
