/*
 * Handles clicks on StatusDialog's buttons, with the constructor's type choosing the action. Type
 * 0 opens CommonWebViewActivity on the owner's payload and leaves the dialog open. Type 1
 * dismisses the dialog, then runs primaryAction. Any other type dismisses it, then calls extra.
 * The casts require payload to be a Context for type 0 and extra to be a () -> Unit for the other
 * types; otherwise the click throws.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import java.util.Locale

/**
 * 弹窗按钮点击事件
 * */
class DialogButtonListener(
    private val owner: StatusDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // 打开webView
                (owner.payload as Context).let { context ->
                    val intent = Intent(context, CommonWebViewActivity::class.java)
                    intent.putExtra("params_title", context.getString(R.string.pay_vip_difference))
                    // A device language of "zh" selects the Chinese help page; every other
                    // language gets the English one.
                    intent.putExtra(
                        "params_web_url",
                        if (Locale.getDefault().language == "zh")
                            "https://docs.example/help/09.guide.html"
                        else
                            "https://docs.example/help/en/09.guide.html"
                    )
                    intent.putExtra("params_js_bridge", false)
                    context.startActivity(intent)
                }
            }

            1 -> {
                // The dialog is dismissed before the action runs, the same order used in the else
                // branch.
                owner.dismiss()
                owner.primaryAction()
            }

            else -> {
                owner.dismiss()
                (owner.extra as () -> Unit)()
            }
        }
    }
}
