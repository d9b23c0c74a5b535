package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.response.model.UserTargetCompleteList
import kotlinx.coroutines.launch
import com.brarimex.data.network.api.TargetApi
import com.brarimex.logger.interfaces.Logger

/**
 * Loads the completed goals; the helpers in this package use the injected logger and targetApi.
 */
class CompletedTargetViewModel(val logger: Logger, val targetApi: TargetApi) : ViewModel() {

    /** 获取已完成目标列表 */
    fun fetchCompletedTargetList(
        onStart: () -> Any?,
        onSuccess: (UserTargetCompleteList) -> Unit,
        onFail: (Int, String) -> Unit,
    ) {
        viewModelScope.launch {
            FetchCompletedTargetList({ onStart() }, this@CompletedTargetViewModel, onSuccess, onFail)
        }
    }
}
