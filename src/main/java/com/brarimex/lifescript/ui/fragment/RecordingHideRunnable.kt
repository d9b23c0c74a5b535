/*
 * A Runnable that hides one part of RecordingFragment's UI when run, chosen by kind: 0 hides the
 * green tip card, 1 the mask view, 2 the bottom sheet card, and any other value removes the touch
 * overlays. It reads fragment.binding on each run, so it must run on the main thread while that
 * binding is usable.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import android.view.View
import com.brarimex.data.network.log.UserActionLogger

/**
 * RecordingHideRunnable：
 * 逻辑说明：各种隐藏视图的定时任务（绿色提示卡片、遮罩、底部卡片、识别按钮）。
 * 实现方式：根据 kind（0~3），隐藏相应视图或移除识别按钮。
 */
class RecordingHideRunnable(
    private val fragment: RecordingFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // 逻辑说明：定时隐藏绿色提示卡片容器。
                // 实现方式：设置 g.visibility=GONE。
                fragment.binding.greenTipCardContainer.visibility = View.GONE
            }

            1 -> {
                // 逻辑说明：定时隐藏遮罩。
                // 实现方式：设置 i.visibility=GONE。
                fragment.binding.maskView.visibility = View.GONE
            }

            2 -> {
                // 逻辑说明：定时隐藏底部卡片。
                // 实现方式：设置 c.visibility=GONE。
                fragment.binding.bottomSheetCard.visibility = View.GONE
            }

            else -> {
                // Reached by any kind other than 0 to 2, not only by 3.
                Log.d(
                    "RecordingFragment",
                    "recognizedButtonHideRunnable 触发, 自动移除识别文字按钮"
                )
                // 逻辑说明：定时移除识别文字按钮。
                // 实现方式：调用 removeTouchOverlays，记录日志。
                fragment.removeTouchOverlays()
                UserActionLogger.log("识别文字按钮自动消失（4 秒定时）")
            }
        }
    }
}
