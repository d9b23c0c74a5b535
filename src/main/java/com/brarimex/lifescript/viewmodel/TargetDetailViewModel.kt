package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.TargetApi
import com.brarimex.logger.interfaces.Logger

class TargetDetailViewModel(
    val logger: Logger,
    val targetApi: TargetApi,
) : ViewModel() {
    /**
     * These maps live in the companion, so every instance of this view model shares them.
     */
    companion object {
        val detailCache = mutableMapOf<Any?, Any?>()
        val detailRequests = mutableMapOf<Any?, Any?>()
    }
}
