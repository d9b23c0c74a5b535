/*
 * Adds an extension on UserTargetData that hands back its receiver untouched.
 */
package com.brarimex.data.network.response.model

/**
 * 直接返回原数据，requiredSize 目前未被使用。
 */
fun UserTargetData.withFilledGoalStatList(requiredSize: Int = 6): UserTargetData {
    // Callers receive the very same object, not a copy.
    return this
}
