/*
 * Submits feedback and loads earlier feedback, each in viewModelScope, by adapting the callbacks
 * of submitFeedbackCoroutine and queryFeedbackCoroutine to simpler ones.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.FileApi
import com.brarimex.data.network.response.model.AppQueryFeedbackItem
import kotlinx.coroutines.launch
import java.io.File

/**
 * Submits feedback (with an optional image) and lists the user's earlier feedback.
 */
class FeedbackViewModel(internal val fileApi: FileApi, internal val appApi: AppApi) : ViewModel() {

    /**
     * 提交反馈：problemType 为所选分类，contact 为联系方式（微信号）；服务端返回 true 才算成功
     */
    fun saveFeedback(
        content: String,
        contact: String,
        problemType: String?,
        imageFile: File?,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        viewModelScope.launch {
            // A null problemType is sent as an empty string; a false result and a request error
            // both reach onFail, which gets no details.
            submitFeedbackCoroutine({}, imageFile, content, problemType ?: "", contact,
                { ok -> if (ok) onSuccess() else onFail() }, { _, _ -> onFail() })
        }
    }

    /**
     * 我的反馈列表
     */
    fun getFeedbacks(
        onStart: () -> Unit,
        onSuccess: (List<AppQueryFeedbackItem>) -> Unit,
        onFail: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Only the result's list and the error message reach the caller; the error code is
            // dropped.
            queryFeedbackCoroutine(onStart, { onSuccess(it.list) }, { _, msg -> onFail(msg) })
        }
    }
}
