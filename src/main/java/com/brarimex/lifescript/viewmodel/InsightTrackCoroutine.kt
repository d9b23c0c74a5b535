/*
 * Posts insight text to the tracking API, logging rather than rethrowing any exception.
 */
package com.brarimex.lifescript.viewmodel

suspend fun MainViewModel.insightTrackCoroutine(insightContent: String) {
    try {
        targetApi.insightTrack(mapOf("insightContent" to insightContent))
    } catch (e: Exception) {
        logger.e("insightTrack(), e:${e.message}")
    }
}
