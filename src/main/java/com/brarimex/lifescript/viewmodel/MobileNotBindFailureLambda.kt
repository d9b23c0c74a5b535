/*
 * Reports the mobile-not-bound case to onFail with code -999 and the localized mobile_not_bind
 * text.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.lifescript.R

class MobileNotBindFailureLambda(
    private val onFail: (Int, String) -> Unit,
    private val model: AIChatViewModel
) : () -> Unit {
    override fun invoke() {
        onFail(-999, model.context.getString(R.string.mobile_not_bind))
    }
}
