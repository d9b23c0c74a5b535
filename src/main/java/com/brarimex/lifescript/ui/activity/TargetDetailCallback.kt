/*
 * Handles results for the target detail screen, picked by mode. Mode 0 opens a protocol item in
 * the web view screen when AccessChecker allows it. Mode 1 dismisses loading, raises the shared
 * login event and closes the activity. Other modes take a PayResult and log completion.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.os.Looper
import com.brarimex.data.network.response.model.AppProtocolItem
import access.AccessChecker
import session.AppSessionClearer
import payment.PayResult

internal class TargetDetailCallback(
    private val activity: TargetDetailActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                // A value that is not an AppProtocolItem makes this cast throw. The title and URL
                // travel as the params_title and params_web_url extras.
                val protocol = o as AppProtocolItem
                val protocolTitle = protocol.agreementTitle
                val protocolUrl = protocol.agreementUrl
                if (AccessChecker.isAllowed()) {
                    val intent = Intent(activity, CommonWebViewActivity::class.java)
                    intent.putExtra("params_title", protocolTitle)
                    intent.putExtra("params_web_url", protocolUrl)
                    activity.startActivityLauncher.launch(intent)
                }
            }

            1 -> {
                val message = o as String
                // The string passed in is cast but not used further in this branch.
                activity.loadingDialog.dismiss()
                // setValue only on the main thread, post otherwise
                val isMainThread = Looper.myLooper() == Looper.getMainLooper()
                if (isMainThread) {
                    AppSessionClearer.loginEvent.value = true
                } else {
                    AppSessionClearer.loginEvent.postValue(true)
                }
                // finish runs right after the event is set or posted, without waiting for a posted
                // value to be delivered.
                activity.finish()
            }

            else -> {
                val result = o as PayResult
                activity.logger.d("pay complete")
            }
        }
    }
}
