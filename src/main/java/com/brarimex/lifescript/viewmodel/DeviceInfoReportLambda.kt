/*
 * Asks UiOaidUtil for the OAID and hands it to the launcher view model's onGetOaid; an exception
 * thrown during the call is logged and reported as a user action instead.
 */
package com.brarimex.lifescript.viewmodel

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.util.UiOaidUtil

/**
 * 上报设备信息
 */
class DeviceInfoReportLambda(
    private val viewModel: LauncherViewModel
) {
    fun invoke() {
        try {
            UiOaidUtil.getOaid(viewModel.context) {
                viewModel.onGetOaid(it)
            }
        } catch (e: Exception) {
            Log.e("LauncherViewModel", "reportDeviceInfo(), error: ${e.message}", e)
            UserActionLogger.log("设备信息上报异常", "error=${e.message}")
        }
    }
}
