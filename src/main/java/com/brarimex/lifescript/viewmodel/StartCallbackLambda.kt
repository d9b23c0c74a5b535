/*
 * Wraps onStart as a no-argument function object that just calls it.
 */
package com.brarimex.lifescript.viewmodel

class StartCallbackLambda(
    private val onStart: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onStart()
    }
}
