/*
 * Handles clicks on the wealth detail screen, with the action number fixed at construction
 * choosing the behavior. Each click is first logged with the wealth name. Action 1 opens a help
 * page in the in-app web view, while 0 and any other value start calibration through the activity,
 * under different log labels.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.view.View
import com.brarimex.data.network.log.UserActionLogger
import java.util.Locale

internal class WealthDetailClickListener(
    private val activity: WealthDetailActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                UserActionLogger.logClick("财富详情-测按钮", activity.wealthName)
                activity.onCalibrateClick()
            }
            1 -> {
                UserActionLogger.logClick("财富详情-帮助按钮", activity.wealthName)
                val intent = Intent(activity, CommonWebViewActivity::class.java)
                intent.putExtra(
                    "params_title",
                    activity.wealthName
                )
                val language = Locale.getDefault().language
                // Any locale whose language is zh, whatever its region, gets the Chinese page, and
                // every other language gets the English one.
                val url = if (language == "zh") {
                    "https://help.example/help/10.guide.html"
                } else {
                    "https://help.example/help/en/10.guide.html"
                }
                // The page title passed alongside is the wealth name rather than a fixed help
                // title.
                intent.putExtra("params_web_url", url)
                activity.startActivity(intent)
            }
            else -> {
                UserActionLogger.logClick("财富详情-空态按钮", activity.wealthName)
                activity.onCalibrateClick()
            }
        }
    }
}
