/*
 * On any scroll with positive scrollY, touch overlays are removed and the recording UI is
 * disabled. If the recording container is shifted left and hintShown is false, it is animated back
 * to translation 0. hintShown is shared with the animation's end action.
 */
package com.brarimex.lifescript.ui.fragment

import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.camera.core.impl.DispatchRunnable
import com.brarimex.data.network.log.UserActionLogger
import kotlin.jvm.internal.Ref

class RecordingScrollListener(val fragment: RecordingFragment, val hintShown: Ref.BooleanRef) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > 0) {
            val iconTouch = fragment.binding.flRecordingContainer
            if (iconTouch.translationX < 0f && !hintShown.element) {
                // Set before the 200 ms animation starts, so scroll events during it do not start
                // it again.
                hintShown.element = true
                UserActionLogger.log("页面滚动，录音图标返回半隐藏状态")
                iconTouch.animate().translationX(0f).setDuration(200L)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction(DispatchRunnable(hintShown, 24))
                    .start()
            }
            fragment.removeTouchOverlays()
            fragment.disableRecordingUi()
        }
    }
}
