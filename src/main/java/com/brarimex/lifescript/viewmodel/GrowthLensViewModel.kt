package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.DynamicApi
import com.brarimex.data.network.api.FileApi

/**
 * Keeps only the injected fileApi and dynamicApi and declares no members.
 */
class GrowthLensViewModel(private val fileApi: FileApi, private val dynamicApi: DynamicApi) : ViewModel() {
}
