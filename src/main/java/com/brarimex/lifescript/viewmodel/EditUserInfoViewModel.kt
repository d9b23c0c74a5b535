/*
 * Carries area, coach and archives APIs; areaApi and coachApi are internal, visible across the
 * module, while archivesApi is private.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.api.AreaApi
import com.brarimex.data.network.api.CoachApi

class EditUserInfoViewModel(internal val areaApi: AreaApi, internal val coachApi: CoachApi, private val archivesApi: ArchivesApi) : ViewModel() {
}
