package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.TargetApi
import com.brarimex.logger.interfaces.Logger

/**
 * Keeps only the injected logger and targetApi and declares no members.
 */
class CompletedTargetViewModel(val logger: Logger, val targetApi: TargetApi) : ViewModel() {
}
