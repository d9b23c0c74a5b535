/*
 * Suspends while collecting NetworkErrorNotifier's network error flow, passing each item to an
 * UpdateEventCollector of kind 1 built for the same activity.
 */
package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.brarimex.data.network.token.NetworkErrorNotifier
import com.brarimex.lifescript.app.update.UpdateEventCollector
import kotlinx.coroutines.CoroutineScope

/** Collects network errors while the activity is at least started. */
internal class NetworkErrorCollector(
    val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle cancels collection when the activity drops below STARTED and restarts
        // it when the activity is started again.
        NetworkErrorNotifier.networkErrorFlow
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
            .collect(UpdateEventCollector(activity, 1))
    }
}
