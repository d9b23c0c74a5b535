/*
 * When invoked, reports a missing task agent token through onFail with code -1.
 */
package com.brarimex.lifescript.viewmodel

class ReportMissingTaskToken (
    private val onFail: (code:Int, msg:String?) -> Unit
) {
    suspend operator fun invoke() {
        onFail(-1, "Task agent token not found")
    }
}
