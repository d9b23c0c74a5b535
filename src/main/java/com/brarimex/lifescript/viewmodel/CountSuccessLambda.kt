/*
 * Hands the given count straight to onSuccess, inlined at every call site.
 */
package com.brarimex.lifescript.viewmodel

inline fun countSuccessLambda(onSuccess: (count: Int) -> Unit, count: Int) {
    onSuccess(count)
}
