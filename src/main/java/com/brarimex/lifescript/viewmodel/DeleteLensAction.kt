/*
 * Deletes the lens entry with the given id and reports through callbacks. Success needs both a
 * zero code and a true data flag.
 */
package com.brarimex.lifescript.viewmodel

internal class DeleteLensAction(
    private val onStart: () -> Unit,
    private val model: GrowthLensViewModel,
    private val id: Int,
    private val onSuccess: (Unit) -> Unit,
    private val onFail: (Int, String) -> Unit
) {
    suspend fun run() {
        // This call sits outside the try, so an exception here is not turned into onFail.
        onStart()
        try {
            val response = model.dynamicApi.delete(id)
            if (response.code == 0 && response.data!!) {
                onSuccess(Unit)
                return
            }
            onFail(response.code, response.msg ?: "")
        } catch (e: Exception) {
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}
