/*
 * Writes one user-action log entry marking main view model initialization as done.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.log.UserActionLogger

internal fun logMainViewModelInitDone() { UserActionLogger.log("主页 ViewModel.init() 完成") }
