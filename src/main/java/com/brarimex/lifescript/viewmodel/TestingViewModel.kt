/*
 * Holds a logger and the app, coach, OAuth, target, finance and archives API clients as internal
 * properties for code in the same module; the class body declares nothing of its own.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.logger.interfaces.Logger

class TestingViewModel(
    internal val logger: Logger,
    internal val appApi: AppApi,
    internal val coachApi: CoachApi,
    internal val oAuthApi: OAuthApi,
    internal val targetApi: TargetApi,
    internal val financeApi: FinanceApi,
    internal val archivesApi: ArchivesApi,
) : ViewModel() {

}
