package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.TargetApi
import com.brarimex.logger.interfaces.Logger

class TargetDetailViewModel(
    private val logger: Logger,
    private val targetApi: TargetApi,
) : ViewModel() {
    /**
     * These maps live in the companion, so every instance of this view model shares them.
     */
    companion object {
        private val detailCache = mutableMapOf<Any?, Any?>()
        private val detailRequests = mutableMapOf<Any?, Any?>()
    }
}
