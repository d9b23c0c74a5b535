/*
 * Tracks live activities in a map keyed by class name, so each class holds at most one instance
 * and adding another replaces the earlier one without finishing it. The finish methods and
 * finishAll call Activity.finish and drop entries, while remove drops an entry without finishing
 * it.
 */
package com.brarimex.uikit.util

import android.app.Activity
import android.util.Log

@Suppress("KotlinConstantConditions", "UNCHECKED_CAST")
object ActivityCollector {
    private val activityMap = HashMap<String, Activity>()

    fun finish(cls: Class<*>) {
        val key = cls.name
        val activity = activityMap[key]
        Log.v("ActivityCollector", "finish(), key: $key, value: $activity")
        activity?.finish()
        activityMap.remove(key)
    }

    fun finish(activity: Activity) {
        val key = activity.javaClass.name
        // Checks only the class key, so a registered sibling instance also lets this one finish.
        if (activityMap.containsKey(key)) {
            activity.finish()
            activityMap.remove(key)
        }
    }

    fun add(activity: Activity) {
        val key: String = activity.javaClass.name
        Log.v("ActivityCollector", "add(), key: $key")
        activityMap[key] = activity
    }

    fun finishAll() {
        if (!activityMap.isEmpty()) {
            for (next in activityMap.entries) {
                // Skips activities that are already finishing.
                if (!(next.value as Activity).isFinishing) {
                    (next.value as Activity).finish()
                }
            }
            // Clearing after the loop avoids modifying the map while iterating it.
            activityMap.clear()
        }
    }

    fun remove(activity: Activity): Boolean {
        val key = activity.javaClass.name
        Log.w("ActivityCollector", "remove(), key: $key")
        return activityMap.remove(key) != null
    }

    fun size(): Int {
        return activityMap.size
    }
}
