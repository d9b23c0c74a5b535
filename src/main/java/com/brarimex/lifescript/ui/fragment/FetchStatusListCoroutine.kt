/*
 * Loads action statuses for the week starting at mondayDate and puts them into ActionFragment's
 * week adapter. The fragment's isInitialized flag marks the first successful load after setup, and
 * only that load reopens the selected day.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.response.ApiResponse
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

class FetchStatusListCoroutine(
    private val thisRef: ActionFragment,
    private val mondayDate: String
) : suspend (CoroutineScope) -> Unit {

    companion object {
        private const val TAG = "ActionFragment"
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (val response = thisRef.actionRepository.queryStatusList(mondayDate)) {
            is ApiResponse.Success -> {
                val statuses = response.data
                Log.d(TAG, "Success: ${statuses.size} items")

                thisRef.actionWeekAdapter.actionStatuses = statuses
                thisRef.actionWeekAdapter.notifyDataSetChanged()

                // The flag is cleared here, so the day reload runs at most once per setting of it.
                // This branch never dismisses loadingDialog; later loads and errors do.
                if (thisRef.isInitialized) {
                    thisRef.isInitialized = false
                    if (thisRef.selectedDate.isNotEmpty()) {
                        val localDateString = thisRef.selectedDate
                        // A clone is passed, so loadDayData gets its own Calendar; selectedDate is
                        // emptied only after its value is kept in a local.
                        val localCalendar = thisRef.selectedCalendar.clone() as Calendar
                        thisRef.selectedDate = ""
                        thisRef.loadDayData(localDateString, localCalendar, false)
                    }
                } else {
                    thisRef.loadingDialog.dismiss()
                }
            }
            is ApiResponse.Error -> {
                thisRef.loadingDialog.dismiss()
                Log.e(TAG, "Error: ${response.message}")
            }
            is ApiResponse.Loading -> {
                Log.d(TAG, "Loading...")
            }
        }
    }

}
