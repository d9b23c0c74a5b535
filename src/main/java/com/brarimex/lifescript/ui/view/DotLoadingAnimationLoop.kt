/*
 * Repeatedly rewrites a text view's dots, pausing interval milliseconds between steps, until the
 * scope is no longer active.
 */
package com.brarimex.lifescript.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DotLoadingAnimationLoop(
    private val view: DotLoadingTextView,
    private val interval: Long
) {
    suspend fun run(scope: CoroutineScope) {
        var dotCount = 0
        while (scope.isActive) {
            // With dotIndex 3 the count runs 1, 2, 3, 0, 1 and so on, so the text grows to three
            // repeats of dotText and then clears.
            dotCount = (dotCount + 1) % (view.dotIndex + 1)
            view.text = view.dotText.repeat(dotCount)
            delay(interval)
        }
    }
}
