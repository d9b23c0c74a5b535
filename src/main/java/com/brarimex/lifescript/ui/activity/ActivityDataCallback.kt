/*
 * Handles a loaded result for one of two detail screens, chosen by an integer code. Code 0 treats
 * the host as the target detail screen and the result as nullable target data. Any other code
 * treats the host as the wealth detail screen and the result as a wealth detail. In both branches
 * the loading dialog is dismissed only when the load was started with loading shown, and the
 * loading view is hidden last.
 */
package com.brarimex.lifescript.ui.activity

import androidx.camera.core.impl.DispatchRunnable
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.UserTargetData
import com.brarimex.data.network.response.model.WealthDetail
import com.brarimex.uikit.base.BaseActivity
import app.media.TextViewUtils

class ActivityDataCallback(
    private val withLoading: Boolean,
    private val activity: BaseActivity<*>,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                val result = result as UserTargetData?
                activity as TargetDetailActivity
                if (withLoading) {
                    activity.loadingDialog.dismiss()
                }
                if (result != null) {
                    activity.refreshUI(result)
                    // The guide overlay runnable is set up only after a load that showed loading
                    // and only while the target-curve guide has not yet been shown; it is stored
                    // on the activity and posted to run after 500 ms.
                    if (withLoading && !UserCache.isGuideTargetCurveShown()) {
                        activity.hideOverlayRunnable = DispatchRunnable(activity, 15)
                        activity.binding.root.postDelayed(activity.hideOverlayRunnable!!, 500)
                    }
                }
                activity.loadingView?.let {
                    TextViewUtils.hide(it)
                }
            }
            else -> {
                // The cast is to a non-null type, so a null result in this branch throws.
                val detail = result as WealthDetail
                val companion = WealthDetailActivity.Companion
                activity as WealthDetailActivity
                if (withLoading) {
                    activity.loadingDialog.dismiss()
                }
                val wealthType = activity.wealthType
                val companion1 = WealthDetailActivity.Companion
                // The detail and the current time are stored under the wealth type in maps on the
                // companion object, so they live beyond this activity instance.
                WealthDetailActivity.cachedDetails.put(wealthType, detail)
                WealthDetailActivity.cacheTimestamps.put(wealthType, System.currentTimeMillis())
                activity.bindDetail(detail)
                activity.loadingView?.let {
                    TextViewUtils.hide(it)
                }
            }
        }
    }
}
