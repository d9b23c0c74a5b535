/*
 * A no-argument function object that runs a_2, b_2 and v_2 calls for the configured project id.
 * When the result is a t_2 holding IngestConfigs, it saves them through
 * DynamicConfig.updateSharedPreferences and then replaces a_2.k with a fresh DynamicConfig.
 */
package com.microsoft.clarity.a

import android.app.Application
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.b.a_2
import com.microsoft.clarity.models.DynamicConfig
import com.microsoft.clarity.models.ingest.IngestConfigs
import com.microsoft.clarity.o.b_2
import com.microsoft.clarity.o.f
import com.microsoft.clarity.q.t_2
import com.microsoft.clarity.q.v_2

internal class j_2(
    private val application: Application,
    private val config: ClarityConfig
) : () -> Unit {
    override fun invoke() {
        val projectId = config.projectId
        val stage = a_2.b(application, projectId)
        val holder = a_2.a(application, stage, null) as f
        val result = v_2.a(b_2(holder, projectId))
        val configResult: IngestConfigs? = if (result is t_2) result.a else null
        if (configResult != null) {
            DynamicConfig.updateSharedPreferences(application, projectId, configResult)
            // The swap happens under a lock on a_2.a and only after the preferences are updated; a
            // null or non-t_2 result leaves both untouched.
            synchronized(a_2.a) {
                a_2.k = DynamicConfig(application)
            }
        }
    }
}
