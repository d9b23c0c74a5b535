package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.FileApi

/**
 * Keeps only the injected fileApi and appApi and declares no members.
 */
class FeedbackViewModel(private val fileApi: FileApi, private val appApi: AppApi) : ViewModel() {
}
