package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.logger.interfaces.Logger

/**
 * This class has no members; it only receives the logger and API clients through its constructor.
 */
class TestingViewModel(
    private val logger: Logger,
    private val appApi: AppApi,
    private val coachApi: CoachApi,
    private val oAuthApi: OAuthApi,
    private val targetApi: TargetApi,
    private val financeApi: FinanceApi,
    private val archivesApi: ArchivesApi,
) : ViewModel() {

}
