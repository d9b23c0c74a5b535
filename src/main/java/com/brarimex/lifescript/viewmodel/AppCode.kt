package com.brarimex.lifescript.viewmodel

/**
 * Result codes the chat loaders report besides the server's own: no agent token, mobile not bound
 * (opens NewPhoneNumberActivity) and a request that threw.
 */
object AppCode {
    const val NOT_LOGIN = 401
    const val MOBILE_IS_NOT_BIND = -999
    const val REQUEST_EXCEPTION = -1
}
