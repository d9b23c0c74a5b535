/*
 * Creates growth-lens entries through createDynamic and loads the list through FetchDynamicList,
 * both in viewModelScope.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.DynamicApi
import com.brarimex.data.network.api.FileApi
import com.brarimex.data.network.response.model.DynamicItem
import kotlinx.coroutines.launch
import java.io.File

/**
 * Writes growth-lens entries (text plus uploaded images) and lists them.
 */
class GrowthLensViewModel(internal val fileApi: FileApi, internal val dynamicApi: DynamicApi) : ViewModel() {

    /**
     * 上传图片并创建一条成长记录；失败时不回调
     */
    fun saveGrowthLens(content: String, imageFiles: List<File>, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The start and failure callbacks are empty, so a failed save gives the caller no
            // signal at all.
            createDynamic({}, imageFiles, content, { onSuccess() }, { _, _ -> })
        }
    }

    /**
     * 成长记录列表（第一页）
     */
    fun fetchGrowthLens(
        onStart: () -> Unit,
        onSuccess: (List<DynamicItem>?) -> Unit,
        onFail: (Int, String) -> Unit
    ) {
        viewModelScope.launch {
            // FetchDynamicList is constructed and then called with the trailing (); onSuccess
            // receives only the response's list, which may be null.
            FetchDynamicList(onStart, this@GrowthLensViewModel, { onSuccess(it.list) }, onFail)()
        }
    }
}
