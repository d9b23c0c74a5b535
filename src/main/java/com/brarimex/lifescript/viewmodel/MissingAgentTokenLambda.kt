/*
 * Reports a missing agent token to the failure callback as code -1.
 */
package com.brarimex.lifescript.viewmodel

private fun MissingAgentTokenLambda(
    onFail: (Int, String) -> Unit,
) {
    onFail(-1, "Agent token not found, please restart app")
}
