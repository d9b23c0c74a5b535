/*
 * Loads one goal's detail and its stage data for a detail screen by launching top-level helpers in
 * viewModelScope and adapting their callbacks to the screen's. The companion maps detailCache and
 * detailRequests are keyed by goal id and shared by every instance, so they outlive any single
 * ViewModel.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.response.model.UserTargetData
import com.brarimex.data.network.response.model.UserTargetStage
import com.brarimex.logger.interfaces.Logger
import kotlinx.coroutines.launch
import com.brarimex.lifescript.viewmodel.fetchUserTargetStage as fetchUserTargetStageTask

class TargetDetailViewModel(
    val logger: Logger,
    val targetApi: TargetApi,
) : ViewModel() {

    /** 获取目标详情（成功时先写入缓存） */
    fun getTargetDetail(
        userGoalId: Int,
        onStart: () -> Unit,
        onSuccess: (UserTargetData) -> Unit,
        onFail: (Int, String?) -> Unit,
    ) {
        viewModelScope.launch {
            // Code 0 without data reaches neither callback.
            targetDetailCoroutine(onStart, this@TargetDetailViewModel, userGoalId, { it?.let(onSuccess) }, onFail)
        }
    }

    /** 获取目标各阶段数据 */
    fun fetchUserTargetStage(
        userGoalId: Int,
        onStart: () -> Unit,
        onSuccess: (UserTargetStage) -> Unit,
        onFail: (String?) -> Unit,
    ) {
        viewModelScope.launch {
            // The alias runs the top-level task instead of this member; the failure code is
            // dropped and only the message reaches onFail.
            fetchUserTargetStageTask(onStart, userGoalId, onSuccess) { _, msg -> onFail(msg) }
        }
    }

    companion object {
        val detailCache = mutableMapOf<Int, UserTargetData>()
        val detailRequests = mutableMapOf<Int, Long>()
    }
}
