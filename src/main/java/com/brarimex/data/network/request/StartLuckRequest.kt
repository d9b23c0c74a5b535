/*
 * Wraps a single integer timeUnit; being a data class, equality compares that value.
 */
package com.brarimex.data.network.request

data class StartLuckRequest(val timeUnit: Int)
