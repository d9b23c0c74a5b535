/*
 * Groups the growth lens screen's small actions under one no-argument callback, with kind choosing
 * the action. Kinds 0, 1 and 4 show the loading dialog, kind 2 checks image permission, and kind 3
 * opens this app's system settings page. Kind 5 and every other kind build and return an adapter
 * whose callbacks lead back into this family. invoke returns whatever the branch yields, so only
 * the adapter kinds return something callers can use.
 */
package com.brarimex.lifescript.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.GrowthLensAdapter
import com.brarimex.lifescript.ui.adapter.ImageUploadAdapter
import com.brarimex.lifescript.ui.dialog.ConfigurableDialog
import com.brarimex.lifescript.util.UiOaidUtil
import app.task.TaskDispatcher

class GrowthLensCallback(
        val activity: GrowthLensActivity,
        val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when(kind) {
        0 -> {
            activity.loadingDialog.show()
        }
        1 -> {
            activity.loadingDialog.show()
        }
        2 -> {
            // 先检查权限是否已被允许
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            val check = ContextCompat.checkSelfPermission(activity, permission)

            // With permission held, the selector opens directly and its result goes to
            // GrowthLensCallback2 kind 1.
            if (check == PackageManager.PERMISSION_GRANTED) {
                // 权限已被允许，直接打开图片选择器
                UiOaidUtil.showImageSelector(
                        context = activity,
                        maxSelectionNum = 5, // 最多选择5张
                        onResult = GrowthLensCallback2(activity, 1)
                )
            } else {
                // 权限未被允许，显示权限说明弹窗
                val dialogTitle = activity.getString(R.string.photo_permission_title)
                val dialogMsg = activity.getString(R.string.permission_rationale_message)

                activity.dialog = ConfigurableDialog(
                        context = activity,
                        title = dialogTitle,
                        content = dialogMsg
                )

                activity.dialog?.show()
                // The task is posted to the root view, so it runs on the main thread 300 ms after
                // the rationale dialog appears, carrying the permission that was checked.
                activity.binding.root.postDelayed(
                        TaskDispatcher(13, activity, permission),
                        300L // 延迟300ms执行
                )
            }
            Unit
        }
        3 -> {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package URI points the settings screen at this app's details page.
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        }
        4 -> {
            activity.loadingDialog.show()
        }
        5 -> {
            // The add button runs kind 2 again, so each add repeats the permission check.
            val adapter = ImageUploadAdapter(
                    add = { GrowthLensCallback(activity, 2)() }
            )
            adapter
        }
        else -> {
            val adapter = GrowthLensAdapter(
                    onClick = GrowthLensCallback2(activity, 4),
                    onDelete = GrowthLensCallback3(activity, 3)
            )
            adapter
        }
    }
}
