package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.util.InvokeCallbackWithIndex
import com.brarimex.lifescript.util.OneKeyLoginUtil

/**
 * Login success callback; mode 17: one-tap login finished, the goal count goes to the
 * OneKeyLoginUtil's success callback.
 */
class LoginAction(private val owner: Any, private val mode: Int) : (Int) -> Unit {
    override fun invoke(count: Int) {
        when (mode) {
            17 -> InvokeCallbackWithIndex(owner as OneKeyLoginUtil, count).invoke()
        }
    }
}
